package com.jalvivel.foundation.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads a ping's output (NetworkUtil.pingDomain). */
public class PingUtils {

    /** The round-trip times ("time=23.4 ms" gives "23.4"); "" first when none is shown. */
    public static List<String> getPingTime(String pingOutput) {
        return all(pingOutput, "time=([0-9.]+)");
    }

    /** What a failed ping reports: its packet loss ("100% packet loss"), or "" first. */
    public static List<String> getPingFaildTime(String pingOutput) {
        return all(pingOutput, "([0-9.]+% packet loss)");
    }

    /** The address the domain resolved to ("PING host (1.2.3.4)"), or "". */
    public static String getDomainDNS(String pingOutput) {
        Matcher m = Pattern.compile("PING [^ ]+ \\(([^)]+)\\)").matcher(pingOutput == null ? "" : pingOutput);
        return m.find() ? m.group(1) : "";
    }

    private static List<String> all(String text, String regex) {
        List<String> list = new ArrayList<String>();
        Matcher m = Pattern.compile(regex).matcher(text == null ? "" : text);
        while (m.find()) {
            list.add(m.group(1));
        }
        if (list.isEmpty()) {
            list.add("");
        }
        return list;
    }
}
