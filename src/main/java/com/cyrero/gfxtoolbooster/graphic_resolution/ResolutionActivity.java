/*
 * Runs the resolution-choice screen. It restores and saves a seek bar position, sends the user on
 * to the quality screen, and wraps that flow in ads, a rating prompt and an optional update
 * prompt. onCreate starts the Facebook Audience Network, AdMob and StartApp SDKs, preloads one
 * interstitial from each, and fills the banner slot from the network named in
 * AppConfig.AD_NETWORK. Banners fall back in a chain from Facebook to AdMob to StartApp, and each
 * click on the next button tries the preloaded interstitials in a network-dependent order. The
 * fields interstitialAd, mInterstitialAd, startAppAd, nativeBannerAd and mAdView hold the ad
 * objects shared by onCreate, the click handler and onDestroy, while a "rated" flag in default
 * shared preferences decides which rating dialog, if any, appears.
 */
package com.cyrero.gfxtoolbooster.graphic_resolution;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrero.gfxtoolbooster.BaseActivity;
import com.cyrero.gfxtoolbooster.HouseMediate;
import com.cyrero.gfxtoolbooster.JobLauncher;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.quality_vue.QualityVue;
import com.cyrero.gfxtoolbooster.setting.SettingActivity;
import com.cyrero.gfxtoolbooster.util.AppConfig;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.functions.Consumer;

/**
 * Screen whose next button leads to QualityVue; the activity is also the click listener for that
 * button.
 */
