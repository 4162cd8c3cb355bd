/*
 * Main grid screen: on creation it applies the shared theme, starts a banner ad and an
 * interstitial ad load, checks connectivity once, fills a fixed list of image addresses, and binds
 * that list to a three-column RecyclerView through CustomAdapter. The navigation drawer and
 * options menu either call getdata, which rebuilds the adapter from the same list, or open
 * SettingsActivity. The connectivity snapshot in info is taken once in onCreate and read again by
 * the options menu handler, and onDestroy releases the banner.
 */
package com.JalteLix.Wallpaper.wallpapersapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
  implements NavigationView.OnNavigationItemSelectedListener {


  private Toolbar toolbar;
  private RecyclerView recyclerView;
  /**
   * Replaced on every getdata call, so this class holds only the most recent adapter.
   */
  public CustomAdapter adapter;
  /**
   * Filled once in onCreate, and getdata hands this same list to every new adapter, so the grid
   * always shows the same items in the same order.
   */
  private List<Custom_Items> list;
  private TextView textView;
  AdView mAdView;
  /**
   * Network snapshot taken in onCreate and never refreshed, so later checks see the state from
   * creation time, not the current state.
   */
  NetworkInfo info;
  ProgressDialog dialog;
  /**
   * Shown as soon as its load completes, through the listener set in onCreate.
   */
  private InterstitialAd mInterstitialAd;

  /**
   * The steps run in a fixed order: theme, then layout, then views found by id, then list and
   * adapter, then drawer wiring, because each later step uses views or fields set by earlier ones.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setTheme has to run before super.onCreate and setContentView so the inflated views pick up
    // the style stored in Constant.theme; calling it after inflation would not restyle views that
    // already exist.
    setTheme(Constant.theme);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    mInterstitialAd = new InterstitialAd(this);


    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    // loadAd returns at once and loads in the background; completion is reported to the listener
    // attached just below.
    mInterstitialAd.loadAd(new AdRequest.Builder().build());

    // On load the ad is shown right away, so it appears over the grid without any user action.
    mInterstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        mInterstitialAd.show();
      }
    });

    // Banner from the layout; onDestroy calls destroy on it, so this field must be set before the
    // activity can be torn down.
    mAdView = findViewById(R.id.adView);
    mAdView.loadAd(new AdRequest.Builder().build());

    toolbar = findViewById(R.id.toolbar);
    // Removes any fullscreen flag so the status bar and toolbar stay visible.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setSupportActionBar(toolbar);

    // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these two
    // calls depend on that order.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    dialog = new ProgressDialog(this);
    ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when no network is active; that null is the only offline
    // test in this class, and the result is kept in info for the menu handler.
    info = connMgr.getActiveNetworkInfo();

    // Only a toast differs between the two branches; the list and adapter are built either way, so
    // an offline start still shows the grid cells.
    if (info != null) {

      Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
    }

    recyclerView = findViewById(R.id.recyclerview);
    // With false, RecyclerView re-measures its own size whenever the adapter's content changes.
    recyclerView.setHasFixedSize(false);
    // Three columns, so items fill the grid row by row: 9 items give 3 full rows and 10 items give
    // a fourth row holding one cell.
    recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));

    // The order of the adds below is the display order: index 0 is the top-left cell, index 2 ends
    // the first row, and index 3 starts the second.
    list = new ArrayList<>();

    list.add(new Custom_Items("https://i.pinimg.com/564x/c6/d7/28/c6d7281ee2a2eb37c4dce29346d50c8c.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/9a/6d/8f/9a6d8fee76cdf35ba1afc78dda262341.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/89/71/51/8971510790386d2a0cf6f771d0f7adac.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/f5/1a/7f/f51a7f2afe1a4473c8307d1115c3320c.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/d2/db/ac/d2dbac1f0eed0f4331e0ea847da25f3f.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/fc/b4/92/fcb49210bb9199bc53ac18cca3e91b23.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/d6/16/f2/d616f2758a2ceffd5683ad3ecd77347e.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/ec/81/38/ec8138c312dd249c3d2b8538cd10feae.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/df/c7/1f/dfc71f8680978acf7de5a697b0d62918.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/26/bc/4c/26bc4cc580269b4a5919748ef68b4f8e.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/a3/cc/2b/a3cc2b708bc7e768c76d0cfb761b11f0.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/a0/af/74/a0af74aa84e745634ba5fe20b30ff65d.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/04/c7/a7/04c7a7d9569fd98ce82b98f07098fa56.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/c2/b6/bd/c2b6bd3a3be3222788f4ff0532cde188.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/cd/7d/19/cd7d1920e20f5ec32cdb42df00395317.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/e0/8a/45/e08a45b33f61f11b0864e47d6faff4f2.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/6d/da/da/6ddada6b91c47ba5174ef88f7f4c79e4.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/87/4c/92/874c92d27051aede650d54c592619519.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/56/d0/c6/56d0c604f1ee305089daca7a3725c738.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/21/55/ec/2155ecb1b50659a9cc64ebf547ebde5b.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/87/ad/17/87ad17e8d4cc20858b6d9ffd75dcc1c9.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/ea/09/76/ea09761211aeb861240303667774effc.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/06/e7/15/06e71544749a3ef717d6ab8a75144903.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/91/82/12/9182124e4f3e11c5bb73750989f66a03.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/b0/e0/61/b0e06123ca84574dd91746f5a84331a8.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/75/48/7e/75487ed1f73774f1168073f6dfdb1f15.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/c6/de/8b/c6de8bfd927b21219fa81531133c7395.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/8d/d4/c1/8dd4c15d346b52090ea9e5b2464e2d32.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/8b/3a/ad/8b3aad4219ec69cd5ba8a3a7713ae59b.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/b4/9d/5d/b49d5da05f1cf5134b362602e1c78d9e.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/40/71/67/407167e8f1f04aec866a31d67cee1d46.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/6c/04/20/6c0420d2233fec9fdd224240b68353c2.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/ee/50/2b/ee502b917525bd4dc3e8854955547176.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/98/e3/7c/98e37c4f965cca81dbbe92a43cc11451.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/e8/56/de/e856dee5231a560124071e310fbfe888.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/5e/f9/ab/5ef9abd1f8c7eea6f1830e129e261a0f.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/f8/0d/46/f80d46f59d9431c5e3dfb087d16c0148.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/20/b0/67/20b067c4187ee914560a2d8a3a91c76d.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/c2/5e/78/c25e786898d3bbd5131a3c148b538cc2.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/52/eb/fb/52ebfb676da9dbc19f44edb83bbb96c3.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/39/49/24/394924c328d4884ca57f5bb091ee337f.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/52/8b/25/528b25c3948e1af93a8c892e73261c99.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/39/b7/54/39b754b1208a4f45d7f299dc3693599a.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/39/50/27/39502736d3b20b85d1f458eeb55146a1.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/f2/26/2d/f2262db62328879973c2758088730636.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/df/20/61/df20612b95b0ff8a9fde41e03f089a5b.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/47/64/cd/4764cd7c9c62cb65a9cdd195068b9234.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/51/40/ea/5140ea93f77fdf89ab18ac72af4d27de.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/d1/da/76/d1da763a130c0f5a57c699274dd2be12.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/89/a5/36/89a536a8ddac62f1ac255ecbd59bc3f5.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/7e/8a/ec/7e8aecc657c712c28c21cd351be0206a.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/19/ec/e7/19ece717d113f017243bd4b1621bea7a.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/80/ce/33/80ce339fdb9c0e09ce03e2147fb078bd.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/cd/4b/da/cd4bda1d1f1cd3389a83d99887064c43.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/0d/fa/cb/0dfacb91e7db1a3be74127e98065f67d.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/37/bb/42/37bb426587f5d3de9772fcf3b9d7e5b6.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/f5/5c/66/f55c66ceb0d8fb0b54b6058e57588da8.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/27/cf/19/27cf193aa085b2937833eff9cb5fc3ad.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/f9/ac/14/f9ac140354a2757cc6149f4676da0d1e.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/91/60/5b/91605bbecd87384629770ab1d18d33ee.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/00/23/3e/00233e61375b1a62848d6fa5f05bf0b3.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/ac/1d/37/ac1d373e0cfd858773607b3c9cd371fb.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/c3/68/8f/c3688f51bab9ba06e895c7bab95933e0.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/06/98/26/0698268b4aea917f47ff8436f11b5d5a.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/4a/59/3a/4a593ae2775dabe4df4ef1bea1c4980c.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/09/58/bb/0958bb63402505e5305ecbad3ae0c856.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/83/2e/2d/832e2d38785ee8cece64d3ce1e6e07e4.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/fe/9c/db/fe9cdb9499ae36fdce4a73e565f43a0b.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/a6/cb/71/a6cb713243296696b0925e4bcc3a7165.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/42/4e/d8/424ed856c1d2feb85467afe90d8703e7.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/37/72/76/377276d94726d3c4399effc113cd85cc.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/ac/22/42/ac2242073fda69fb6d7d9a887fd505fc.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/c4/5d/7c/c45d7c03ca8069d77e65ed0f6d203095.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/71/3f/e1/713fe1c933c0b581053fae577d003c3e.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/43/29/be/4329be04385ed976df93cea30a87d43b.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/42/11/f2/4211f279649307f9477f0aaf51f48e22.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/878/878152.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/877/877979.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/875/875866.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/875/875864.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/875/875863.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/856/856225.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/853/853741.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/853/853739.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/844/844822.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/844/844796.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/820/820855.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/810/810310.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/802/802942.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/782/782604.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/709/709953.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/697/697749.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/682/682519.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/685/685332.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/682/682562.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/630/630223.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/590/590644.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/588/588046.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/583/583289.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/583/583283.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/583/583284.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/232/232588.jpg"));
    list.add(new Custom_Items("https://mfiles.alphacoders.com/929/92963.jpg"));
    list.add(new Custom_Items("https://i.pinimg.com/564x/bf/b9/de/bfb9deb72e3973c8494fc4c7b5d1206a.jpg"));

    // Has to run after the list is filled and recyclerView is assigned, since getdata reads both;
    // if it ran before recyclerView was set, setAdapter would throw a NullPointerException.
    getdata();

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    // The toggle links the drawer to the toolbar's home button, and syncState sets the button icon
    // to match whether the drawer is open or closed right now.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
      this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    toggle.syncState();

    NavigationView navigationView = findViewById(R.id.nav_view);
    // Sends drawer item taps to onNavigationItemSelected below.
    navigationView.setNavigationItemSelectedListener(this);

  }

  /**
   * Makes a new CustomAdapter over the shared list on each call and installs it; replacing the
   * adapter makes RecyclerView drop its current item views and bind again from the new adapter.
   */
  private void getdata() {
    adapter = new CustomAdapter(list, this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onBackPressed() {
    // The drawer is looked up again instead of stored in a field; if the drawer is open, back only
    // closes it, and a back press with the drawer closed goes to the default handling, which
    // leaves the screen.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {super.onBackPressed();


    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning true makes the inflated menu appear in the toolbar.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
    if (id == R.id.action_exit) {


      // The dialog only asks: finish runs only from the positive button, and the negative button
      // just dismisses the dialog with the activity still running.
      AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
      builder.setMessage("Are you sure you want to Exit?");
      builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          finish();
        }
      }).setNegativeButton("No", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.cancel();
        }
      });

      builder.create().show();

    }
    if (id == R.id.action_search) {

      // Ending this instance and starting a new one from the same intent runs onCreate again, so
      // the ads reload and the connectivity check is repeated in the new instance; the info test
      // below still reads this instance's snapshot from creation.
      finish();
      startActivity(getIntent());
      if (info != null) {
        getdata();
      } else {
        Toast.makeText(MainActivity.this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
      }
    }


    // Every id, including the two handled above, ends here, so the value returned comes from the
    // superclass and not from this method.
    return super.onOptionsItemSelected(item);
  }



//Navigation items

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
    int id = menuItem.getItemId();

    // Both the wallpaper and favorites entries rebuild the adapter over the same list, so each
    // shows the same items in the same order.
    if (id == R.id.wallpaper) {
      getdata();

    } else if (id == R.id.favorites) {
      getdata();

    } else if (id == R.id.Settings) {
      // Settings opens a separate activity, and this one stays below it in the back stack.
      startActivity(new Intent(this, SettingsActivity.class));

    }

    // Returning false tells NavigationView not to mark the tapped item as selected; nothing here
    // closes the drawer after a tap.
    return false;
  }

  @Override
  protected void onDestroy() {
    // The banner is released before the superclass teardown, while the view still exists.
    mAdView.destroy();
    super.onDestroy();
  }

}
