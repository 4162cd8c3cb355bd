/*
 * Builds one tappable swatch per entry of theme_colors. A tap stores the colour in the shared
 * Constant.color, has Methods turn it into Constant.theme, and recreates the activity so onCreate
 * applies it.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lists the theme colours as swatches; a tap makes that colour the theme, shown here at once and on
 * the main screen when it is next created.
 */
public class SettingsActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme must be set before super.onCreate and inflation, because views read theme
    // attributes only when they are created.
    setTheme(Constant.theme);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    setSupportActionBar(findViewById(R.id.toolbar));

    LinearLayout colors = findViewById(R.id.colors);
    TypedArray array = getResources().obtainTypedArray(R.array.theme_colors);
    for (int i = 0; i < array.length(); i++) {
      // An entry that is not a colour gives 0, a transparent swatch.
      final int color = array.getColor(i, 0);
      View swatch = getLayoutInflater().inflate(R.layout.swatch, colors, false);
      swatch.setBackgroundColor(color);
      swatch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Constant.color = color;
          new Methods().setColorTheme();
          // recreate reruns onCreate, so the setTheme call above applies the new Constant.theme.
          recreate();
        }
      });
      colors.addView(swatch);
    }
    // A TypedArray must be recycled once read; it is done after the loop because the listeners
    // only capture the int colour.
    array.recycle();
  }
}
