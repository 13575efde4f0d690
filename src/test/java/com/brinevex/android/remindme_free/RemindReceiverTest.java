/*
 * Sends broadcasts to RemindReceiver as the system or a notification action would, then checks
 * notifications, stored times and alarms. Notify shows a reminder and moves repeating ones forward
 * by their period. Delay pushes a one-off back or adds a one-off copy of a repeating one. Done
 * removes one-offs, and boot or package replacement shows missed reminders silently. avoidOverlap
 * is also called directly against a set of stored times.
 */
package com.brinevex.android.remindme_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.notifications.common.core.helper.notifier.ReminderNotifier;
import app.reminders.data.model.Reminder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;

public class RemindReceiverTest extends AppTest {
    private static final long MINUTE = 60000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * sendBroadcast only queues delivery; idling the main looper runs onReceive before the test
     * reads results.
     */
    private void send(String action, int id) {
        app.sendBroadcast(new Intent(app, RemindReceiver.class).setAction(action).putExtra("id", id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The step is measured from now. For example, DATE +7 is seven days of milliseconds unless a
     * clock change falls in that week, and MONTH +1 depends on the current month's length. That
     * difference is added to from.
     */
    private static long nextTime(long from, int field, int amount) {
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        next.add(field, amount);
        return from + next.getTimeInMillis() - now;
    }

    @Test
    public void notifyShowsTheReminderAndMovesRepeatingOnes() {
        // The current time floored to the minute, for example 12:34:56.789 becomes 12:34:00.000.
        long rang = System.currentTimeMillis() / MINUTE * MINUTE;
        // Repetition r uses fields[r-1] and amounts[r-1]: daily is one DATE, weekly seven, monthly
        // one MONTH and yearly one YEAR.
        int[] fields = {Calendar.DATE, Calendar.DATE, Calendar.MONTH, Calendar.YEAR};
        int[] amounts = {1, 7, 1, 1};
        for (int repetition = 0; repetition <= 4; repetition++)
            store(repetition + 1, rang - repetition * 10 * MINUTE, "task " + repetition, repetition);

        // Ids 1 to 5 hold repetitions 0 to 4, with id 1 at rang and each next one ten minutes
        // earlier, down to forty; each gets one Notify.
        for (int repetition = 0; repetition <= 4; repetition++)
            send("Notify", repetition + 1);

        Notification shown = notifications.getNotification(1);
        assertEquals("task 0", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Remind Me", shown.getChannelId());
        // A reminder notified on time alerts in full, unlike the summary-only behaviour of missed
        // ones below.
        assertEquals(Notification.GROUP_ALERT_ALL, shown.getGroupAlertBehavior());
        assertEquals(app.getString(R.string.delay), shown.actions[0].title);
        assertEquals(app.getString(R.string.done), shown.actions[1].title);
        assertEquals(5, notifications.size());
        // The one-off keeps its time.
        assertEquals(rang, new Reminder(1).time);
        for (int repetition = 1; repetition <= 4; repetition++) {
            long expected = nextTime(rang - repetition * 10 * MINUTE, fields[repetition - 1], amounts[repetition - 1]);
            assertEquals(expected, new Reminder(repetition + 1).time);
        }
        // Only the four moved reminders have an alarm, since store() set none.
        assertEquals(4, alarms.getScheduledAlarms().size());
    }

    @Test
    public void delayMovesAOneOffAndCopiesARepeatingOne() {
        // Opened so its count view can be checked after the broadcasts.
        MainActivity screen = open();
        long rang = System.currentTimeMillis() / MINUTE * MINUTE;
        // Already due, a minute before rang.
        store(1, rang - MINUTE, "one-off", 0);
        store(2, tomorrowAt(10, 0), "daily", 1);
        ReminderNotifier.showNotification(app, 1, true);
        ReminderNotifier.showNotification(app, 2, true);

        send("Delay", 1);
        long delayed = new Reminder(1).time;
        // Both values are accepted, since the clock may pass into the next minute between reading
        // rang and the delay.
        assertTrue(delayed == rang + 15 * MINUTE || delayed == rang + 16 * MINUTE);
        assertEquals(delayed, alarms.peekNextScheduledAlarm().triggerAtTime);
        // Delay also clears that reminder's notification.
        assertNull(notifications.getNotification(1));

        send("Delay", 2);
        // The repeating reminder keeps its time. Instead id 3 appears as a one-off copy of its
        // text, five minutes from the delayed one-off.
        assertEquals(tomorrowAt(10, 0), new Reminder(2).time);
        Reminder copy = new Reminder(3);
        assertEquals("daily", copy.notification);
        assertEquals(0, copy.repetition);
        assertEquals(5 * MINUTE, Math.abs(copy.time - delayed));
        // One alarm for the delayed id 1 and one for the copy.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertNull(notifications.getNotification(2));
        assertEquals("3", screen.recordsView.getText().toString());
    }

    @Test
    public void doneDeletesAOneOffAndKeepsARepeatingOne() {
        MainActivity screen = open();
        Reminder oneOff = store(1, tomorrowAt(10, 0), "one-off", 0);
        Reminder weekly = store(2, tomorrowAt(11, 0), "weekly", 2);
        // Alarms are set so that Done's effect on them can be seen.
        oneOff.setAlarm();
        weekly.setAlarm();
        ReminderNotifier.showNotification(app, 1, true);
        ReminderNotifier.showNotification(app, 2, true);

        send("Done", 1);
        send("Done", 2);

        // Done deletes the one-off but keeps the weekly reminder, whose alarm stays at 11:00
        // tomorrow; both notifications are cleared.
        assertEquals(Arrays.asList(2), Reminder.getReminderIds());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(tomorrowAt(11, 0), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(0, notifications.size());
        assertEquals("1", screen.recordsView.getText().toString());
    }

    @Test
    public void bootSetsAlarmsAgainAndShowsMissedOnesSilently() {
        store(1, tomorrowAt(10, 0), "ahead", 0);
        store(2, System.currentTimeMillis() - 60 * MINUTE, "missed", 0);

        // No reminder has id -1; only the boot action matters here.
        send(Intent.ACTION_BOOT_COMPLETED, -1);

        // Only the future reminder gets an alarm. The missed one is shown instead, with
        // GROUP_ALERT_SUMMARY, so it comes silently.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(tomorrowAt(10, 0), alarms.peekNextScheduledAlarm().triggerAtTime);
        assertNull(notifications.getNotification(1));
        Notification missed = notifications.getNotification(2);
        assertEquals("missed", missed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.GROUP_ALERT_SUMMARY, missed.getGroupAlertBehavior());
    }

    @Test
    public void packageReplacedShowsMissedOnes() {
        store(1, tomorrowAt(10, 0), "ahead", 0);
        store(2, System.currentTimeMillis() - 60 * MINUTE, "missed", 0);

        send(Intent.ACTION_MY_PACKAGE_REPLACED, -1);

        // Only the missed one is shown, and neither reminder is deleted.
        assertEquals(1, notifications.size());
        assertEquals(Notification.GROUP_ALERT_SUMMARY, notifications.getNotification(2).getGroupAlertBehavior());
        assertEquals(Arrays.asList(1, 2), Reminder.getReminderIds());
    }

    @Test
    public void avoidOverlapKeepsFiveMinutesFromTheOthers() {
        RemindReceiver receiver = new RemindReceiver();
        long ten = tomorrowAt(10, 0);
        // With this single reminder, even a time two minutes after it comes back as is.
        store(1, ten, "a", 0);
        // fewer than two reminders
        assertEquals(ten + 2 * MINUTE, receiver.avoidOverlap(ten + 2 * MINUTE));

        // Reminders now at 10:00 and 10:20: 10:03 is pushed to 10:05, 10:18 is pulled back to
        // 10:15, and 10:10 is left alone.
        store(2, ten + 20 * MINUTE, "b", 0);
        // too close to the one before, to the one after, and free between them
        assertEquals(ten + 5 * MINUTE, receiver.avoidOverlap(ten + 3 * MINUTE));
        assertEquals(ten + 15 * MINUTE, receiver.avoidOverlap(ten + 18 * MINUTE));
        assertEquals(ten + 10 * MINUTE, receiver.avoidOverlap(ten + 10 * MINUTE));
        // first: only the one after counts
        assertEquals(ten - 30 * MINUTE, receiver.avoidOverlap(ten - 30 * MINUTE));
        assertEquals(ten - 5 * MINUTE, receiver.avoidOverlap(ten - 2 * MINUTE));

        // 10:20 and 10:26 are six minutes apart, too close to fit between, so 10:23 and 10:28 both
        // go to 10:31, five after the last; 10:40 is already clear.
        store(3, ten + 26 * MINUTE, "c", 0);
        // neighbours under ten minutes apart: after the last one
        assertEquals(ten + 31 * MINUTE, receiver.avoidOverlap(ten + 23 * MINUTE));
        // last
        assertEquals(ten + 31 * MINUTE, receiver.avoidOverlap(ten + 28 * MINUTE));
        assertEquals(ten + 40 * MINUTE, receiver.avoidOverlap(ten + 40 * MINUTE));
    }
}
