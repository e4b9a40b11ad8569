/*
 * Mutable holder for the banner FrameLayout that AdBannerSetup fills.
 */
package app.banner;

import android.widget.FrameLayout;

public class BannerHolder {

    public FrameLayout container;
}
