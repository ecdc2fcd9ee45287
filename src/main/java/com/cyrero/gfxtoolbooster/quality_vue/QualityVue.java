/*
 * Screen where the user sets FPS and rendering quality with two seek bars and then moves on to
 * BoostOptionVuew, with an interstitial shown on the way. The ad setup matches the boost option
 * screen, but uses the *_TWO ad unit IDs from AppConfig: all three SDKs are initialized, one
 * interstitial per network is preloaded, and the banner slot falls back from the network in
 * AD_NETWORK to the others. Each seek bar first takes its saved progress from PrefUtils and then
 * saves every new position while the user drags.
 */
package com.cyrero.gfxtoolbooster.quality_vue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrero.gfxtoolbooster.BaseActivity;
import com.cyrero.gfxtoolbooster.R;
import com.cyrero.gfxtoolbooster.option_boost.BoostOptionVuew;
import com.cyrero.gfxtoolbooster.setting.SettingActivity;
import com.cyrero.gfxtoolbooster.util.AppConfig;
import com.cyrero.gfxtoolbooster.util.PrefUtils;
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
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class QualityVue extends BaseActivity implements View.OnClickListener {
    /**
     * Audience Network interstitial created in loadInter; it must exist before showFBInter or
     * onDestroy run, since neither checks it for null.
     */
    public InterstitialAd interstitialAd;

    /**
     * AdMob interstitial under its full name, because the short name already refers to the
     * Audience Network class imported above.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Referenced only so onDestroy can destroy it; null unless the AdMob banner step ran.
     */
    private AdView mAdView;
    /**
     * Current Audience Network banner; onAdLoaded ignores callbacks for any other ad instance.
     */
    private NativeBannerAd nativeBannerAd;

    /**
     * Its progress is stored as the FPS preference, the second bar's as the rendering quality
     * preference.
     */
    private IndicatorSeekBar fpsSeekBar;
    private IndicatorSeekBar renderingQualitySeekBar;
    private StartAppAd startAppAd;

    private Button nextBtn;

    String TAG = "QualityVue";

    /**
     * The SDKs are initialized before any ad object is built, and startAppAd is created before
     * loadSAInter uses it. All ad calls only start loads, so the views are bound without waiting
     * for any network.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        StartAppSDK.init(this, AppConfig.SA_ID, true);
        StartAppAd.disableSplash();

        startAppAd = new StartAppAd(this);
        loadSAInter();

        loadAdmobInter();
        initBannerAds();
        loadInter();

        fpsSeekBar = findViewById(R.id.fpsSeekBar);
        renderingQualitySeekBar = findViewById(R.id.renderingQualitySeekBar);
        nextBtn = findViewById(R.id.nextBtn);

        // Tapping next moves to BoostOptionVuew, the next screen in the flow, and then asks for an
        // interstitial.
        nextBtn.setOnClickListener(this);

        // settingBtn is inherited; a layout without a settings button leaves it null and the
        // listener is skipped.
        settingBtn = findViewById(R.id.settingBtn);
        if (settingBtn != null) {
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(QualityVue.this, SettingActivity.class));
                }
            });
        }

        // The saved progress is applied before the listener is attached, so restoring it does not
        // write the same value back.
        fpsSeekBar.setProgress(PrefUtils.with(this).getFPSProgress());
        fpsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Saves on every onSeeking event rather than on release, so each intermediate
                // position while dragging is written to preferences; the touch start and stop
                // callbacks do nothing.
                PrefUtils.with(QualityVue.this).setFPSProgress(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });

        // Same restore-then-listen order as the FPS bar, backed by the rendering quality
        // preference.
        renderingQualitySeekBar.setProgress(PrefUtils.with(this).getRenderingQualityProgress());
        renderingQualitySeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                PrefUtils.with(QualityVue.this).setRenderingQualityProgress(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });
    }

    /**
     * Navigation is started before the ad request, so the next screen opens even when no
     * interstitial is ready.
     */
    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, BoostOptionVuew.class));
        showInterstitialAds();
    }

    /**
     * Fills the given container with an AdMob smart banner; on load failure it passes that
     * container on to setupSABanner.
     */
    public void loadAdmobBanner(LinearLayout linearLayout){
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AppConfig.ADMOB_BANNER_TWO);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("admob_banner failed", "failed");
                setupSABanner(linearLayout);
            }
        });
        // Clearing first means a fallback never leaves the previous network's view in the slot.
        linearLayout.removeAllViews();
        linearLayout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }
    /**
     * AD_NETWORK picks where the banner chain starts: "facebook" leads to Audience Network, then
     * AdMob, then StartApp; "admob" leads to AdMob, then StartApp; anything else goes to StartApp
     * only.
     */
    private void initBannerAds() {
        if ("facebook".equals(AppConfig.AD_NETWORK)) {
            loadBannerAdFacebook((LinearLayout) findViewById(R.id.ad_container));
        } else if ("admob".equals(AppConfig.AD_NETWORK)) {
            loadAdmobBanner((LinearLayout) findViewById(R.id.ad_container));
        } else {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ad_container);
            setupSABanner(linearLayout);
        }
    }

    /**
     * End of the banner chain; success and failure are only logged, and no further network is
     * tried.
     */
    private void setupSABanner(LinearLayout linearLayout){
        Banner mStartAppBanner;
        mStartAppBanner = new Banner(this, new BannerListener() {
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
        linearLayout.removeAllViews();
        linearLayout.addView(mStartAppBanner);
    }

    /**
     * The container is cleared right away, but the rendered banner is added only after a
     * successful load; on error, the same container goes to loadAdmobBanner.
     */
    private void loadBannerAdFacebook(LinearLayout mFacebookAdContainerLayoutBanner) {
        nativeBannerAd = new NativeBannerAd(this, AppConfig.FB_ADS_NATIVE_BANNER_TWO);
        mFacebookAdContainerLayoutBanner.removeAllViews();
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loadAdmobBanner(mFacebookAdContainerLayoutBanner);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Guards against a load callback from an ad other than the one held in
                // nativeBannerAd, so only the current request adds a view.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Add the Ad view into the ad container.
                NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(getResources().getColor(R.color.ads_bg))
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(getResources().getColor(R.color.ads_button_bg))
                        .setButtonTextColor(Color.WHITE);
                View adView = NativeBannerAdView.render(QualityVue.this, nativeBannerAd,
                        NativeBannerAdView.Type
                                .HEIGHT_50, viewAttributes);
                mFacebookAdContainerLayoutBanner.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Preloads the StartApp interstitial and only logs the outcome; showFBInter starts a fresh
     * load later if it is still not ready.
     */
    private void loadSAInter(){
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

    /**
     * Creates the Audience Network interstitial with the TWO placement and starts its first load;
     * its listener reloads it after each dismissal.
     */
    void loadInter() {
        interstitialAd = new InterstitialAd(this, AppConfig.FB_ADS_INTERSTITIAL_TWO);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }

        });

        interstitialAd.loadAd();
    }

    /**
     * Creates the AdMob interstitial and requests an ad; onAdClosed requests the next one, so the
     * object is ready again after each showing.
     */
    void loadAdmobInter() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AppConfig.ADMOB_INTERSTITIAL_TWO);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("onAdFailedToLoad", "onAdLoaded");
            }

            @Override
            public void onAdLoaded() {
                Log.d("onAdLoaded", "onAdLoaded");
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows at most one interstitial per call, taking the first that is ready: under "facebook",
     * Audience Network, then AdMob, then StartApp; under "admob", AdMob first, then Audience
     * Network, then StartApp; otherwise, StartApp only. If none is ready, StartApp starts loading
     * and this tap shows nothing.
     */
    public void showFBInter() {
        Log.d("showinter", "--" + interstitialAd.isAdLoaded());

        try {
            if ("facebook".equals(AppConfig.AD_NETWORK)) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            } else if ("admob".equals(AppConfig.AD_NETWORK)) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            } else {
                if (startAppAd.isReady()) {
                    startAppAd.showAd();
                } else {
                    startAppAd.loadAd();
                }
            }

        } catch (Exception e) {
            Log.d("showintererr", "showintererr");
            e.printStackTrace();
        }
    }

    public void showInterstitialAds() {
        showFBInter();
    }

    /**
     * Destroys the Audience Network interstitial unconditionally, since onCreate always creates
     * it, and destroys whichever banner objects were created.
     */
    @Override
    protected void onDestroy() {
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
