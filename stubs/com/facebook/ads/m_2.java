// Ad SDK stand-in: plain replacement for the Audience Network native ad (minified m_2); it holds blank placeholder texts.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class m_2 implements a_2 {
    private o_2 listener;

    public m_2(Context context, String placementId) {
    }

    public void a(o_2 listener) {
        this.listener = listener;
    }

    /** Loads a blank ad: later, on the main thread, listener a(ad) is called. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.a(m_2.this);
                }
            }
        });
    }

    public String m() {
        return "Test ad";
    }

    public String n() {
        return "Ad body";
    }

    public String o() {
        return "Open";
    }

    public boolean k() {
        return true;
    }

    public String p() {
        return null;
    }

    public String q() {
        return "Sponsored";
    }

    /** Registers nothing: the blank ad has no clicks to track. */
    public void a(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}
