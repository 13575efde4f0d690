package com.brinevex.android.remindme_free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import app.notifications.common.core.helper.notifier.ReminderNotifier;
import app.reminder.core.data.ReminderAdapter;
import app.reminders.data.model.Reminder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * listTitle and listener are static, so they outlive this activity.
 */
public class ListActivity extends Activity {
    public static String listTitle;
    public static RefreshListener listener; // notifies MainActivity of record count changes
    public AdView adView;
    // the listener this screen replaced, handed back when it is destroyed
    private RemindReceiver.ReminderListener previousListener;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminders_list);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final TextView titleView = findViewById(R.id.tileList);
        // listTitle is rebuilt from the string resource on every onCreate.
        listTitle = getString(R.string.list_title);
        ListView list = findViewById(R.id.list);

        // custom arrayAdapter to form the ListView
        final ReminderAdapter adapter = new ReminderAdapter(this);
        list.setAdapter(adapter);

        // handles each list selection
        adapter.listItemListener = new ReminderAdapter.ListItemListener() {
            @Override
            public void listItemClick(int position) {}
            @Override
            public void listItemDone(int position) {
                sendBroadcast(new Intent(ListActivity.this, RemindReceiver.class)
                        .setAction("Done").putExtra("id", (int) adapter.getItemId(position)));
            }
            @Override
            public void listItemDelete(int position) {
                int id = (int) adapter.getItemId(position);
                int records = new Reminder(id).delete();
                ReminderNotifier.cancelNotification(ListActivity.this, id);
                if (RemindReceiver.listener != null) {
                    RemindReceiver.listener.refresh(records, false, false, false);
                }
            }
            @Override
            public void listItemReschedule(int position) {
                sendBroadcast(new Intent(ListActivity.this, RemindReceiver.class)
                        .setAction("Delay").putExtra("id", (int) adapter.getItemId(position)));
            }
        };

        // receives events
        previousListener = RemindReceiver.listener;
        RemindReceiver.listener = new RemindReceiver.ReminderListener() {
            // RemindReceiver.listener holds one listener, so this replaces the one MainActivity
            // set until onDestroy. MainActivity meanwhile gets the count through listener.
            @Override
            public void refresh(int records, boolean added, boolean removed, boolean updated) {
                // only update the count when no operation is in progress
                if (!added && !removed && !updated) {
                    // The title and MainActivity's count change only when no entry is being added
                    // or removed and the event is no update, which gives a position.
                    titleView.setText(listTitle + " " + records);
                    // notify MainActivity of the new count
                    if (listener != null) {
                        listener.refreshList(records);
                    }
                }
                // update the list to show what has changed
                adapter.reload();
                // The list is reloaded on every event, even while an operation is in progress.
                // reload() comes first so the changed view reads the new data.
                adapter.notifyDataSetChanged();
            }
        };

        // add reminders to the list
        titleView.setText(listTitle + " " + adapter.getCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the static listener no longer holds this screen's views
        RemindReceiver.listener = previousListener;
    }

    // Callback interface that allows processing to continue in MainActivity
    public interface RefreshListener {
        void refreshList(int records);
    }
}
