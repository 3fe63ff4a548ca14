/*
 * Base activity with shared helpers for storage and camera permissions and for ads. Two request
 * methods use addUngrantedPermission to gather the write and read storage permissions not yet
 * granted and ask for them under codes 123 or 121. onRequestPermissionsResult checks those codes
 * and closes the activity on a denial. Two loaders fill a caller's LinearLayout with a native ad
 * from the Facebook or AdMob SDK. The interstitial must be built by createInterstitialAd before
 * reloadInterstitialAd can load it and showInterstitialAd can display it, and the ad listener
 * loads it again after each close.
 */
package renritor.app.rtovehicalinfo.splashexit.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renritor.app.rtovehicalinfo.R;

public class BaseActivity extends Activity {
    /**
     * Each activity extending this class keeps its own interstitial, and each
     * createInterstitialAd call replaces it.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Returns true when nothing must be requested: below API 23, or already granted. Otherwise it
     * queues the permission and returns whether a rationale should be shown.
     */
    public boolean addUngrantedPermission(List<String> permissionsToRequest, String permission) {
        // Below API 23 the short-circuit means checkSelfPermission, which exists only from API 23,
        // is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        permissionsToRequest.add(permission);
        // The callers add a label to their rationale list whenever this returns false, which
        // includes a permission that was never asked for before.
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i;
        Map<String, Integer> perms;
        // Code 121 is the one sent by requestStoragePermissionsAlternate, and 123 the one sent by
        // requestStoragePermissions. Any other code goes to the superclass.
        switch (requestCode) {
            case 121:
                // Each checked permission defaults to granted, so one missing from the result
                // counts as granted. Results overwrite the defaults by matching index in
                // permissions and grantResults.
                perms = new HashMap<>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.CAMERA", PackageManager.PERMISSION_GRANTED);
                // Example: after a request for write and read with read denied, grantResults is
                // {0, -1}. WRITE becomes 0, READ becomes -1, and CAMERA keeps its default 0, so
                // the check below fails. If the arrays are empty, all three keep the granted
                // default.
                for (i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // A single denial among the three ends the activity on API 23+ with a long toast.
                // Below 23 nothing happens.
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || perms.get("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || perms.get("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    break;
                }
                break;
            case 123:
                // Handled like code 121. The read and write checks come in the other order, and
                // the outcome is the same.
                perms = new HashMap<>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.CAMERA", PackageManager.PERMISSION_GRANTED);
                for (i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || perms.get("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || perms.get("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    break;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void requestStoragePermissions() {
        // Nothing is requested below API 23, or when both permissions are already granted, since
        // the list then stays empty. CAMERA is never added here, so in the result handler it keeps
        // its granted default unless the result reports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsRationale = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Write Storage");
            }
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Read Storage");
            }
            if (permissionsToRequest.size() > 0) {
                // The array is sized to the list so toArray fills it directly. The answer arrives
                // in onRequestPermissionsResult under code 123.
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 123);
            }
        }
    }

    public void requestStoragePermissionsAlternate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsRationale = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Write Storage");
            }
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Read Storage");
            }
            if (permissionsToRequest.size() > 0) {
                // Same steps as requestStoragePermissions, but the answer arrives under code 121,
                // which onRequestPermissionsResult handles the same way.
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 121);
            }
        }
    }

    public void loadFacebookNativeAd(final LinearLayout containerAd) {
        // The placement ID comes from the native_fb string resource. Views are filled only once
        // onAdLoaded fires.
        final NativeAd nativeAd = new NativeAd(this, getString(R.string.native_fb));
        nativeAd.setAdListener(new NativeAdListener() {
            public void onMediaDownloaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // The container is made visible only after a successful load. On error it keeps
                // whatever visibility it had.
                containerAd.setVisibility(View.VISIBLE);
                // Inflated against the container for its layout parameters but not attached,
                // because it is added only after the old children are removed.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(BaseActivity.this).inflate(R.layout.ad_unit, containerAd, false);
                if (containerAd != null) {
                    containerAd.removeAllViews();
                }
                containerAd.addView(adView);
                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.sponsored_label);
                com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when hasCallToAction() is false.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                // Puts the AdChoices control for this ad into its own container inside the
                // inflated layout.
                adChoicesContainer.addView(new AdChoicesView(BaseActivity.this, nativeAd, true));
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button are registered as clickable. The
                // media and icon views are passed so the SDK can fill them.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(new View[]{nativeAdTitle, nativeAdCallToAction}));
            }

            public void onError(Ad ad, AdError adError) {
                // A failure is only logged with its code and message. There is no retry, and the
                // container is left as it was.
                Log.i("hik's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
            }
        });
        // Loading is asynchronous, and the listener above runs when the request finishes.
        nativeAd.loadAd();
    }

    public void loadAdMobNativeAd(final LinearLayout containerAd) {
        // The ad unit ID is read from the admob_native_advance string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_advance));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated with no parent, so the view gets default layout parameters when it is
                // added to the container.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) BaseActivity.this.getLayoutInflater().inflate(R.layout.ad_content, null);
                VideoController vc = unifiedNativeAd.getVideoController();
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
                MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
                ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
                // When vc.hasVideoContent() is false, the first entry of getImages() fills the image
                // view. An empty list leaves it blank.
                if (vc.hasVideoContent()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    if (!unifiedNativeAd.getImages().isEmpty()) {
                        mainImageView.setImageDrawable(unifiedNativeAd.getImages().get(0).getDrawable());
                    }
                }
                // Each asset view is registered with the UnifiedNativeAdView. The getters used
                // below return these same views, which is why the casts must match the layout's
                // widget types.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                // Optional assets follow one pattern. A null icon is GONE, while a null price,
                // store, star rating or advertiser is INVISIBLE so its space stays. Otherwise the
                // value is set and the view shown.
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // setNativeAd comes after every asset view is registered and filled. The view then
                // replaces whatever the container held before.
                adView.setNativeAd(unifiedNativeAd);
                containerAd.removeAllViews();
                containerAd.addView(adView);
            }
        });
        // Default video options, attached to the loader through NativeAdOptions.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // This listener only logs a close, a click, or a failed load with its error code. The
        // other callbacks just call the superclass.
        builder.withAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("hiks", "native ad closed : ");
            }

            public void onAdClicked() {
                super.onAdClicked();
                Log.e("hiks", "native ad click : ");
            }

            public void onAdFailedToLoad(int i) {
                Log.e("hiks", "Failed to load native ad: " + i);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdImpression() {
                super.onAdImpression();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void createInterstitialAd() {
        // Built on this activity and stored in interstitialAd, replacing any earlier instance.
        interstitialAd = new InterstitialAd(this);
        // The ad unit ID is read from the admob_inter string resource. No load starts here, so
        // reloadInterstitialAd must run before showInterstitialAd can display anything.
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdClosed() {
                super.onAdClosed();
                // The interstitial is requested again through reloadInterstitialAd each time
                // it is closed.
                BaseActivity.this.reloadInterstitialAd();
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdClicked() {
                super.onAdClicked();
            }

            // A failed load is not retried here. The next request happens only through
            // reloadInterstitialAd.
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    public void reloadInterstitialAd() {
        // Does nothing until createInterstitialAd has set the field. Each call sends a fresh ad
        // request.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInterstitialAd() {
        // Shows only when an instance exists and isLoaded() returns true. Otherwise it returns silently,
        // so callers carry on without an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
