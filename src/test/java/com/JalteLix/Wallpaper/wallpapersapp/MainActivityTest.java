/*
 * Checks, through Robolectric with native graphics, what MainActivity shows and does: the themed
 * toolbar, a three-column grid of 104 links, images loaded per cell, toasts for network state, the
 * ad stubs, the drawer and its items, and the exit and restart menu actions. Most tests start the
 * activity through start(); startOffline first removes the active network so the offline branches
 * run. Waiting is done by idling the main looper, and where other threads are involved, by also
 * sleeping real time.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  private static MainActivity start() {
    // setup() runs create, start, postCreate, resume and visible, so the views are attached and
    // laid out before any lookup or drawing.
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static MainActivity startOffline() {
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
      .getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network info, MainActivity takes the offline branch, as the toast tests
    // check.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    return start();
  }

  /** Runs the drawer's slide to its end, drawing the screen frame by frame as a device would. */
  private static void settle(MainActivity activity) {
    View screen = activity.getWindow().getDecorView();
    Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    // Thirty steps of 50 ms give 1.5 s of simulated time. DrawerLayout advances its slide in
    // computeScroll, which is called while drawing, so without the draw the drawer would never
    // move.
    for (int i = 0; i < 30; i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      screen.draw(new Canvas(frame));
    }
  }

  @Test
  public void startsWithToolbarAsActionBarInThemeColour() {
    MainActivity activity = start();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);

    // The same value SettingsActivityTest puts back into Constant.color after each test.
    assertEquals(-12887656, ((ColorDrawable) toolbar.getBackground()).getColor());
    assertNotNull(activity.getSupportActionBar());
    assertNotNull(toolbar.getNavigationIcon());
    assertNotNull(toolbar.getMenu().findItem(R.id.action_exit));
    assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
  }

  @Test
  public void gridHoldsEveryLinkInThreeColumns() {
    RecyclerView grid = start().findViewById(R.id.recyclerview);

    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    // 104 cells, the same count the offline and drawer tests expect after rebuilding.
    assertEquals(104, grid.getAdapter().getItemCount());
    // The cell view is the ImageView itself. Until Picasso delivers, it holds the placeholder,
    // which this test expects to be a ColorDrawable.
    ImageView firstCell = (ImageView) grid.getChildAt(0);
    assertTrue(firstCell.getDrawable() instanceof ColorDrawable);
  }

  @Test
  public void cellsLoadTheImageBehindTheirOwnLink() throws Exception {
    // Port 0 lets the system pick a free port, read back through getAddress; a backlog of 0 means
    // the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    int[] colors = {Color.RED, Color.BLUE};
    List<Custom_Items> cells = new ArrayList<>();
    for (int color : colors) {
      // Each colour becomes a 4x4 PNG served under its own path; Color.RED, -65536, is served at
      // "/-65536.png".
      Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(color);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
      byte[] body = png.toByteArray();
      // body is a fresh variable on each pass, so each handler serves only its own colour's bytes.
      server.createContext("/" + color + ".png", exchange -> {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
      });
      cells.add(new Custom_Items("http://127.0.0.1:" + server.getAddress().getPort() + "/" + color + ".png"));
    }
    // The server is started only after both paths are registered, so no request can miss its
    // handler.
    server.start();
    try {
      MainActivity activity = start();
      RecyclerView grid = activity.findViewById(R.id.recyclerview);
      grid.setAdapter(new CustomAdapter(cells, activity));
      // Idling runs the pending layout, so both cells exist before getChildAt.
      ShadowLooper.idleMainLooper();

      for (int i = 0; i < colors.length; i++) {
        ImageView cell = (ImageView) grid.getChildAt(i);
        // Picasso downloads on its own threads and posts the result to the main thread, so each
        // try sleeps in real time and then idles the looper; 80 tries allow about 4 s of real
        // time.
        for (int tries = 0; tries < 80 && !(cell.getDrawable() instanceof BitmapDrawable); tries++) {
          Thread.sleep(50);
          ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        // Matching pixel (0,0) against colours[i] proves each cell got the image behind its own
        // link, not just any image. If no bitmap arrived, the cast fails the test.
        assertEquals(colors[i], ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));
      }
    } finally {
      // The server is stopped at once and in finally, so it never outlives a failed assertion.
      server.stop(0);
    }
  }

  @Test
  public void toastsTellWhetherANetworkIsActiveAndTheGridIsBuiltEitherWay() {
    start();
    assertTrue(ShadowToast.showedToast("Loading.."));
    assertFalse(ShadowToast.showedToast("No Internet Connection!"));

    // Clears the first start's toasts so the offline start is judged on its own.
    ShadowToast.reset();
    RecyclerView grid = startOffline().findViewById(R.id.recyclerview);
    assertTrue(ShadowToast.showedToast("No Internet Connection!"));
    assertFalse(ShadowToast.showedToast("Loading.."));
    // Offline only changes the toast; the grid still gets every link.
    assertEquals(104, grid.getAdapter().getItemCount());
  }

  @Test
  public void bannerIsFoundAndInterstitialIsShownOnceLoaded() {
    // create() alone, with no idle, leaves the stub's posted load pending, so no ad has been shown
    // yet.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
    assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Interstitial ad"));

    // Running the posted load calls onAdLoaded; the toast proves the app then showed the
    // interstitial.
    ShadowLooper.idleMainLooper();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Interstitial ad"));
  }

  @Test
  public void toggleAndBackDriveTheDrawer() {
    MainActivity activity = start();
    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    View toggle = null;
    // Takes the toolbar's ImageButton, the navigation button; if none existed, toggle stays null
    // and the click throws.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toggle = toolbar.getChildAt(i);
      }
    }

    toggle.performClick();
    // isDrawerOpen turns true only once the slide has ended, hence settle before each check.
    settle(activity);
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    toggle.performClick();
    settle(activity);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));

    drawer.openDrawer(GravityCompat.START);
    settle(activity);
    // Back with the drawer open only closes it; the activity stays.
    activity.onBackPressed();
    settle(activity);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    assertFalse(activity.isFinishing());

    // With the drawer closed, back finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void drawerItemsRebindTheGridOrOpenSettings() {
    MainActivity activity = start();
    Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    RecyclerView grid = activity.findViewById(R.id.recyclerview);

    for (int id : new int[] {R.id.wallpaper, R.id.favorites}) {
      CustomAdapter before = activity.adapter;
      menu.performIdentifierAction(id, 0);
      // Each item builds a new adapter, installs it on the grid and leaves itself unchecked.
      assertNotSame(before, activity.adapter);
      assertEquals(activity.adapter, grid.getAdapter());
      assertEquals(104, activity.adapter.getItemCount());
      assertFalse(menu.findItem(id).isChecked());
    }

    menu.performIdentifierAction(R.id.Settings, 0);
    // Robolectric records the started intent instead of launching, so the target is read from that
    // record.
    assertEquals(SettingsActivity.class.getName(),
      shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void exitAsksFirstAndOnlyYesFinishes() {
    MainActivity activity = start();
    // clickMenuItem goes through the activity's options-item handling, as a real tap on the
    // toolbar item would.
    shadowOf(activity).clickMenuItem(R.id.action_exit);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Are you sure you want to Exit?",
      ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // Idling lets the dismissal run before isShowing is checked.
    ShadowLooper.idleMainLooper();
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());

    shadowOf(activity).clickMenuItem(R.id.action_exit);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void restartFinishesAndStartsTheSameIntentTellingWhenOffline() {
    MainActivity activity = start();
    shadowOf(activity).clickMenuItem(R.id.action_search);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertTrue(activity.isFinishing());
    // filterEquals compares action, data, type, component and categories but not extras, so the
    // restart must reuse the same intent.
    assertTrue(next.filterEquals(activity.getIntent()));
    assertFalse(ShadowToast.showedToast("Internet Not Connected!"));

    MainActivity offline = startOffline();
    shadowOf(offline).clickMenuItem(R.id.action_search);
    assertTrue(offline.isFinishing());
    // Offline, the restart still happens but first toasts its warning.
    assertTrue(ShadowToast.showedToast("Internet Not Connected!"));
  }
}
