// Stand-in for the AppCompat activity base: a framework Activity; p() gives its fragment manager.
package f;

import android.app.Activity;

import androidx.fragment.app.y_2;

public class d_2 extends Activity {
    public y_2 p() {
        return new y_2(getFragmentManager());
    }
}