public class ResolutionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Restored from PrefUtils in onCreate and written back on every position change.
     */
    private IndicatorSeekBar seekBar;
    private Button nextBtn;
    String TAG = "ResolutionActivity";
    // facebook
    public InterstitialAd interstitialAd;
    /**
     * Created in onCreate before the storage permission request that uses it.
     */
    RxPermissions rxPermission;
    // admob
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Set only when the AdMob banner path runs, so onDestroy checks it for null.
     */
    private AdView mAdView;
    /**
     * Replaced on every Facebook banner load; the load callback compares the ad it receives
     * against this field.
     */
    private NativeBannerAd nativeBannerAd;

    // start app
    private StartAppAd startAppAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_resolution);
        JobLauncher.SchedulePeriodicJob();

        rxPermission = new RxPermissions(this);
        // The three ad SDKs are initialised here, before any of the load calls below that use
        // them.
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this);



        StartAppSDK.init(this,AppConfig.SA_ID,true);
        StartAppAd.disableSplash();
        startAppAd = new StartAppAd(this);
        // startAppAd must be assigned before loadSAInter runs, since that method loads through it;
        // each interstitial is requested now so one may be ready by the time the next button is
        // clicked.
        loadSAInter();

        loadAdmobInter();

        // Must run after setContentView, because it looks up R.id.ad_container in the inflated
        // layout.
        initBannerAds();

        loadInter();



        // Prompts for storage read and write access at startup; the consumer does nothing with the
        // answer, so the screen continues the same way whether access is granted or denied.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                    }
                });
        seekBar = (IndicatorSeekBar) findViewById(R.id.seekBar);
        nextBtn = (Button) findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);
        // settingBtn may be absent from this layout, so the listener is attached only when the
        // lookup finds it.
        settingBtn = findViewById(R.id.settingBtn);
        if (settingBtn != null) {
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ResolutionActivity.this, SettingActivity.class));
                }
            });
        }

        // The saved position is applied before the listener is attached, so restoring it does not
        // pass through the save callback below.
        seekBar.setProgress(PrefUtils.with(this).getResolutionProgress());
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Saves on every change during a drag, not just on release, so the stored value
                // follows the bar as it moves.
                PrefUtils.with(ResolutionActivity.this).setResolutionProgress(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });


        // Three cases result. With RATE "1" and rated "0", the first dialog with a Never button
        // shows. With rated "1", nothing shows whatever RATE is. With RATE not "1" and rated "0",
        // the else branch shows the session-gated dialog.
        if ("1".equals(AppConfig.RATE) || "1".equals(hasRated())) {
            if (!"1".equals(hasRated())) {
                RatingDialog ratingDialog = new RatingDialog.Builder(this)
                        .title(AppConfig.RATE_CONTENT)
                        .titleTextColor(R.color.black)
                        .positiveButtonText(" ")
                        .negativeButtonText("Never")
                        .positiveButtonTextColor(R.color.black)
                        .negativeButtonTextColor(R.color.grey_500)
                        .ratingBarColor(R.color.yellow)
                        .playstoreUrl("https://play.google.com/store/apps/details?id="+getPackageName())
                        .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                            @Override
                            public void onFormSubmitted(String feedback) {

                            }
                        }).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                            @Override
                            public void onRatingSelected(float rating, boolean thresholdCleared) {
                                // Any star selection sets rated to "1", so later launches skip
                                // both dialogs.
                                heRated();

                            }
                        }).build();
                // Touching outside will not dismiss this dialog.
                ratingDialog.setCanceledOnTouchOutside(false);
                ratingDialog.show();
            }
        }else {
            // show is called on every launch in this branch, but session(2) leaves it to the
            // RatingDialog library to decide on which launches the dialog actually appears.
            RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .session(2)
                    .title("Please Rate us, Thanks.")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Not Now")
                    .negativeButtonText(" ")
                    .negativeButtonTextColor(R.color.white)
                    .ratingBarColor(R.color.yellow)
                    .playstoreUrl("https://play.google.com/store/apps/details?id="+getPackageName())
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                        @Override
                        public void onRatingSelected(float rating, boolean thresholdCleared) {
                            heRated();

                        }
                    }).build();

            ratingDialog.show();
        }
        checkUpdate();
        new HouseMediate(getApplicationContext()).advertize(this);
    }

    /**
     * Handles only nextBtn, the one view given this activity as listener; QualityVue is started
     * first and an interstitial is attempted right after.
     */
    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, QualityVue.class));
        showInterstitialAds();

    }

    public void loadAdmobBanner(LinearLayout adContainer){
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AppConfig.ADMOB_BANNER_ONE);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("admob_banner failed", "failed");
                setupSABanner(adContainer);
            }
        });
        // Clearing first keeps a single ad in the container when this method is reached as a
        // fallback after another network.
        adContainer.removeAllViews();
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Picks the first banner network from AD_NETWORK; any value other than "facebook" or "admob"
     * goes straight to StartApp.
     */
    private void initBannerAds() {
        if("facebook".equals(AppConfig.AD_NETWORK)){
            loadBannerAdFacebook((LinearLayout) findViewById(R.id.ad_container));
        }else if("admob".equals(AppConfig.AD_NETWORK)){
            loadAdmobBanner((LinearLayout) findViewById(R.id.ad_container));
        }else{
            setupSABanner((LinearLayout) findViewById(R.id.ad_container));
        }


    }


    private void setupSABanner(LinearLayout adContainer){
        // StartApp is the end of the banner chain, so both callbacks only log and nothing further
        // is tried here.
        Banner banner = new Banner(this, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Log.d("sa_banner loaded", "loaded");

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d("sa_banner failed", "failed");
            }

            @Override
            public void onClick(View view) {

            }
        });
        adContainer.removeAllViews();
        adContainer.addView(banner);
    }

    private void loadBannerAdFacebook(final LinearLayout adContainer) {
        nativeBannerAd = new NativeBannerAd(this, AppConfig.FB_ADS_NATIVE_BANNER_ONE);
        // The container is emptied before the request. The ad view is added only once onAdLoaded
        // fires, and an error hands the same container to AdMob.
        adContainer.removeAllViews();
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {


                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadAdmobBanner(adContainer);

                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                NativeAdViewAttributes viewAttributes;

                // Add the Ad view into the ad container.
                viewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)

                        .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                        .setButtonTextColor(Color.WHITE);

                // Renders a native banner of the fixed HEIGHT_50 type using the colours set above.
                View adView = NativeBannerAdView.render(ResolutionActivity.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, viewAttributes);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    // start app

    private void loadSAInter(){
        // Preloads the StartApp interstitial that showFBInter falls back to; the results are only
        // logged.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d("onReceiveAdstartapp", "loaded");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.d("adFailedstartrapp", ad.getErrorMessage());
            }
        });
    }

    // facebook
    void loadInter(){
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, AppConfig.FB_ADS_INTERSTITIAL_ONE);
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            // Requests a fresh ad as soon as one is dismissed, so the same interstitialAd object
            // can be shown again on a later click.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        // Loads the Facebook interstitial once at start; further loads come only from the
        // dismissal callback above.
        interstitialAd.loadAd();
    }

    // admob
    void loadAdmobInter(){
        // Load an AdMob interstitial ad.

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit has to be set on the AdMob interstitial before loadAd is called on it.
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTERSTITIAL_ONE);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("onAdFailedToLoad", "onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                // Reloads after each close so a later click can show a fresh AdMob interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    // facebook
    public void showFBInter(){
        Log.d("showinter", "--" + interstitialAd.isAdLoaded());
        // The order depends on AD_NETWORK. "facebook" tries Facebook, then AdMob, then StartApp;
        // "admob" tries AdMob, then Facebook, then StartApp; any other value uses StartApp only.
        // When nothing is ready, startAppAd.loadAd requests an ad so a later click may show one,
        // and no ad appears this time.
        try {
            if("facebook".equals(AppConfig.AD_NETWORK)){
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }else{

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else {

                        if(startAppAd.isReady()){
                            startAppAd.showAd();
                        }else{
                            startAppAd.loadAd();
                        }
                    }
                }
            }else if("admob".equals(AppConfig.AD_NETWORK)){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else{

                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }else{
                        if(startAppAd.isReady()){
                            startAppAd.showAd();
                        }else{
                            startAppAd.loadAd();
                        }
                    }



                }
            }else{
                if(startAppAd.isReady()){
                    startAppAd.showAd();
                }else{
                    startAppAd.loadAd();

                }
            }

        }catch (Exception ex){
            // An exception thrown while showing is logged here instead of escaping the click
            // handler that has already started QualityVue.
            Log.d("showintererr", "showintererr");
            ex.printStackTrace();
        }
    }

    /**
     * The click handler's entry point for interstitials; it delegates to showFBInter, which covers
     * all three networks despite its name.
     */
    public void showInterstitialAds(){
        showFBInter();
    }




    void checkUpdate(){
        // The prompt appears only when AppConfig.UPDATE is exactly "1".
        if("1".equals(AppConfig.UPDATE)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

// Setting Dialog Title
            alertDialog.setTitle("Our App got Update");

// Setting Icon to Dialog
            alertDialog.setIcon(R.mipmap.ic_launcher);
            // The user cannot dismiss the dialog with back or an outside touch; UPDATE is its only
            // button.
            alertDialog.setCancelable(false);
// Setting Dialog Message and Positive "UPDATE" Button
            alertDialog.setMessage(AppConfig.UPDATE_CONTENT).setPositiveButton("UPDATE",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {

                            try {
                                // Opens AppConfig.NEW_APP with whatever app handles ACTION_VIEW;
                                // when no handler exists, a toast is shown instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.NEW_APP)));
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(ResolutionActivity.this, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
                            }
                            // Runs after either outcome, so this screen closes once UPDATE is
                            // pressed.
                            finish();

                        }
                    });

// Showing Alert Message
            alertDialog.create().show();
        }
    }

    public void heRated(){
        // Writes to the default shared preferences, the same store hasRated reads.
        SharedPreferences            sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("rated","1");

        // commit writes synchronously, so a hasRated call right after this sees "1".
        editor.commit();
    }
    public String hasRated(){
        SharedPreferences            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // "0" is returned when the flag has never been written.
        return sharedPref.getString("rated","0");
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is assigned unconditionally in onCreate, so it is destroyed without a
        // check; the banner objects exist only for the path that ran, hence the null checks on
        // them.
        interstitialAd.destroy();
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
