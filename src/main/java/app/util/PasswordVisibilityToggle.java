/*
 * Checkbox listener that masks or reveals a password field by swapping its transformation method.
 * It puts the field's selection back after each change.
 */
package app.util;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityToggle implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public PasswordVisibilityToggle(EditText passwordField) {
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
        // The bounds read before the swap are restored in both branches.
        passwordField.setSelection(start, end);
    }
}
