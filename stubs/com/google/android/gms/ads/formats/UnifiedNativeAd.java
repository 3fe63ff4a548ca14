// Ad SDK stand-in: plain replacement for the Mobile Ads unified native ad; a blank ad with placeholder texts.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();
    /** The images of every ad; a test may empty it to stand for an ad that has none. */
    public static List<NativeAd.Image> images = Collections.<NativeAd.Image>singletonList(new NativeAd.Image() {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }
    });

    public String getHeadline() {
        return "Test ad";
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public String getBody() {
        return "Ad body";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Listener for a loaded unified native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
