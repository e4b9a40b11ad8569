// Stand-in for the ad SDK's banner view (the SDK is not served here; no network, no real ads).
package c.b.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import c.b.b.b.e.a.do_;
import c.b.b.b.e.a.na0;
import c.b.b.b.e.a.tp;

/**
 * Banner view: a grey block of the given size, hidden until an ad has loaded.
 */
public class h extends View {
    public final tp k = new tp();
    public f adSize;
    public String adUnitId;
    public c_2 adListener;

    public h(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setVisibility(GONE);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads the request: binds an ad service and tells the listener, once it is set, that the ad
     * has loaded.
     */
    public void a(e request) {
        k.i = new do_();
        na0.a.post(() -> {
            if (adListener != null) {
                adListener.e();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density),
                adSize == null ? 0 : Math.round(adSize.height * density));
    }
}
