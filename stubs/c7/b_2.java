// Stand-in for the consent SDK's OnConsentInfoUpdateFailureListener.
package c7;

public interface b_2 {
    void a(g_2 error);
}
