/*
 * Runs a three-page onboarding flow that swaps OnboardingPage1, 2 and 3 fragments into
 * fragment_container and ends by starting MainActivity. The three indicator images and the text
 * button share currentPage: each click sets or advances it, calls setImageNav to recolour the
 * indicators, then commits a replace transaction for the matching page. The text button reads
 * "Next" on the first two pages and "Start now" on the third, and a tap past the third page leaves
 * for MainActivity. Back press finishes the task's activities of this affinity and ends the
 * process.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Splash_New;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.MainActivity;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

import onboarding.OnboardingPage1;
import onboarding.OnboardingPage2;
import onboarding.OnboardingPage3;

/**
 * Onboarding screen with three pages; currentPage indexes both indicators and the page shown, and
 * is kept in the range 0 to 2 by the indicator clicks.
 */
public class Load00 extends AppCompatActivity {
    /**
     * Index of the visible page, read by setImageNav as a list index, so it must be 0 to 2
     * whenever that method runs; the text button reaches 3 only on the branch that leaves for
     * MainActivity without calling it.
     */
    public int currentPage = 0;

    /**
     * Ordered so that index i is the indicator for page i+1, which means imageView59, imageView58
     * and imageView57 in turn.
     */
    public ArrayList<ImageView> indicators;

    // Greys out every page indicator and highlights the current one
    public static void setImageNav(Load00 activity) {
        // Every indicator is reset first, so only the current one stays highlighted whatever was
        // highlighted before.
        for (int i = 0; i < activity.indicators.size(); i++) {
            ImageView indicator = activity.indicators.get(i);
            indicator.setColorFilter(Color.parseColor("#C1DDDB"));
        }
        // ArrayList.get throws IndexOutOfBoundsException if currentPage is outside 0 to 2.
        ImageView indicator = activity.indicators.get(activity.currentPage);
        indicator.setColorFilter(Color.parseColor("#009688"));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load00);

        TextView txNext=findViewById(R.id.textView37) ;
        ImageView im1=findViewById(R.id.imageView59) ;

        ImageView im2=findViewById(R.id.imageView58) ;


        ImageView im3=findViewById(R.id.imageView57) ;

        // Built before any listener is set, since setImageNav reads this list on every click.
        indicators=new ArrayList<>();
        indicators.add(im1);
        indicators.add(im2);
        indicators.add(im3);


        // Shows the first page with no custom animation; currentPage is already 0, but setImageNav
        // is not called here, so the indicators keep their layout colours until the first click.
        OnboardingPage1 page= new OnboardingPage1();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Nothing is added to the back stack, so super.onBackPressed never has a page to pop.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.replace(R.id.fragment_container, page);
        transaction.commit();

        im1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage=0;

                setImageNav(Load00.this);
                // A new fragment instance is made on every click, even when that page is already
                // showing.
                OnboardingPage1 page= new OnboardingPage1();
                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.replace(R.id.fragment_container, page);
                transaction.commit();
                // Restores the label, because reaching the third page sets it to "Start now".
                txNext.setText("Next");
            }
        });

        im2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage=1;

                setImageNav(Load00.this);
            OnboardingPage2 page= new OnboardingPage2();
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // The animation fields are set before replace because replace copies them into its
            // operation when it is added, so setting them afterwards would leave this replace
            // unanimated; pop animations stay 0 since nothing goes on the back stack.
            transaction.mEnterAnim =R.anim.enter_from_right;
            transaction.mExitAnim = R.anim.exit_to_left;
            transaction.mPopEnterAnim = 0;
            transaction.mPopExitAnim =0;
            transaction.replace(R.id.fragment_container, page);
            transaction.commit();
            txNext.setText("Next");
            }
        });
        im3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage=2;

                setImageNav(Load00.this);
                OnboardingPage3 page= new OnboardingPage3();
                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.mEnterAnim =R.anim.enter_from_right;
                transaction.mExitAnim = R.anim.exit_to_left;
                transaction.mPopEnterAnim = 0;
                transaction.mPopExitAnim =0;
                transaction.replace(R.id.fragment_container, page);
                transaction.commit();
                // The last page relabels the button so its next tap leaves onboarding.
                txNext.setText("Start now");
            }
        });

        txNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances first, then branches on the new value: from 0 it shows page 2, from 1
                // page 3, and from 2 (now 3) it starts MainActivity without touching the
                // indicators.
                currentPage++;

                if(currentPage==1){
                    setImageNav(Load00.this);
                    OnboardingPage2 page= new OnboardingPage2();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.mEnterAnim =R.anim.enter_from_right;
                    transaction.mExitAnim = R.anim.exit_to_left;
                    transaction.mPopEnterAnim = 0;
                    transaction.mPopExitAnim =0;
                    transaction.replace(R.id.fragment_container, page);
                    transaction.commit();
                }else if(currentPage==2){
                    setImageNav(Load00.this);
                    OnboardingPage3 page= new OnboardingPage3();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.mEnterAnim =R.anim.enter_from_right;
                    transaction.mExitAnim = R.anim.exit_to_left;
                    transaction.mPopEnterAnim = 0;
                    transaction.mPopExitAnim =0;
                    transaction.replace(R.id.fragment_container, page);
                    transaction.commit();
                    txNext.setText("Start now");

                }else {
                    // Onboarding ends here, so a further tap cannot start MainActivity again.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; finishAffinity also finishes the activities
        // below it in the task with the same affinity, and System.exit(0) then ends the process.
        super.onBackPressed();
        finishAffinity();
        System.exit(0);

        return;
    }
}
