// Stand-in for the ads SDK's interstitial: it reaches no service. A load finishes later on the main
// thread, telling the listener set by then; show() puts up a toast in place of the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

  private final Context context;
  private String adUnitId;
  private AdListener listener;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Here every load succeeds, with no ad unit id required. The SDK can report a failed load and
   * needs the id set before loading.
   */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onAdLoaded();
        }
      }
    });
  }

  public void show() {
    Toast.makeText(context, "Interstitial ad " + adUnitId, Toast.LENGTH_SHORT).show();
  }
}
