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
        public TextView wifiRxText;
        public TextView wifiTxText;
        public TextView wifiTotalText;
        public TextView mobileRxText;
        public TextView mobileTxText;
        public TextView mobileTotalText;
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
            // The view ids differ from the app usage row: here textView34 is Wi-Fi received and
            // textView35 is the Wi-Fi total.
            holder.wifiRxText     = convertView.findViewById(R.id.textView34);
            holder.wifiTxText     = convertView.findViewById(R.id.textView17);
            holder.wifiTotalText  = convertView.findViewById(R.id.textView35);
            holder.mobileRxText   = convertView.findViewById(R.id.textView37);
            holder.mobileTxText   = convertView.findViewById(R.id.textView38);
            holder.mobileTotalText = convertView.findViewById(R.id.textView39);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Lấy dữ liệu từ nguồn
        long wifiTotal = items.get(position).wifiRxBytes + items.get(position).wifiTxBytes;
        // The mobile total label shows mobileRxBytes plus mobileTxBytes, e.g. 100 + 400 gives 500.
        long mobileTotal = items.get(position).mobileRxBytes + items.get(position).mobileTxBytes;

        holder.nameText.setText(items.get(position).appLabel);
        holder.wifiRxText.setText(NetworkUsageUtils.formatBytes(items.get(position).wifiRxBytes));
        holder.wifiTxText.setText(NetworkUsageUtils.formatBytes(items.get(position).wifiTxBytes));
        // The Wi-Fi total label shows the sum computed above, not a single field.
        holder.wifiTotalText.setText(NetworkUsageUtils.formatBytes(wifiTotal));
        holder.mobileRxText.setText(NetworkUsageUtils.formatBytes(items.get(position).mobileRxBytes));
        holder.mobileTxText.setText(NetworkUsageUtils.formatBytes(items.get(position).mobileTxBytes));
        holder.mobileTotalText.setText(NetworkUsageUtils.formatBytes(mobileTotal));

        return convertView;
    }
}
