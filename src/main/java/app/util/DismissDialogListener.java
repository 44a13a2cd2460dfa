/*
 * Click handler that dismisses its dialog; the edit-password popup uses it for the button beside
 * the update action.
 */
package app.util;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {  // same as DialogDismissListener
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
