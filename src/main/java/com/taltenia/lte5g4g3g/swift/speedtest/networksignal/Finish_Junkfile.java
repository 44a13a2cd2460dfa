package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import app.common.shared.core.base.support.ActivityHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Result screen for the junk-file flow. It has the same ad setup and navigation as the other
 * finish screens, plus an ActivityHelper.prepare call.
 */
public class Finish_Junkfile extends AppCompatActivity
{
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * This starts MainActivity and finishes this screen. The interstitial call happens only
     * when isLoaded() is true. interstitialAd must already be set by onCreate.
     */
    public final void returnToMain()
    {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        if(interstitialAd.isLoaded())
        {
            interstitialAd.a_4.c();
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // prepare runs before setContentView, so it acts on the activity before the layout exists.
        ActivityHelper.prepare(this);
        setContentView(R.layout.activity_finish__junkfile);
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Finish_Junkfile.closeAndReturn(Finish_Junkfile.this);
            }
        });

        this.interstitialAd = new InterstitialAd(this);
        // Ad request for this ad unit
        AdRequest interstitialRequest = b.a.c.a.a_2.a(this.interstitialAd, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_4.a(interstitialRequest.a);
        this.adView = new AdView(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The adaptive width is screen pixels divided by density. For example, 720 / 2.0 gives 360
        // dp.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        AdRequest bannerRequest = b.a.c.a.a_2.a(this.adView, "YOUR_BANNER_AD_UNIT_ID");
        this.adView.loadAd(bannerRequest);
        // The banner joins re_ads only when onAdLoaded() fires. Clearing the layout first keeps a single
        // copy if the callback runs again.
        this.adView.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                RelativeLayout relativeLayout = findViewById(R.id.re_ads);
                if (relativeLayout != null)
                {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Finish_Junkfile.this.adView);
                }
            }
        });
    }

    public static void closeAndReturn(Finish_Junkfile finish_Junkfile)
    {
        finish_Junkfile.returnToMain();
    }

    @Override
    public void onBackPressed()
    {
        // Back is redirected to MainActivity, which also finishes this activity.
        this.returnToMain();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }
}
