// Stand-in for the billing library's SkuDetails (only its type is used).
package com.android.billingclient.api;

public final class SkuDetails {
}
