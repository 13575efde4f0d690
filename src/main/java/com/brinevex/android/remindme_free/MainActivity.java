package com.brinevex.android.remindme_free;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import app.reminders.data.model.Reminder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

// UI for scheduling events.

public class MainActivity extends Activity {
    // define global shared values
    public final Context context = this;
    public EditText dateField,
            timeField;
    public EditText taskField;
    public TextView recordsView;
    public boolean locked;
    public AdView adView;

    /**
     * These are shared across instances. repeatType is 0 for no repeat, 1 daily, 2 weekly, 3
     * monthly and 4 yearly, as the toggle handlers set it, and each saved reminder copies it.
     */
    public static int repeatType, recordCount;

    /**
     * This is the locale's short date style. record() makes it non-lenient before parsing, and the
     * same instance formats the default date.
     */
    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    public DateFormat timeFormat;

    /**
     * This holds the trigger time being edited. The pickers, record() and resetForm() all write to
     * it, and its seconds and milliseconds stay zero so comparisons are in whole minutes.
     */
    public final Calendar calendar = Calendar.getInstance(); // gathering detailed info for scheduling

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // load the saved record count
        SharedPreferences reminders = PreferenceManager.getDefaultSharedPreferences(this);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        timeFormat = android.text.format.DateFormat.getTimeFormat(this);

        // a screen opened anew starts with no repeat, as its toggles show; a rebuilt one keeps it
        if (savedInstanceState == null)
            repeatType = 0;

        // "records" defaults to 0 on first run.
        recordCount = reminders.getInt("records", 0);
        recordsView = findViewById(R.id.records);
        recordsView.setText(String.valueOf(recordCount));

        ListActivity.listener = new ListActivity.RefreshListener() {
            @Override
            public void refreshList(int records) {
                recordCount = records;
                recordsView.setText(String.valueOf(records));
            }
        };

        // receives reminder count events
        RemindReceiver.listener = new RemindReceiver.ReminderListener() {
            @Override
            public void refresh(int records, boolean added, boolean removed, boolean updated) {
                // While an entry is being added or removed, the enter button is disabled and
                // locked makes record() refuse. An update gives a position, not the count.
                final Button button = findViewById(R.id.button_done);
                if (added || removed) {
                    button.setEnabled(false);
                    locked = true;
                } else {
                    button.setEnabled(true);
                    locked = false;
                    if (!updated) {
                        recordCount = records;
                        recordsView.setText(String.valueOf(records));
                    }
                }
            }
        };

        // assign field objects
        dateField = findViewById(R.id.date);
        timeField = findViewById(R.id.time);
        taskField = findViewById(R.id.task);

        // icons to launch date and time pickers
        final View dateView = findViewById(R.id.datePicker);
        final View timeView = findViewById(R.id.timePicker);

        // default time one hour from now
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Seconds are zeroed before the hour is added, so 14:37:52 becomes 15:37:00.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        timeField.setText(timeFormat.format(calendar.getTimeInMillis()));

        // default date for today
        final Calendar day = Calendar.getInstance();
        // The date comes from calendar after the hour was added, so from 23:00 on the default date
        // is tomorrow.
        day.setTimeInMillis(calendar.getTimeInMillis());
        day.set(Calendar.MINUTE, 0); // time is irrelevant, only the day must be today
        day.set(Calendar.HOUR_OF_DAY, 0);
        dateField.setText(dateFormat.format(day.getTimeInMillis()));

        // Set the theme according to the android version
        final int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? android.R.style.ThemeOverlay : android.R.style.Theme_DeviceDefault;

