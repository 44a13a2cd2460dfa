package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Result screen for the cooler flow. It shows the temperature passed in the intent, lowered
 * slightly, and hosts a banner ad and an interstitial ad.
 */
public class Finish_Cooler extends AppCompatActivity
{
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * This starts MainActivity and finishes this screen, so it leaves the back stack.
     * The interstitial call runs only when isLoaded() reports true.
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
        setContentView(R.layout.activity_finish__cooler);
        // If the intent has no extras or no "temp_cpu" key, 0 is shown.
        long temp_cpu = 0L;
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            temp_cpu = extras.getLong("temp_cpu");
        }
        // Subtracts 2 to 4, because nextInt(3) gives 0 to 2. For example, 40 becomes 36 to 38.
        // Values of 5 or less are shown unchanged, so the result never drops below 1 from this
        // step.
        if(temp_cpu > 5) temp_cpu = temp_cpu - (new Random().nextInt(3)+2);

        ((TextView) findViewById(R.id.textView15)).setText(String.valueOf(temp_cpu)+" °C");

        findViewById(R.id.imageView55).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Finish_Cooler.closeAndReturn(Finish_Cooler.this);
            }
        });

        // The interstitial must be created before returnToMain can run, because returnToMain
        // dereferences it without a null check.
        this.interstitialAd = new InterstitialAd(this);
        // Ad request for this ad unit
        AdRequest interstitialRequest = b.a.c.a.a_2.a(this.interstitialAd, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_4.a(interstitialRequest.a);
        this.adView = new AdView(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in dp is pixels divided by density, using float division, then truncated. For
        // example, 1080 / 2.75 = 392.7 gives 392.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        AdRequest bannerRequest = b.a.c.a.a_2.a(this.adView, "YOUR_BANNER_AD_UNIT_ID");
        this.adView.loadAd(bannerRequest);
        // The banner is attached to re_ads only when this callback fires. removeAllViews keeps it
        // from being added twice if onAdLoaded() repeats.
        this.adView.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                RelativeLayout relativeLayout = findViewById(R.id.re_ads);
                if (relativeLayout != null)
                {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Finish_Cooler.this.adView);
                }
            }
        });
    }

    public static void closeAndReturn(Finish_Cooler finish_Cooler)
    {
        finish_Cooler.returnToMain();
    }

    @Override
    public void onBackPressed()
    {
        // Back goes to MainActivity through the same path as the close button.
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
        // Ad calls come before super in pause and destroy, and after super in resume.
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
