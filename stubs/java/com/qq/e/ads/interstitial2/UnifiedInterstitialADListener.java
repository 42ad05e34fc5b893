// Stand-in for the ad SDK's interstitial listener (ad services are not rebuilt here; see README).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);
}
