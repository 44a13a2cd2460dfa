/*
 * One object serves many callback and provider interfaces, with its behaviour fixed by an int kind
 * and an untyped delegate set in the constructor. Each method casts delegate to the type it needs,
 * so a dispatcher answers only the methods that match the delegate it was built with. Four
 * methods, a_6, i, c and e, also branch on kind. State lives in the delegate: a scheme map,
 * counters, references and objects whose own monitors guard the updates made here.
 */
package app.ads.client;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.util.Base64;
import android.util.JsonWriter;

import app.audio.BufferSizeProvider;
import app.callback.TaskCallback;
import app.collection.CompactMap;
import app.connection.ConnectionScheme;
import app.future.AsyncValue;
import app.net.NetHost;
import app.request.RequestOptions;
import app.request.RequestOptionsBuilder;
import app.runtime.AppHolder;
import app.state.StateSnapshot;
import app.text.Strings;
import app.throttle.DispatchRunnable;
import app.throttle.TextSplitter;

import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.af2;
import com.google.android.gms.internal.ads.au1;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.d00;
import com.google.android.gms.internal.ads.df1;
import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.ej2;
import com.google.android.gms.internal.ads.fu1;
import com.google.android.gms.internal.ads.ge2;
import com.google.android.gms.internal.ads.gt0;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.hb0;
import com.google.android.gms.internal.ads.he1;
import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.hj2;
import com.google.android.gms.internal.ads.hw0;
import com.google.android.gms.internal.ads.i51;
import com.google.android.gms.internal.ads.kd1;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.ads.lh0;
import com.google.android.gms.internal.ads.lo1;
import com.google.android.gms.internal.ads.lt1;
import com.google.android.gms.internal.ads.mi1;
import com.google.android.gms.internal.ads.mk1;
import com.google.android.gms.internal.ads.n40;
import com.google.android.gms.internal.ads.nf2;
import com.google.android.gms.internal.ads.nh0;
import com.google.android.gms.internal.ads.oe1;
import com.google.android.gms.internal.ads.oh0;
import com.google.android.gms.internal.ads.oo1;
import com.google.android.gms.internal.ads.ov0;
import com.google.android.gms.internal.ads.p91;
import com.google.android.gms.internal.ads.pw0;
import com.google.android.gms.internal.ads.q91;
import com.google.android.gms.internal.ads.qo1;
import com.google.android.gms.internal.ads.qp2;
import com.google.android.gms.internal.ads.r91;
import com.google.android.gms.internal.ads.rz;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.t30;
import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.td1;
import com.google.android.gms.internal.ads.tg2;
import com.google.android.gms.internal.ads.tw0;
import com.google.android.gms.internal.ads.ud0;
import com.google.android.gms.internal.ads.ud1;
import com.google.android.gms.internal.ads.uh2;
import com.google.android.gms.internal.ads.ui2;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.ut1;
import com.google.android.gms.internal.ads.uw;
import com.google.android.gms.internal.ads.v30;
import com.google.android.gms.internal.ads.v51;
import com.google.android.gms.internal.ads.ve1;
import com.google.android.gms.internal.ads.vw0;
import com.google.android.gms.internal.ads.w30;
import com.google.android.gms.internal.ads.wi2;
import com.google.android.gms.internal.ads.xt1;
import com.google.android.gms.internal.ads.ye1;
import com.google.android.gms.internal.ads.z81;
import com.google.android.gms.internal.ads.zt1;
import com.google.android.gms.internal.measurement.r4_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class TaskDispatcher implements dl1, v30, xt1, tw0, v51, lt1, kd1, ud1, oo1, qo1, z81, TaskCallback {
    /**
     * Picks the branch taken in a_6, i, c and e; it is set once in a constructor and must agree
     * with the runtime type of delegate.
     */
    public final int kind;
    /**
     * Cast unchecked by every method, so a call whose expected type differs from the stored object
     * throws ClassCastException.
     */
    public Object delegate;

    /**
     * Builds the scheme registry read by findScheme, starting empty and keyed by scheme name.
     */
    public TaskDispatcher(int i) {
        this.kind = 21;
        this.delegate = new ConcurrentHashMap();
    }

    /**
     * ConcurrentHashMap rejects null keys, so the explicit null check replaces that failure with
     * IllegalArgumentException; a name that is not in the map raises IllegalStateException rather
     * than returning null.
     */
    public final ConnectionScheme findScheme(String str) {
        if (str != null) {
            ConnectionScheme scheme = (ConnectionScheme) ((ConcurrentHashMap) this.delegate).get(str);
            if (scheme != null) {
                return scheme;
            }
            throw new IllegalStateException(Strings.concat("Scheme '", str, "' not registered."));
        }
        throw new IllegalArgumentException("Name must not be null.");
    }

    /**
     * Resolves through the host's schemeName, so a host whose scheme name is null fails inside
     * findScheme with IllegalArgumentException.
     */
    public final ConnectionScheme findSchemeForHost(NetHost host) {
        if (host != null) {
            return findScheme(host.schemeName);
        }
        throw new IllegalArgumentException("Host must not be null.");
    }

    @Override
    public final void b(JsonWriter jsonWriter) throws IOException {
        Object ignored = w30.b;
        jsonWriter.name("params").beginObject();
        byte[] bArr = (byte[]) this.delegate;
        int length = bArr.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
        String encodeToString = Base64.encodeToString(bArr, 0);
        // Large bodies are written as an MD5 digest instead of the full Base64 text.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = t30.m(encodeToString, "MD5");
            // When no digest comes back, the object holds only bodylength.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Reads media_type from a JSONObject delegate: 0 gives 2 and 1 gives 1, while a missing key
     * (read as -1) or any other value gives 3.
     */
    public final int parseMediaType() {
        int optInt = ((JSONObject) this.delegate).optInt("media_type", -1);
        if (optInt == 0) {
            return 2;
        }
        return optInt != 1 ? 3 : 1;
    }

    /**
     * Needs an a70 delegate and returns two renderers built with its context and the given
     * handler; note that the second af2 argument goes to the first element (hj2) and the first
     * goes to the second (qp2).
     */
    public final ge2[] createRenderers(Handler handler, af2 af2Var, af2 af2Var2) {
        a70 a70Var = (a70) this.delegate;
        a70Var.getClass();
        uh2 uh2Var = uh2.b;
        ov0[] ov0VarArr = new ov0[0];
        ui2 ui2Var = new ui2();
        if (uh2Var == null && uh2Var == null) {
            throw new NullPointerException("Both parameters are null");
        }
        ui2Var.a = uh2Var;
        ui2Var.c = new wi2(ov0VarArr);
        androidx.lifecycle.p.I(!ui2Var.b);
        // The flag is raised only after its previous value has been passed, negated, to
        // androidx.lifecycle.p.I.
        ui2Var.b = true;
        if (ui2Var.c == null) {
            ui2Var.c = new wi2(new ov0[0]);
        }
        // A null d falls back to BufferSizeProvider(0) before ej2 is built from the config.
        if (ui2Var.d == null) {
            ui2Var.d = new BufferSizeProvider(0);
        }
        ej2 ej2Var = new ej2(ui2Var);
        Context context = a70Var.q;
        return new ge2[]{new hj2(context, handler, af2Var2, ej2Var), new qp2(context, handler, af2Var)};
    }

    @Override
    public final Object a_6() {
        switch (this.kind) {
            case 15:
                return (nf2) this.delegate;
            default:
                Map map = Collections.emptyMap();
                r4_2 r4_2Var = (r4_2) this.delegate;
                Cursor query = r4_2Var.a.query(r4_2Var.b, r4_2.i, null, null, null);
                // A null cursor or a query with no rows yields the shared empty map instead of a
                // new one.
                if (query == null) {
                    return map;
                }
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return map;
                    }
                    // Small result sets use the compact map, larger ones a presized HashMap.
                    Map values = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
                    // Column 0 is the key and column 1 the value, so when a key appears in more
                    // than one row the later row replaces the earlier one.
                    while (query.moveToNext()) {
                        values.put(query.getString(0), query.getString(1));
                    }
                    return values;
                } finally {
                    // Runs on every exit path, including the early return for zero rows and any
                    // exception from the reads.
                    query.close();
                }
        }
    }

    @Override
    public final AsyncValue a_7() {
        r91 r91Var = (r91) this.delegate;
        sk skVar = cl.o6;
        FlagStore flagStore = FlagStore.instance;
        String str = ((Boolean) flagStore.flags.a(skVar)).booleanValue() ? "UNKNOWN" : r91Var.a;
        uw uwVar = r91Var.f.l();
        nh0 nh0Var = new nh0();
        nh0Var.a = r91Var.d;
        ye1 ye1Var = new ye1();
        ye1Var.c = "adUnitId";
        ye1Var.a = r91Var.e.d;
        ye1Var.b = new RequestSpec();
        ye1Var.r = true;
        nh0Var.b = ye1Var.a();
        uwVar.p_2 = new oh0(nh0Var);
        RequestOptionsBuilder builder = new RequestOptionsBuilder();
        builder.value = str;
        uwVar.q = new RequestOptions(builder);
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        new HashSet();
        ut1 q = ut1.q(uwVar.b().b());
        uk ukVar = cl.p6;
        long longValue = ((Long) flagStore.flags.a(ukVar)).longValue();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ScheduledExecutorService scheduledExecutorService = r91Var.c;
        // The flag value, in milliseconds, is passed to zt1.l together with r91's scheduled
        // executor c.
        ut1 timed = (ut1) zt1.l(q, longValue, timeUnit, scheduledExecutorService);
        p91 p91Var = p91.a;
        fu1 fu1Var = r91Var.b;
        // The result of zt1.j (with p91.a on executor b) goes to zt1.e together with
        // Exception.class and q91.a, on the same executor.
        return zt1.e(zt1.j(timed, p91Var, fu1Var), Exception.class, q91.a, fu1Var);
    }

    @Override
    public final Iterator g(TextSplitter splitter, CharSequence charSequence) {
        // Builds an lo1 that holds this dispatcher, the splitter and the text.
        return new lo1(this, splitter, charSequence);
    }

    @Override
    public final AsyncValue p(rz rzVar) {
        AsyncValue asyncValue;
        hw0 b2 = ((vw0) this.delegate).b;
        String str = rzVar.v;
        synchronized (b2.b) {
            int i = b2.h;
            // Only states 1 and 3 return the shared future b2.a; any other state gets a new au1
            // built around pw0(2).
            if (i == 1 || i == 3) {
                // The first accepted call moves h to 3, stores rzVar.v and schedules a
                // DispatchRunnable on h40.f; once c is true, later calls reuse b2.a without
                // scheduling again.
                if (!b2.c) {
                    b2.h = 3;
                    b2.c = true;
                    b2.g = str;
                    b2.f.q();
                    b2.a.d(new DispatchRunnable(5, b2), h40.f);
                }
                asyncValue = b2.a;
            } else {
                asyncValue = new au1(new pw0(2));
            }
        }
        return asyncValue;
    }

    @Override
    public final lh0 h(td1 td1Var) {
        // Forwards straight to the he1 delegate.
        return ((he1) this.delegate).c(td1Var);
    }

    @Override
    public final void i(Throwable th) {
        switch (this.kind) {
            case 3:
                ((AtomicInteger) ((n40) this.delegate).q).set(-1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void a_5() {
        // Takes the same i51 monitor as e's default branch, so clearing w cannot interleave with
        // replacing it.
        synchronized ((i51) this.delegate) {
            ((i51) this.delegate).w = null;
        }
    }

    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 9:
                ((EventListener) obj).onEvent((EventParcel) this.delegate);
                return;
            case 10:
                ((h00) obj).B4((d00) this.delegate);
                return;
            case 16:
                ((hb0) obj).s((gt0) this.delegate);
                return;
            default:
                tg2 tg2Var = (tg2) obj;
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        int i = this.kind;
        int i2 = 2;
        switch (i) {
            case 3:
                ((AtomicInteger) ((n40) this.delegate).q).set(1);
                return;
            case 5:
                int i3 = 1;
                tc0 tc0Var = (tc0) this.delegate;
                String str = (String) obj;
                df1 df1Var = tc0Var.v;
                mi1 mi1Var = tc0Var.u;
                ve1 ve1Var = tc0Var.s;
                oe1 oe1Var = tc0Var.t;
                // The callback's String result goes into mi1.b along with tc0's ve1 and oe1
                // fields, false, an empty string and oe1.c.
                ArrayList b2 = mi1Var.b(ve1Var, oe1Var, false, "", str, oe1Var.c);
                // The first argument to df1.c is 2 when the device state supports tc0.o and 1
                // otherwise.
                if (AppHolder.instance.deviceState.isSupported(((tc0) this.delegate).o)) {
                    i3 = i2;
                }
                df1Var.c(i3, b2);
                return;
            default:
                i51 i51Var = (i51) this.delegate;
                ud0 ud0Var = (ud0) obj;
                synchronized (i51Var) {
                    // Before replacing w, any previous value is sent dt(2, null) through its c
                    // field; the new value is then stored and a() is called on it, all under the
                    // i51 monitor.
                    hf0 hf0Var = ((i51) this.delegate).w;
                    if (hf0Var != null) {
                        kk0 kk0Var = hf0Var.c;
                        kk0Var.getClass();
                        kk0Var.S0(new dt(2, null));
                    }
                    ((i51) this.delegate).w = ud0Var;
                    ((i51) this.delegate).w.a();
                }
                return;
        }
    }

    @Override
    public final void d(int i, long j) {
        ((mk1) this.delegate).d(i, System.currentTimeMillis() - j);
    }

    @Override
    public final void f(int i, long j, String str) {
        ((mk1) this.delegate).e(i, System.currentTimeMillis() - j, null, null, str);
    }

    @Override
    public final void j(StateSnapshot snapshot) {
        ((AtomicReference) this.delegate).set(snapshot);
    }

    /**
     * The caller must pair kind with a matching delegate, for example 3 with n40, 5 with tc0, 9
     * with EventParcel and 15 with nf2.
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    public TaskDispatcher(androidx.activity.k_2 source) {
        // Kind 22 matches none of the switch cases, so only the default branches and the methods
        // that ignore kind apply.
        this.kind = 22;
        this.delegate = source;
    }
}
