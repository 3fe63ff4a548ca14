// Ad SDK stand-in: plain replacement for the Mobile Ads video controller (minified k_2); there is never a video.
package com.google.android.gms.ads;

public class k_2 {
    public boolean b() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {
        public void d() {
        }
    }
}
