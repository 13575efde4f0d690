/*
 * Keeps reminders as flat entries in the default shared preferences and schedules their alarms.
 * The constructor loads one reminder's three entries. save() writes them back and raises "key";
 * delete() cancels the alarm and removes them. Both then recount "records" from the stored "time"
 * entries. getReminderIds() scans the whole preference map and is the list every other lookup
 * reads. A static id remembers the last reminder constructed.
 */
package app.reminders.data.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brinevex.android.remindme_free.RemindMe;
import com.brinevex.android.remindme_free.RemindReceiver;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A reminder kept in the app's default preferences under "time"+id (trigger time in ms),
 * "task"+id (its text) and "Repeat"+id (0 none, 1 daily, 2 weekly, 3 monthly, 4 yearly), beside
 * "key" (the highest id handed out) and "records" (how many reminders there are).
 */
public class Reminder {
    // id of the last loaded reminder, whose position getCurrentPosition() gives
    private static int currentId = -1;

    public final int id;
    public long time;
    public String notification;
    public int repetition;

    /**
     * Nothing is created here: an id with no entries loads time 0, empty text and repetition 0.
     */
    public Reminder(int id) {
        this.id = id;
        SharedPreferences reminders = preferences();
        time = reminders.getLong("time" + id, 0);
        notification = reminders.getString("task" + id, "");
        repetition = reminders.getInt("Repeat" + id, 0);
        currentId = id;
    }

    /**
     * Needs RemindMe.appContext set before any reminder is touched.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RemindMe.appContext);
    }

    // the ids of the stored reminders, ascending
    public static ArrayList<Integer> getReminderIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // The map comes in no set order, hence the sort below; each "time" key gives its id, so
        // "time12" yields 12.
        for (String key : preferences().getAll().keySet()) {
            if (key.startsWith("time"))
                ids.add(Integer.parseInt(key.substring(4)));
        }
        Collections.sort(ids);
        return ids;
    }

    public static int getStoredKey() {
        return preferences().getInt("key", 0);
    }

    public static int getStoredRecords() {
        return preferences().getInt("records", 0);
    }

    /**
     * For example, key 9 with ids [2, 5] gives 9, key 3 with ids [2, 5] gives 5, and with nothing
     * stored the key is returned, 0 by default.
     */
    public static int getLastId() {
        ArrayList<Integer> ids = getReminderIds();
        int key = getStoredKey();
        return ids.isEmpty() ? key : Math.max(key, ids.get(ids.size() - 1));
    }

    // position of the last loaded reminder in getReminderIds(), -1 when it is not stored
    public static int getCurrentPosition() {
        // currentId is boxed for indexOf, so it is compared by value.
        return getReminderIds().indexOf(currentId);
    }

    // the alarm's intent: request code is the id, as RemindReceiver sets it after boot
    private PendingIntent alarmIntent() {
        Intent intent = new Intent(RemindMe.appContext, RemindReceiver.class)
                .setAction("Notify")
                .putExtra("id", id);
        // The action, target and request code are the same on every call, so the intent built for
        // cancel matches the one the alarm was set with.
        return PendingIntent.getBroadcast(RemindMe.appContext, id, intent, 0);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RemindMe.appContext.getSystemService(Context.ALARM_SERVICE);
    }

    public void setAlarm() {
        // RTC_WAKEUP counts wall-clock time; set() replaces an earlier alarm for a matching
        // PendingIntent, so calling this twice leaves one alarm.
        alarmManager().set(AlarmManager.RTC_WAKEUP, time, alarmIntent());
    }

    /**
     * The new time is not stored; save() must follow for it to survive a reload.
     */
    public void setTime(long time) {
        this.time = time;
        setAlarm();
    }

    // stores this reminder and returns how many there are
    public int save() {
        SharedPreferences.Editor editor = preferences().edit()
                .putLong("time" + id, time)
                .putString("task" + id, notification)
                .putInt("Repeat" + id, repetition);
        // "key" only ever grows here, and delete leaves it as it is.
        if (id > getStoredKey())
            editor.putInt("key", id);
        // apply() updates the in-memory map at once, so the recount below already includes this
        // reminder.
        editor.apply();
        // Recounting instead of incrementing keeps an id saved twice at one record.
        return storeRecords();
    }

    public int insert() {
        return save();
    }

    // cancels the alarm, removes this reminder and returns how many are left
    public int delete() {
        alarmManager().cancel(alarmIntent());
        preferences().edit()
                .remove("time" + id)
                .remove("task" + id)
                .remove("Repeat" + id)
                .apply();
        return storeRecords();
    }

    private static int storeRecords() {
        int records = getReminderIds().size();
        preferences().edit().putInt("records", records).apply();
        return records;
    }
}
