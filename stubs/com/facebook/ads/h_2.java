// Ad SDK stand-in: plain replacement for the Audience Network interstitial (minified h_2); it shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 implements a_2 {
    private j_2 listener;
    private boolean loaded;

    public h_2(Context context, String placementId) {
    }

    public void a(j_2 listener) {
        this.listener = listener;
    }

    /** Loads a blank ad: later, on the main thread, it becomes loaded and listener a(ad) is called. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a(h_2.this);
                }
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    /** Shows nothing; the ad is used up. */
    public void c() {
        loaded = false;
    }
}
