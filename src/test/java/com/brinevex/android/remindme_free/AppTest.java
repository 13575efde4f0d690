/*
 * Base for the Robolectric tests. It resets the app's static state before each test and offers
 * helpers to make a fixed time tomorrow, store a reminder directly and open the main screen.
 */
package com.brinevex.android.remindme_free;

import app.reminders.data.model.Reminder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** What the app's tests share: the app's static state reset, stored reminders, the main screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static fields outlive a single test, so each test starts with no repeat chosen and no
     * listener left by an earlier screen.
     */
    @Before
    public void resetShared() {
        MainActivity.repeatType = 0;
        RemindReceiver.listener = null;
        ListActivity.listener = null;
    }

    /** Tomorrow at the given time, in whole minutes. */
    static long tomorrowAt(int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        // Zeroing seconds and milliseconds makes two calls in one test equal, so tests can compare
        // stored times exactly.
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * Writes straight to storage with no alarm and no screen; tests call setAlarm() when they need
     * one.
     */
    static Reminder store(int id, long time, String task, int repetition) {
        Reminder reminder = new Reminder(id);
        reminder.time = time;
        reminder.notification = task;
        reminder.repetition = repetition;
        reminder.save();
        return reminder;
    }

    static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
