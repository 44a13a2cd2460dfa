package com.taltenia.lte5g4g3g.swift.speedtest.networksignal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** Host state and a local HTTP server behind the JVM proxy settings, shared by the screen tests. */
final class NetworkTestSupport {
    private NetworkTestSupport() {
    }

    /** Starts a server on 127.0.0.1 that answers every proxied request by path. */
    static HttpServer serve(String[] paths, HttpHandler[] handlers) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < paths.length; i++) {
            server.createContext(paths[i], handlers[i]);
        }
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    static void stop(HttpServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes the active network a connected one of the given type, or none when type is -1. */
    static void network(int type, int subtype, String subtypeName) {
        NetworkInfo info = null;
        if (type >= 0) {
            info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                    NetworkInfo.State.CONNECTED);
            info.setSubtype(subtype, subtypeName);
        }
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    static void wifi(String ssid, int linkSpeed, int rssi) {
        network(ConnectivityManager.TYPE_WIFI, 0, null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setLinkSpeed(linkSpeed);
        shadowOf(info).setRssi(rssi);
        shadowOf(app().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** Opens a screen the way the home screen does: its button's intent. */
    static <T extends android.app.Activity> T openFromHome(int buttonId, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper while background work goes on, until done or the time is up. */
    static void runUntil(BooleanSupplier done, long millis, Runnable eachStep) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            eachStep.run();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
