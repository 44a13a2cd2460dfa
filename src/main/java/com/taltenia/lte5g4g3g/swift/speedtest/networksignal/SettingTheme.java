/*
 * Theme picker in which six preview views each select an index from 0 to 5, shown by making the
 * matching check mark the only visible one. The choice stays in selectedTheme until the save view
 * writes it as "n_theme" in the "MyPREFERENCES" file and restarts this screen. Back goes to
 * MainActivity through AdHelper. Ads load only when "Premium" is 0 and ads have not been removed.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.util.AppInitializer;
import androidx.appcompat.app.AppCompatActivity;

public class SettingTheme extends AppCompatActivity{


    /**
     * Check marks indexed by theme; the one matching selectedTheme is shown.
     */
    public ImageView themeMark0, themeMark1, themeMark2, themeMark3, themeMark4, themeMark5;

    /**
     * Pending choice, starting at the saved value and written only when the save view is tapped.
     */
    public int selectedTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppInitializer.init(this);

        setContentView(R.layout.activity_setting_theme);


        View imageViewBack = findViewById(R.id.imageView3);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The back arrow goes through onBackPressed, so it takes the same AdHelper route.
               onBackPressed();

            }
        });

        themeMark0 = findViewById(R.id.imageView18);
        themeMark1 = findViewById(R.id.imageView19);
        themeMark2 = findViewById(R.id.imageView20);
        themeMark3 = findViewById(R.id.imageView21);
        themeMark4 = findViewById(R.id.imageView22);
        themeMark5 = findViewById(R.id.imageView23);

        hideThemeMarks();

        // A missing key gives 0. A stored value outside 0 to 5 leaves every mark hidden, while
        // selectedTheme keeps that value until a preview is tapped.
        int saveTheme = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).getInt("n_theme", 0);

        if (saveTheme == 0) {
            themeMark0.setVisibility(View.VISIBLE);
        } else if (saveTheme == 1) {
            themeMark1.setVisibility(View.VISIBLE);
        } else if (saveTheme == 2) {
            themeMark2.setVisibility(View.VISIBLE);
        } else if (saveTheme == 3) {
            themeMark3.setVisibility(View.VISIBLE);
        } else if (saveTheme == 4) {
            themeMark4.setVisibility(View.VISIBLE);
        } else if (saveTheme == 5) {
            themeMark5.setVisibility(View.VISIBLE);
        }
        selectedTheme = saveTheme;

        // Previews map in order to indexes, from imageView12 as 0 through imageView17 as 5.
        View imageViewTheme1 = findViewById(R.id.imageView12);
        imageViewTheme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting only updates the pending index and the marks; nothing is saved yet.
                selectedTheme = 0;

                hideThemeMarks();

                themeMark0.setVisibility(View.VISIBLE);

            }
        });

        View imageViewTheme2 = findViewById(R.id.imageView13);
        imageViewTheme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedTheme = 1;

                hideThemeMarks();

                themeMark1.setVisibility(View.VISIBLE);

            }
        });

        View imageViewTheme3 = findViewById(R.id.imageView14);
        imageViewTheme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedTheme = 2;

                hideThemeMarks();

                themeMark2.setVisibility(View.VISIBLE);

            }
        });

        View imageViewTheme4 = findViewById(R.id.imageView15);
        imageViewTheme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedTheme = 3;

                hideThemeMarks();

                themeMark3.setVisibility(View.VISIBLE);

            }
        });

        View imageViewTheme5 = findViewById(R.id.imageView16);
        imageViewTheme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedTheme = 4;

                hideThemeMarks();

                themeMark4.setVisibility(View.VISIBLE);

            }
        });

        View imageViewTheme6 = findViewById(R.id.imageView17);
        imageViewTheme6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedTheme = 5;

                hideThemeMarks();

                themeMark5.setVisibility(View.VISIBLE);

            }
        });


        View textViewSave = findViewById(R.id.textView13);
        // Saves the theme and then starts a new SettingTheme in place of this one, so the theme is
        // applied through AppInitializer.init.
        textViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor edit = SettingTheme.this.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
                edit.putInt("n_theme", selectedTheme);
                // commit finishes the write before the new instance starts, so that instance reads
                // the new theme.
                edit.commit();

                Intent i = new Intent(getApplicationContext(), SettingTheme.class);
                startActivity(i);
                // finish removes this instance, leaving only the restarted one on the back stack.
                finish();
            }

        });

        // Opens the Device screen on top of this one.
        View reDevice = findViewById(R.id.re_device);
        reDevice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent inA = new Intent(getApplicationContext(), Device.class);
                startActivity(inA);
            }
        });

        //////Remove Ads///
        int Premium = 0;
        // Same ad gating as SettingMore, except that an interstitial is also loaded here for the
        // back navigation. A nonzero Premium skips both branches and leaves the template as laid
        // out.
        SharedPreferences prefs = getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Premium = prefs.getInt("Premium", 0);
        if (Premium == 0) {

            if (!prefs.getBoolean("isRemoveAd", false)) {

                AdHelper.initAds(this);
                AdHelper.loadInterstitialAd(this);
                AdHelper.loadNativeAd(this);


            } else {
                Log.d("RemoveAds", "Remove ads On");
                TemplateView id_template = findViewById(R.id.my_template);
                id_template.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {


        // Back does not call super; navigation is handed to AdHelper.showInterstitialThenStart
        // with a MainActivity intent.
        AdHelper.showInterstitialThenStart(this, new Intent(getApplicationContext(), MainActivity.class));

    }

    /**
     * Hides all six marks; each selection calls this before showing one mark, so only that mark
     * remains visible.
     */
    public void hideThemeMarks(){

        themeMark0.setVisibility(View.GONE);
        themeMark1.setVisibility(View.GONE);
        themeMark2.setVisibility(View.GONE);
        themeMark3.setVisibility(View.GONE);
        themeMark4.setVisibility(View.GONE);
        themeMark5.setVisibility(View.GONE);
    }
}
