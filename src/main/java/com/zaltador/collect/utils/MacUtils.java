/*
 * Finds the network interface named wlan0 (case ignored) and returns its hardware address as
 * lowercase hex pairs joined by colons. It returns "" when there is no such interface, when the
 * interface has no address, or when any exception is thrown.
 */
package com.zaltador.collect.utils;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Reads the Wi-Fi MAC address from the network interfaces ("" when there is none).
 */
public class MacUtils {

    public static String getMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x prints a byte unsigned in two digits, so the bytes 0x02 and -1 become
                    // "02" and "ff", and the result is "02:ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
