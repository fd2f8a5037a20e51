/*
 * Drives the collect component end to end under Robolectric. Each test starts GameActivity with
 * collection pointed at a local StandInServer and fires a game event through RoundTable,
 * EventManage or SDKProxyManager. It then polls the server's received requests for the expected
 * path and query value and checks the reported fields. startServer runs once per class. startGame
 * runs before every test: it sets the proxy domain, collect address, storage state and log switch
 * before building the activity, and clears earlier requests so await only matches this test's
 * traffic.
 */
package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.example.ExampleGame;
import com.GF.example.GameActivity;
import com.GF.framework.SDKProxyManager;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.zaltador.collect.ZaltadorCollect;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.RoundTable;
import standin.StandInServer;

/**
 * The collect jobs of a Cocos2d-x game, from the SDK's start (YCApplication, the example's GameActivity) through
 * the game's events to HWYCollectComponent, read from what the stand-in collect server received.
 */
@RunWith(RobolectricTestRunner.class)
public class HWYCollectComponentTest {

    private static String server;
    /**
     * Controller of the activity built for the current test, kept so a test can drive its
     * lifecycle, as gameBehaviourIsUploadedWhenTheGamePauses does with pause().
     */
    private ActivityController<GameActivity> game;

    @BeforeClass
    public static void startServer() {
        // Set before StandInServer.start so the key is in place from the server's first request;
        // loginTheServerRefusesIsReportedWithoutThePassword adds a per-channel variant of this
        // property on top.
        System.setProperty("standin.appKey", "demo_app_key");
        server = StandInServer.start();
    }

    @Before
    public void startGame() throws Exception {
        // sdk.xml and the manifest name 127.0.0.1:18631; the stand-in takes another port when that one is busy
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(server.substring("http://".length()));
        ExampleGame.pointCollectAt(server);
        // the device has its shared storage, where the first-install mark is kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a new start of the app: the behaviour log is on until an init answer (gcState) turns it off
        ZaltadorCollect.getInstance().isOpenMainXlogSwitch = true;
        // Dropped before the activity is built, so the activation and start requests sent during
        // setup are the first ones await can match.
        StandInServer.clearReceived();
        // setup() runs create, start and resume; the launch requests checked in
        // firstLaunchActivatesAndStarts come from this alone, with no event sent.
        game = Robolectric.buildActivity(GameActivity.class).setup();
    }

    @Test
    public void firstLaunchActivatesAndStarts() throws Exception {
        // Compares with the configured address itself rather than server, so the check does not
        // depend on which port StandInServer took.
        assertEquals("http://127.0.0.1:18631/", ComponentPool.getInstance().getComponentByTitle("ft_collection")
                .getComponentParams("collectDomain"));
        // Matches the first request whose path ends in "_a.gif" and whose query has a=1001.
        StandInServer.Request activate = await("_a.gif", "a", "1001");
        assertEquals("googleplay", activate.query.get("si"));
        assertEquals("1.0.0", activate.query.get("sv"));
        assertEquals("1", activate.query.get("nt"));
        StandInServer.Request start = await("_s.gif", "sv", "1.0.0");
        assertEquals("1", start.query.get("nt"));
        assertEquals("1001", start.query.get("a"));
    }

    @Test
    public void gameStart() throws Exception {
        // The first argument is the event's JSON text and the second is the event name the handler
        // is chosen by; the asserts below read eventId as eid, startUpType as st and extraParams
        // as epa.
        RoundTable.sendEventMaster("{\"eventId\":\"101\",\"startUpType\":\"2\",\"extraParams\":\"cold\"}", "collectGameStart");

        StandInServer.Request r = await("_st.gif", "eid", "101");
        assertEquals("2", r.query.get("st"));
        assertEquals("cold", r.query.get("epa"));
        assertEquals("1001", r.query.get("a"));
    }

    @Test
    public void gameBehaviourIsUploadedWhenTheGamePauses() throws Exception {
        RoundTable.sendEventMaster("{\"eventType\":\"5\",\"moduleId\":\"shop\",\"pageId\":\"p1\",\"buttonId\":\"buy\"}",
                "collectGameBehaviour");
        // The behaviour event alone is not expected to reach the server; the upload is awaited
        // only after the activity pauses.
        game.pause();

        // With a null key and value any query matches; the behaviour arrives as the form field
        // "content" holding JSON text.
        String content = await("ad/uploadFile", null, null).form.get("content");
        // The content is the assert message, so a failure prints what was uploaded.
        assertTrue(content, content.contains("\"em\":\"shop\"") && content.contains("\"eb\":\"buy\""));
    }

