// Stand-in for the ads SDK's AdListener: the app overrides onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener {

  /**
   * The SDK's AdListener also has callbacks for failure, opening and closing.
   */
  public void onAdLoaded() {
  }
}
