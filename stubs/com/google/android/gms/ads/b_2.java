// Ad SDK stand-in: plain replacement for the Mobile Ads ad listener (minified b_2); every callback is a no-op.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    /** Called when an interstitial is closed. */
    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
