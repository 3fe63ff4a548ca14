// Ad SDK stand-in: plain replacement for the Audience Network ad-choices view (minified b_2); it draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b_2 extends View {
    public b_2(Context context, m_2 nativeAd, boolean expandable) {
        super(context);
    }
}
