/*
 * Shows the connected Wi-Fi network's IP address, gateway and two DNS servers, and on save writes
 * them into that network's saved configuration as a static setup. onCreate pre-fills the four
 * fields from the DHCP lease and wires the back, cancel and save controls. Save requires all
 * fields to be filled and the fine location permission. It then finds the WifiConfiguration whose
 * networkId matches the current connection, parses the fields with InetAddress.getByName and
 * passes them to applyStaticIp. applyStaticIp uses invokeMethod to reach setters by name, then
 * updates, saves and reconnects the network.
 */
package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class N_ChangeDNS extends AppCompatActivity {

	public static final int DEFAULT_VALUE = 0;
	/**
	 * Filled in onCreate and read again by the save handler, so whatever the user has typed is
	 * what gets applied.
	 */
	public EditText ipAddressEdit, gatewayEdit, dns1Edit, dns2Edit;

	/**
	 * Each parameter type is resolved from its fully qualified name with Class.forName, so type
	 * names and values must match one to one and in order. The method is looked up with
	 * getDeclaredMethod on the object's runtime class, which does not search superclasses. For
	 * example, {"android.net.StaticIpConfiguration"} becomes a one-element Class array. A missing
	 * class or method throws to the caller.
	 */
	public static void invokeMethod(Object objectExecuted, String methodName, String[] methodParamTypes, Object[] parameterValues) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class<?>[] properParamTypes;
		Class<?> currentClass = objectExecuted.getClass();
		properParamTypes= new Class<?>[methodParamTypes.length];
		
		for(int i = 0;i<methodParamTypes.length;i++){
			properParamTypes[i] =Class.forName(methodParamTypes[i]);
		}
		
		Method currentMethod = currentClass.getDeclaredMethod(methodName, properParamTypes);
		currentMethod.invoke(objectExecuted, parameterValues);
	}
	
	public static  void applyStaticIp(WifiManager wifimanager, WifiConfiguration wifiConf, InetAddress ipAddress, InetAddress gateway, InetAddress[] dns) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
		// Looks up the STATIC constant of the enum by name; setIpAssignment receives it below.
		Object ipAssignment = Enum.valueOf((Class<Enum>) Class.forName("android.net.IpConfiguration$IpAssignment"), ("STATIC"));

		String[] methodParamTypes    = new String[1];
		        methodParamTypes[0]  = "android.net.IpConfiguration$IpAssignment";
		Object[] parameterValues     = new Object[1];
		         parameterValues[0]  = ipAssignment;

		invokeMethod(
				wifiConf, ("setIpAssignment"),
				methodParamTypes,parameterValues);
		// A fresh StaticIpConfiguration is built with its no-argument constructor, and its fields
		// are then written directly by reflection.
		Object staticIpConfig = Class.forName("android.net.StaticIpConfiguration").getConstructor(new Class<?>[0]).newInstance(new Object[0]);

		Object          linkAddress;
		Class<?>        laClass     = Class.forName("android.net.LinkAddress");
		Constructor<?> laConstructor =  laClass.getConstructor(new Class[]{InetAddress.class, int.class});
		        linkAddress  =    laConstructor.newInstance(new Object[]{ipAddress, 24/*prefixLength*/});
		
		staticIpConfig.getClass().getDeclaredField("ipAddress").set(staticIpConfig, linkAddress);
		staticIpConfig.getClass().getDeclaredField("gateway").set(staticIpConfig, gateway);

		// The server list is emptied first so that only the given servers remain, in array order:
		// dns[0] first, then dns[1].
		ArrayList.class.cast(staticIpConfig.getClass().getDeclaredField("dnsServers").get(staticIpConfig)).clear();

		for (int i = 0; i < dns.length; i++) {
			ArrayList<InetAddress> arr = (ArrayList<InetAddress>) staticIpConfig.getClass().getDeclaredField("dnsServers").get(staticIpConfig);
			arr.add(dns[i]);
		}

		String[] methodParamTypesforStatic    = new String[1];
				 methodParamTypesforStatic[0] = "android.net.StaticIpConfiguration";
		Object[] parameterValuesforStatic     = new Object[1];
				 parameterValuesforStatic[0]  = staticIpConfig;

		invokeMethod(
				wifiConf, ("setStaticIpConfiguration"),
				methodParamTypesforStatic,
				parameterValuesforStatic);
		// The current configuration is updated in place; only the second update's result decides
		// whether it is saved and reassociated.
		wifimanager.updateNetwork(wifiConf);
		// The configuration is saved and reassociated only when the update returns an id other
		// than -1 and the save succeeds. The disable, enable and reconnect steps below run either
		// way.
		boolean res = wifimanager.updateNetwork(wifiConf) != -1;
		if (res) {
			res = wifimanager.saveConfiguration();
		}
		if (res) {
			wifimanager.reassociate();
		}
		// The network is disabled and enabled so the new settings take effect on reconnect.
		int netId = wifiConf.networkId;
		wifimanager.disableNetwork(netId);
		wifimanager.enableNetwork(netId, true);
		wifimanager.reconnect();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nchange_dns);

		ipAddressEdit = findViewById(R.id.editText2);
		gatewayEdit = findViewById(R.id.editText3);
		dns1Edit = findViewById(R.id.editText4);
		dns2Edit = findViewById(R.id.editText5);

		ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// The active network's extra info is shown as the network name, or an empty string when no
		// network is active.
		NetworkInfo mWifi = connManager.getActiveNetworkInfo();

		TextView network_name_value = findViewById(R.id.textView45);
				 network_name_value.setText(mWifi != null ? mWifi.getExtraInfo() : "");

		WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		// DhcpInfo holds each IPv4 address as an int, and Formatter.formatIpAddress renders it as
		// dotted text for the fields.
		DhcpInfo dhcpInfo = wm.getDhcpInfo();
		
		ipAddressEdit.setText(String.valueOf(Formatter.formatIpAddress(dhcpInfo.ipAddress)));
		gatewayEdit.setText(String.valueOf(Formatter.formatIpAddress(dhcpInfo.gateway)));
		dns1Edit.setText(String.valueOf(Formatter.formatIpAddress(dhcpInfo.dns1)));
		dns2Edit.setText(String.valueOf(Formatter.formatIpAddress(dhcpInfo.dns2)));

        ImageView back = findViewById(R.id.imageView12);
                  back.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				returnToMain();
			}
		});

		RelativeLayout btn_cancel = findViewById(R.id.re_cancel);
					   btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				returnToMain();
			}
		});

		RelativeLayout btn_save = findViewById(R.id.re_save);
					   btn_save.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				// True only when all four fields are non-empty.
				boolean allFilled = ipAddressEdit.getText().length() != 0
						&& gatewayEdit.getText().length() != 0
						&& dns1Edit.getText().length() != 0
						&& dns2Edit.getText().length() != 0;
				// If any field is empty, the handler skips this block and ends with the "Data
				// Null" toast.
				if (allFilled) {
					WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					final WifiInfo info = wm.getConnectionInfo();

					// Without fine location permission the handler returns silently, with no toast
					// and no change.
					if (ContextCompat.checkSelfPermission(N_ChangeDNS.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						return;
					}

					WifiConfiguration configuration = null;
					List<WifiConfiguration> configurations = wm.getConfiguredNetworks();
					// Finds the saved configuration of the currently connected network by id. The list
					// is null while Wi-Fi is off on older platform versions.
					if (configurations != null) for (WifiConfiguration conf : configurations) {
						if (conf.networkId == info.getNetworkId()) {
							configuration = conf;
							break;
						}
					}
					// When no saved configuration matches the current network id, a "Change
					// failed" toast is shown and the screen stays open.
					if (configuration != null) {
						// A parse or reflection error shows the failure and keeps this screen open.
						try {
							// A literal address is parsed directly; other text is looked up as a
							// host name, and a failed lookup throws into the catch below.
							InetAddress ipAddress = InetAddress.getByName((ipAddressEdit).getText().toString());
							InetAddress gateway = InetAddress.getByName((gatewayEdit).getText().toString());
							InetAddress dns1 = InetAddress.getByName((dns1Edit).getText().toString());
							InetAddress dns2 = InetAddress.getByName((dns2Edit).getText().toString());

							applyStaticIp(wm, configuration, ipAddress, gateway, new InetAddress[]{dns1, dns2});
							Log.i("DNS", "config:\n" + configuration);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(N_ChangeDNS.this, "Change failed", Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						Toast.makeText(N_ChangeDNS.this, "Change failed", Toast.LENGTH_SHORT).show();
						return;
					}

					// After success, MainActivity is started but this activity is not finished.
					Toast.makeText(N_ChangeDNS.this, "Successful change - Reconnect wifi", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(N_ChangeDNS.this.getApplicationContext(), MainActivity.class);
					startActivity(intent);
					return;
				}
				Toast.makeText(N_ChangeDNS.this, "Data Null", Toast.LENGTH_SHORT).show();
			}
		});

		// Ads are handled only when the stored premium value is 0. In that case the native ad
		// loads unless isRemoveAd is set, which hides the template instead; any other premium
		// value leaves the template as laid out.
		SharedPreferences sharedPref =  getSharedPreferences("Cellular signal strength meter", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		int mPremiumType= sharedPref.getInt("Premium", 0);

		if (mPremiumType == 0) {
			boolean isRemoveAd= sharedPref.getBoolean("isRemoveAd", false);
			if (!isRemoveAd) {
				AdHelper.initAds(this);
				AdHelper.loadNativeAd(this);
			} else {
				Log.d("RemoveAds", "Remove ads On");
				TemplateView my_template = findViewById(R.id.my_template);
				my_template.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onBackPressed() {
		returnToMain();
	}

	/**
	 * Starts MainActivity without finishing this screen; the back icon, the cancel control and the
	 * back key all use it.
	 */
	public final void returnToMain() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
	}
}
