package com.sellezo.desigandikahaniya.utils;

import com.facebook.ads.InterstitialAd;

/**
 * One instance for the whole app. SplashActivity stores the placement ids and the interstitial
 * delay read from the ads config; the screens read them and cache the interstitial once loaded.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private String bannerPlacementId;
    private String interstitialPlacementId;
    private int adDelay;
    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        return instance;
    }

    public String getBannerPlacementId() {
        return bannerPlacementId;
    }

    public void setBannerPlacementId(String bannerPlacementId) {
        this.bannerPlacementId = bannerPlacementId;
    }

    public String getInterstitialPlacementId() {
        return interstitialPlacementId;
    }

    public void setInterstitialPlacementId(String interstitialPlacementId) {
        this.interstitialPlacementId = interstitialPlacementId;
    }

    /**
     * Milliseconds the "Showing Ad" dialog stays before the interstitial; 0 shows it at once.
     */
    public int getAdDelay() {
        return adDelay;
    }

    public void setAdDelay(int adDelay) {
        this.adDelay = adDelay;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
