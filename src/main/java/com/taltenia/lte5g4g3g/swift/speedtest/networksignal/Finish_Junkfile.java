package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import a.b.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import app.common.shared.core.base.support.ActivityHelper;
import b.c.b.a.a.d_2;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.i;

/**
 * Result screen for the junk-file flow. It has the same ad setup and navigation as the other
 * finish screens, plus an ActivityHelper.prepare call.
 */
public class Finish_Junkfile extends l
{
    public f adView;
    public i interstitialAd;

    /**
     * This starts MainActivity and finishes this screen. The interstitial call happens only
     * when a() is true. interstitialAd must already be set by onCreate.
     */
    public final void returnToMain()
    {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        if(interstitialAd.a())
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

        this.interstitialAd = new i(this);
        // Ad request for this ad unit
        d_2 interstitialRequest = b.a.c.a.a_2.a(this.interstitialAd, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.interstitialAd.a_4.a(interstitialRequest.a);
        this.adView = new f(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The adaptive width is screen pixels divided by density. For example, 720 / 2.0 gives 360
        // dp.
        this.adView.setAdSize(e.a(this, (int) (metrics.widthPixels / metrics.density)));
        d_2 bannerRequest = b.a.c.a.a_2.a(this.adView, "YOUR_BANNER_AD_UNIT_ID");
        this.adView.a(bannerRequest);
        // The banner joins re_ads only when d() fires. Clearing the layout first keeps a single
        // copy if the callback runs again.
        this.adView.setAdListener(new b.c.b.a.a.b_2()
        {
            @Override
            public void d()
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
            adView.a();
        }
        super.onDestroy();

    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.c();
        }

    }
}
