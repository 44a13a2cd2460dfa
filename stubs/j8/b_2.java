// Stand-in for the speed-test library's transfer listener (ISpeedTestListener): a() error, b() completion, c() progress.
package j8;

public interface b_2 {
    void a();

    void b(i8.f_2 report);

    void c(i8.f_2 report);
}
