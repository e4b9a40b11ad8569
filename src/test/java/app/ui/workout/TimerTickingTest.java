/*
 * Runs the ticking timer on the paused main looper, moving the clock forward with pass() and
 * reading the state label, countdown, set count, buttons and played tones. Each run starts with a
 * 5 second GET READY phase, then alternates work and rest for each set. After the last work phase
 * it goes straight to DONE! without a rest. The action button pauses and resumes mid-phase and
 * restarts after DONE!, and a shadow counts ToneGenerator creation against release.
 */
package app.ui.workout;

import static com.ralrario.workouttimer.AppDriver.click;
import static com.ralrario.workouttimer.AppDriver.pass;
import static com.ralrario.workouttimer.AppDriver.start;
import static com.ralrario.workouttimer.AppDriver.text;
import static com.ralrario.workouttimer.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ToneGenerator;
import android.view.View;
import android.widget.ImageView;

import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TimerTickingTest {

    /**
     * Minutes keep their default of 0, so the arguments are whole work and rest lengths in
     * seconds; start is clicked last, so the timer reads the typed values.
     */
    private static MainActivity startTimer(String sets, String workSeconds, String restSeconds) {
        MainActivity activity = start().get();
        type(activity, R.id.sets, sets);
        type(activity, R.id.work_seconds, workSeconds);
        type(activity, R.id.rest_seconds, restSeconds);
        click(activity, R.id.start);
        return activity;
    }

    private static String screen(MainActivity activity) {
        return text(activity, R.id.state) + " " + text(activity, R.id.timer);
    }

    private static int icon(MainActivity activity) {
        // Compares icons by the drawable resource id each was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.action_button)).getDrawable()).getCreatedFromResId();
    }

    private static String beeps() {
        // Lists every played tone as "type/millis", in play order.
        return ShadowToneGenerator.getPlayedTones().stream()
                .map(tone -> tone.type() + "/" + tone.duration().toMillis())
                .collect(Collectors.joining(" "));
    }

    @Test
    public void prepThenWorkAndRestUntilDone() {
        MainActivity activity = startTimer("2", "3", "2");
        assertEquals("GET READY!", text(activity, R.id.state));
        assertEquals(View.GONE, activity.findViewById(R.id.action_button).getVisibility());
        // 5000 ms covers the whole prep phase, which keeps the action button hidden.
        pass(5000);
        // prep: short beeps at 3, 2, 1 and the long tone at 0; then work's first second of three
        assertEquals("42/250 42/250 42/250 73/500 42/250", beeps());
        assertEquals("WORK 3", screen(activity));
        assertEquals("2", text(activity, R.id.sets));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_button).getVisibility());
        pass(3000);
        // 3 s of work ends in 2 s of rest.
        assertEquals("REST 2", screen(activity));
        pass(2000);
        assertEquals("WORK 3", screen(activity));
        // The second set's work starts with the set count down from 2 to 1.
        assertEquals("1", text(activity, R.id.sets));
        pass(3000);
        // After the last 3 s of work the timer finishes with no rest phase.
        assertEquals("DONE!", text(activity, R.id.state));
        assertEquals(View.GONE, activity.findViewById(R.id.timer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_cancel).getVisibility());
        assertEquals(R.drawable.ic_replay, icon(activity));

        click(activity, R.id.action_button);
        assertEquals("GET READY!", text(activity, R.id.state));
        // 5 s of prep plus 1 s of work leaves 2 of 3 seconds; pausing and at once resuming keeps
        // it at 2.
        pass(5000 + 1000);
        click(activity, R.id.action_button);
        click(activity, R.id.action_button);
        assertEquals("WORK 2", screen(activity));
    }

    /** Counts the tone generators that were made and not yet released. */
    @Implements(ToneGenerator.class)
    public static class CountingToneGenerator {
        /**
         * Static, so it is shared by every generator; the test resets it before counting.
         */
        static int unreleased;

        @Implementation
        protected void __constructor__(int streamType, int volume) {
            unreleased++;
        }

        @Implementation
        protected void release() {
            unreleased--;
        }
    }

    @Test
    @Config(shadows = CountingToneGenerator.class)
    public void everyToneGeneratorIsReleasedWhenTheTimerCloses() {
        CountingToneGenerator.unreleased = 0;
        MainActivity activity = startTimer("2", "3", "2");
        // 5 s prep, 3 s work, 2 s rest and 3 s work reach DONE!.
        pass(5000 + 3000 + 2000 + 3000);
        assertEquals("DONE!", text(activity, R.id.state));
        click(activity, R.id.action_cancel);
        assertEquals(0, CountingToneGenerator.unreleased);
    }

    @Test
    public void roundButtonsDrawTheirIconsInTheirOwnColours() {
        MainActivity activity = startTimer("1", "10", "5");
        // 6000 ms is 1 s into work, where the action button is shown and can pause.
        pass(6000);
        click(activity, R.id.action_button);
        assertNull(((ImageView) activity.findViewById(R.id.action_button)).getImageTintList());
        assertNull(((ImageView) activity.findViewById(R.id.action_cancel)).getImageTintList());
    }

    @Test
    public void workPausesAndContinuesFromTheTimeLeft() {
        MainActivity activity = startTimer("1", "10", "5");
        pass(5000 + 3000);
        // A 10 s work phase after 3 s shows 7.
        assertEquals("WORK 7", screen(activity));
        click(activity, R.id.action_button);
        assertEquals(R.drawable.ic_play, icon(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_cancel).getVisibility());
        // While paused, 6 s pass with no change, and cancel is offered.
        pass(6000);
        assertEquals("WORK 7", screen(activity));

        click(activity, R.id.action_button);
        assertEquals(R.drawable.ic_pause, icon(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.action_cancel).getVisibility());
        pass(6000);
        // After resuming, 6 more seconds leave 1; the single set then ends in DONE! with no rest.
        assertEquals("WORK 1", screen(activity));
        pass(1000);
        assertEquals("DONE!", text(activity, R.id.state));
    }

    @Test
    public void restPausesAndContinuesFromTheTimeLeft() {
        MainActivity activity = startTimer("2", "1", "8");
        // 5 s prep, 1 s of work and 2 s of the 8 s rest leave 6.
        pass(5000 + 1000 + 2000);
        assertEquals("REST 6", screen(activity));
        click(activity, R.id.action_button);
        pass(4000);
        assertEquals("REST 6", screen(activity));
        click(activity, R.id.action_button);
        pass(6000);
        // The remaining 6 s finish the rest and start the second set's work.
        assertEquals("WORK 1", screen(activity));
        assertEquals("1", text(activity, R.id.sets));
    }

    @Test
    public void cancelLeavesTheTimerLikeBack() {
        MainActivity activity = startTimer("1", "10", "5");
        pass(6000);
        // Pausing first makes cancel visible, since it is hidden while running.
        click(activity, R.id.action_button);
        click(activity, R.id.action_cancel);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TimerSetupFragment);
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
