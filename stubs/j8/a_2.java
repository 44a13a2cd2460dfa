// Stand-in for the speed-test library's repeat listener (IRepeatListener): a() completion, b() periodic report.
package j8;

public interface a_2 {
    default void a(i8.f_2 report) {
    }

    default void b(i8.f_2 report) {
    }
}
