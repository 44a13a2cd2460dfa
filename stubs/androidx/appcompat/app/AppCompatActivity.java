// Stand-in for the AppCompat activity base: a FragmentActivity, so a framework Activity with getSupportFragmentManager().
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
