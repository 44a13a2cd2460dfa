package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the tool screens.
 */
public class BaseActivity extends AppCompatActivity {
}
