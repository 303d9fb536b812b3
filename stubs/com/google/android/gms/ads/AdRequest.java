// Stand-in for the ad service's request: built empty, as MainActivity builds it.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        /**
         * The real builder also takes keywords and targeting; this one takes nothing.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
