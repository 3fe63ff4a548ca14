/*
 * Screen where the user types a vehicle registration number and starts an owner search. The search
 * button validates the text, checks connectivity and runs OwnerSearchTask, with this activity as
 * its SearchCallback. On success the result list is forwarded to OwnerInfoActivity; on failure or
 * no result a toast is shown. On creation a progress overlay covers the screen while a Facebook
 * interstitial loads, and it is hidden by whichever of the load, error or timeout paths comes
 * first.
 */
package renritor.app.rtovehicalinfo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.dao.SearchCallback;

import app.rto.tasks.OwnerSearchTask;

import util.FontUtils;

import util.NetworkUtils;

import java.util.ArrayList;

import renritor.app.rtovehicalinfo.R;
import renritor.app.rtovehicalinfo.database.Vehicle;
import renritor.app.rtovehicalinfo.splashexit.activity.BaseActivity;

public class FindOwnerActivity extends BaseActivity implements View.OnClickListener, SearchCallback {

    private EditText searchField;
    /**
     * Upper bound for the input length; LengthFilter drops characters typed or pasted past 11.
     */
    private int maxRegistrationLength = 11;
    private InterstitialAd facebookInterstitialAd;

    private RelativeLayout adProgressLayout;

    private void initViews() {

        searchField = (EditText) findViewById(R.id.search_view);

        findViewById(R.id.search_btn).setOnClickListener(this);
        searchField.setOnClickListener(this);
        findViewById(R.id.img_view_back).setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.tv_enter_reg);
        title.setTypeface(FontUtils.getTitleTypeface(this));

        searchField.setTypeface(FontUtils.getInputTypeface(this));

        // Filters run in array order, so text is cut to the limit and then upper-cased as it is
        // entered.
        searchField.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(maxRegistrationLength),
                        new InputFilter.AllCaps()
                });

    }

    private void performSearch(View view) {
        // Upper-casing and trimming here means input of only spaces becomes empty and gets the
        // prompt message.
        String reg = searchField.getText().toString().toUpperCase().trim();
        String msg = "";

        if (reg.isEmpty()) {
            msg = "Please enter registration number";
        } else {
            if (NetworkUtils.isConnected(this)) {

                try {
                    // The activity is passed in and, as a SearchCallback, receives the outcome
                    // through onResultsLoaded or onError.
                    new OwnerSearchTask(this, reg).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the snackbar, which is only reached with one of the two
                // error messages.
                return;
            } else {
                msg = "Please check internet connection.";
            }
        }

        showSnackbar(view, msg);

    }

    private void showSnackbar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                .show();
    }





    /**
     * runOnUiThread lets this be called from a thread other than the main one and still show the
     * toast there.
     */
    private void showToast(final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FindOwnerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @SuppressLint("WrongConstant")
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard tied to the search field's window; flag 0 requests no special hide
        // conditions.
        inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    @Override
    public void onError(String msg) {
        showToast("server is down or internet please try again");
    }

    @Override
    public void onResultsLoaded(ArrayList<Vehicle> vehicleList) {

        // Only null counts as no result; a non-null list is sent under key "reg", which
        // OwnerInfoActivity.loadFromIntent reads.
        if (vehicleList != null) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, OwnerInfoActivity.class);
            bundle.putParcelableArrayList("reg", vehicleList);
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            showToast("Result not found.");
        }

    }

    @Override
    public void onClick(View view) {
        // The search field is registered as a click target but has no case, so tapping it does
        // nothing here.
        switch (view.getId()) {
            case R.id.search_btn:
                performSearch(view);

                // Runs even when validation failed and a snackbar was shown instead of a search.
                hideKeyboard();
                showInterstitialAd();
                break;

            case R.id.img_view_back:
                finish();
                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_owner_activity);

        // The overlay is visible from creation and hidden after 5000 ms, or sooner when the ad
        // loads, or 2000 ms after a load error.
        adProgressLayout = (RelativeLayout) findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);

        loadInterstitialAd();
        createInterstitialAd();
        reloadInterstitialAd();
        initViews();
    }

    private void loadInterstitialAd() {
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // A loaded ad is shown at once, so it can appear right as the screen opens.
                if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                    adProgressLayout.setVisibility(View.GONE);facebookInterstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Logs the numeric error code and the message for diagnosis; the overlay is still
                // hidden after the delay.
                Log.e("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    public void run() {
                        adProgressLayout.setVisibility(View.GONE);                   }
                }, 2000);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is attached before loadAd so no load or error callback is missed.
        facebookInterstitialAd.loadAd();
    }

}
