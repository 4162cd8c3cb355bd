/*
 * Checks that every listed colour maps to a style of that colour and that a tapped swatch retheme
 * both screens. Constant.color and Constant.theme are static and outlive a test, so resetConstant
 * restores the default colour and AppTheme after each one; otherwise the next test would start in
 * whatever theme was left.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  /**
   * The colour at index 1 of theme_colors, the swatch the second test taps.
   */
  private static final int VIOLET = -10011977;

  @After
  public void resetConstant() {
    Constant.color = -12887656;
    Constant.theme = R.style.AppTheme;
  }

  private static int colorPrimary(Context context) {
    // Resolves colorPrimary from the context's theme, giving 0 when the theme does not set it.
    TypedArray attributes = context.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
    int color = attributes.getColor(0, 0);
    attributes.recycle();
    return color;
  }

  @Test
  public void eachListedColourMapsToAStyleOfThatColour() {
    Context app = RuntimeEnvironment.getApplication();
    TypedArray colors = app.getResources().obtainTypedArray(R.array.theme_colors);
    // Must match the 21 swatches SettingsActivity builds.
    assertEquals(21, colors.length());
    for (int i = 0; i < colors.length(); i++) {
      Constant.color = colors.getColor(i, 0);
      new Methods().setColorTheme();
      // Wrapping the app in the chosen theme reads that style's colorPrimary, which must equal the
      // colour that chose it.
      assertEquals(Constant.color, colorPrimary(new ContextThemeWrapper(app, Constant.theme)));
    }
    colors.recycle();

    // A colour that is not listed, here 0, leaves the theme at AppTheme.
    Constant.color = 0;
    new Methods().setColorTheme();
    assertEquals(R.style.AppTheme, Constant.theme);
  }

  @Test
  public void tappedSwatchThemesSettingsAtOnceAndMainScreenWhenNextCreated() {
    ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
    LinearLayout swatches = settings.get().findViewById(R.id.colors);
    assertEquals(21, swatches.getChildCount());

    swatches.getChildAt(1).performClick();
    // Idling runs the recreate the tap started.
    ShadowLooper.idleMainLooper();

    assertEquals(VIOLET, Constant.color);
    assertEquals(R.style.AppTheme_violet, Constant.theme);
    assertEquals(VIOLET, colorPrimary(settings.get()));
    // A MainActivity created afterwards picks up Constant.theme, so it shows the same colour.
    assertEquals(VIOLET, colorPrimary(Robolectric.buildActivity(MainActivity.class).setup().get()));
  }
}
