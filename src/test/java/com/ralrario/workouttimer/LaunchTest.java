/*
 * Checks the launch path: the package's launcher intent targets SplashScreen, which after two
 * seconds of looper time starts MainActivity and finishes itself. MainActivity is then built from
 * that recorded intent and must show the timer setup screen titled "Setup timer".
 */
package com.ralrario.workouttimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.workout.TimerSetupFragment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashFadesInThenOpensTheTimerSetup() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralrario.workouttimer");
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records the started activity without running it, so the intent is checked
        // and then used to build MainActivity by hand.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TimerSetupFragment);
        assertEquals("Setup timer", main.getTitle().toString());
    }
}
