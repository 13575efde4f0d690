/*
 * Adapts the stored reminders to rows of a ListView. The constructor and reload() copy every
 * stored reminder into memory in ascending id order. getView fills or recycles a row from that
 * copy and wires one click listener to the row and its three buttons, which passes the row's
 * position to listItemListener. The copy is a snapshot: after the store changes, callers must
 * reload() and then notify the view, since the adapter never notifies it itself.
 */
package app.reminder.core.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.reminders.data.model.Reminder;

import com.brinevex.android.remindme_free.R;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Rows of the stored reminders in the order of Reminder.getReminderIds(): text, date and time,
 * and the done, reschedule and delete buttons, which call listItemListener with the row's position.
 */
public class ReminderAdapter extends BaseAdapter {
    /**
     * Must be assigned before any row is tapped, since onClick calls it with no null check.
     */
    public ListItemListener listItemListener;
    private final Context context;
    private final ArrayList<Reminder> reminders = new ArrayList<>();

    public ReminderAdapter(Context context) {
        this.context = context;
        reload();
    }

    // reads the stored reminders again
    public void reload() {
        // Clearing first keeps a second reload from listing each reminder twice.
        reminders.clear();
        // Each Reminder built here becomes Reminder's current id, so after a reload with reminders
        // stored that is the highest id.
        for (int id : Reminder.getReminderIds())
            reminders.add(new Reminder(id));
    }

    @Override
    public int getCount() {
        return reminders.size();
    }

    @Override
    public Object getItem(int position) {
        return reminders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the reminder id, not the position: with ids [2, 3] stored, position 0 has
        // id 2.
        return reminders.get(position).id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old text and listeners, so both are set again below for this
        // position.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.reminder_row, parent, false);
        Reminder reminder = reminders.get(position);
        ((TextView) row.findViewById(R.id.row_task)).setText(reminder.notification);
        ((TextView) row.findViewById(R.id.row_time)).setText(
                DateFormat.getDateInstance(DateFormat.SHORT).format(reminder.time) + " "
                + android.text.format.DateFormat.getTimeFormat(context).format(reminder.time));

        // a tap on a button calls its action, a tap elsewhere on the row calls listItemClick
        View.OnClickListener actions = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself carries none of the three button ids, so a tap anywhere else on
                // it falls through to listItemClick.
                int id = v.getId();
                if (id == R.id.row_done)
                    listItemListener.listItemDone(position);
                else if (id == R.id.row_reschedule)
                    listItemListener.listItemReschedule(position);
                else if (id == R.id.row_delete)
                    listItemListener.listItemDelete(position);
                else
                    listItemListener.listItemClick(position);
            }
        };
        row.setOnClickListener(actions);
        row.findViewById(R.id.row_done).setOnClickListener(actions);
        row.findViewById(R.id.row_reschedule).setOnClickListener(actions);
        row.findViewById(R.id.row_delete).setOnClickListener(actions);
        return row;
    }

    // handles the actions of a row
    public interface ListItemListener {
        /**
         * Each method receives an adapter position, valid until the next reload; getItem or
         * getItemId turns it into a reminder.
         */
        void listItemClick(int position);
        void listItemDone(int position);
        void listItemDelete(int position);
        void listItemReschedule(int position);
    }
}
