// Ad SDK stand-in: plain replacement for the Mobile Ads native ad base (minified b_2) and its image (b_3).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
