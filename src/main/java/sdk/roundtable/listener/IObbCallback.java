/*
 * Two schedule overloads pass string fields; the longer one adds a sync flag and an index.
 */
package sdk.roundtable.listener;

public interface IObbCallback {
    public void schedule(String name, String ts, String startTime, String endtime, String msg);
    public void schedule(String name, String ts, String startTime, String endtime, String msg, boolean isSync, String index);
}
