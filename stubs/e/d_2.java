// Stand-in for the AppCompat activity base (older obfuscated name): a framework Activity.
package e;

import android.app.Activity;

public class d_2 extends Activity {
}