    @Test
    public void patchDownload() throws Exception {
        RoundTable.sendEventMaster("{\"eventType\":\"2\",\"patchId\":\"p9\",\"processState\":\"1\",\"errorCode\":\"404\"}",
                "collectGameDownload");

        StandInServer.Request r = await("_dp.gif", "pti", "p9");
        assertEquals("2", r.query.get("et"));
        assertEquals("404", r.query.get("ae"));
    }

    @Test
    public void networkErrorOfTheGameHasTheDefaultAskType() throws Exception {
        // errorInfo holds a space and "&", so it travels encoded in the query and is decoded
        // before the compare.
        RoundTable.sendEventMaster("{\"errorCode\":\"500\",\"errorInfo\":\"boom & bust\",\"errorUrl\":\"http://game/x\"}",
                "doNetworkError");

        StandInServer.Request r = await("_b.gif", "au", "http://game/x");
        // The payload names no ask type; 102 is the value the component supplies for a network
        // error from the game.
        assertEquals("102", r.query.get("at"));
        assertEquals("500", r.query.get("ae"));
        assertEquals("boom & bust", URLDecoder.decode(r.query.get("ei"), "UTF-8"));
    }

    @Test
    public void pageEvent() throws Exception {
        RoundTable.sendEventMaster("{\"pagesID\":\"store\",\"modleID\":\"shop\",\"buttonID\":\"buy\"}", "doPageEvent");

        StandInServer.Request r = await("_e.gif", "ep", "store");
        assertEquals("shop", r.query.get("em"));
        assertEquals("buy", r.query.get("eb"));
    }

    @Test
    public void reportEventToGamFromTheEngineAndFromTheEvent() throws Exception {
        // The same report from two entry points, the engine call with state 3 and the event with
        // status 4; each one must produce its own mobileConfig.do request.
        RoundTable.reportEventToGam(3, "");
        RoundTable.sendEventMaster("{\"status\":\"4\"}", "reportEventToGam");

        StandInServer.Request r = await("collect/game/mobileConfig.do", "state", "3");
        assertEquals("1001", r.query.get("productid"));
        assertEquals("googleplay", r.query.get("pfcode"));
        // Only the existence of the second request is checked.
        await("collect/game/mobileConfig.do", "state", "4");
    }

    @Test
    public void loginEnterGameAndCreateRoleAreRecorded() throws Exception {
        // the channel's sign-in result, then login.do on the game server
        ChannelInfo player = new ChannelInfo();
        player.setPassport("player1");
        player.setPassword("pw");
        // The channel's sign-in result alone yields the SDK login record, awaited as _l.gif with
        // lt=0.
        EventManage.getInstance().login(player);
        StandInServer.Request sdkLogin = await("_l.gif", "lt", "0");
        assertEquals("1001", sdkLogin.query.get("a"));

        // Server, role and region are stored before EnterGame so the game login record carries
        // them as s, r and th.
        RoundTable.setString("serverID", "s7");
        RoundTable.setString("roleID", "r1");
        RoundTable.setString("gameRegion", "eu");
        RoundTable.sendEventMaster("{\"Name\":\"EnterGame\"}", "event_statistic");
        RoundTable.sendEventMaster("{\"Name\":\"CreateRole\"}", "event_statistic");

        StandInServer.Request gameLogin = await("_l.gif", "lt", "8");
        assertEquals("s7", gameLogin.query.get("s"));
        assertEquals("r1", gameLogin.query.get("r"));
        assertEquals("eu", gameLogin.query.get("th"));
        // Both login records carry the same p, so the passport from the SDK login is reused for
        // the game login.
        assertEquals(sdkLogin.query.get("p"), gameLogin.query.get("p"));
        // CreateRole produces its own _c.gif request carrying the same server and role.
        assertEquals("r1", await("_c.gif", "s", "s7").query.get("r"));
    }

