/*
 * Covers the preset editor, which opens from a row's edit button on the timer setup list. Each
 * test seeds the "Core" file through TimerSetupTest.writeCore before starting the activity, then
 * edits fields and acts through toolbar menu items. Preset files hold one value per line in the
 * order name, sets, work seconds, work minutes, rest seconds, rest minutes. So
 * "Core\n3\n20\n1\n10\n0\n" means 3 sets, work 1:20 and rest 0:10.
 */
package app.ui.workout;

import static com.ralrario.workouttimer.AppDriver.click;
import static com.ralrario.workouttimer.AppDriver.idle;
import static com.ralrario.workouttimer.AppDriver.start;
import static com.ralrario.workouttimer.AppDriver.text;
import static com.ralrario.workouttimer.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditPresetTest {

    /**
     * The file must exist before start(), because the list is filled as the screen starts; idle()
     * then runs what the edit click posts.
     */
    private static MainActivity editCore() throws Exception {
        TimerSetupTest.writeCore();
        MainActivity activity = start().get();
        TimerSetupTest.rowNamed(activity.findViewById(R.id.timer_presets), "Core").findViewById(R.id.edit_preset).performClick();
        idle();
        return activity;
    }

    private static void menu(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the item exists and its action is
        // handled, so a missing menu item fails here.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    @Test
    public void savesUnderTheNewNameAndGoesBack() throws Exception {
        MainActivity activity = editCore();
        assertEquals("Edit preset", activity.getTitle().toString());
        assertEquals("Core", text(activity, R.id.name));
        // Each field holds one number, joined here as sets, work m:s and rest m:s from the seeded
        // file.
        assertEquals("3 1:20 0:10", text(activity, R.id.sets) + " " + text(activity, R.id.work_minutes) + ":"
                + text(activity, R.id.work_seconds) + " " + text(activity, R.id.rest_minutes) + ":" + text(activity, R.id.rest_seconds));

        type(activity, R.id.name, "Core+");
        click(activity, R.id.sets_plus);
        menu(activity, R.id.action_save);

        File presets = new File(activity.getFilesDir(), "timer_presets");
        // Saving under a new name removes the old file and writes the new one, with sets_plus
        // having taken 3 to 4.
        assertFalse(new File(presets, "Core").exists());
        assertEquals("Core+\n4\n20\n1\n10\n0\n", new String(Files.readAllBytes(new File(presets, "Core+").toPath())));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TimerSetupFragment);
        RecyclerView list = activity.findViewById(R.id.timer_presets);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aNameThatCannotBeSavedKeepsThePreset() throws Exception {
        // The slash is the file separator, so "Push/Pull" as a file name would point inside a
        // folder; each pass starts a fresh activity, and writeCore rewrites Core.
        for (String name : new String[] {"", "Push/Pull"}) {
            MainActivity activity = editCore();
            type(activity, R.id.name, name);
            menu(activity, R.id.action_save);
            // For both names the file stays byte for byte as seeded.
            assertEquals("Core\n3\n20\n1\n10\n0\n",
                    new String(Files.readAllBytes(new File(activity.getFilesDir(), "timer_presets/Core").toPath())));
        }
    }

    @Test
    public void removeDeletesThePresetAndGoesBack() throws Exception {
        MainActivity activity = editCore();
        menu(activity, R.id.action_remove);
        // Remove leaves the presets folder empty and returns to the setup screen, identified by
        // its title.
        assertEquals(0, new File(activity.getFilesDir(), "timer_presets").list().length);
        assertEquals("Setup timer", activity.getTitle().toString());
    }

    @Test
    public void editStepsCarryBorrowAndKeepOneSet() throws Exception {
        MainActivity activity = editCore();
        // With work at 1:20, zeroing the seconds gives 1:0; minus borrows a minute to reach 0:59,
        // and plus carries back to 1:0.
        type(activity, R.id.work_seconds, "0");
        click(activity, R.id.minus_work);
        assertEquals("0:59", text(activity, R.id.work_minutes) + ":" + text(activity, R.id.work_seconds));
        click(activity, R.id.plus_work);
        assertEquals("1:0", text(activity, R.id.work_minutes) + ":" + text(activity, R.id.work_seconds));
        // Rest 0:10 with its seconds typed to 59 is 0:59; plus carries to 1:0, and minus borrows
        // back.
        type(activity, R.id.rest_seconds, "59");
        click(activity, R.id.rest_plus);
        assertEquals("1:0", text(activity, R.id.rest_minutes) + ":" + text(activity, R.id.rest_seconds));
        click(activity, R.id.rest_minus);
        assertEquals("0:59", text(activity, R.id.rest_minutes) + ":" + text(activity, R.id.rest_seconds));

        // Two steps take sets from 3 to 1; the third is refused and shows a toast.
        click(activity, R.id.sets_minus);
        click(activity, R.id.sets_minus);
        assertEquals("1", text(activity, R.id.sets));
        click(activity, R.id.sets_minus);
        assertEquals("1", text(activity, R.id.sets));
        assertEquals("You cannot have less than 1 set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameHintShowsOnFocusAndClearsWhenLeftEmpty() throws Exception {
        MainActivity activity = editCore();
        EditText name = activity.findViewById(R.id.name);
        name.requestFocus();
        assertEquals("Workout name", name.getHint().toString());
        activity.findViewById(R.id.sets).requestFocus();
        // While the field holds text, the hint stays after focus leaves; only leaving it empty
        // clears the hint.
        assertEquals("Workout name", name.getHint().toString());
        name.setText("");
        name.requestFocus();
        activity.findViewById(R.id.sets).requestFocus();
        assertEquals("", name.getHint().toString());
    }
}
