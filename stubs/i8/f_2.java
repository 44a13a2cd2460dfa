// Stand-in for the speed-test library's report (SpeedTestReport): a is the transfer rate in bytes/s.
package i8;

import java.math.BigDecimal;

public final class f_2 {
    public final BigDecimal a;

    public f_2(BigDecimal a) {
        this.a = a;
    }
}
