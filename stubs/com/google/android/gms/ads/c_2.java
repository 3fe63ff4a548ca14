// Ad SDK stand-in: plain replacement for the Mobile Ads native ad loader (minified c_2); every load yields a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.j_2;

public class c_2 {
    private final j_2.a_2 listener;

    private c_2(j_2.a_2 listener) {
        this.listener = listener;
    }

    /** Loads a blank ad: later, on the main thread, the unified native ad listener gets it. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.a(new j_2());
                }
            }
        });
    }

    public static class a_2 {
        private j_2.a_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j_2.a_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(b_2 adListener) {
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
