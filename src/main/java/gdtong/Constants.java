/*
 * Keeps the ad SDK's app and interstitial ids and drives the screen's ads: the banner goes through
 * BannerHelper, and the interstitial is loaded first and shown later. The object is its own
 * interstitial listener, so the SDK's callbacks set interstitialLoaded, which gates showing.
 */
package gdtong;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import maergdto.BannerHelper;

/**
 * Ads of the web radio screen (banner and interstitial) and the network check.
 */
public class Constants implements UnifiedInterstitialADListener {
    public static final String APPID = "YOUR_GDT_APP_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";

    private final Activity activity;
    private UnifiedInterstitialAD interstitialAD;
    private boolean interstitialLoaded;

    public Constants(Activity activity) {
        this.activity = activity;
    }

    public void showBannerAD(RelativeLayout layout) {
        new BannerHelper().getBanner(activity, layout).loadAD();
    }

    public void loadInterstitialAd() {
        // Cleared before each load, so a show call made before the new ad's callback shows
        // nothing.
        interstitialLoaded = false;
        // Passing this makes onADReceive and onNoAD below report this load's outcome.
        interstitialAD = new UnifiedInterstitialAD(activity, INTERSTITIAL_POS_ID, this);
        interstitialAD.loadAD();
    }

    /** Shows the interstitial only once one has been loaded. */
    public void showInterstitialAd() {
        if (interstitialAD != null && interstitialLoaded) {
            interstitialAD.show();
        }
    }

    @Override
    public void onADReceive() {
        interstitialLoaded = true;
    }

    @Override
    public void onNoAD(AdError adError) {
        interstitialLoaded = false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both yield null and so false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
