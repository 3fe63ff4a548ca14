// Ad SDK stand-in: plain replacement for the Mobile Ads interstitial (minified i_2); it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i_2 {
    private b_2 listener;
    private boolean loaded;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads a blank ad: later, on the main thread, it becomes loaded. No listener call. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    /** Shows nothing; a loaded ad is used up and its close is reported later through listener c(). */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.c();
                }
            }
        });
    }
}
