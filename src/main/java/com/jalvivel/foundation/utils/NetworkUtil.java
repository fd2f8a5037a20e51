/*
 * Three independent static helpers. getNetWorkType asks the connectivity service for the active
 * link. getMobileDbm reads the first cell signal strength. pingDomain runs the system ping command
 * and captures its output. Each gives a fallback value ("none", "" or status -1) when the link or
 * reading is missing.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Network facts the collect reports carry: link type, mobile signal, a ping of a domain. */
public class NetworkUtil {

    /** "wifi", "mobile", another link's type name, or "none". */
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network and one that is not connected both count as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // Links that are neither wifi nor mobile are reported by the system's own type name.
        return info.getTypeName();
    }

    /** The mobile signal as "<dBm>dBm", or "" when unknown. */
    public static String getMobileDbm(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = tm == null ? null : tm.getSignalStrength();
            if (strength != null) {
                // The loop returns on the first entry; an empty list falls through to "".
                for (CellSignalStrength s : strength.getCellSignalStrengths()) {
                    return s.getDbm() + "dBm";
                }
            }
        } catch (Exception ignored) {
        }
        // Any failure while reading the signal also ends here, as "".
        return "";
    }

    /** Pings domain once: [exit status ("0" reached), the ping's output]. */
    public static List<String> pingDomain(String domain) {
        List<String> result = new ArrayList<String>();
        StringBuilder out = new StringBuilder();
        int status = -1;
        Process p = null;
        try {
            // -c 1 sends one packet and -w 3 caps the run at three seconds, so the calling thread
            // blocks for about that long at most. The array form passes domain as one argument.
            p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "3", domain});
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            // Output is drained before waitFor, so the process cannot stall on a full pipe.
            while ((line = reader.readLine()) != null) {
                out.append(line).append("\n");
            }
            reader.close();
            // 0 means a reply came back; any other code means no reply or an error. status stays
            // -1 if exec or reading fails.
            status = p.waitFor();
        } catch (Exception ignored) {
        } finally {
            if (p != null) {
                // destroy runs on every path, so no ping process is left behind.
                p.destroy();
            }
        }
        // The status always comes first and the output, possibly empty, second.
        result.add(String.valueOf(status));
        result.add(out.toString());
        return result;
    }
}
