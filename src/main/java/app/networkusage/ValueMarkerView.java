/*
 * MPAndroidChart marker that shows the highlighted entry's y-value as formatted text and draws
 * itself centred above the touched point. The chart calls refreshContent for each highlight and
 * getOffset to place the marker, and the text view is looked up once in the constructor.
 */
package app.networkusage;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("ViewConstructor")
public final class ValueMarkerView extends MarkerView {
    public final TextView contentText;
    public ValueMarkerView(AppCompatActivity activity) {
        super(activity);
        contentText = findViewById(R.id.tvContent);
    }
    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        float value = 0;
        // Candle entries have no single y to show, so they display 0; all other entries show
        // getY().
        if (entry instanceof CandleEntry) {
            value = 0;
        } else {
            value = entry.getY();
        }
        contentText.setText(Utils.formatNumber(value));
        // The base call runs after the text is set, so the marker's layout is measured with the
        // new value.
        super.refreshContent(entry, highlight);
    }
    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width centres the marker on the point, and shifting up by the
        // full height puts it above the point. For a 100×40 marker the offset is (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
