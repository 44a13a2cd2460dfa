// Stand-in for the billing library's table of fixed BillingResults.
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 a = of(0, ""), b = of(-2, "Acknowledge is not supported."),
            c = of(3, "Billing service unavailable on device."), d = of(5, "Client is already connecting."),
            e = of(5, "Invalid product type."), f = of(-2, "Extra params are not supported."),
            g = of(5, "Invalid purchase token."), i = of(0, "Service connection is valid."),
            j = of(-1, "Service disconnected."), k = of(-3, "Timeout."),
            l = of(-2, "Subscriptions are not supported."), m = of(-2, "Multi-item purchases are not supported."),
            n = of(-2, "Offer tokens are not supported."), o = of(-2, "Product details are not supported.");

    static c_2 of(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
