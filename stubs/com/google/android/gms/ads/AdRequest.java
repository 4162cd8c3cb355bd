// Stand-in for the ads SDK's AdRequest: it carries nothing and reaches no service.
package com.google.android.gms.ads;

public class AdRequest {

  private AdRequest() {
  }

  /**
   * Only build exists here; the SDK's Builder also takes targeting options.
   */
  public static class Builder {

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
