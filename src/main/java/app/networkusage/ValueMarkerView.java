package app.networkusage;

import android.annotation.SuppressLint;
import android.widget.TextView;

import c3.k_2;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import f.d_2;

@SuppressLint("ViewConstructor")
public final class ValueMarkerView extends b3.h_2 {
    public final TextView contentText;
    public ValueMarkerView(d_2 activity) {
        super(activity);
        contentText = findViewById(R.id.tvContent);
    }
    @Override
    public final void a(k_2 entry, e3.c_2 highlight) {
        float value = 0;
        if (entry instanceof c3.h_2) {
            value = 0;
        } else {
            value = entry.a();
        }
        contentText.setText(j3.f_2.d(value));
        super.a(entry, highlight);
    }
    @Override
    public j3.c_2 getOffset() {
        return new j3.c_2(-(getWidth() / 2), -getHeight());
    }
}
