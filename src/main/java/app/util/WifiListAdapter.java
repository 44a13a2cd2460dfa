/*
 * List adapter for scanned Wi-Fi networks. Each row shows name, SSID, security and signal in dBm
 * with a strength icon. It also shows a saved label when the connection database has a row for the
 * SSID, or a connected label and icon for the row at selectedPosition. The row's options button
 * opens a popup to edit a saved password or save a new one, each wired to this package's click and
 * checkbox listeners. Those listeners read the context back from this adapter to open the
 * database.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltenia.lte5g4g3g.swift.speedtest.networksignal.R;

import java.util.ArrayList;

public final class WifiListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final ArrayList<WifiNetwork> items;  // a list of items global
    /**
     * Also read by the save and update listeners to open the connection database.
     */
    public final Context context;  // context global
    /**
     * A negative value marks no row as connected; otherwise the row at this position shows the
     * connected label instead of the saved one.
     */
    public final int selectedPosition;  // selectedPosition global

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

    public WifiListAdapter(Context context, ArrayList<WifiNetwork> arrayList, int selectedPosition) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        WifiListViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout parameters are not applied.
            convertView = this.inflater.inflate(R.layout.item_wifi_scanner, null);
            holder = new WifiListViewHolder();
            holder.name = convertView.findViewById(R.id.textView7);
            holder.ssid = convertView.findViewById(R.id.textView8);
            holder.security = convertView.findViewById(R.id.textView10);
            holder.signalDbm = convertView.findViewById(R.id.textView11);
            holder.signalIcon = convertView.findViewById(R.id.imageView3);
            holder.connectedLabel = convertView.findViewById(R.id.textView9);
            holder.connectedIcon = convertView.findViewById(R.id.imageView5);
            holder.savedLabel = convertView.findViewById(R.id.textView6);
            holder.optionsButton = convertView.findViewById(R.id.imageView4);
            convertView.setTag(holder);
        } else {
            holder = (WifiListViewHolder) convertView.getTag();
        }

        holder.name.setText(items.get(pos).name);
        // Appending an empty string turns a null value into the text null.
        holder.ssid.setText(items.get(pos).ssid + "");
        holder.security.setText(items.get(pos).security + "");
        holder.signalDbm.setText(items.get(pos).signalDbm + " dbm");
        Drawable icon;
        try {
            // Bands: 0 > dBm >= -50 gives i_boxi1, -50 > dBm >= -70 gives i_boxi2, and -70 > dBm
            // >= -100 gives i_boxi3. Zero, positive values, values below -100 and unparsable text
            // get i_boxi4. Example: -65 falls in the second band.
            int dbm = Integer.parseInt(items.get(pos).signalDbm);
            if (dbm < 0 && dbm >= -50) {
                icon = context.getResources().getDrawable(R.drawable.i_boxi1);
            } else if (dbm < -50 && dbm >= -70) {
                icon = context.getResources().getDrawable(R.drawable.i_boxi2);
            } else if ((dbm < -70 && dbm >= -80) || (dbm < -80 && dbm >= -100)) {
                icon = context.getResources().getDrawable(R.drawable.i_boxi3);
            } else {
                icon = context.getResources().getDrawable(R.drawable.i_boxi4);
            }
        } catch (Exception e) {
            icon = context.getResources().getDrawable(R.drawable.i_boxi4);
        }
        holder.signalIcon.setImageDrawable(icon);

        // Every indicator is reset first because a recycled row may still show the previous
        // network's labels.
        holder.connectedLabel.setVisibility(View.GONE);
        holder.connectedIcon.setVisibility(View.GONE);
        holder.savedLabel.setVisibility(View.GONE);
        holder.optionsButton.setVisibility(View.VISIBLE);
        // Each bind builds a new helper, which opens the database, and runs one SSID query for the
        // row.
        final ConnectionDatabaseHelper dbHelper = new ConnectionDatabaseHelper(context);
        if (dbHelper.hasSavedSsid(items.get(pos).ssid)) {
            holder.savedLabel.setVisibility(View.VISIBLE);
        }
        // Connected wins over saved: for the selected row the saved label is hidden again.
        if (selectedPosition >= 0) {
            if (selectedPosition == pos) {
                holder.savedLabel.setVisibility(View.GONE);
                holder.connectedLabel.setVisibility(View.VISIBLE);
                holder.connectedIcon.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is set on every bind; it captures pos and reads the item from the list at
        // click time.
        holder.optionsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                final String ssid = items.get(pos).ssid;
                // The saved check runs again at click time, so a network saved after the row was
                // bound gets the edit popup.
                if (dbHelper.hasSavedSsid(ssid)) {
                    String name = items.get(pos).name;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.popup_edit_password, null);
                    builder.setView(dialogView);
                    // The listeners below get the dialog returned by show(), which is the one on
                    // screen.
                    AlertDialog alertDialog = builder.create();
                    AlertDialog dialog = builder.show();
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the popup closes only through its buttons' listeners.
                    dialog.setCancelable(false);
                    TextView nameText = dialogView.findViewById(R.id.textView14);
                    nameText.setText(name);
                    final EditText passwordField = dialogView.findViewById(R.id.editText);
                    ((CheckBox) dialogView.findViewById(R.id.checkBox)).setOnCheckedChangeListener(
                        new ConnectPasswordVisibilityToggle(passwordField)
                    );
                    // Update writes the new password onto the latest row for this SSID. A blank
                    // password only shows a toast and keeps the popup open.
                    dialogView.findViewById(R.id.textView16).setOnClickListener(
                        new UpdatePasswordClickListener(dialog, passwordField, WifiListAdapter.this, ssid)
                    );
                    // The second button just closes the edit popup without touching the database.
                    dialogView.findViewById(R.id.textView17).setOnClickListener(
                        new DismissDialogListener(dialog)
                    );
                } else {
                    String name = items.get(pos).name;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Save popup for a network with no stored row; it has the same layout ids as
                    // the edit popup.
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.pop_up_save_wifi, null);
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    AlertDialog dialog = builder.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    TextView nameText = dialogView.findViewById(R.id.textView14);
                    nameText.setText(name);
                    final EditText passwordField = dialogView.findViewById(R.id.editText);
                    ((CheckBox) dialogView.findViewById(R.id.checkBox)).setOnCheckedChangeListener(
                        new SavePasswordVisibilityToggle(passwordField)
                    );
                    // The row is saved under the network's SSID, the key the saved check reads.
                    dialogView.findViewById(R.id.textView16).setOnClickListener(
                        new SaveWifiClickListener(dialog, passwordField, WifiListAdapter.this, ssid)
                    );
                    // The second button just closes the save popup without writing anything.
                    dialogView.findViewById(R.id.textView17).setOnClickListener(
                        new CancelDialogListener(dialog)
                    );
                }
            }
        });

        return convertView;
    }

    /**
     * Views found once per inflated row and kept in the view's tag for reuse.
     */
    public static final class WifiListViewHolder {
        public TextView name;
        public TextView ssid;
        public TextView security;
        public TextView signalDbm;
        public ImageView signalIcon;
        public TextView connectedLabel;
        public ImageView connectedIcon;
        public TextView savedLabel;
        public ImageView optionsButton;
    }
}
