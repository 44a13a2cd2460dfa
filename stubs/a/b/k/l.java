// Stand-in for the AppCompat activity base (older obfuscated name): a framework Activity.
package a.b.k;

import android.app.Activity;

public class l extends Activity {
}
