// Ad SDK stand-in: plain replacement for the Mobile Ads video options (minified l_2); it carries nothing.
package com.google.android.gms.ads;

public class l_2 {
    private l_2() {
    }

    public static class a_2 {
        public l_2 a() {
            return new l_2();
        }
    }
}
