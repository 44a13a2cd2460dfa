/*
 * Exit screen with one button that opens the app's Play Store listing and another that quits.
 * Quitting goes through onBackPressed, which finishes the task's activities and then ends the
 * process. Only the native ad is loaded here, under the same Premium and isRemoveAd checks as the
 * other screens.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.util.AppInitializer;

import com.google.android.ads.nativetemplates.TemplateView;
import androidx.appcompat.app.AppCompatActivity;

public class ExitApp extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.initialize(this);
        setContentView(R.layout.activity_exit_app);


        Button rateButton = findViewById(R.id.button7);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on this store URL opens it in whichever app handles the link.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.taltenia.lte5g4g3g.swift.speedtest.networksignal");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });


        Button exitButton = findViewById(R.id.button6);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit button shares the back-key path.
                onBackPressed();
            }
        });
        SharedPreferences preferences = getSharedPreferences(
                "Cellular signal strength meter", Context.MODE_PRIVATE);
        preferences.edit();

        // With Premium 0 and isRemoveAd false, only the native ad is loaded here, with no
        // interstitial; isRemoveAd true hides the template.
        if (preferences.getInt("Premium", 0) == 0){
            if(!preferences.getBoolean("isRemoveAd", false)){
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            }else {
                Log.d("RemoveAds","Remove ads On");
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed(){

        // finishAffinity closes this activity and those below it with the same affinity, then
        // System.exit(0) ends the process, so back quits instead of returning to an earlier
        // screen.
        finishAffinity();
        System.exit(0);
    }
}
