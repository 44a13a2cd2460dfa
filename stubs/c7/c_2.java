// Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener.
package c7;

public interface c_2 {
    void a();
}
