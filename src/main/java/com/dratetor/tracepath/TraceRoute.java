package com.dratetor.tracepath;

import bjm.traceroute.TraceInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traces the route to a host with the system ping, one TTL at a time: each hop that answers
 * (time exceeded, or the host itself) is listed with its round trip in ms.
 */
public class TraceRoute implements Runnable {
    private static final int MAX_HOPS = 30;
    // "From 10.0.0.1 icmp_seq=1 Time to live exceeded", "64 bytes from name (1.2.3.4): icmp_seq=1 ..."
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([^\\s(]+?):?(?: \\(([^)]+)\\))?(?:[:\\s]|$)");

    public interface TracepathListener {
        void end(List<TraceInfo> trace);
    }

    private final String host;
    private final TracepathListener listener;

    TraceRoute(String host, TracepathListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<TraceInfo> trace = new ArrayList<>();
        try {
            for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
                long start = System.currentTimeMillis();
                Process process = new ProcessBuilder("ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), host)
                        .redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String hop = null;
                boolean reached = false;
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher m = FROM.matcher(line);
                        if (m.find() && hop == null) {
                            hop = m.group(2) != null ? m.group(2) : m.group(1);
                            // "64 bytes from <ip>: icmp_seq=1 ttl=.. time=.." is the host's own answer
                            reached = line.contains("bytes from");
                        }
                    }
                    process.waitFor();
                } finally {
                    reader.close();
                    process.getOutputStream().close();
                    process.destroy();
                }
                if (hop != null) {
                    trace.add(new TraceInfo(hop, (System.currentTimeMillis() - start) + "ms"));
                }
                if (reached) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.end(trace);
        }
    }
}
