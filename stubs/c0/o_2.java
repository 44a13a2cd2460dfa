// Stand-in for the support library's NotificationCompat.Builder: builds a framework Notification.
package c0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class o_2 {
    public final Notification o = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    private final Context context;

    public o_2(Context context, String channelId) {
        this.context = context;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    public Notification a() {
        return new Notification.Builder(context).setSmallIcon(o.icon).setContentTitle(e)
                .setContentText(f).setContentIntent(g).build();
    }
}
