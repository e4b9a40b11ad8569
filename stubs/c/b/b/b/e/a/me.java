// Stand-in for the ad SDK's logger (the SDK is not served here).
package c.b.b.b.e.a;

import android.util.Log;

public class me {
    public static void c3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
