package helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;
import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.WifiInfo_Show;

import java.util.ArrayList;

/**
 * Rows of the Wi-Fi information list: label on the left, value on the right.
 */
public final class WifiInfoAdapter extends BaseAdapter {
    public final ArrayList<InfoItem> items;
    /**
     * Created once from the activity and reused for every row.
     */
    public final LayoutInflater inflater;

    public WifiInfoAdapter(WifiInfo_Show activity, ArrayList<InfoItem> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position is the id, so ids shift when items are added or removed.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A recycled row still shows the old label and value. Both are always rewritten below.
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, because ListView adds
            // the row itself.
            convertView = inflater.inflate(R.layout.item_wifi_info, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView30)).setText(items.get(pos).label);
        ((TextView) convertView.findViewById(R.id.textView31)).setText(items.get(pos).value);
        return convertView;
    }
}
