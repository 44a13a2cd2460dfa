package app.networkusage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * ListView adapter showing per-app traffic: total bytes, received bytes, sent bytes, and a bar for
 * the received share.
 */
public final class AppUsageAdapter extends BaseAdapter {

    /** Nguồn dữ liệu hiển thị */
    public final ArrayList<AppTrafficRecord> items;

    /** Dùng để inflate layout item */
    public final LayoutInflater inflater;

    /** Context dùng để lấy PackageManager (icon ứng dụng) */
    public final Context context;

    /**
     * ViewHolder lưu tham chiếu để tránh gọi findViewById lặp lại,
     * giúp tăng hiệu năng cuộn ListView.
     */
    public static final class ViewHolder {
        public TextView appNameText;
        public TextView totalText;
        public TextView rxText;
        public TextView txText;
        public ImageView iconView;
        public ProgressBar progressBar;
    }

    /**
     * Constructor mặc định của Adapter.
     *
     * @param ctx  Context của Activity đang dùng Adapter
     * @param data Danh sách bản ghi tiêu thụ mạng của ứng dụng
     */
    public AppUsageAdapter(AppCompatActivity ctx, ArrayList<AppTrafficRecord> data) {
        // The list is kept by reference, so changes to it show after notifyDataSetChanged.
        this.items    = data;
        this.inflater = LayoutInflater.from(ctx);
        this.context  = ctx;
    }

    /**
     * @return Số lượng phần tử trong danh sách
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * @param position Vị trí phần tử trong danh sách
     * @return Đối tượng AppTrafficRecord tại vị trí position
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * @param position Vị trí phần tử trong danh sách
     * @return ID dòng (chính là position)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Tạo View cho từng phần tử trong ListView.
     * Sử dụng ViewHolder để lưu tham chiếu, tối ưu hiệu năng cuộn.
     *
     * @param position  Vị trí phần tử trong danh sách
     * @param convertView View có thể tái sử dụng
     * @param parent    ViewGroup cha (ListView)
     * @return View đã gán dữ liệu hiển thị
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent means layout params from the row root are not applied.
            convertView = inflater.inflate(R.layout.item_listview_app_usage, null);

            holder = new ViewHolder();
            holder.appNameText    = convertView.findViewById(R.id.textView16);
            holder.totalText      = convertView.findViewById(R.id.textView35);
            holder.rxText         = convertView.findViewById(R.id.textView17);
            holder.txText         = convertView.findViewById(R.id.textView34);
            holder.iconView       = convertView.findViewById(R.id.imageView7);
            holder.progressBar    = convertView.findViewById(R.id.progressBar3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Received is the sum of Wi-Fi and mobile; e.g. 300 + 200 gives 500.
        long rx_total = items.get(position).wifiRxBytes + items.get(position).mobileRxBytes;
        long tx_total = items.get(position).wifiTxBytes + items.get(position).mobileTxBytes;
        long total = rx_total + tx_total;
        // Received share in percent: 500 received of 800 total gives 62; a row with total 0 gives 0.
        int percent = total == 0 ? 0 : (int) (100 * rx_total / total);

        try {
            // If the package cannot be found the icon is left unchanged, so a recycled row can
            // still show the previous app's icon.
            Drawable icon = context.getPackageManager().getApplicationIcon(items.get(position).packageName);
            holder.iconView.setImageDrawable(icon);
        } catch (Exception ignored) { }

        holder.appNameText.setText(items.get(position).appLabel);
        holder.totalText.setText(NetworkUsageUtils.formatBytes(total));
        // The received and sent views show Wi-Fi plus mobile bytes.
        holder.rxText.setText(NetworkUsageUtils.formatBytes(rx_total));
        holder.txText.setText(NetworkUsageUtils.formatBytes(tx_total));
        holder.progressBar.setProgress(percent);
        return convertView;
    }
}
