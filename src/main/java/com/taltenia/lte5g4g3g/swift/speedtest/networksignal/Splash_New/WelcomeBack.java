/*
 * Shows a welcome-back screen whose text button opens MainActivity, and loads a native ad unless
 * the stored preferences mark the user as premium or ad-free.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;
import androidx.appcompat.app.AppCompatActivity;

public class WelcomeBack extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_back);
        SharedPreferences sharedPref = getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = sharedPref.edit();

        // MainActivity is started without finishing this screen, so this screen stays in the task
        // beneath it.
        findViewById(R.id.textView41).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        // Ads are handled only when Premium is 0, the default when unset; isRemoveAd then chooses
        // between loading the native ad and hiding my_template, while a nonzero Premium does
        // neither and leaves the template as the layout has it.
        int temp = sharedPref.getInt("Premium", 0);
        if (temp == 0) {
            boolean checkVip = sharedPref.getBoolean("isRemoveAd", false);
            if (checkVip == false) {
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }
}
