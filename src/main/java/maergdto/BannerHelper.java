/*
 * Creates a banner view with the shared app id and this object as its listener, adds it to the
 * given container and hands it back for the caller to load. Only the no-ad, receive and exposure
 * callbacks act, hiding or showing the container; the other callbacks do nothing.
 */
package maergdto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import gdtong.Constants;

/**
 * Banner ad in a container that is hidden while no ad is shown.
 */
public class BannerHelper implements UnifiedBannerADListener {
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    /**
     * Set by getBanner, so one helper serves one banner; a second call would redirect the
     * callbacks.
     */
    private ViewGroup container;

    public UnifiedBannerView getBanner(Activity activity, ViewGroup container) {
        this.container = container;
        UnifiedBannerView banner = new UnifiedBannerView(activity, Constants.APPID, BANNER_POS_ID, this);
        container.addView(banner);
        return banner;
    }

    @Override
    public void onNoAD(AdError adError) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }
}
