/*
 * Drives the weekly plan screen, which each test opens from the bottom navigation. The tests find
 * day rows in the RecyclerView by adapter position, click their views, and check the text, colours
 * and visibility shown along with the files under workout_plans. A day's plan is stored in a file
 * named after its row position, holding the plan text plus a trailing newline. The helpers share
 * the activity and the today and other indexes that openPlan sets, so openPlan must run before any
 * of them.
 */
package app.plan;

import static com.ralrario.workouttimer.AppDriver.click;
import static com.ralrario.workouttimer.AppDriver.idle;
import static com.ralrario.workouttimer.AppDriver.start;
import static com.ralrario.workouttimer.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1400dp-h800dp")
public class WorkoutPlanTest {
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private MainActivity activity;
    private int today;
    private int other;

    @Before
    public void openPlan() {
        activity = start().get();
        click(activity, R.id.workout_plan);
        // Maps Calendar's Sunday=1 to Saturday=7 onto a Monday-first index into DAYS: Monday 2
        // gives (2+5)%7 = 0, and Sunday 1 gives (1+5)%7 = 6.
        today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The following day, wrapping Sunday (6) to Monday (0), so it never equals today.
        other = (today + 1) % 7;
    }

    /**
     * Gives null for a position the list has not bound and laid out, and the caller then fails
     * with a NullPointerException.
     */
    private PlanViewHolder row(int position) {
        RecyclerView list = activity.findViewById(R.id.workout_plans);
        return (PlanViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void tap(int position) {
        row(position).cardLayout.performClick();
        idle();
    }

    /**
     * Clicks the add or edit button inside the row and takes the newest dialog as the editor
     * sheet, then fills its text field; nothing is stored until the caller clicks save_plan.
     */
    private Dialog openEditor(int position, int button, String plan) {
        row(position).itemView.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.input_plan_text)).setText(plan);
        return sheet;
    }

    private File planFile(int position) {
        return new File(activity.getFilesDir(), "workout_plans/" + position);
    }

    @Test
    public void todayIsMarkedAndAPlanIsAddedThroughTheSheet() throws Exception {
        // Only today's label carries the "(Current)" suffix; with no files yet, the summary shows
        // today as selected and its default empty text.
        assertEquals(DAYS[today] + " (Current)", row(today).dayText.getText().toString());
        assertEquals(DAYS[other], row(other).dayText.getText().toString());
        assertEquals("Today plan", text(activity, R.id.today_or_selected_plan));
        assertEquals("No plan for this day", text(activity, R.id.current_plan));
        assertEquals(View.VISIBLE, row(today).addLayout.getVisibility());

        Dialog sheet = openEditor(today, R.id.add_plan, "Squats");
        assertEquals(DAYS[today] + " (Current)", ((TextView) sheet.findViewById(R.id.edit_plan_day)).getText().toString());
        sheet.findViewById(R.id.save_plan).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // The plan text is written with one trailing newline to the file named after today's
        // position.
        assertEquals("Squats\n", new String(Files.readAllBytes(planFile(today).toPath())));
        assertEquals("Squats", row(today).planText.getText().toString());
        assertEquals(View.GONE, row(today).addLayout.getVisibility());
        assertEquals("Squats", text(activity, R.id.current_plan));
        // Today's card is green here, while it is still the selected day.
        assertEquals(activity.getColor(R.color.download_green),
                ((ColorDrawable) row(today).cardLayout.getBackground()).getColor());
    }

    @Test
    public void tappingADaySelectsItAndShowsItsPlan() {
        tap(other);
        assertEquals(DAYS[other] + " plan", text(activity, R.id.today_or_selected_plan));
        assertEquals("No plan for this day", text(activity, R.id.current_plan));
        // Selecting another day takes the green away from today's card.
        assertEquals(activity.getColor(R.color.light_card_background_color),
                ((ColorDrawable) row(today).cardLayout.getBackground()).getColor());
        tap(today);
        assertEquals("Today plan", text(activity, R.id.today_or_selected_plan));
    }

    @Test
    public void secondTapOnAPlannedDayEditsAndDeletes() throws Exception {
        // The file is written before any tap, so the row reads the plan when the day is selected.
        Files.write(planFile(other).toPath(), "Run\n".getBytes());
        tap(other);
        assertEquals("Run", text(activity, R.id.current_plan));
        // The first tap only selects the day; the edit/delete layout stays hidden.
        assertEquals(View.GONE, row(other).doubleTapLayout.getVisibility());
        tap(other);
        // A second tap on the already selected, planned day reveals the edit/delete layout.
        assertEquals(View.VISIBLE, row(other).doubleTapLayout.getVisibility());

        Dialog sheet = openEditor(other, R.id.edit_plan, "Run 5k");
        sheet.findViewById(R.id.save_plan).performClick();
        idle();
        // Saving through the edit button overwrites the same position's file.
        assertEquals("Run 5k\n", new String(Files.readAllBytes(planFile(other).toPath())));

        tap(other);
        row(other).deleteButton.performClick();
        idle();
        assertFalse(planFile(other).exists());
        // Deleting removes the file and resets the row, so add is offered again and the
        // edit/delete layout hides.
        assertEquals("", row(other).planText.getText().toString());
        assertEquals(View.VISIBLE, row(other).addLayout.getVisibility());
        assertEquals(View.GONE, row(other).doubleTapLayout.getVisibility());
    }

    @Test
    public void emptyPlanIsIgnoredAndCancelCloses() {
        // With empty text, save leaves the sheet open and writes no file; only cancel closes it.
        Dialog sheet = openEditor(other, R.id.add_plan, "");
        sheet.findViewById(R.id.save_plan).performClick();
        idle();
        assertTrue(sheet.isShowing());
        assertFalse(planFile(other).exists());
        sheet.findViewById(R.id.cancel_edit).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertFalse(planFile(other).exists());
    }
}
