package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: the real SDK needs an AdMob app id that this
 * project does not have. A request carries nothing here.
 */
public class AdRequest {

    /**
     * Unlike the SDK's Builder, it has no setters.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
