/*
 * Runs as a plain program by handing its own test class to JUnitCore and exiting with 0 if every
 * test passed, else 1. The test builds MainActivity through create, start, resume and visible,
 * then draws the whole window, decor view included, into a bitmap using real native graphics.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here, as the launcher would, and saves its screen to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  public static void main(String[] args) {
    System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    View screen = activity.getWindow().getDecorView();
    // createBitmap throws if either size is 0, so this relies on setup having laid out the window.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // FileOutputStream does not create folders, so target must already exist.
    try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
      // PNG is lossless, so the quality of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved target/main-screen.png");
  }
}
