// Stand-in for the support library's NotificationCompat.Builder: builds a framework Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationCompat {
    public static final class Builder {
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        private final Context context;

        public Builder(Context context, String channelId) {
            this.context = context;
        }

        /**
         * Returns text unchanged here; the library truncates overly long text.
         */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text;
        }

        public Notification build() {
            return new Notification.Builder(context).setSmallIcon(mNotification.icon).setContentTitle(mContentTitle)
                    .setContentText(mContentText).setContentIntent(mContentIntent).build();
        }
    }
}
