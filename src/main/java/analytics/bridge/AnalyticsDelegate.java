/*
 * Wraps another AnalyticsApi and forwards every call to it unchanged, returning its results
 * directly. Each override passes its arguments through in the same order. None of them adds
 * checks, caching or conversion, so exceptions and null handling are whatever the wrapped object
 * does. The delegate is fixed at construction and is public, so callers can also reach the wrapped
 * instance directly.
 */
package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.AnalyticsApi;

public final class AnalyticsDelegate extends AbstractAnalytics {

    /**
     * Not checked for null. A null delegate makes every method throw NullPointerException when
     * first called.
     */
    public final AnalyticsApi delegate;

    public AnalyticsDelegate(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearUserProperty(final String name) {
        delegate.clearUserProperty(name);
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final int getMaxUserProperties(final String origin) {
        return delegate.getMaxUserProperties(origin);
    }
    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return delegate.getConditionalUserProperties(origin, name);
    }
    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }
    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }
    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return delegate.getUserProperties(origin, name, includeInternal);
    }
    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }
    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }
    @Override
    public final void setUserId(String userId) {
        delegate.setUserId(userId);
    }
    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }
    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        delegate.setUserProperty(origin, name, bundle);
    }
}
