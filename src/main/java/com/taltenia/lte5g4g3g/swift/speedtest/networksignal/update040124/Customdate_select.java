/*
 * Lets the user pick a custom date range and opens Sortby_ListApplication for it. startDate and
 * endDate are the range bounds held in this activity: they start as the start and end of today and
 * are rewritten by StartDateSetListener and EndDateSetListener when a date is picked in the
 * dialogs opened by StartDateClickListener and EndDateClickListener. The confirm button checks the
 * order of the bounds before passing them on, and a native ad is loaded unless the preferences
 * turn ads off.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.update040124;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.networkusage.NetworkUsageUtils;
import app.util.AppInitializer;

import com.google.android.ads.nativetemplates.TemplateView;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.AdHelper;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.Calendar;
import androidx.appcompat.app.AppCompatActivity;

public class Customdate_select extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, then Main_DataUsage is started again; the back
        // image takes this same path.
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(), Main_DataUsage.class);
        startActivity(intent);
    }
    /**
     * Written from outside by StartDateSetListener and read only by the confirm button.
     */
    public long startDate = 0;
    /**
     * Written from outside by EndDateSetListener and read only by the confirm button.
     */
    public long endDate = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init(this);
        setContentView(R.layout.activity_customdate_select);
        TextView startDateText=findViewById(R.id.textView66);
        TextView endDateText=findViewById(R.id.textView68);
        // Each bound gets its own Calendar, handed to its click listener and kept there, so each
        // picker reopens on the date last chosen for it.
        Calendar startCalendar = Calendar.getInstance();
        startDateText.setText(NetworkUsageUtils.formatDate(startCalendar.getTime()));
        // Today's start and end make the default range a single day, which passes the order check
        // below.
        startDate = NetworkUsageUtils.startOfDay(startCalendar.getTime());
        startDateText.setOnClickListener(new StartDateClickListener(this,startCalendar,startDateText));
        Calendar endCalendar = Calendar.getInstance();
        endDateText.setText(NetworkUsageUtils.formatDate(endCalendar.getTime()));
        endDate = NetworkUsageUtils.endOfDay(endCalendar.getTime());
        endDateText.setOnClickListener(new EndDateClickListener(this,endCalendar,endDateText));

        findViewById(R.id.textView69).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal days pass, because start is the start of its day and end the end of its
                // day; the toast shows only when the start day lies after the end day, for example
                // start on day 5 and end on day 4, while both on day 5 proceeds.
                if (startDate > endDate) {
                    Toast.makeText(Customdate_select.this, "The start date must be less than or equal to the end date", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent=new Intent(getApplicationContext(), Sortby_ListApplication.class);
                    // TYPE 3 is sent with l_datestart and l_dateend, the same keys L_AppUsageByday
                    // reads.
                    intent.putExtra("TYPE",3);
                    intent.putExtra("l_datestart",startDate);
                    intent.putExtra("l_dateend",endDate);

                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.imageView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences sharedPref = getSharedPreferences("Cellular signal strength meter", 0);
        SharedPreferences.Editor editor = sharedPref.edit();

        // Same gate as the other screens: only when Premium is 0 does isRemoveAd choose between
        // loading the native ad and hiding my_template.
        int temp= sharedPref.getInt("Premium",0);
        if(temp==0){
            boolean checkVip=sharedPref.getBoolean("isRemoveAd",false);
            if(checkVip==false){
                AdHelper.initAds(this);
                AdHelper.loadNativeAd(this);
            }else {
                Log.d("RemoveAds","Remove ads On");
                TemplateView templateView=findViewById(R.id.my_template);
                templateView.setVisibility(View.GONE);
            }
        }
    }
}
