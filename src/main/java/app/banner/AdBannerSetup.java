/*
 * Sizes and loads the banner in adView when it is posted to the banner container. adView becomes
 * the container's only child and gets a width in dp from the container, or from the screen if the
 * container has no width yet. A height is chosen from width tiers and capped by screen height,
 * then the ad unit, a request and AdVisibilityListener are set. getScreenHeight returns -1 when
 * resources are unreadable, which switches sizing to the preset f.i.
 */
package app.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import c.b.b.b.a.e;
import c.b.b.b.a.f;
import c.b.b.b.a.h;

import com.ralrario.workouttimer.R;

public final class AdBannerSetup implements Runnable {

    public final BannerHolder bannerHolder;
    public final h adView;
    public final Context context;

    public AdBannerSetup(BannerHolder bannerHolder, h adView, Context context) {
        this.bannerHolder = bannerHolder;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public final void run() {
        bannerHolder.container.removeAllViews();
        bannerHolder.container.addView(adView);
        f adSize;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        f adSizeT;
        // Width in dp, e.g. 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // The container's own width is preferred; 0 means it has not been measured yet.
        if(bannerHolder.container.getWidth() != 0)
            adWidth = (int) (bannerHolder.container.getWidth() / density);

        // The cap is 15% of the screen height in dp, at most 90, e.g. 846 dp gives min(90, 127) =
        // 90.
        int maxHeight = getScreenHeight(context) == -1 ? -1 : Math.min(90, Math.round(getScreenHeight(context) * 0.15f));
        // Tiers: over 655 dp scales 728x90, 633 to 655 uses 81, 527 to 632 scales 468x60, 433 to
        // 526 uses 68, and anything narrower scales 320x50. The cap then applies and 50 is the
        // floor, which wins over a cap below 50. E.g. 411 dp gives round(64.2) = 64.
        int height = maxHeight == -1 ? -1 : Math.max(
                Math.min((adWidth > 655 ? Math.round(adWidth / 728f * 90) :
                        (adWidth > 632 ? 81 :
                                (adWidth > 526 ? Math.round(adWidth / 468f * 60) :
                                        (adWidth > 432 ? 68 :
                                                Math.round(adWidth / 320f * 50)))))
                        , maxHeight), 50);

        if(maxHeight == -1){
            adSize   = f.i;
            adSize.n       = true;
            adView.setAdSize(adSize);
        } else {
            adSizeT = new f(adWidth, height);

            adSizeT.n = true;
            adView.setAdSize(adSizeT);
        }

        adView.setAdUnitId(context.getString(R.string.main_banner));
        e adRequest = new e(new e.a_2());
        adView.a(adRequest);

        //Ad Listener that shows the banner
        adView.setAdListener(new AdVisibilityListener(bannerHolder, adView));
    }

    // Screen height in dp, or -1 when the resources are unavailable
    private int getScreenHeight(Context context) {
        Context applicationContext = context.getApplicationContext();
        Resources resources = (applicationContext != null ? applicationContext : context).getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            return Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            return -1;
        }
    }
}
