/*
 * Reacts to alarm and system broadcasts for reminders. After boot it reads each reminder's stored
 * time from the default SharedPreferences, re-arms future ones with AlarmManager and shows a
 * notification for those already past. After the app is replaced it only notifies the past ones.
 * The "Notify", "Delay" and "Done" actions show the reminder, advance a repeating reminder, snooze
 * for fifteen minutes through avoidOverlap, or delete it. After each save, insert or delete, the
 * shared static listener is asked to refresh its list.
 */
package com.brinevex.android.remindme_free;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.notifications.common.core.helper.notifier.ReminderNotifier;
import app.reminders.data.model.Reminder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class RemindReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance reports to the same listener; it is null until assigned
     * elsewhere, and every use below checks for null first.
     */
    public static ReminderListener listener;

    /**
     * Moves the given time so that it keeps five minutes of distance to the other stored reminder times.
     *
     * @return adjusted alarm time.
     */
    public final long avoidOverlap(long dismissTime) {

        // Minimum spacing kept from a neighbouring time; neighbours closer than twice this (600000
        // ms) leave no room between them.
        int statusDiff = 300000; // 5 minutes in milliseconds.
        SharedPreferences pref;
        Intent alarmIntent;

        ArrayList<Long> alarmTimes = new ArrayList<>();
        ArrayList<Integer> reminderIds = Reminder.getReminderIds();
        final int sizeAlarm = reminderIds.size();

        // With zero or one stored reminder there is nothing to compare against, so the time is
        // returned unchanged.
        if (sizeAlarm > 1) { // needs at least two reminders for this function

            Context context = RemindMe.appContext;
            int remid, keyCount;
            long time;
            String alarmTime, alarmTask;
            String alarmRepeat, reminderListKey;
            for (int w = 0; w < sizeAlarm; w++) {

                // Gets alarm details.
                remid = reminderIds.get(w);
                // Ids below 1 are read as id 1, so such an entry takes reminder 1's time.
                if (remid < 1) {
                    remid = 1;
                }

                pref = PreferenceManager.getDefaultSharedPreferences(context);
                keyCount = pref.getInt("key", 0);
                if (keyCount < 0) {
                    keyCount = 0;
                }
                alarmIntent = new Intent(context, RemindReceiver.class);
                alarmIntent.setAction("Notify").putExtra("id", remid);

                // Only ids up to one past the stored "key" count are looked up; any other id, or a
                // missing "time" key, contributes -1, which sorts before every real time.
                if (remid <= keyCount + 1) {
                    alarmTime = "time" + remid;
                    alarmTask = "task" + remid;
                    reminderListKey = "Notification" + remid;
                    alarmRepeat = "Repeat" + remid;

                    time = pref.getLong(alarmTime, -1);
                    alarmTask = pref.getString(alarmTask, null);
                    int repetition = pref.getInt(alarmRepeat, 0);
                } else {
                    time = -1;
                } // Finished getting alarm details.

                alarmTimes.add(time);

            }
            // The list now holds sizeAlarm + 1 values, so index sizeAlarm is always the latest
            // time after sorting.
            alarmTimes.add(dismissTime);
            Collections.sort(alarmTimes);
            // indexOf finds the first equal value, so a time equal to a stored one lands before
            // it. Example: stored 10:00 and 10:20, asked 10:00: index 0, t1 is 0, t2 is the stored
            // 10:00, and the result is 9:55.
            int sortedValue = alarmTimes.indexOf(dismissTime);

            // Below sizeAlarm means a later time follows, so a neighbour exists on both sides.
            if (sortedValue < sizeAlarm) {

                // is not the last alarm.
                // minDiff is 10 minutes.
                // statusDiff is 5 minutes.
                for (int i = sortedValue; i < sizeAlarm; i++) {
                    // The first time has no earlier neighbour: 0 is as far back as any time.
                    long t1 = sortedValue > 0 ? alarmTimes.get(sortedValue - 1) : 0;
                    // Each pass reads the same two neighbours, so the first pass either returns or
                    // falls through to the final return unchanged.
                    long t2 = alarmTimes.get(sortedValue + 1);
                    // Example with the gap wide enough: stored 10:00 and 10:20, asked 10:02; t1 is
                    // 10:00, and 2 minutes is under 5, so 10:05 is returned. Asked 10:17 instead,
                    // the result is 10:15.
                    if ((t2 - t1) >= 600000) {
                        if (dismissTime - t1 < statusDiff) {
                            return (t1 + statusDiff);
                        } else if (t2 - dismissTime < statusDiff) {
                            return (t2 - statusDiff);
                        }
                    } else {
                        // The gap is too narrow for 5 minutes on each side, so the time moves past
                        // the latest one. Example: stored 10:00 and 10:08, asked 10:03, result
                        // 10:13.
                        return (alarmTimes.get(sizeAlarm) + statusDiff);
                    }

                }

            } else {

                // is last alarm.
                long t1 = alarmTimes.get(sortedValue -1);
                // As the latest time, only the earlier neighbour matters. Example: stored 10:00,
                // asked 10:03, result 10:05.
                if (dismissTime - alarmTimes.get(sortedValue-1) < statusDiff) {
                    return (t1 + statusDiff);
                }
            }
        }
        return (dismissTime);

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("Receiver", "Started.");
        String action = intent.getAction();
        Log.i("Receiver", "Action is: " + action);

        int remid;
        // A broadcast without an action has nothing to dispatch on, so it is ignored.
        if (action == null) {
            return;
        }

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) { // reloading all alarms after device boot.

            ArrayList<Integer> reminderIds = Reminder.getReminderIds();
            int w, sizeAlarm = reminderIds.size();
            Log.i("Receiver", "Array is loaded. z: " + sizeAlarm);
            for (w = 0; w < sizeAlarm; w++) {

                long currentTime = System.currentTimeMillis();
                remid = reminderIds.get(w);
                if (remid < 1) {
                    remid = 1;
                }
                Context mContext = RemindMe.appContext;
                SharedPreferences pref;
                String alarmTime;
                String alarmTask;
                String alarmRepeat;

                pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                int keyCount = pref.getInt("key", 0);
                if (keyCount < 0) {
                    keyCount = 0;
                }
                Intent alarmIntent = new Intent(mContext, RemindReceiver.class);
                alarmIntent.setAction("Notify").putExtra("id", remid);
                long time;
                // Same lookup rule as in avoidOverlap: ids beyond the stored count are treated as
                // having no time.
                if (remid <= keyCount + 1) {
                    alarmTime = "time" + remid;
                    alarmTask = "task" + remid;
                    alarmRepeat = "Repeat" + remid;

                    time = pref.getLong(alarmTime, -1);
                    alarmTask = pref.getString(alarmTask, null);
                    int repetition = pref.getInt(alarmRepeat, 0);

                } else {
                    time = -1;
                }

                // A time of -1 (unknown) is always in the past, so it leads to a notification
                // rather than an alarm.
                if (time >= currentTime) {

                    // The reminder id is the request code, so each reminder keeps its own
                    // PendingIntent and re-arming one replaces only its own alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, remid, alarmIntent, 0);
                    AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                    Log.i("Receiver", "Alarm: " + w + ", time: " + time);
                } else {
                    // The false flag separates a missed reminder from a ringing one, which passes
                    // true below.
                    ReminderNotifier.showNotification(context, remid, false);
                }
            }
            return;
        } else if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) { // checking missed reminders after this app is updated.

            ArrayList<Integer> reminderIds = Reminder.getReminderIds();
            int w, sizeAlarm = reminderIds.size();

            for (w = 0; w < sizeAlarm; w++) {

                long currentTime = System.currentTimeMillis();
                remid = reminderIds.get(w);
                if (remid < 1) {
                    remid = 1;
                }
                Context mContext = RemindMe.appContext;
                SharedPreferences pref;
                String alarmTime;
                String alarmTask;
                String alarmRepeat;

                pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                int keyCount = pref.getInt("key", 0);
                if (keyCount < 0) {
                    keyCount = 0;
                }
                Intent alarmIntent = new Intent(mContext, RemindReceiver.class);
                alarmIntent.setAction("Notify").putExtra("id", remid);
                long time;
                if (remid <= keyCount + 1) {
                    alarmTime = "time" + remid;
                    alarmTask = "task" + remid;
                    alarmRepeat = "Repeat" + remid;

                    time = pref.getLong(alarmTime, -1);
                    alarmTask = pref.getString(alarmTask, null);
                    int repetition = pref.getInt(alarmRepeat, 0);

                } else {
                    time = -1;
                }
                Log.i("Receiver", "rem time was: " + time);
                // Unlike boot, nothing is re-armed here; only missed reminders are shown.
                if (time < currentTime) {
                    ReminderNotifier.showNotification(context, remid, false);
                }
            }
        }
        // Every branch below reads this id; -1 means the intent carried none.
        int reminderID = intent.getIntExtra("id", -1);
        Reminder rem = new Reminder(reminderID);

        switch (action) {

            case "Notify": // Reminder ringing.

                Log.i("Receiver", "Notify started.");
                ReminderNotifier.showNotification(context, reminderID, true);
                Log.i("Receiver", "Notification created RemID: " + reminderID);

                int repetition = rem.repetition;
                // Repetition codes: 1 daily, 2 weekly, 3 monthly, 4 yearly. Any other nonzero
                // value leaves timeNext at 0, so the saved time stays the same.
                if (repetition != 0) {
                    long rTime = rem.time;
                    long timeNext = 0l;
                    Calendar cal = Calendar.getInstance();
                    // the calendar's own now, so that a period is whole and times stay on the minute
                    long mTime = cal.getTimeInMillis();

                    switch (repetition) {
                        case 4: // Yearly.
                            cal.roll(Calendar.YEAR, 1); // Set year to +1.
                            // The period is measured in calendar units from now, not from the
                            // reminder time. A daily period is 86400000 ms except across a
                            // daylight-saving change.
                            timeNext = cal.getTimeInMillis() - mTime;
                            break;
                        case 3: // Monthly.
                            // Adding a month clamps the day, so on 31 January the period ends on
                            // the last day of February and is shorter than 31 days.
                            cal.add(Calendar.MONTH, 1);
                            timeNext = cal.getTimeInMillis() - mTime;
                            break;
                        case 2: // Weekly.
                            cal.add(Calendar.DAY_OF_WEEK, 7);
                            timeNext = cal.getTimeInMillis() - mTime;
                            break;
                        case 1: // Daily.
                            cal.add(Calendar.DATE, 1); // Add a day.
                            timeNext = cal.getTimeInMillis() - mTime;
                            break;
                    }
                    // The period is added to the stored reminder time, not to the current time, so
                    // the time of day is kept.
                    long nextTime = rTime + timeNext;
                    rem.setTime(nextTime);
                    // saved before the listener reloads its list
                    rem.save();
                    if (listener != null) {
                        listener.refresh(Reminder.getCurrentPosition(), false, false, true);
                    }

                }
                break;

            case "Delay": // Delaying the reminder.

                Log.i("Receiver", "Delaying");
                long currentTime = System.currentTimeMillis();
                // Cuts the time down to the whole minute: 10:07:42 becomes 10:07:00, and the
                // snooze target is 10:22:00 before avoidOverlap.
                currentTime = (currentTime / 60000) * 60000;

                // A one-off reminder is moved itself; a repeating one keeps its schedule and a
                // separate one-off copy is snoozed.
                if (rem.repetition == 0) { // Single reminder.

                    rem.setTime(avoidOverlap(currentTime + 900000L)); // 15 minutes later.
                    rem.save();
                    if (listener != null) {
                        listener.refresh(Reminder.getCurrentPosition(), false, false, true);
                    }
                } else { // Reminder with repeats.

                    // The copy needs an id after the highest one in use so that it overwrites no
                    // existing reminder.
                    int newReminderID = Reminder.getLastId() + 1; // Creates new ID.
                    int listPos = Reminder.getCurrentPosition();

                    //add reminder to list
                    if (listener != null) {
                        // The added flag is sent before the copy exists, at the current position;
                        // the second refresh below passes the position that insert returned.
                        listener.refresh(listPos, true, false, false);
                    }
                    Reminder reminder = new Reminder(newReminderID);

                    reminder.repetition = 0; // Make repeat zero for einzel rem.
                    reminder.setTime(avoidOverlap(currentTime + 900000L)); // 15 minutes later.

                    // Only the notification and the time are set on the copy; repetition is forced
                    // to 0 so it rings just once.
                    reminder.notification = rem.notification; // notification.

                    int insertPosition = reminder.insert();
                    if (listener != null) {
                        listener.refresh(insertPosition, false, false, false);
                    }

                }
                //cancel notification
                ReminderNotifier.cancelNotification(context, reminderID);

                break;
            case "Done": // Deleting dismissed alarm.

                Log.i("Receiver", "Action done");
                //cancel notification and remove alarm from list

                Log.i("Receiver", "Notification cancelled " + reminderID);
                // Only one-off reminders are removed; a repeating one was already advanced by
                // "Notify" and is just saved again.
                if (rem.repetition == 0) { // no repeats

                    int insertPosition = Reminder.getCurrentPosition();
                    Log.i("Reminder", "Repetition: " + rem.repetition);
                    if (listener != null) {
                        // Removal is announced at the current position before the delete, then a
                        // plain refresh follows at the index that delete returns.
                        listener.refresh(insertPosition, false, true, false);
                    }

                    insertPosition = rem.delete();
                    if (listener != null) {
                        listener.refresh(insertPosition, false, false, false);
                    }

                    Log.i("Receiver", "Rem deleted " + reminderID);

                } else {
                    rem.save();
                }

                ReminderNotifier.cancelNotification(context, reminderID);

                break;
        }

    }

    public interface ReminderListener {
        /**
         * Callers pass at most one of added, removed and updated as true; all false asks for a
         * plain refresh at the given position.
         */
        void refresh(int position, boolean added, boolean removed, boolean updated);
    }
}
