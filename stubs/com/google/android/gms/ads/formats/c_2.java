// Ad SDK stand-in: plain replacement for the Mobile Ads native ad options (minified c_2); it carries nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.l_2;

public class c_2 {
    private c_2() {
    }

    public static class a_2 {
        public a_2 a(l_2 videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
