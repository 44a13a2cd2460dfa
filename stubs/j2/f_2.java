// Stand-in for the billing library's service connection: once bound, the client is ready with every feature but alternative billing.
package j2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;

public final class f_2 implements ServiceConnection {
    private final a_2 client;
    private final b_2 listener;

    public f_2(a_2 client, b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.o = 2;
        client.w = client.y = client.z = client.A = client.B = client.C = client.D = true;
        listener.a(com.android.billingclient.api.f_2.a);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.o = 0;
    }
}
