package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.Device;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

/**
 * Rows of the device screen: the label and the value of each ConnectionInfo.
 */
public final class InfoAdapter extends BaseAdapter {
    public final ArrayList<ConnectionInfo> items;
    public final LayoutInflater inflater;

    public InfoAdapter(Device activity, ArrayList<ConnectionInfo> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // The adapter reads items directly, so changes to that list need notifyDataSetChanged to
        // be shown.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_device_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_label)).setText(items.get(position).label);
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(items.get(position).value);
        return convertView;
    }
}
