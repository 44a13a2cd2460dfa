/*
 * Click handler for a Wi‑Fi password dialog that closes the dialog, reads the typed password and
 * starts a new WifiConnectTask on the scanner with the chosen network and that password.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.util.WifiNetwork;

public final class ConnectDialogListener implements View.OnClickListener {

    public final ListWifiScaner scanner;
    public final AlertDialog dialog;
    public final EditText passwordField;
    public final WifiNetwork network;

    public ConnectDialogListener(ListWifiScaner scanner,
                                 AlertDialog dialog,
                                 EditText passwordField,
                                 WifiNetwork network) {
        this.scanner = scanner;
        this.dialog = dialog;
        this.passwordField = passwordField;
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // An empty field gives an empty string, which is passed on unchanged.
        String password = passwordField.getText().toString();

        // Gọi WifiConnectTask
        scanner.new WifiConnectTask().execute(network, password);
    }
}
