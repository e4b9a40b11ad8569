/*
 * When the splash animation ends, this waits half a second, opens the main activity and finishes
 * the splash screen so it leaves the back stack; the start and repeat callbacks do nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.animation.Animation;

import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.SplashScreen;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashScreen splashScreen;

    public SplashAnimationListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Empty
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // This blocks the thread delivering the callback for 500 ms. An interrupt only prints
            // the stack trace, and navigation still goes ahead.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this.splashScreen, MainActivity.class);
        this.splashScreen.startActivity(intent);
        this.splashScreen.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Empty
    }
}
