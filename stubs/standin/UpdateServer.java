/* Stand-in: the game server's version check (rest/<channel>/<version>/<app>/checkVersion.do) on the stand-in server. */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

/**
 * The client's version code gv against system property standin.latestVersion (unset: every
 * version is the latest): older clients are told "1" (forced APK update) with the latest APK's
 * address (not served here), others "0". The sign is MD5(channel + app + version + gv + appKey).
 */
public class UpdateServer {

    public static void install() {
        StandInServer.route("/checkVersion.do", new StandInServer.RouterEndpoint("gv", "sign") {
            @Override
            String signSource(StandInServer.Request r, String channel, String version, String app, String appKey) {
                return channel + app + version + r.param("gv") + appKey;
            }

            @Override
            void fill(StandInServer.Request r, JSONObject answer) {
                String latest = System.getProperty("standin.latestVersion");
                boolean old = latest != null && Long.parseLong(r.param("gv")) < Long.parseLong(latest);
                JSONObject obj = new JSONObject(true);
                obj.put("uuid", isEmpty(r.param("uuid")) ? UUID.randomUUID().toString() : r.param("uuid"));
                obj.put("isForceUpdate", old ? "1" : "0");
                obj.put("forceUpdateUrl", old ? StandInServer.start() + "/download/game-" + latest + ".apk" : "");
                obj.put("pre_status", "0");
                answer.put("obj", obj);
            }
        });
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
