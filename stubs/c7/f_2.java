// Stand-in for the consent SDK's ConsentRequestParameters.
package c7;

public final class f_2 {
    public final boolean underAge;

    public f_2(a_2 builder) {
        underAge = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
