/*
 * Application subclass that, when the process starts, publishes itself through a static field,
 * fills a set of numeric tuning fields through clamping setters, initializes the utility helpers,
 * and registers the ad configuration before handing off to AppInitializer. The fields get their
 * values in two steps: the instance initializer runs during construction, and onCreate runs the
 * remaining setters afterwards. Each numeric setter stores its argument, then replaces it with a
 * fixed value when the argument falls on one side of a threshold.
 */
package com.app.rotatecamera;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.app.rotatecamera.activity.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppInitializer;
import unnamed.AppUtils;
import unnamed.BannerItem;
import unnamed.ImageUtils;

public class CameraApp extends MultiDexApplication {
    /**
     * Static handle to the running application. It stays null until onCreate assigns it, so code
     * that reads it must run after the application has been created.
     */
    public static Context instance;
    public float density;
    public long timeoutMillis;
    public double zoomFactor;
    public short frameSkip;
    public boolean enabled;
    public short maxCount;
    public double threshold;
    public long delayMillis;
    public short retryCount;
    {
        // Runs before onCreate. 9740 is below 17307, so timeoutMillis ends as 29580. 29615 exceeds
        // 16286, so maxCount ends as 4984. 0.6225 is above 0.27861, so zoomFactor keeps 0.6225.
        setTimeoutMillis(9740);
        setMaxCount((short) 29615);
        setZoomFactor(0.6225);
    }
    public void setZoomFactor(double zoomFactor) {
        this.zoomFactor = zoomFactor;
        if (this.zoomFactor<=0.27861) this.zoomFactor = 0.19225;
    }
    public void setDensity(float density) {
        this.density = density;
        if (this.density <915.0F) this.density = 1136.0F;
    }
    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        if (this.timeoutMillis <17307) this.timeoutMillis = 29580;
    }
    public void setFrameSkip(short frameSkip) {
        this.frameSkip = frameSkip;
        if (this.frameSkip <26992) this.frameSkip = 14601;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) ;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Of the values set here, only frameSkip is replaced: 21233 is below 26992, so it becomes
        // 14601. Threshold 0.576, delayMillis 4669, density 14324 and retryCount 6830 all pass
        // their checks unchanged.
        setEnabled(true);
        setThreshold(0.576);
        setDelayMillis(4669L);
        setDensity(14324.0F);
        setRetryCount((short) 6830);
        setFrameSkip((short) 21233);
        // AppUtils and ImageUtils receive the application context here, before AdManager and
        // AppInitializer are called.
        AppUtils.init(this);
        ImageUtils.init(this);

        // Ad network entries are collected in list order. First comes a Facebook entry with three
        // banner, two interstitial and four native ids, then an AdMob entry with three banner and
        // three interstitial ids, then an entry from a default builder with nothing added.
        List<BannerItem> bannerList = new ArrayList<>();
        BannerItem.Builder bigImgBannerBuilder = BannerItem.facebook("YOUR_FB_APP_ID");
        bigImgBannerBuilder.addBannerId("YOUR_FB_PLACEMENT_ID_1");
        bigImgBannerBuilder.addBannerId("YOUR_FB_PLACEMENT_ID_2");
        bigImgBannerBuilder.addBannerId("YOUR_FB_PLACEMENT_ID_3");
        bigImgBannerBuilder.addInterstitialId("YOUR_FB_PLACEMENT_ID_4");
        bigImgBannerBuilder.addInterstitialId("YOUR_FB_PLACEMENT_ID_5");
        bigImgBannerBuilder.enable();
        bigImgBannerBuilder.addNativeId("YOUR_FB_PLACEMENT_ID_6");
        bigImgBannerBuilder.addNativeId("YOUR_FB_PLACEMENT_ID_7");
        bigImgBannerBuilder.addNativeId("YOUR_FB_PLACEMENT_ID_8");
        bigImgBannerBuilder.addNativeId("YOUR_FB_PLACEMENT_ID_9");
        bannerList.add(bigImgBannerBuilder.build());

        BannerItem.Builder admobBannerBuilder = BannerItem.admob("YOUR_ADMOB_APP_ID");
        admobBannerBuilder.addBannerId("YOUR_ADMOB_UNIT_ID_1");
        admobBannerBuilder.addBannerId("YOUR_ADMOB_UNIT_ID_2");
        admobBannerBuilder.addBannerId("YOUR_ADMOB_UNIT_ID_3");
        admobBannerBuilder.addInterstitialId("YOUR_ADMOB_UNIT_ID_4");
        admobBannerBuilder.addInterstitialId("YOUR_ADMOB_UNIT_ID_5");
        admobBannerBuilder.addInterstitialId("YOUR_ADMOB_UNIT_ID_6");
        admobBannerBuilder.enable();
        bannerList.add(admobBannerBuilder.build());

        bannerList.add(BannerItem.builder().build());

        // AdManager receives the key, WelcomeActivity as its activity class and the three-entry
        // list. AppInitializer.start is called last, after all the setup above.
        AdManager.init(this,"YOUR_APP_KEY", WelcomeActivity.class,
                bannerList);
        AppInitializer.start(this);
    }
    public void setRetryCount(short retryCount) {
        this.retryCount = retryCount;
        if (this.retryCount> 26613) this.retryCount = 7888;
    }
    public void setThreshold(double threshold) {
        this.threshold = threshold;
        if (this.threshold <=0.21625) this.threshold = 0.23489;
    }
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        if (this.delayMillis > 26630L) this.delayMillis = 26309L;
    }
    public void setMaxCount(short maxCount) {
        this.maxCount = maxCount;
        if (this.maxCount > 16286) this.maxCount = 4984;
    }
}
