/*
 * Exercises the main screen and app start-up. The tests cover the form fields and date and time
 * pickers, and the four repeat toggles that allow one choice at a time. They also cover input
 * checks with their messages, five-minute spacing against stored reminders, and the key and record
 * counts written on leaving. Tests set field text and click buttons, then read the last message
 * shown, the stored reminders and the scheduled alarms.
 */
package com.brinevex.android.remindme_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.reminders.data.model.Reminder;

import c.b.b.a.e.a.dy1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class MainActivityTest extends AppTest {
    /**
     * Order matters: the toggle at index i sets repeat type i + 1, so day is 1 and year is 4, the
     * same codes Reminder stores under "Repeat".
     */
    static final int[] TOGGLES = {R.id.button_day, R.id.button_week, R.id.button_month, R.id.button_year};

    /** The message the screen shows last, or null. */
    static String message(MainActivity activity) {
        // A message is expected as a TextView added last to the content view; any other last child
        // gives null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    /**
     * Fields are filled with the screen's own date and time formats so the entry parses, then Done
     * is clicked and the resulting message returned.
     */
    static String enter(MainActivity activity, String task, long when) {
        activity.taskField.setText(task);
        activity.dateField.setText(activity.dateFormat.format(when));
        activity.timeField.setText(activity.timeFormat.format(when));
        activity.findViewById(R.id.button_done).performClick();
        return message(activity);
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appStartResetsKeyInitialisesAdsAndCreatesChannel() {
        // commit() writes synchronously, so the re-run onCreate below already sees the negative
        // key.
        preferences().edit().putInt("key", -4).commit();
        RuntimeEnvironment.getApplication().onCreate();

        // The default 7 differs from 0, so the result proves 0 was written.
        assertEquals(0, preferences().getInt("key", 7));
        assertNotNull(dy1.a().a);
        NotificationChannel channel = RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class).getNotificationChannel("Remind Me");
        assertEquals("Remind Me", channel.getName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.channel_description),
                channel.getDescription());
        // The channel sound is the raw resource by its numeric id, the same resource older
        // platforms set on each notification.
        assertTrue(channel.getSound().toString().endsWith("/" + R.raw.notification_decorative));
    }

    @Test
    public void mainScreenShowsCountAndDefaultsAnHourAhead() {
        store(1, tomorrowAt(9, 0), "water plants", 0);
        MainActivity activity = open();

        Calendar hourAhead = Calendar.getInstance();
        // The form defaults to one hour from now, so both fields are compared with that moment.
        hourAhead.add(Calendar.HOUR_OF_DAY, 1);
        assertEquals("1", activity.recordsView.getText().toString());
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(hourAhead.getTime()),
                activity.dateField.getText().toString());
        assertEquals(activity.timeFormat.format(hourAhead.getTime()), activity.timeField.getText().toString());
    }

    @Test
    public void pickersFillTheirFields() {
        MainActivity activity = open();

        activity.findViewById(R.id.datePicker).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A fixed future date, confirmed with the positive button.
        datePicker.updateDate(2031, Calendar.MARCH, 9);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar picked = Calendar.getInstance();
        picked.set(2031, Calendar.MARCH, 9);
        // Only the date part is formatted, so the time left in picked does not matter.
        assertEquals(activity.dateFormat.format(picked.getTime()), activity.dateField.getText().toString());

        activity.findViewById(R.id.timePicker).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(7, 45);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // picked keeps the chosen date, so setting hour and minute gives the full moment the time
        // field should show.
        picked.set(Calendar.HOUR_OF_DAY, 7);
        picked.set(Calendar.MINUTE, 45);
        assertEquals(activity.timeFormat.format(picked.getTime()), activity.timeField.getText().toString());
    }

    @Test
    public void repeatTogglesAllowOneAtATime() {
        MainActivity activity = open();
        for (int i = 0; i < TOGGLES.length; i++) {
            ToggleButton toggle = activity.findViewById(TOGGLES[i]);
            toggle.performClick();
            // Checking a toggle sets its type, checks it and disables the other three.
            assertEquals(i + 1, MainActivity.repeatType);
            for (int other : TOGGLES) {
                ToggleButton button = activity.findViewById(other);
                assertEquals(other == TOGGLES[i], button.isChecked());
                assertEquals(other == TOGGLES[i], button.isEnabled());
            }
            // Unchecking returns to no repeat and enables all four again.
            toggle.performClick();
            assertEquals(0, MainActivity.repeatType);
            for (int other : TOGGLES)
                assertTrue(activity.findViewById(other).isEnabled());
        }
        // a screen opened anew shows every toggle off and sets no repeat
        activity.findViewById(R.id.button_day).performClick();
        enter(open(), "gym", tomorrowAt(9, 0));
        assertEquals(0, new Reminder(1).repetition);
    }

    @Test
    public void clearResetsTheForm() {
        MainActivity activity = open();
        String defaultTime = activity.timeField.getText().toString();
        activity.taskField.setText("call home");
        // A changed time, so clear has to restore the default.
        activity.timeField.setText("1:23 AM");
        activity.findViewById(R.id.button_week).performClick();

        activity.findViewById(R.id.button_clear).performClick();

        assertEquals("", activity.taskField.getText().toString());
        assertEquals(defaultTime, activity.timeField.getText().toString());
        assertEquals(0, MainActivity.repeatType);
        for (int toggle : TOGGLES) {
            assertFalse(((ToggleButton) activity.findViewById(toggle)).isChecked());
            assertTrue(activity.findViewById(toggle).isEnabled());
        }
    }

    @Test
    public void settingRemindersSavesEachWithItsOwnIdAndAlarm() {
        MainActivity activity = open();
        // Week before the first entry gives that reminder repetition 2; the second, entered after
        // the form resets, gets 0.
        activity.findViewById(R.id.button_week).performClick();
        assertEquals(activity.getString(R.string.reminder_set), enter(activity, "dentist", tomorrowAt(10, 0)));
        // A successful save empties the task field.
        assertEquals("", activity.taskField.getText().toString());
        assertEquals(activity.getString(R.string.reminder_set), enter(activity, "groceries", tomorrowAt(11, 0)));

        assertEquals("2", activity.recordsView.getText().toString());
        assertEquals(Arrays.asList(1, 2), Reminder.getReminderIds());
        Reminder first = new Reminder(1);
        assertEquals("dentist", first.notification);
        assertEquals(tomorrowAt(10, 0), first.time);
        assertEquals(2, first.repetition);
        assertEquals(0, new Reminder(2).repetition);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // peekNextScheduledAlarm gives the earliest alarm, 10:00.
        assertEquals(tomorrowAt(10, 0), shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void recordRejectsBadEntriesAndKeepsTheForm() {
        MainActivity activity = open();
        // An empty task is rejected first.
        assertEquals(activity.getString(R.string.task_reminder), enter(activity, "", tomorrowAt(10, 0)));

        activity.taskField.setText("gym");
        // An unparseable date, then below a valid date with an unparseable time.
        activity.dateField.setText("31/31/31");
        activity.findViewById(R.id.button_done).performClick();
        assertEquals(activity.getString(R.string.date_format_warning), message(activity));

        activity.dateField.setText(activity.dateFormat.format(tomorrowAt(10, 0)));
        activity.timeField.setText("noon");
        activity.findViewById(R.id.button_done).performClick();
        assertEquals(activity.getString(R.string.time_format_warning), message(activity));

        assertEquals(activity.getString(R.string.date_warning),
                enter(activity, "gym", tomorrowAt(10, 0) - 2 * AlarmManager.INTERVAL_DAY));
        // Two days back fails on the date. Today at 00:00 passes the date check but lies before
        // now, so the time check answers.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        assertEquals(activity.getString(R.string.time_warning), enter(activity, "gym", midnight.getTimeInMillis()));

        // After this listener call the screen refuses to record and disables Done.
        RemindReceiver.listener.refresh(0, true, false, false);
        assertEquals(activity.getString(R.string.delete_warning), enter(activity, "gym", tomorrowAt(10, 0)));
        assertFalse(activity.findViewById(R.id.button_done).isEnabled());

        // Rejected entries keep the form and store nothing.
        assertEquals("gym", activity.taskField.getText().toString());
        assertTrue(Reminder.getReminderIds().isEmpty());
    }

    @Test
    public void recordKeepsFiveMinutesFromOtherReminders() {
        // Reminders at 10:00, 10:06, 10:12 and 10:30: the first three are under ten minutes apart,
        // and the last stands alone.
        store(1, tomorrowAt(10, 0), "a", 0);
        store(2, tomorrowAt(10, 6), "b", 0);
        store(3, tomorrowAt(10, 12), "c", 0);
        store(4, tomorrowAt(10, 30), "d", 0);
        MainActivity activity = open();
        String close = activity.getString(R.string.time_interval_warning) + " ";

        // nearest neighbour before, and after
        assertEquals(close + activity.timeFormat.format(tomorrowAt(10, 12)), enter(activity, "e", tomorrowAt(10, 15)));
        // 10:15 is three minutes past 10:12 and 10:27 three before 10:30, so each message names
        // that near neighbour.
        assertEquals(close + activity.timeFormat.format(tomorrowAt(10, 30)), enter(activity, "e", tomorrowAt(10, 27)));
        // a tight stretch names the time after it
        assertEquals(activity.getString(R.string.tight_interval_warning) + " "
                + activity.timeFormat.format(tomorrowAt(10, 30)), enter(activity, "e", tomorrowAt(10, 3)));
        // a new first and a new last reminder
        assertEquals(close + activity.timeFormat.format(tomorrowAt(10, 0)), enter(activity, "e", tomorrowAt(9, 57)));
        // 9:57 and 10:33 are three minutes outside the first and last reminders, so the single
        // neighbour is named.
        assertEquals(close + activity.timeFormat.format(tomorrowAt(10, 30)), enter(activity, "e", tomorrowAt(10, 33)));
        // None of the rejected entries was saved.
        assertEquals(4, Reminder.getReminderIds().size());

        // 10:21 is nine minutes from both 10:12 and 10:30, so it is accepted as the fifth.
        assertEquals(activity.getString(R.string.reminder_set), enter(activity, "e", tomorrowAt(10, 21)));
        assertEquals(5, Reminder.getReminderIds().size());
    }

    @Test
    public void leavingStoresKeyAndRecords() {
        store(1, tomorrowAt(10, 0), "a", 0);
        store(2, tomorrowAt(11, 0), "b", 0);
        // Stale values, both larger than what is stored.
        preferences().edit().putInt("key", 9).putInt("records", 7).commit();

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Leaving runs pause, stop and destroy.
        screen.pause().stop().destroy();

        // Both end as 2, from the two stored reminders, even though the stale key was higher.
        assertEquals(2, preferences().getInt("key", 0));
        assertEquals(2, preferences().getInt("records", 0));
    }
}
