// Ad SDK stand-in: plain replacement for the Mobile Ads unified native ad (minified j_2); a blank ad with placeholder texts.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.k_2;

import java.util.Collections;
import java.util.List;

public class j_2 extends b_2 {
    private final k_2 videoController = new k_2();
    /** The images of every ad; a test may empty it to stand for an ad that has none. */
    public static List<b_3> images = Collections.<b_3>singletonList(new b_3() {
        public Drawable a() {
            return new ColorDrawable(Color.LTGRAY);
        }
    });

    public String a() {
        return "Test ad";
    }

    public List<b_3> b() {
        return images;
    }

    public String c() {
        return "Ad body";
    }

    public b_3 d() {
        return null;
    }

    public String e() {
        return "Open";
    }

    public String f() {
        return null;
    }

    public Double g() {
        return null;
    }

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }

    public k_2 j() {
        return videoController;
    }

    /** Listener for a loaded unified native ad. */
    public interface a_2 {
        void a(j_2 ad);
    }
}
