// Stand-in for the Play services Preconditions: b = checkMainThread, d/e = checkNotNull.
package z3;

import android.os.Looper;

import java.util.Objects;

public final class l_2 {
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T d(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T e(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
