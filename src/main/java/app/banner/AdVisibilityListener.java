package app.banner;

import android.view.View;

import c.b.b.b.a.h;

/**
 * Ad callback listener that only toggles the banner's visibility.
 */
public class AdVisibilityListener extends c.b.b.b.a.c_2 {

    public final h adView;

    /**
     * The holder argument is accepted but not kept.
     */
    public AdVisibilityListener(BannerHolder bannerHolder, h adView) {
        this.adView = adView;
    }

    // Make the banner visible when the ad callback fires
    @Override
    public void e() {
        adView.setVisibility(View.VISIBLE);
    }
}
