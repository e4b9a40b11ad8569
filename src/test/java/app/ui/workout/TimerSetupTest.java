/*
 * Exercises the timer setup screen: the plus/minus steppers, saving presets through a name dialog,
 * the preset list built from timer_presets files, and the Start buttons that open
 * TimerTickingFragment. Values are typed straight into TextViews and read back as text, so minutes
 * and seconds show unpadded, as in "0:6". Preset files hold one value per line: name, sets, work
 * seconds, work minutes, rest seconds, rest minutes. EditPresetTest also uses writeCore and
 * rowNamed, so their file content and layout behaviour are shared.
 */
package app.ui.workout;

import static com.ralrario.workouttimer.AppDriver.click;
import static com.ralrario.workouttimer.AppDriver.start;
import static com.ralrario.workouttimer.AppDriver.text;
import static com.ralrario.workouttimer.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrario.workouttimer.AppDriver;
import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TimerSetupTest {

    /**
     * Joins the two fields as "minutes:seconds", exactly as displayed.
     */
    private static String time(MainActivity activity, int minutes, int seconds) {
        return text(activity, minutes) + ":" + text(activity, seconds);
    }

    /**
     * The dialog's custom view is cast to EditText; the dialog is returned still open, so the
     * caller chooses the button.
     */
    private static AlertDialog saveDialog(MainActivity activity, String name) {
        click(activity, R.id.save_preset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        return dialog;
    }

    @Test
    public void plusAndMinusStepSetsWorkAndRest() {
        MainActivity activity = start().get();
        // The defaults are 2 sets, work 0:30 and rest 0:5, as the single steps show: 3 sets, 0:29
        // and 0:6.
        click(activity, R.id.sets_plus);
        assertEquals("3", text(activity, R.id.sets));
        click(activity, R.id.minus_work);
        assertEquals("0:29", time(activity, R.id.work_minutes, R.id.work_seconds));
        click(activity, R.id.plus_work);
        click(activity, R.id.plus_work);
        // 0:29 plus two steps gives 0:31.
        assertEquals("0:31", time(activity, R.id.work_minutes, R.id.work_seconds));
        click(activity, R.id.rest_plus);
        assertEquals("0:6", time(activity, R.id.rest_minutes, R.id.rest_seconds));
        click(activity, R.id.rest_minus);
        assertEquals("0:5", time(activity, R.id.rest_minutes, R.id.rest_seconds));
    }

    @Test
    public void secondsCarryAt59AndBorrowAt0FromTypedValues() {
        MainActivity activity = start().get();
        // Typed values are read at click time: 0:59 plus carries to 1:0, and minus borrows back to
        // 0:59.
        type(activity, R.id.work_seconds, "59");
        click(activity, R.id.plus_work);
        assertEquals("1:0", time(activity, R.id.work_minutes, R.id.work_seconds));
        click(activity, R.id.minus_work);
        assertEquals("0:59", time(activity, R.id.work_minutes, R.id.work_seconds));

        type(activity, R.id.rest_minutes, "2");
        type(activity, R.id.rest_seconds, "59");
        click(activity, R.id.rest_plus);
        // The carry adds to whatever minutes were typed: 2:59 becomes 3:0.
        assertEquals("3:0", time(activity, R.id.rest_minutes, R.id.rest_seconds));
        click(activity, R.id.rest_minus);
        assertEquals("2:59", time(activity, R.id.rest_minutes, R.id.rest_seconds));

        type(activity, R.id.work_minutes, "0");
        type(activity, R.id.work_seconds, "1");
        click(activity, R.id.minus_work);
        click(activity, R.id.minus_work);
        // From 0:1 the first minus reaches 0:0, and the second keeps it there.
        assertEquals("0:0", time(activity, R.id.work_minutes, R.id.work_seconds));
    }

    @Test
    public void setsNeverGoBelowOneAndSayWhy() {
        MainActivity activity = start().get();
        click(activity, R.id.sets_minus);
        assertEquals("1", text(activity, R.id.sets));
        // Going from the default 2 down to 1 is allowed silently, so no toast exists yet.
        assertNull(ShadowToast.getLatestToast());
        click(activity, R.id.sets_minus);
        assertEquals("1", text(activity, R.id.sets));
        assertEquals("You cannot have less than 1 set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPresetIsWrittenLineByLineAndListed() throws Exception {
        MainActivity activity = start().get();
        type(activity, R.id.sets, "4");
        type(activity, R.id.work_minutes, "1");
        type(activity, R.id.work_seconds, "15");
        type(activity, R.id.rest_minutes, "2");
        type(activity, R.id.rest_seconds, "45");
        saveDialog(activity, "Legs").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();

        File file = new File(activity.getFilesDir(), "timer_presets/Legs");
        // The typed values land in file order: Legs, 4 sets, 15 work seconds, 1 work minute, 45
        // rest seconds, 2 rest minutes.
        assertEquals("Legs\n4\n15\n1\n45\n2\n", new String(Files.readAllBytes(file.toPath())));
        RecyclerView list = activity.findViewById(R.id.timer_presets);
        assertEquals(1, list.getAdapter().getItemCount());
        // Once the list has a row, the empty-list message hides.
        assertEquals(View.GONE, activity.findViewById(R.id.no_presets_saved).getVisibility());
    }

    @Test
    public void emptyNameOrCancelSavesNothing() {
        MainActivity activity = start().get();
        // An empty name closes the dialog without writing a file.
        AlertDialog dialog = saveDialog(activity, "");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        dialog = saveDialog(activity, "Arms");
        // A named save cancelled with the negative button also writes nothing, so the folder stays
        // empty.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, new File(activity.getFilesDir(), "timer_presets").list().length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_presets_saved).getVisibility());
    }

    @Test
    public void aMissingPresetsFolderShowsAnEmptyList() {
        MainActivity activity = start().get();
        // File.delete removes the folder because it is empty here; switching to the weight log and
        // back rebuilds the list from disk.
        new File(activity.getFilesDir(), "timer_presets").delete();
        click(activity, R.id.weight_log);
        click(activity, R.id.timer_setup);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.timer_presets)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_presets_saved).getVisibility());
    }

    /** Writes the preset "Core": 3 sets, work 1:20, rest 0:10. */
    static File writeCore() throws Exception {
        File presets = new File(RuntimeEnvironment.getApplication().getFilesDir(), "timer_presets");
        presets.mkdir();
        return Files.write(new File(presets, "Core").toPath(), "Core\n3\n20\n1\n10\n0\n".getBytes()).toFile();
    }

    @Test
    public void presetRowsAreLoadedFromTheFilesOnResume() throws Exception {
        MainActivity activity = start().get();
        File presets = writeCore().getParentFile();
        // Files written after start only appear once the round trip through navigation reloads the
        // list; "Broken" has a non-numeric sets line.
        Files.write(new File(presets, "Broken").toPath(), "Broken\nx\n".getBytes());
        click(activity, R.id.weight_log);
        click(activity, R.id.timer_setup);

        RecyclerView list = activity.findViewById(R.id.timer_presets);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = rowNamed(list, "Core");
        assertEquals("Sets: 3x", ((android.widget.TextView) row.findViewById(R.id.sets)).getText().toString());
        assertEquals("Work: 1:20", ((android.widget.TextView) row.findViewById(R.id.workTime)).getText().toString());
        assertEquals("Rest: 0:10", ((android.widget.TextView) row.findViewById(R.id.restTime)).getText().toString());
        // The unreadable file still gets a row, with its sets shown as 0.
        assertEquals("Sets: 0x", ((android.widget.TextView) rowNamed(list, "Broken").findViewById(R.id.sets)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_presets_saved).getVisibility());
    }

    static View rowNamed(RecyclerView list, String name) {
        // Measuring and laying out the list at a fixed 1080x1920 px makes it create child rows,
        // and only those attached children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        // AssertionError fails the calling test and names the missing row.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void startOpensTheTimerWithTheScreenValues() {
        MainActivity activity = start().get();
        // Only sets and work seconds are typed; work minutes 0 and rest 0:5 keep their defaults,
        // as the fields read below confirm.
        type(activity, R.id.sets, "3");
        type(activity, R.id.work_seconds, "40");
        click(activity, R.id.start);
        TimerTickingFragment timer = (TimerTickingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The ticking fragment's fields are read directly, after the click's idle() has made it
        // current and resumed.
        assertEquals(3, timer.setsLeft);
        assertEquals(0, timer.workMinutes);
        assertEquals(40, timer.workSeconds);
        assertEquals(0, timer.restMinutes);
        assertEquals(5, timer.restSeconds);
        assertTrue(timer.isResumed());
    }

    @Test
    public void rowStartOpensTheTimerWithThePreset() throws Exception {
        writeCore();
        MainActivity activity = start().get();
        // The row's own start button passes the preset's values, not the screen's stepper values.
        rowNamed(activity.findViewById(R.id.timer_presets), "Core").findViewById(R.id.start).performClick();
        AppDriver.idle();
        TimerTickingFragment timer = (TimerTickingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The ticking screen shows the preset name.
        assertEquals("Core", text(activity, R.id.name));
        assertEquals("3 1:20 0:10", timer.setsLeft + " " + timer.workMinutes + ":" + timer.workSeconds
                + " " + timer.restMinutes + ":" + timer.restSeconds);
    }
}
