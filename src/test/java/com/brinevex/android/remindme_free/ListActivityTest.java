/*
 * Drives the reminder list screen as a user would. Each test stores reminders and opens the list
 * through the main screen's show-all button. It then reads the title count and row texts, or taps
 * row buttons and checks storage, alarms and the main screen's count. The main screen stays in a
 * field so its records view can be compared after list actions.
 */
package com.brinevex.android.remindme_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.reminders.data.model.Reminder;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Arrays;

public class ListActivityTest extends AppTest {
    private MainActivity screen;

    /** Opens the list from the main screen's show-all button. */
    private ListActivity openList() {
        screen = open();
        screen.findViewById(R.id.button_all).performClick();
        // Robolectric records a started intent instead of launching it, so the list activity is
        // built from that intent here.
        Intent started = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(ListActivity.class, started).setup().get();
    }

    /** The row the screen lays out at that position, after the next frame. */
    private static View row(ListActivity list, int position) {
        // Rows exist as children only after layout, and the 20 ms idle lets that frame run.
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // is unscrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ((ListView) list.findViewById(R.id.list)).getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(ListActivity list) {
        return ((TextView) list.findViewById(R.id.tileList)).getText().toString();
    }

    @Test
    public void listShowsTheCountAndOneRowPerReminder() {
        ListActivity empty = openList();
        assertEquals(empty.getString(R.string.list_title) + " 0", title(empty));

        // Stored out of id order, with the later time on the lower id, so the rows below show that
        // the list follows ids, not times.
        store(2, tomorrowAt(9, 30), "later id", 0);
        store(1, tomorrowAt(11, 0), "first id", 0);
        ListActivity list = openList();

        assertEquals(list.getString(R.string.list_title) + " 2", title(list));
        assertEquals(2, ((ListView) list.findViewById(R.id.list)).getCount());
        assertEquals("first id", text(row(list, 0), R.id.row_task));
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(tomorrowAt(11, 0)) + " "
                + screen.timeFormat.format(tomorrowAt(11, 0)), text(row(list, 0), R.id.row_time));
        assertEquals("later id", text(row(list, 1), R.id.row_task));
    }

    @Test
    public void rowButtonsActOnTheirReminder() {
        // Each reminder gets an alarm, so the final count shows which alarms remain.
        store(1, tomorrowAt(9, 0), "done", 0).setAlarm();
        store(2, tomorrowAt(10, 0), "reschedule", 0).setAlarm();
        store(3, tomorrowAt(11, 0), "delete", 0).setAlarm();
        ListActivity list = openList();

        row(list, 0).findViewById(R.id.row_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done on a one-off removes it, and both the list title and the main screen's count
        // follow.
        assertEquals(Arrays.asList(2, 3), Reminder.getReminderIds());
        assertEquals(list.getString(R.string.list_title) + " 2", title(list));
        assertEquals("2", screen.recordsView.getText().toString());

        String before = text(row(list, 0), R.id.row_time);
        // Row 0 is now id 2, since id 1 is gone.
        row(list, 0).findViewById(R.id.row_reschedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(tomorrowAt(10, 0), new Reminder(2).time);
        assertNotEquals(before, text(row(list, 0), R.id.row_time));

        // Row 1 is id 3; once it is deleted only id 2 and one alarm are left.
        row(list, 1).findViewById(R.id.row_delete).performClick();
        assertEquals(Arrays.asList(2), Reminder.getReminderIds());
        assertEquals(1, shadowOf(RemindMe.appContext.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertEquals(list.getString(R.string.list_title) + " 1", title(list));
        assertEquals("1", screen.recordsView.getText().toString());
        assertEquals(1, ((ListView) list.findViewById(R.id.list)).getCount());
    }
}
