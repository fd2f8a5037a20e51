package bjm.traceroute;

/**
 * One hop of a trace route: the address that answered and how long it took.
 */
public class TraceInfo {
    private final String ip;
    private final String time;

    public TraceInfo(String ip, String time) {
        this.ip = ip;
        this.time = time;
    }

    public String getIp() {
        return ip;
    }

    public String getTime() {
        return time;
    }
}
