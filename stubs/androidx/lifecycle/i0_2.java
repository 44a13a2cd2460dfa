// Stand-in for two decompiler-merged names: SortbyMonth's left-axis formatter (megabytes) and the billing log helpers q/r of MainBuyProduct
package androidx.lifecycle;

import android.util.Log;

public class i0_2 extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public String getFormattedValue(float value) { return super.getFormattedValue(value) + " MB"; }

    public static String q(int reason, int apiType, Object billingResult) {
        String s = "billing failure: reason " + reason + ", api " + apiType + ", result " + billingResult;
        Log.w("BillingClient", s);
        return s;
    }

    public static String r(int apiType) {
        String s = "billing success: api " + apiType;
        Log.d("BillingClient", s);
        return s;
    }
}