    @Test
    public void loginTheServerRefusesIsReportedWithoutThePassword() throws Exception {
        // A per-channel app key that differs from the base one set in startServer; with it the
        // login is refused and reported as _b.gif with at=103.
        System.setProperty("standin.appKey.demodemo_cn_android", "another-key");
        try {
            ChannelInfo player = new ChannelInfo();
            player.setPassport("player1");
            player.setPassword("secret-pw");
            EventManage.getInstance().login(player);

            String errorInfo = URLDecoder.decode(await("_b.gif", "at", "103").query.get("ei"), "UTF-8");
            // The error text names the passport but never contains the password.
            assertTrue(errorInfo, errorInfo.contains("player1") && !errorInfo.contains("secret-pw"));
        } finally {
            // Cleared in finally so later tests in the same JVM see only the base key, even when
            // an assert fails.
            System.clearProperty("standin.appKey.demodemo_cn_android");
        }
    }

    @Test
    public void enterGameSendsTheRoleName() throws Exception {
        RoundTable.setString("roleName", "Hero");
        RoundTable.sendEventMaster("{\"Name\":\"EnterGame\"}", "event_statistic");

        assertEquals("Hero", await("_l.gif", "lt", "8").query.get("rn"));
    }

    @Test
    public void gameReportDataGoesToTheCollectRoot() throws Exception {
        // gameCollecData is itself JSON text escaped inside the outer JSON; its inner object
        // becomes the request body.
        RoundTable.sendEventMaster("{\"gameCollecData\":\"{\\\"level\\\":\\\"3\\\"}\"}", "doGameCollectReportData");

        // Filtering on POST keeps away the GET _s.gif start request that every launch sends to the
        // same path.
        StandInServer.Request r = await("_s.gif", null, null, "POST");
        assertEquals("3", JSON.parseObject(r.body).getString("level"));
    }

    @Test
    public void sdkParamsDescribeTheDevice() {
        // Read straight from RoundTable, with no server round trip.
        JSONObject params = JSON.parseObject(RoundTable.getString("SdkParams"));

        assertEquals("Android", params.getString("_os"));
        assertEquals(android.os.Build.MODEL, params.getString("_model"));
        assertTrue(params.getIntValue("_screen_width") > 0);
    }

    @Test
    public void unityGameStepAtOrBelowTheLocalIdIsNotReportedToGam() throws Exception {
        // a harmless mistake the component checks for: a Unity game's GAM step must lie above sp_gam_localid (-1001)
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"reportEventToGam\",\"eventData\":{\"status\":\"-1001\"}}");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"reportEventToGam\",\"eventData\":{\"status\":\"-1000\"}}");

        // -1000 is awaited first, so the -1001 event sent before it has had the same time to be
        // sent before its absence is checked.
        await("collect/game/mobileConfig.do", "state", "-1000");
        assertEquals(0, all("collect/game/mobileConfig.do", "state", "-1001", "GET").size());
    }

    /**
     * Same search as the four-argument form, with any HTTP method accepted.
     */
    private static StandInServer.Request await(String path, String key, String value) throws InterruptedException {
        return await(path, key, value, null);
    }

    /** The first request the server received on a path ending so (with that method and query value, if named). */
    private static StandInServer.Request await(String path, String key, String value, String method)
            throws InterruptedException {
        // 250 polls with at least 20 ms of sleep each give about five seconds before the test
        // fails.
        for (int i = 0; i < 250; i++) {
            List<StandInServer.Request> found = all(path, key, value, method);
            if (!found.isEmpty()) {
                return found.get(0);
            }
            // Idling the main looper runs the tasks the SDK posted there, so main-thread steps of
            // the send go on between polls.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The message lists every received request so a mismatch is visible; fail throws, so the
        // return below is never reached.
        fail("the stand-in server received no " + path + " " + key + "=" + value + ": " + StandInServer.received());
        return null;
    }

    /**
     * Returns every match rather than the first, so a test can assert that none arrived; when key
     * is given, value must not be null.
     */
    private static List<StandInServer.Request> all(String path, String key, String value, String method) {
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request r : StandInServer.received()) {
            // Suffix matching lets a short path such as "ad/uploadFile" match whatever prefix the
            // server saw.
            if (r.path.endsWith(path) && (key == null || value.equals(r.query.get(key)))
                    && (method == null || method.equals(r.method))) {
                found.add(r);
            }
        }
        return found;
    }
}
