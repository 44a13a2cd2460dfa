package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Result screen for the security flow. Besides the close button and ads, button3 opens this app's
 * Play Store listing.
 */
public class Finish_securyti extends AppCompatActivity
{
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * This launches MainActivity and finishes this activity. The interstitial
     * call runs only when isLoaded() returns true.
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
        setContentView(R.layout.activity_finish_securyti);

        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.taltenia.lte5g4g3g.swift.speedtest.networksignal");
                // This is an ACTION_VIEW intent on an http URI, so any handler for web or Play
                // links may open it. startActivity throws if no handler exists.
                Intent http = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(http);
            }
        });

        findViewById(R.id.imageView3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Finish_securyti.closeAndReturn(Finish_securyti.this);
            }
        });

        // This must run in onCreate, because returnToMain uses interstitialAd without a null
        // check.
        this.interstitialAd = new InterstitialAd(this);
        // Ad request for this ad unit
        AdRequest interstitialRequest = b.a.c.a.a_2.a(this.interstitialAd, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_4.a(interstitialRequest.a);
        this.adView = new AdView(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is float pixels over density, truncated to whole dp. For example, 1440 / 3.5 =
        // 411.4 gives 411.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        AdRequest bannerRequest = b.a.c.a.a_2.a(this.adView, "YOUR_BANNER_AD_UNIT_ID");
        this.adView.loadAd(bannerRequest);
        // The banner is placed in re_ads only once onAdLoaded() is called. removeAllViews avoids duplicate
        // children on repeated calls.
        this.adView.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                RelativeLayout relativeLayout = findViewById(R.id.re_ads);
                if (relativeLayout != null)
                {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(Finish_securyti.this.adView);
                }
            }
        });
    }

    public static void closeAndReturn(Finish_securyti finish_securyti)
    {
        finish_securyti.returnToMain();
    }

    @Override
    public void onBackPressed()
    {
        // Back returns to MainActivity through returnToMain, which also finishes this screen.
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
