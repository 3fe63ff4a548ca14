package renritor.app.rtovehicalinfo.splashexit.activity;

import android.annotation.TargetApi;
import android.app.Activity;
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

import com.facebook.ads.AdIconView;
import com.facebook.ads.a_2;
import com.facebook.ads.m_2;
import com.facebook.ads.o_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.b_2;
import com.google.android.gms.ads.formats.j_2;
import com.google.android.gms.ads.i_2;
import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.l_2;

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
    public i_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Returns true when nothing must be requested: below API 23, or already granted (0 is
     * PERMISSION_GRANTED). Otherwise it queues the permission and returns whether a rationale
     * should be shown.
     */
    public boolean addUngrantedPermission(List<String> permissionsToRequest, String permission) {
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(permission) == 0) {
            return true;
        }
        permissionsToRequest.add(permission);
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i;
        Map<String, Integer> perms;
        // Codes 121 and 123 come from requestStoragePermissionsAlternate and
        // requestStoragePermissions, and both branches apply the same rule. Any other code goes to
        // super.
        switch (requestCode) {
            case 121:
                // Each checked permission defaults to 0 (granted), so one missing from the result
                // counts as granted. Results overwrite the defaults by matching index in
                // permissions and grantResults.
                perms = new HashMap<>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(0));
                perms.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(0));
                perms.put("android.permission.CAMERA", Integer.valueOf(0));
                for (i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], Integer.valueOf(grantResults[i]));
                }

                // A single denial among the three ends the activity on API 23+ with a long toast
                // (1 is LENGTH_LONG). Below 23 nothing happens.
                if (((Integer) perms.get("android.permission.WRITE_EXTERNAL_STORAGE")) != 0 || ((Integer) perms.get("android.permission.READ_EXTERNAL_STORAGE")) != 0 || ((Integer) perms.get("android.permission.CAMERA")) != 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", 1).show();
                        finish();
                        return;
                    }
                    break;
                }
                break;
            case 123:
                perms = new HashMap<>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(0));
                perms.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(0));
                perms.put("android.permission.CAMERA", Integer.valueOf(0));
                for (i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], Integer.valueOf(grantResults[i]));
                }

                if (((Integer) perms.get("android.permission.READ_EXTERNAL_STORAGE")) != 0 || ((Integer) perms.get("android.permission.WRITE_EXTERNAL_STORAGE")) != 0 || ((Integer) perms.get("android.permission.CAMERA")) != 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", 1).show();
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
        // Runtime requests exist only from API 23, so older devices skip this entirely. Only the
        // two storage permissions are asked for; CAMERA keeps its granted default in the result
        // handler.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsRationale = new ArrayList();
            List<String> permissionsToRequest = new ArrayList();
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Write Storage");
            }
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Read Storage");
            }
            // Nothing is requested when everything is already granted, so in that case
            // onRequestPermissionsResult is never called.
            if (permissionsToRequest.size() > 0) {
                requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 123);
            }
        }
    }

    public void requestStoragePermissionsAlternate() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionsRationale = new ArrayList();
            List<String> permissionsToRequest = new ArrayList();
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Write Storage");
            }
            if (!addUngrantedPermission(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
                permissionsRationale.add("Read Storage");
            }
            if (permissionsToRequest.size() > 0) {
                // Same as requestStoragePermissions except for request code 121; both codes reach
                // the same check in onRequestPermissionsResult.
                requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 121);
            }
        }
    }

    public void loadFacebookNativeAd(final LinearLayout containerAd) {
        final m_2 nativeAd = new m_2(this, getString(R.string.native_fb));
        nativeAd.a(new o_2() {
            public void b(a_2 ad) {
            }

            public void c(a_2 ad) {
            }

            public void d(a_2 ad) {
            }

            // This method fills the container. The error method below only logs, leaving the
            // container's visibility untouched.
            public void a(a_2 ad) {
                containerAd.setVisibility(View.VISIBLE);
                // Inflated without attaching, then added after removeAllViews, so the container
                // holds only this ad view.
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
                nativeAdTitle.setText(nativeAd.m());
                nativeAdSocialContext.setText(nativeAd.p());
                nativeAdBody.setText(nativeAd.n());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when k() is false.
                nativeAdCallToAction.setVisibility(nativeAd.k() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.o());
                sponsoredLabel.setText(nativeAd.q());
                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                adChoicesContainer.addView(new com.facebook.ads.b_2(BaseActivity.this, nativeAd, true));
                List<View> clickableViews = new ArrayList();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and call-to-action are passed as clickable views.
                nativeAd.a(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(new View[]{nativeAdTitle, nativeAdCallToAction}));
            }

            public void a(a_2 ad, com.facebook.ads.c_2 adError) {
                Log.i("hik's", "onError:n " + adError.a() + " " + adError.b());
            }
        });
        nativeAd.i();
    }

    public void loadAdMobNativeAd(final LinearLayout containerAd) {
        c_2.a_2 builder = new c_2.a_2(this, getString(R.string.admob_native_advance));
        builder.a(new j_2.a_2() {
            public void a(j_2 unifiedNativeAd) {
                // Inflated with no parent; it is attached to containerAd only at the end, after
                // every asset is filled.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) BaseActivity.this.getLayoutInflater().inflate(R.layout.ad_content, null);
                k_2 vc = unifiedNativeAd.j();
                vc.a(new k_2.a_2() {
                    public void d() {
                        super.d();
                    }
                });
                MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
                ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
                // When vc.b() is false, the first entry of unifiedNativeAd.b() fills the image
                // view. An empty list leaves it blank.
                if (vc.b()) {
                    adView.setMediaView(mediaView);
                    mainImageView.setVisibility(View.GONE);
                } else {
                    adView.setImageView(mainImageView);
                    mediaView.setVisibility(View.GONE);
                    if (!unifiedNativeAd.b().isEmpty()) {
                        mainImageView.setImageDrawable(((b_2.b_3) unifiedNativeAd.b().get(0)).a());
                    }
                }
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                // Every asset view is registered and filled before setNativeAd, which is the last
                // call on adView.
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.a());
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.e());
                // A missing icon uses GONE, which frees its space. Missing price, store, rating
                // and advertiser use INVISIBLE, which keeps theirs.
                if (unifiedNativeAd.d() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.d().a());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.i() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.i());
                }
                if (unifiedNativeAd.h() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
                }
                if (unifiedNativeAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.f() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.f());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(unifiedNativeAd);
                // Replaces whatever the container held, so repeated loads never stack ads.
                containerAd.removeAllViews();
                containerAd.addView(adView);
            }
        });
        l_2 videoOptions = new l_2.a_2().a();
        builder.a(new com.google.android.gms.ads.formats.c_2.a_2().a(videoOptions).a());
        // Only the close, click and failure-code callbacks add logging; the rest just defer to
        // super.
        builder.a(new com.google.android.gms.ads.b_2() {
            public void c() {
                super.c();
                Log.e("hiks", "native ad closed : ");
            }

            public void e() {
                super.e();
                Log.e("hiks", "native ad click : ");
            }

            public void a(int i) {
                Log.e("hiks", "Failed to load native ad: " + i);
            }

            public void a() {
                super.a();
            }

            public void b() {
                super.b();
            }

            public void d() {
                super.d();
            }

            public void f() {
                super.f();
            }
        }).a().a(new d_2.a_2().a());
    }

    public void createInterstitialAd() {
        // Built on this activity and stored in the shared static field, replacing any earlier
        // instance.
        interstitialAd = new i_2(this);
        interstitialAd.a(getResources().getString(R.string.admob_inter));
        interstitialAd.a(new com.google.android.gms.ads.b_2() {
            public void a() {
                super.a();
            }

            public void b() {
                super.b();
            }

            public void c() {
                super.c();
                // The interstitial is requested again through reloadInterstitialAd each time
                // listener c() fires.
                BaseActivity.this.reloadInterstitialAd();
            }

            public void d() {
                super.d();
            }

            public void e() {
                super.e();
            }

            public void a(int i) {
                super.a(i);
            }

            public void f() {
                super.f();
            }
        });
    }

    public void reloadInterstitialAd() {
        // Does nothing until createInterstitialAd has run.
        if (interstitialAd != null) {
            interstitialAd.a(new d_2.a_2().a());
        }
    }

    public void showInterstitialAd() {
        // Shows only when an instance exists and a() returns true. Otherwise it returns silently,
        // so callers carry on without an ad.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }
}
