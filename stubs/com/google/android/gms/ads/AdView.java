// Stand-in for the ads SDK's banner: a plain empty View whose loadAd and destroy do nothing and
// reach no service.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

  /**
   * The adSize and adUnitId XML attributes are ignored here; the SDK reads them.
   */
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAd(AdRequest request) {
  }

  public void destroy() {
  }
}
