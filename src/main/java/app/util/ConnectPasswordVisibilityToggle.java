/*
 * Checkbox listener for the password field of the edit-password popup; it masks or reveals the
 * text by swapping the field's transformation method.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class ConnectPasswordVisibilityToggle implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public ConnectPasswordVisibilityToggle(EditText passwordField) {
        this.passwordField = passwordField;
    }

    // Shows the password while checked, keeping the current selection
    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        int start = 0;
        int end = 0;
        PasswordTransformationMethod method;
        if (!isChecked) {
            start = passwordField.getSelectionStart();
            end = passwordField.getSelectionEnd();
            // Unchecking masks the text again with a new password transformation.
            method = new PasswordTransformationMethod();
        } else {
            start = passwordField.getSelectionStart();
            end = passwordField.getSelectionEnd();
            // A null transformation shows the text as typed.
            method = null;
        }
        passwordField.setTransformationMethod(method);
        // The selection bounds are read before the change and put back after it, in both branches.
        passwordField.setSelection(start, end);
    }
}
