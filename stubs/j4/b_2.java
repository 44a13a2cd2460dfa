// Stand-in for the ads SDK's InterstitialAdLoadCallback.
package j4;

public abstract class b_2 {
    public abstract void y(z3.j_2 error);

    public abstract void A(Object ad);
}
