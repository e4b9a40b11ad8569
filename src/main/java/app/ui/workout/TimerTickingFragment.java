/*
 * Runs a workout on screen: a five-second get-ready countdown, then alternating work and rest
 * countdowns until the sets are used up, then a done screen with a replay button. Settings arrive
 * in the arguments bundle, and every timer is a CountDownTimer ticking each second. Control passes
 * from prep onFinish to startWorkCountdown, then from work onFinish to RestCountDownTimer, which
 * calls startWorkCountdown again. Pause and resume go through the shared fields paused, lastTimer
 * and the time-left values that each tick writes, which ActionButtonListener reads.
 */
package app.ui.workout;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrario.workouttimer.MainActivity;
import com.ralrario.workouttimer.R;

import androidx.fragment.app.Fragment;

public class TimerTickingFragment extends Fragment {
    public TextView nameText;
    public TextView setsTextView;
    public TextView setsCountText;
    public TextView timerTextView;
    public TextView timerText;
    public TextView stateText;

    public FloatingActionButton actionButton;
    public FloatingActionButton cancelButton;

    public CountDownTimer prepTimer;
    public CountDownTimer workTimer;
    public CountDownTimer restTimer;

    public String presetName;
    /**
     * Starts at the bundle's sets count; RestCountDownTimer lowers it by one after each rest.
     */
    public int setsLeft;

    public int workMinutes, workSeconds, restMinutes, restSeconds;

    /**
     * Checked on every work and rest tick; a tick that sees it set cancels its own timer.
     */
    public boolean paused = false;
    /**
     * Set when the last work period ends, so the next action-button tap replays.
     */
    public boolean finished = false;

    /**
     * Whole minutes and seconds left, written by each unpaused tick, used to resume.
     */
    public long workMinutesLeft, workSecondsLeft, restMinutesLeft, restSecondsLeft;

    /**
     * "none" until a timer stops itself on pause; then "work_counter" or "rest_counter".
     */
    public String lastTimer = "none";

    /**
     * Plays every beep of this screen; made with the view and released with it.
     */
    public ToneGenerator toneGenerator;

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        nameText = getActivity().findViewById(R.id.name);
        setsTextView = getActivity().findViewById(R.id.sets_text_view);
        setsCountText = getActivity().findViewById(R.id.sets);
        timerTextView = getActivity().findViewById(R.id.timer_text_view);
        timerText = getActivity().findViewById(R.id.timer);
        stateText = getActivity().findViewById(R.id.state);
        actionButton = getActivity().findViewById(R.id.action_button);
        cancelButton = getActivity().findViewById(R.id.action_cancel);

        Bundle bundle = getArguments();
        // The fragment needs arguments, since a null bundle here throws; each missing key falls
        // back to the value given beside it.
        presetName = bundle.getString("name", "");
        setsLeft = bundle.getInt("sets", 2);
        workMinutes = bundle.getInt("working_minutes", 6000);
        workSeconds = bundle.getInt("working_seconds", 6000);
        restMinutes = bundle.getInt("rest_minutes", 6000);
        restSeconds = bundle.getInt("rest_seconds", 6000);

        // Made before the prep countdown starts because its ticks beep at once.
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        startPrepCountdown();


        //actionButton
        actionButton.setOnClickListener(new ActionButtonListener(this));

        cancelButton.setOnClickListener(new BackPressListener(this));
    }

    @SuppressLint("SetTextI18n")
    public final void startPrepCountdown() {
        nameText.setVisibility(View.VISIBLE);
        setsTextView.setVisibility(View.GONE);
        setsCountText.setVisibility(View.GONE);
        timerText.setVisibility(View.VISIBLE);
        timerTextView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        nameText.setText(presetName);

        prepTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remainder by 60 leaves values under a minute unchanged. E.g. 3400 ms left
                // gives 3, which plays a short beep.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                // short beeps for the last three seconds, a longer tone at zero
                if (seconds <= 3 && seconds != 0) {
                    toneGenerator.startTone(ToneGenerator.TONE_CDMA_ANSWER, 250);
                } else if (seconds == 0) {
                    toneGenerator.startTone(ToneGenerator.TONE_CDMA_LOW_PBX_L, 500);
                }
                timerText.setText("" + seconds);
                stateText.setText("GET READY!");
            }

            @Override
            public void onFinish() {
                // E.g. 1 min 30 s: 60000 + 30000 = 90000 ms.
                startWorkCountdown((workMinutes * 60000) + (workSeconds * 1000));
            }
        }.start();
    }

    @SuppressLint("SetTextI18n")
    public final void startWorkCountdown(long millis) {
        actionButton.setVisibility(View.VISIBLE);
        setsTextView.setVisibility(View.VISIBLE);
        setsCountText.setVisibility(View.VISIBLE);
        // Shows the sets left at the start of each work period.
        setsCountText.setText("" + setsLeft);
        workTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    int minutes = seconds / 60;
                    seconds = seconds % 60;
                    workMinutesLeft = minutes;
                    workSecondsLeft = seconds;

                    if (minutes > 0) {
                        timerText.setText(minutes + ":" + (seconds < 10 ? "0" : "") + seconds);
                    } else {
                        timerText.setText(seconds + "");
                    }
                    if (minutes == 0) {
                        // short beeps for the last three seconds, a longer tone at zero
                        if  (seconds <= 3 && seconds != 0) {
                            toneGenerator.startTone(ToneGenerator.TONE_CDMA_ANSWER, 250);
                        } else if (seconds == 0) {
                            toneGenerator.startTone(ToneGenerator.TONE_CDMA_LOW_PBX_L, 500);
                        }
                    }
                    stateText.setText("WORK");
                } else {
                    // Cancelling from inside onTick stops the timer before onFinish, so no rest
                    // starts while paused.
                    cancel();
                    lastTimer = "work_counter";
                }
            }

            @Override
            public void onFinish() {
                // More than one set left means a rest comes next. E.g. 3 sets: work, rest to 2,
                // work, rest to 1, work, then done.
                if (setsLeft > 1) {
                    long totalMillis = (restMinutes * 60000) + (restSeconds * 1000);
                    restTimer = new RestCountDownTimer(TimerTickingFragment.this, totalMillis, 1000).start();
                } else {
                    // finished together with the visible cancel button makes ActionButtonListener
                    // take the replay branch.
                    finished = true;
                    nameText.setVisibility(View.GONE);
                    setsTextView.setVisibility(View.GONE);
                    setsCountText.setVisibility(View.GONE);
                    timerText.setVisibility(View.GONE);
                    timerTextView.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    actionButton.setImageResource(R.drawable.ic_replay);
                    stateText.setText("DONE!");
                }
            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set ActionBar
        ((MainActivity) getActivity()).getSupportActionBar().hide();

        // Set Options Menu
        setHasOptionsMenu(true);

        return inflater.inflate(R.layout.fragment_timer_ticking, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Timers are cancelled directly here rather than waiting for a tick to see paused, so none
        // runs while the screen is in the background.
        if (prepTimer != null)
            prepTimer.cancel();
        if (workTimer != null)
            workTimer.cancel();
        if (restTimer != null)
            restTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPause has already cancelled every timer, so no tick plays a tone after release.
        toneGenerator.release();
    }
}
