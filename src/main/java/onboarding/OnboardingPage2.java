package onboarding;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

/**
 * Onboarding page 2.
 */
public class OnboardingPage2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here. The fragment manager places it in the container.
        return inflater.inflate(R.layout.fragment_onboarding2, container, false);
    }
}
