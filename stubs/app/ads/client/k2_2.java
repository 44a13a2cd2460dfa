// Stand-in for the ads SDK's internal request data.
package app.ads.client;

public final class k2_2 {
}
