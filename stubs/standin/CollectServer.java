/* Stand-in: the collect servers (the .gif collect roots, the xlog upload and the GAM mobileConfig.do) on the stand-in server. */
package standin;

/**
 * Every collect request answers 200; the .gif bodies are empty (the SDK ignores them).
 * mobileConfig.do answers the state and time the game reported.
 */
public class CollectServer {

    private static final String[] SUFFIXES = {"_a.gif", "_s.gif", "_l.gif", "_c.gif", "_e.gif", "_b.gif",
            "_rt.gif", "_de.gif", "_st.gif", "_dp.gif", "_bc.gif"};

    public static void install() {
        StandInServer.Endpoint gif = new StandInServer.Endpoint() {
            @Override
            public String answer(StandInServer.Request r) {
                return "";
            }
        };
        for (String suffix : SUFFIXES) {
            StandInServer.route(suffix, gif);
        }
        StandInServer.route("ad/uploadFile", new StandInServer.Endpoint() {
            @Override
            public String answer(StandInServer.Request r) {
                String content = r.form.get("content");
                int lines = content == null || content.isEmpty() ? 0 : content.split("\n").length;
                return "{\"code\":0,\"fileName\":\"" + r.form.get("fileName") + "\",\"records\":" + lines + "}";
            }
        });
        StandInServer.route("collect/game/mobileConfig.do", new StandInServer.Endpoint() {
            @Override
            public String answer(StandInServer.Request r) {
                return "{\"code\":0,\"productid\":\"" + r.query.get("productid") + "\",\"state\":\""
                        + r.query.get("state") + "\",\"updateTime\":\"" + r.query.get("updateTime") + "\"}";
            }
        });
    }
}
