// Ad SDK stand-in: plain replacement for the Mobile Ads ad request (minified d_2); it carries nothing.
package com.google.android.gms.ads;

public class d_2 {
    private d_2() {
    }

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
