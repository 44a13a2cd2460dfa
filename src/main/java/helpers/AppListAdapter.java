package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

/** Rows of installed apps: icon, name, version and size. */
public class AppListAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater when a row must be inflated.
     */
    private final Context context;
    private final ArrayList<AppItem> items;

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        this.context = context;
        // The caller's list is kept, not copied. Changes to it show only after
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row still holds the previous item's icon and texts, so all four fields below
        // are always set.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        }
        AppItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(item.icon);
        ((TextView) view.findViewById(R.id.app_name)).setText(item.appName);
        ((TextView) view.findViewById(R.id.app_version)).setText(item.version);
        ((TextView) view.findViewById(R.id.app_size)).setText(item.size);
        return view;
    }
}
