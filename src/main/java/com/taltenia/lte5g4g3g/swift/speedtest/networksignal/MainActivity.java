package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Intent;
import android.os.Bundle;

import app.util.AppInitializer;
import app.util.BuyProductClickListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: one button for each tool screen. Back opens the exit prompt.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with it.
        AppInitializer.init(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_remove_ads).setOnClickListener(new BuyProductClickListener(this));
        open(R.id.btn_wifi_list, ListWifiScaner.class);
        open(R.id.btn_check_5g, N_Check5GSupport.class);
        open(R.id.btn_mobile_settings, Ac_setting_mobile.class);
        open(R.id.btn_hotspot, Hotspot.class);
        open(R.id.btn_themes, SettingTheme.class);
        open(R.id.btn_help, N_help.class);
        open(R.id.btn_more_settings, SettingMore.class);
        open(R.id.btn_wifi_settings, Ac_setting_wifi.class);
        open(R.id.btn_wifi_analyzer, N_WifiAnalyzer.class);
        open(R.id.btn_wifi_detector, N_WifiDetector.class);
        open(R.id.btn_change_dns, N_ChangeDNS.class);
        open(R.id.btn_wifi_chart, Chart_WiFi_Signal.class);
        open(R.id.btn_signal_compare, N_ChartSignalCompare.class);
        open(R.id.btn_wifi_info, WifiInfo_Show.class);
        open(R.id.btn_data_usage, com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124.AlowPermission.class);
        open(R.id.btn_speed_test, SpeedTest.class);
        open(R.id.btn_speed_check, N_SpeedCheck.class);
        open(R.id.btn_ram_booster, RamBooster.class);
        open(R.id.btn_junk_scan, N_ScanApp.class);
        open(R.id.btn_app_list, N_CleanMemory.class);
        open(R.id.btn_storage, N_Storage.class);
        open(R.id.btn_history, History_connection.class);
    }

    public final void open(int buttonId, Class<?> screen) {
        // Each button starts its own screen and leaves Home on the back stack.
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes Home directly. ExitApp is opened instead.
        startActivity(new Intent(this, ExitApp.class));
    }
}
