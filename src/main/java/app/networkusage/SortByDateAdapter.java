package app.networkusage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * ListView adapter showing UsageRecord rows, each with seven labels.
 */
public final class SortByDateAdapter extends BaseAdapter {

    /** Nguồn dữ liệu hiển thị */
    public final ArrayList<UsageRecord> items;

    /** Dùng để inflate layout item */
    public final LayoutInflater inflater;

    /**
     * ViewHolder lưu tham chiếu đến các View con,
     * giúp tránh gọi findViewById lặp lại khi cuộn ListView.
     */
    public static final class ViewHolder {
        public TextView nameText;
        public TextView totalText;
        public TextView foregroundText;
        public TextView backgroundText;
        public TextView dayText;
        public TextView weekText;
        public TextView monthText;
    }

    /**
     * Constructor mặc định của Adapter.
     *
     * @param ctx  Context của Activity đang dùng Adapter
     * @param data Nguồn dữ liệu UsageRecord chứa thông tin hiển thị
     */
    public SortByDateAdapter(AppCompatActivity ctx, ArrayList<UsageRecord> data) {
        // The list is kept by reference; the Activity is used only for the inflater.
        this.items = data;
        this.inflater = LayoutInflater.from(ctx);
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
     * @return Đối tượng UsageRecord tại vị trí position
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
        final ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so root layout params are not applied.
            convertView = inflater.inflate(R.layout.item_listview_sort_by_date, null);

            holder = new ViewHolder();
            holder.nameText       = convertView.findViewById(R.id.textView18);
            // The view ids differ from the app usage row: here textView34 is total and textView35
            // is background.
            holder.totalText      = convertView.findViewById(R.id.textView34);
            holder.foregroundText = convertView.findViewById(R.id.textView17);
            holder.backgroundText = convertView.findViewById(R.id.textView35);
            holder.dayText        = convertView.findViewById(R.id.textView37);
            holder.weekText       = convertView.findViewById(R.id.textView38);
            holder.monthText      = convertView.findViewById(R.id.textView39);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Lấy dữ liệu từ nguồn
        long rxTotal = items.get(position).uid + items.get(position).rxBytes;
        // The month label shows txBytes plus totalBytes, e.g. 100 + 400 gives 500.
        long txTotal = items.get(position).txBytes + items.get(position).totalBytes;

        holder.nameText.setText(items.get(position).appLabel);
        holder.totalText.setText(NetworkUsageUtils.formatBytes(items.get(position).uid));
        holder.foregroundText.setText(NetworkUsageUtils.formatBytes(items.get(position).rxBytes));
        // The background label shows the sum computed above, not a single field.
        holder.backgroundText.setText(NetworkUsageUtils.formatBytes(rxTotal));
        holder.dayText.setText(NetworkUsageUtils.formatBytes(items.get(position).txBytes));
        holder.weekText.setText(NetworkUsageUtils.formatBytes(items.get(position).totalBytes));
        holder.monthText.setText(NetworkUsageUtils.formatBytes(txTotal));

        return convertView;
    }
}
