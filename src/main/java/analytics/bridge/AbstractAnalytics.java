/*
 * Empty abstract base that marks subclasses as AnalyticsApi implementations.
 */
package analytics.bridge;

import measurement.AnalyticsApi;

public abstract class AbstractAnalytics implements AnalyticsApi {}
