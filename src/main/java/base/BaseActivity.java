package base;

/**
 * Activity base of the tool screens.
 */
public class BaseActivity extends f.d_2 {
}
