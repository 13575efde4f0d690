/*
 * Builds and posts the notification for one stored reminder, and can remove it again.
 * showNotification loads the reminder by id and formats its trigger time. It then chooses how
 * sound is handled on this platform, attaches Delay and Done broadcast actions, and posts under
 * the reminder id. cancelNotification removes by that same id, so both methods must be given the
 * reminder id.
 */
package app.notifications.common.core.helper.notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.reminders.data.model.Reminder;

import com.brinevex.android.remindme_free.R;
import com.brinevex.android.remindme_free.RemindReceiver;

import java.text.DateFormat;

/**
 * Posts a reminder's notification on the "Remind Me" channel, with the reminder id as the
 * notification id, and its Delay and Done actions back to RemindReceiver.
 */
public class ReminderNotifier {

    /** sound is false for a reminder shown late, which then comes without its sound. */
    public static void showNotification(Context context, int id, boolean sound) {
        // Loading also makes this Reminder's current id. An id with nothing stored gives time 0
        // and empty text rather than failing.
        Reminder reminder = new Reminder(id);
        // A short locale date plus the device's 12- or 24-hour time, the same text each row of the
        // reminder list shows.
        String when = DateFormat.getDateInstance(DateFormat.SHORT).format(reminder.time) + " "
                + android.text.format.DateFormat.getTimeFormat(context).format(reminder.time);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel carries the sound. A late one leaves alerting to its group's summary,
            // and no summary is posted, so it comes silently.
            builder = new Notification.Builder(context, "Remind Me");
            if (!sound)
                builder.setGroup("late").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        } else {
            // Below Android O there are no channels, so sound is set on the notification itself,
            // and a late one simply gets none.
            builder = new Notification.Builder(context);
            if (sound)
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/"
                        + R.raw.notification_decorative));
        }
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(reminder.notification)
                .setContentText(when)
                .addAction(R.drawable.ic_notification, context.getString(R.string.delay),
                        action(context, "Delay", id))
                .addAction(R.drawable.ic_notification, context.getString(R.string.done),
                        action(context, "Done", id));

        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again for the same id replaces the earlier notification instead of adding a
        // second one.
        manager.notify(id, builder.build());
    }

    /**
     * The request code is the reminder id because PendingIntent matching ignores extras. Without
     * it, Delay for reminder 2 would match Delay for reminder 1, and with flags 0 the existing
     * intent carrying id 1 would come back. Delay and Done of one reminder stay apart by their
     * action.
     */
    private static PendingIntent action(Context context, String action, int id) {
        Intent intent = new Intent(context, RemindReceiver.class).setAction(action).putExtra("id", id);
        return PendingIntent.getBroadcast(context, id, intent, 0);
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
