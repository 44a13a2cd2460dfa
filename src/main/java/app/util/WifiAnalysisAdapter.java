/*
 * List adapter for title and detail pairs held in IpInfoItem objects. Rows are reused through a
 * holder kept in each view's tag. It is built from the N_SpeedCheck activity, which supplies only
 * the inflater.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.N_SpeedCheck;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

public final class WifiAnalysisAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so the caller's later changes appear after the adapter is
     * told the data changed.
     */
    public final ArrayList<IpInfoItem> items;
    public final LayoutInflater inflater;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    public WifiAnalysisAdapter(N_SpeedCheck activity, ArrayList<IpInfoItem> arrayList) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        WifiAnalysisViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout parameters are not applied.
            convertView = this.inflater.inflate(R.layout.item_listview_analysic_wifi, null);
            holder = new WifiAnalysisViewHolder();
            holder.title = convertView.findViewById(R.id.textView30);
            holder.detail = convertView.findViewById(R.id.textView31);
            // The holder is stored as the tag so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (WifiAnalysisViewHolder) convertView.getTag();
        }

        // Both texts are set on every bind so a recycled row never keeps the previous item's
        // values.
        holder.title.setText(items.get(pos).title);
        holder.detail.setText(items.get(pos).detail);

        return convertView;
    }

    public static final class WifiAnalysisViewHolder {
        public TextView title;
        public TextView detail;
    }
}
