// Stand-in for the ad service's listener, which cannot be reached here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
