// Stand-in for the billing library's AcknowledgePurchaseParams (a = purchase token).
package j2;

public final class a_2 {
    public String a;
}
