// Stand-in for the ad service's banner view: a plain View that takes its unit id, size and
// request, loads nothing, holds nothing to destroy and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing, whereas the real AdView requests an ad over the network and shows it; this
     * view stays blank.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
