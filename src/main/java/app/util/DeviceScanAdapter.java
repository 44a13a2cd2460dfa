/*
 * List adapter for scanned devices, showing one row per DeviceEntry with its name and address.
 * Rows are inflated once and reused through a holder kept in each view's tag, so later binds only
 * reset text and icon. The row at position 0 is drawn with the router icon.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

import util.DeviceEntry;

public final class DeviceScanAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    /**
     * The list is held by reference, so the caller's later changes appear after the adapter is
     * told the data changed.
     */
    public final ArrayList<DeviceEntry> items;
    public final Context context;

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

    public DeviceScanAdapter(Context context, ArrayList<DeviceEntry> arrayList) {
        this.items = arrayList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        DeviceScanViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout parameters are not applied.
            convertView = this.inflater.inflate(R.layout.item_device_scan, null);
            holder = new DeviceScanViewHolder();
            holder.name = convertView.findViewById(R.id.textView29);
            holder.address = convertView.findViewById(R.id.textView32);
            holder.icon = convertView.findViewById(R.id.imageView19);
            // The holder is stored as the tag so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (DeviceScanViewHolder) convertView.getTag();
        }
        // every row but the first gets the "other device" icon; the first (the router) gets the
        // router icon back, since a recycled row may carry the other one
        if (pos != 0) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.round_devices_other_24));
        } else {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_router));
        }
        // Both texts are set on every bind so a recycled row never keeps the previous device's
        // values.
        holder.name.setText(items.get(pos).name);
        holder.address.setText(items.get(pos).address);

        return convertView;
    }

    public static final class DeviceScanViewHolder {
        public TextView name;
        public TextView address;
        public ImageView icon;
    }
}
