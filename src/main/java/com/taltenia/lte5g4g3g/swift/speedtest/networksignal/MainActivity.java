package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Intent;
import android.os.Bundle;

import app.util.AppInitializer;

/**
 * Home screen: one button for each tool screen. Back opens the exit prompt.
 */
public class MainActivity extends f.d_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_main);
        open(R.id.btn_ram_booster, RamBooster.class);
        open(R.id.btn_junk_scan, N_ScanApp.class);
        open(R.id.btn_app_list, N_CleanMemory.class);
        open(R.id.btn_storage, N_Storage.class);
        open(R.id.btn_history, History_connection.class);
    }

    public final void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitApp.class));
    }
}
