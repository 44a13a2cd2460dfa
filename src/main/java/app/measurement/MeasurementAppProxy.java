/*
 * Implements MeasurementApi by forwarding each call to one c2_2 delegate. Getters for counts,
 * lists and maps call the delegate directly and return its result. Setters and logEvent wrap their
 * arguments, together with the delegate, in a task object and hand it to delegate.b. The four
 * string getters give such a task a fresh n0_2 receiver and then read the answer from that
 * receiver with p0.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.u1_2;

import java.util.List;
import java.util.Map;

import analytics.MeasurementApi;

public final class MeasurementAppProxy implements MeasurementApi {
    /**
     * Shared by every call: it is both the target of the direct getters and the object each task
     * is built around.
     */
    public final c2_2 delegate;

    public MeasurementAppProxy(c2_2 delegate){
        this.delegate = delegate;
    }

    @Override
    public final long getTimeSinceStart() {
        return delegate.d();
    }

    @Override
    public final int getMaxUserProperties(String scope) {
        return delegate.c(scope);
    }

    @Override
    public final List getConditionalUserProperties(String first, String second) {
        return delegate.f(first, second);
    }

    @Override
    public final Map getUserProperties(String first, String second, boolean flag) {
        return delegate.g(first, second, flag);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        // Setters return at once without a value; their work is carried by the task object passed
        // to delegate.b.
        delegate.b(new b1_2(delegate, bundle));
    }

    @Override
    public final void setUserId(String value) {
        delegate.b(new i1_2(delegate, value));
    }

    @Override
    public final void endAdUnitExposure(String value) {
        delegate.b(new h1_2(delegate, value));
    }

    @Override
    public final void setConditionalUserProperty(String first, String second, Bundle bundle) {
        delegate.b(new u1_2(delegate, first, second, bundle));
    }

    @Override
    public final void logEvent(String first, String second, Bundle bundle) {
        delegate.b(new c1_2(delegate, first, second, bundle));
    }

    @Override
    public final String getAppInstanceId() {
        // A new receiver per call keeps the answers of separate calls apart; it is passed into the
        // task and then read.
        n0_2 receiver = new n0_2();
        delegate.b(new o1_2(delegate, receiver));
        return receiver.p0(500);
    }

    @Override
    public final String getCachedAppInstanceId() {
        n0_2 receiver = new n0_2();
        delegate.b(new k1_2(delegate, receiver));
        return receiver.p0(500);
    }

    @Override
    public final String getGmpAppId() {
        n0_2 receiver = new n0_2();
        delegate.b(new n1_2(delegate, receiver));
        return receiver.p0(500);
    }

    @Override
    public final String getCurrentScreenName() {
        n0_2 receiver = new n0_2();
        delegate.b(new l1_2(delegate, receiver));
        // This getter passes 50 to p0, where the other string getters pass 500.
        return receiver.p0(50);
    }

}
