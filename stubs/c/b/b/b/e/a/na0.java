// Stand-in for the ad SDK's main-thread handler (the SDK is not served here).
package c.b.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public class na0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
