package app.common.shared.core.base.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.History_connection;

import java.util.ArrayList;

/** History rows: each entry's filled columns, one per line. */
public class HistoryAdapter extends ArrayAdapter<HistoryEntry> {
    public HistoryAdapter(History_connection activity, ArrayList<HistoryEntry> entries) {
        super(activity, android.R.layout.simple_list_item_1, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The simple_list_item_1 row is a single TextView, which is what makes the cast hold.
        TextView view = (TextView) super.getView(position, convertView, parent);
        HistoryEntry e = getItem(position);
        StringBuilder text = new StringBuilder();
        // Date is not in this list, so rows never show it. column8 is listed after column6.
        for (String column : new String[] {e.column1, e.column2, e.column3, e.column4, e.column5, e.column6, e.column8}) {
            // Null columns are skipped, and a newline goes only between shown values. An entry
            // with all columns null shows an empty row.
            if (column != null) {
                text.append(text.length() > 0 ? "\n" : "").append(column);
            }
        }
        view.setText(text);
        return view;
    }
}