        // Launch a view to select the date
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // launch native date picker
                int mYear = calendar.get(Calendar.YEAR),
                        mMonth = calendar.get(Calendar.MONTH),
                        mDay= calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar months are 0-based, as DatePickerDialog expects, so they pass through
                // unchanged.
                new DatePickerDialog(context, theme, dateSetListener, mYear, mMonth, mDay).show();
            }
        });

        // Launch a view to select the time
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mHour = calendar.get(Calendar.HOUR_OF_DAY),
                        mMinute = calendar.get(Calendar.MINUTE);
                // This is always a 24-hour picker, whatever locale format the field shows.
                new TimePickerDialog(context, theme, timeSetListener, mHour, mMinute, true).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a closed screen leaves no static listener holding its views; a rebuilt one sets its own
        if (isFinishing()) {
            ListActivity.listener = null;
            RemindReceiver.listener = null;
        }
        // store key values if they have changed
        ArrayList<Integer> keys = Reminder.getReminderIds();
        // The last entry of Reminder.getReminderIds() is written as "key", or 0 when there are none. Each
        // preference is written only when it differs from the stored value, and apply() writes
        // asynchronously.
        int containedKey, storedKey = Reminder.getStoredKey();

        int size = keys.size();
        if (size > 0) {
            containedKey = keys.get(keys.size() - 1);
        } else
            containedKey = 0;

        // store the largest key contained to whichever was set before
        if (storedKey != containedKey){
            SharedPreferences reminders = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor keyEditor = reminders.edit();
            keyEditor.putInt("key", containedKey).apply();
        }

        // store the current number of records
        int storedRecords = Reminder.getStoredRecords();
        // size is the key count, 0 when the list is empty.
        if (storedRecords != size){
            // store a new record count
            SharedPreferences reminders = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor keyEditor = reminders.edit();
            keyEditor.putInt("records", size).apply();
        }
    }

    // The date listener
    public final DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    calendar.set(Calendar.YEAR, year);
                    // month arrives 0-based, matching Calendar.MONTH.
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    dateField.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTimeInMillis()));
                }
            };

    // Time listener
    public final TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    timeField.setText(android.text.format.DateFormat.getTimeFormat(getApplicationContext()).format(calendar.getTimeInMillis()));
                }
            };

    public void record(View v) {
        // Administrative Variables
        final String EMPTY = "";
        // These are 300000 ms and 600000 ms.
        final long FIVE_MINUTES = 1000 * 60 * 5;
        final long TEN_MINUTES = 1000 * 60 * 10;
        final int REQ_CODE = 0;
        long now;

        // locked comes from RemindReceiver events and stays true until a later event clears it.
        if (locked) { // in the middle of processing
            Snackbar snackbar = Snackbar.make(recordsView, getString(R.string.delete_warning), Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(recordsView);
            snackbar.setTextColor(getResources().getColor(R.color.blue));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
            snackbar.show();
            return;
        }

        // validate the task text
        taskField = findViewById(R.id.task);
        final String TASK_TEXT = String.valueOf(taskField.getText());
        // Only empty text is rejected; whitespace-only text passes.
        if (TASK_TEXT.equals(EMPTY)) {
            Snackbar snackbar = Snackbar.make(taskField, getString(R.string.task_reminder), Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(taskField);
            snackbar.setTextColor(getResources().getColor(R.color.blue));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
            snackbar.show();
            taskField.requestFocus(); // set focus
            return;
        }

        // ignore seconds.
        final Calendar time = Calendar.getInstance(); // present
        // CURRENT_TIME is now truncated to the minute, and CURRENT_DAY is today's midnight. Both
        // are compared against calendar below.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        final long CURRENT_TIME = time.getTimeInMillis();

        // set hours and minutes to 0.
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, 0);
        final long CURRENT_DAY = time.getTimeInMillis(); // timestamp at midnight today

        // validate the date using the predefined date format
        String dateString = String.valueOf(dateField.getText());
        // Non-lenient parsing rejects out-of-range dates such as day 32 instead of rolling them
        // into the next month.
        dateFormat.setLenient(false); // set the date format
        try {
            // Only year, month and day are copied, so calendar keeps its hour and minute.
            time.setTimeInMillis(dateFormat.parse(dateString).getTime());
            calendar.set(Calendar.YEAR, time.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, time.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, time.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            Snackbar snackbar = Snackbar.make(dateField, getString(R.string.date_format_warning), Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(dateField);
            snackbar.setTextColor(getResources().getColor(R.color.blue));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
            snackbar.show();
            dateField.requestFocus(); // set focus
            return;
        }

        // validate the time
        String timeString = String.valueOf(timeField.getText());
        timeFormat.setLenient(false); // set time format
        try {
            // A parsed time carries the epoch date, so only hour and minute are copied into
            // calendar.
            time.setTimeInMillis(timeFormat.parse(timeString).getTime());
            calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        } catch (ParseException e) {
            Snackbar snackbar = Snackbar.make(timeField, getString(R.string.time_format_warning), Snackbar.LENGTH_SHORT);
            snackbar.setAnchorView(timeField);
            snackbar.setTextColor(getResources().getColor(R.color.blue));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
            snackbar.show();
            timeField.requestFocus(); // set focus
            return;
        }

        // warn and exit if the date is in the past
        time.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        // time now holds the parsed time of day on the chosen date, so this rejects only days
        // before today.
        time.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        time.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        if (time.getTimeInMillis() < CURRENT_DAY) {
            Snackbar snackbar = Snackbar.make(dateField, getString(R.string.date_warning), Snackbar.LENGTH_LONG);
            snackbar.setAnchorView(dateField);
            snackbar.setTextColor(getResources().getColor(R.color.blue));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
            snackbar.show();
            dateField.requestFocus(); // set focus
            return;

        // warn and exit if the date & time is in the past
        } else if (calendar.getTimeInMillis() < CURRENT_TIME) {
            // The current minute is allowed: at 10:30, a 10:30 reminder for today passes.
            Snackbar snackbar = Snackbar.make(timeField, getString(R.string.time_warning), Snackbar.LENGTH_LONG);
            snackbar.setAnchorView(timeField);
            snackbar.setTextColor(getResources().getColor(R.color.blue));
            snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
            snackbar.show();
            timeField.requestFocus(); // set focus
            return;
        }

        int keys;
        Intent pendingIntent;

        // examine the trigger times of all events: sort them and compare the newly entered event
        // to the closest time before and after.
        ArrayList<Integer> keyList = Reminder.getReminderIds();
        // timeset gets one trigger per existing key plus the new one, so its size equals keys
        // after the increment below.
        ArrayList<Long> timeset = new ArrayList<>();
        keys = keyList.size();
        if (keys > 0) {
            SharedPreferences reminders; // stored reminder info
            for (int i = 0; i < keys; i++) {
                int id = keyList.get(i);
                // Ids below 1 are read as 1.
                id = id < 1 ? 1 : id;

                // match internal request code with the reminder's key id. Save the time for now.
                long time1 = -1;
                final Context APPCONTEXT = RemindMe.appContext;
                reminders = PreferenceManager.getDefaultSharedPreferences(APPCONTEXT);
                int storedKey = reminders.getInt("key", REQ_CODE);
                // Negative stored keys count as 0. Ids above storedKey + 1 keep the time -1, as
                // does a missing "time" entry. Such entries sort first and are never within five
                // minutes of a real trigger.
                storedKey = storedKey < 0 ? 0 : storedKey;

                pendingIntent = new Intent(APPCONTEXT, RemindReceiver.class)
                        .setAction("Notify")
                        .putExtra("id", id);

                // get identifiers from particular reminders up to and including the last key
                if (id <= storedKey + 1) {
                    // encode identifiers into strings
                    String timeKey = "time" + id,
                            task = "task" + id,
                            notification = "Notification" + id,
                            repeat = "Repeat" + id;

                    // extract independent values of the stored notification
                    time1 = reminders.getLong(timeKey, -1);
                    task = reminders.getString(task, null);
                    int repeatCode = reminders.getInt(repeat, 0);
                }
                // fill in the time array
                timeset.add(time1);
            }
            // add the trigger time of the new reminder
            now = calendar.getTimeInMillis();
            timeset.add(now);

            // sort the triggers in chronological order. time can be inserted before or after
            // another using the array 'indexOf' method.
            Collections.sort(timeset);

            keys++; // count includes the new reminder
            // indexOf returns the first equal entry, so a time equal to an existing trigger lands
            // before it. The checks below then see a 0 ms gap and reject it.
            final int NEW_INDEX = timeset.indexOf(now);

            // warn and reject if the trigger time falls within 5 minutes of a neighbouring one
            if (NEW_INDEX > 0) { // there's a trigger entry before this one
                long timeBefore = timeset.get(NEW_INDEX - 1);
                // time is not last
                if (NEW_INDEX < keys - 1) {
                    // When the neighbours are under ten minutes apart, no slot is five minutes
                    // from both, so the time is rejected outright.
                    long timeAfter = timeset.get(NEW_INDEX + 1);
                    // are the neighbouring triggers less than 10 minutes apart?
                    if (timeAfter - timeBefore < TEN_MINUTES) {
                        // check reminder intervals until the 10 minute treshold is cleared
                        for (int i = NEW_INDEX + 1; i < keys - 1; i++) {
                            // This walks forward to the first gap of ten minutes or more and
                            // reports the trigger after it, or the last trigger if there is none.
                            // With 10:00, new 10:03, 10:06, 10:12 and 10:30, the warning names
                            // 10:30.
                            timeAfter = timeset.get(i + 1);
                            timeBefore = timeset.get(i);
                            if ((timeAfter - timeBefore >= TEN_MINUTES))
                                break;
                        }
                        showIntervalWarning(timeAfter, true);
                        return;
                    }
                    // warn if the nearer neighbour is less than 5 minutes away
                    if (now - timeBefore < timeAfter - now) {
                        // Only the nearer neighbour is checked. A tie under five minutes each side
                        // means a gap under ten, which was already rejected above.
                        if (now - timeBefore < FIVE_MINUTES){
                            showIntervalWarning(timeBefore, false);
                            return;
                        }
                    }
                    else if (timeAfter - now < now - timeBefore)
                        if (timeAfter - now < FIVE_MINUTES){
                            showIntervalWarning(timeAfter, false);
                            return;
                        }
                }
                // this is the last event, off by 5
                else {
                    timeBefore = timeset.get(NEW_INDEX - 1);
                    if (now - timeBefore < FIVE_MINUTES){
                        showIntervalWarning(timeBefore, false);
                        return;
                    }
                }
            }
            // it's the first event but is only 5 minutes away from the next
            else {
                // With at least one existing key, timeset holds two or more entries, so index 1
                // exists here.
                long timeAfter = timeset.get(NEW_INDEX + 1);
                // is the event redundant?
                if (timeAfter - now < FIVE_MINUTES) {
                    showIntervalWarning(timeAfter, false);
                    return;
                }
            }
        }

        // save the event by setting an alarm to retrieve them later - consume a key
        keys = Reminder.getStoredKey() + 1;
        // The new key is the stored key plus one, independent of the keys read above. save()
        // returns the new record count.
        Reminder reminder = new Reminder(keys);
        reminder.notification = TASK_TEXT;
        reminder.time = calendar.getTimeInMillis();
        reminder.repetition = repeatType; // repeat frequency chosen through the UI
        recordCount = reminder.save();
        recordsView.setText(String.valueOf(recordCount));

        // set a new alarm for the event
        reminder.setAlarm();

        Snackbar snackbar = Snackbar.make(recordsView, getString(R.string.reminder_set), Snackbar.LENGTH_SHORT);
        snackbar.setAnchorView(recordsView);
        snackbar.setTextColor(getResources().getColor(R.color.blue));
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
        snackbar.show();

        // reset the fields
        resetForm();
    }

    /**
     * interval is a trigger time in milliseconds shown as a time of day. bunch picks the
     * crowded-stretch message over the single-close-neighbour one.
     */
    public final void showIntervalWarning(long interval, boolean bunch){
        // warn and reject the trigger time: it is too close to an existing one
        Snackbar snackbar = Snackbar.make(timeField,
                bunch ? getString(R.string.tight_interval_warning) + " "
                        + timeFormat.format(interval)
                        : getString(R.string.time_interval_warning) + " "
                        + timeFormat.format(interval), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(timeField);
        snackbar.setTextColor(getResources().getColor(R.color.blue));
        snackbar.setBackgroundTint(getResources().getColor(R.color.colorPaper));
        snackbar.show();
        timeField.requestFocus(); // set focus
    }

    public void clearButton(View view) {
        resetForm();
    }

    @Override
    public void onPause() {
        // Zero animation ids remove the transition when leaving this activity.
        super.onPause();
        // disable activity transition animation
        overridePendingTransition(0, 0);
    }

    // requires the 'onClick' attribute to be assigned to the button
    public void repeatDaily(View view) {
        // Checking a toggle sets its repeat type; unchecking leaves the reset to
        // updateRepeatButtons.
        ToggleButton toggle = (ToggleButton) view;
        if (toggle.isChecked())
            repeatType = 1;
        updateRepeatButtons(toggle.getId(), toggle.isChecked());
    }

    public void repeatMonthly(View view) {
        ToggleButton toggle = (ToggleButton) view;
        if (toggle.isChecked())
            repeatType = 3;
        updateRepeatButtons(toggle.getId(), toggle.isChecked());
    }

    public void repeatWeekly(View view) {
        ToggleButton toggle = (ToggleButton) view;
        if (toggle.isChecked())
            repeatType = 2;
        updateRepeatButtons(toggle.getId(), toggle.isChecked());
    }

    public void repeatYearly(View view) {
        ToggleButton toggle = (ToggleButton) view;
        if (toggle.isChecked())
            repeatType = 4;
        updateRepeatButtons(toggle.getId(), toggle.isChecked());
    }

    public void showAll(View view) {
        startActivity(new Intent(MainActivity.this, ListActivity.class));
    }

    public final void updateRepeatButtons(int trueId, boolean on) {
        // With on, the other buttons are unchecked and disabled, so only one repeat type can be
        // chosen. With off, they are re-enabled and repeatType returns to 0. resetForm passes an
        // id outside this list, so all four are cleared.
        int[] toggleButtonIds = {
            R.id.button_day,
            R.id.button_week,
            R.id.button_month,
            R.id.button_year
        };
        // uncheck all repeat buttons except for trueId (button clicked)
        for (int i=0; i<toggleButtonIds.length; i++) {
            if (on) { // the clicked button is 'on', set the other ToggleButtons to 'off'
                if (toggleButtonIds[i] != trueId) {
                    ToggleButton button = findViewById(toggleButtonIds[i]);
                    button.setChecked(false);
                    button.setEnabled(false);
                }
            } else {
                if (toggleButtonIds[i] != trueId) { // activate all buttons not repeating
                    ToggleButton button = findViewById(toggleButtonIds[i]);
                    button.setChecked(false);
                    button.setEnabled(true);
                }
                repeatType = 0;
            }
        }
    }

    public final void resetForm() {
        // reset the fields
        taskField = findViewById(R.id.task);
        taskField.setText(null);
        taskField.requestFocus();
        // default time is one hour from now, seconds are irrelevant
        calendar.setTimeInMillis(System.currentTimeMillis());
        // This is the same default as onCreate, one hour from now in whole minutes. The date comes
        // from this time, so it may be tomorrow.
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        DateFormat date = DateFormat.getDateInstance(DateFormat.SHORT);
        DateFormat time = android.text.format.DateFormat.getTimeFormat(this);

        timeField.setText(time.format(calendar.getTimeInMillis()));
        dateField.setText(date.format(calendar.getTimeInMillis()));

        // reset the repeat buttons
        updateRepeatButtons(R.id.button_clear, false);

        // ensure the enter button is clickable
        Button enterButton = findViewById(R.id.button_done);
        // A lock event may have disabled the button; locked itself is not cleared here.
        enterButton.setEnabled(true);
    }
}
