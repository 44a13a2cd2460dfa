package app.networkusage;

import android.annotation.SuppressLint;
import android.widget.TextView;

import c3.k_2;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("ViewConstructor")
public final class ValueMarkerView extends b3.h_2 {
    public final TextView contentText;
    public ValueMarkerView(AppCompatActivity activity) {
        super(activity);
        contentText = findViewById(R.id.tvContent);
    }
    @Override
    public final void a(k_2 e, e3.c_2 h) {
        float value = 0;
        if (e instanceof c3.h_2) {
            c3.h_2 candleEntry = (c3.h_2) e;
            value = 0;
        } else {
            value = e.a();
        }
        contentText.setText(j3.f_2.d(value));
        super.a(e, h);
    }
    @Override
    public j3.c_2 getOffset() {
        return new j3.c_2(-(getWidth() / 2), -getHeight());
    }
}
