/*
 * Drives the SDK router end to end under Robolectric. Each test swaps a recording GameChannel into
 * the channel slot and sends game events through RoundTable or EventManage. It then polls for
 * results that arrive asynchronously, either on a component or as a Lua callback captured in
 * Cocos2dxLuaJavaBridge.received. startServer runs once for the class, startGame and
 * restoreChannel bracket each test, and settle advances both the main looper and wall-clock time
 * so server replies can land. Shared static state (the pools, InitHelper, the recorder) is reset
 * by hand, so each test must leave it as it found it.
 */
package com.GF.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.utils.Params;
import com.garlatra.brivadex.BRIVADEX;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import sdk.roundtable.InitHelper;
import sdk.roundtable.RoundTable;
import standin.StandInServer;

/**
 * The jobs a Cocos2d-x game (sdk.xml gameAssetsType 0) starts, from the SDK's Application (the manifest's) to the
 * game's Lua callbacks, against the stand-in game server. The channel slot holds a recording channel: the
 * channel SDK's own side (sign-in UI, store) is not under test.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterJobsTest {

    /**
     * The payment request the game sends with event_pay. The pay test expects price 6, product
     * gem_60 and role r1 to reach the channel's ZhifuInfo unchanged, while the order number is
     * replaced by one the server issues.
     */
    private static final String PAY = "{\"iap_product_id\":\"gem_60\",\"iap_product_price_rmb\":\"6\",\"iap_product_quantity\":\"1\","
            + "\"iap_product_order_no\":\"G1\",\"iap_sid\":\"1\",\"iap_roleid\":\"r1\"}";
    private static String server;
    /**
     * Static so the Recorder is built and registered with ComponentProcess once for all tests;
     * startGame clears its events instead.
     */
    private static Recorder recorder;
    private final GameChannel channel = new GameChannel();
    private ChannelServiceComponent sdkChannel;

    /**
     * Channel that records the ZhifuInfo it is asked to pay with, instead of paying.
     */
    static class GameChannel extends ChannelServiceComponent {
        ZhifuInfo zhifu;

        @Override
        public void zhifu(ZhifuInfo zhifuInfo) {
            zhifu = zhifuInfo;
        }
    }

    /** A component that notes the game events reaching it. */
    public static class Recorder extends ServiceComponent {
        final List<String> events = new ArrayList<>();

        @Override
        public void sdkLoginFinish(ChannelInfo info) {
            events.add("sdkLoginFinish");
        }

        @Override
        public void enterGame(Params params) {
            events.add("enterGame");
        }

        @Override
        public void createRole(Params params) {
            events.add("createRole");
        }

        @Override
        public void levelChange(Params params) {
            events.add("levelChange");
        }
    }

    @BeforeClass
    public static void startServer() {
        // App key for the server; the refused-login test sets a different one for one project and
        // expects "sign error".
        System.setProperty("standin.appKey", "demo_app_key");
        server = StandInServer.start();
    }

    @Before
    public void startGame() {
        // sdk.xml names 127.0.0.1:18631; the stand-in takes another port when that one is busy
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(server.substring("http://".length()));
        channel.putParams("component.params", new Params());
        // Keep the SDK's own channel component so restoreChannel can put it back after the test.
        sdkChannel = ComponentPool.getInstance().getChannelComponent();
        ComponentPool.getInstance().setChannelComponent(channel);
        if (recorder == null) {
            recorder = new Recorder();
            recorder.putParams("component.params", new Params());
            ComponentProcess.initComponent(recorder, 0);
        }
        recorder.events.clear();
        // setup() takes a fresh Cocos2dxActivity through create, start and resume before
        // RoundTable gets it.
        RoundTable.setActivity(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get());
        // Drop callbacks from earlier tests so game() only matches this test's.
        Cocos2dxLuaJavaBridge.received.clear();
    }

    @After
    public void restoreChannel() {
        ComponentPool.getInstance().setChannelComponent(sdkChannel);
        // A zero count makes the next assertAllInit wait for a new init.
        InitHelper.getInstance().reset();
    }

    @Test
    public void initPluginsLuaAndDoInitReachEveryComponentThenTheGameHearsInitSuccess() {
        // The first call starts initialisation with https off; assertAllInit then checks and
        // resets every component.
        RoundTable.sendEventMaster("{\"is_use_https\":\"0\"}", "init_plugins_lua");
        assertAllInit();

        // A second way to start init, checked against the same reset state.
        BRIVADEX.getInstance().init("0", "0", "0", "1");
        assertAllInit();

        // Clear first so game() cannot match an earlier init_success.
        Cocos2dxLuaJavaBridge.received.clear();
        EventManage.getInstance().initFinish(new Params(), true);
        assertTrue(channel.isInit());
        game("event_init_success");
    }

    @Test
    public void loginDoFillsTheAccountAndTellsComponentsAndGame() {
        JSONObject params = login();

        assertEquals(channel.getAccountInfo().getUid(), params.getString("uid"));
        assertEquals("player1", params.getString("passport"));
        assertTrue(channel.isLogin());
        assertTrue(recorder.events.contains("sdkLoginFinish"));
    }

    @Test
    public void payCreatesTheOrderOnTheServerThenTheChannelPaysIt() {
        login();
        RoundTable.sendEventMaster(PAY, "event_pay");
        // Order creation finishes asynchronously, so poll up to 300 rounds of settle, at least 3
        // seconds of sleep.
        for (int i = 0; i < 300 && channel.zhifu == null; i++) {
            settle();
        }

        // The game's own order number was G1, so an SO prefix shows the server issued this one.
        assertTrue(channel.zhifu.getGameOrderNo().startsWith("SO"));
        assertEquals("6", channel.zhifu.getGameCash());
        assertEquals("gem_60", channel.zhifu.getGameProductId());
        assertEquals("r1", channel.zhifu.getRoleId());
    }

    @Test
    public void statisticsReachTheComponentsAndTheGameInfoIsStored() {
        // uid 42 picks the storage key sdk.proxy.gameinfo.42 read back below, and the serverID and
        // roleID strings become its serverId and roleId.
        channel.getAccountInfo().setUid("42");
        RoundTable.setString("serverID", "s7");
        RoundTable.setString("roleID", "r1");
        RoundTable.sendEventMaster("{\"Name\":\"CreateRole\"}", "event_statistic");
        RoundTable.sendEventMaster("{\"Name\":\"EnterGame\"}", "event_statistic");
        RoundTable.sendEventMaster("{\"Name\":\"statistic_level_event\",\"statistic_level\":\"3\"}", "event_statistic");

        // Each statistic name maps to one component call, in sending order.
        assertEquals("[createRole, enterGame, levelChange]", recorder.events.toString());
        assertEquals("3", ProxyPool.getInstance().getRoleInfo().getLevel());
        JSONObject stored = JSON.parseObject(ToolHelper.projectTool().getProxyInfoByKey("sdk.proxy.gameinfo.42"));
        assertEquals("s7", stored.getString("serverId"));
        assertEquals("r1", stored.getString("roleId"));
    }

    @Test
    public void brivadexGettersAnswerThroughTheirHandlers() {
        channel.getAccountInfo().setUid("42");

        assertEquals("googleplay", BRIVADEX.getChannelCode());
        assertEquals("1001", BRIVADEX.getProjectId());
        assertEquals("42", BRIVADEX.getSDKUid());
        // With CAMERA granted, the permission query answers "0".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("0", BRIVADEX.getHasSelfPermissions(new String[] {Manifest.permission.CAMERA}));
    }

    @Test
    public void loginTheServerRefusesReachesTheGameAsAFailure() {
        System.setProperty("standin.appKey.demodemo_cn_android", "another-key");
        // The finally block clears the override so later tests sign with the normal key.
        try {
            EventManage.getInstance().login(player());
            JSONObject params = game("event_login_failed");
            assertEquals("sign error", params.getString("msg"));
            assertFalse(recorder.events.contains("sdkLoginFinish"));
        } finally {
            System.clearProperty("standin.appKey.demodemo_cn_android");
        }
    }

    @Test
    public void loginWhenEveryDomainFailsReachesTheGameAsAFailure() {
        String version = ProxyPool.getInstance().getProjectInfo().getServerVersion();
        // Version "down" puts login under /down/, whose route throws, so every domain fails; the
        // finally block restores the version.
        ProxyPool.getInstance().getProjectInfo().setServerVersion("down");
        StandInServer.route("/down/demodemo_cn_android/login.do", new StandInServer.Endpoint() {
            @Override
            public String answer(StandInServer.Request request) throws Exception {
                throw new Exception("server down");
            }
        });
        try {
            EventManage.getInstance().login(player());
            assertEquals("all domains failed", game("event_login_failed").getString("msg"));
        } finally {
            ProxyPool.getInstance().getProjectInfo().setServerVersion(version);
        }
    }

    /** Every component is initialised; then all are set back, for the next start. */
    private void assertAllInit() {
        // init goes on once the stand-in's checkVersion.do answers
        for (int i = 0; i < 300 && InitHelper.getInstance().getCount() == 0; i++) {
            settle();
        }
        // Only enabled components in the default group are checked, not the channel; each is set
        // back to uninitialised so the next init route is tested from scratch.
        for (BaseComponent component : ComponentPool.getInstance().getServiceComponents()) {
            if (!(component instanceof ChannelServiceComponent) && component.status()
                    && "default".equals(component.getGroup())) {
                assertTrue(component.getClass().getName(), component.isInit());
                component.setInit(false);
            }
        }
        InitHelper.getInstance().reset();
        channel.setInit(false);
    }

    /** The channel SDK's sign-in result, then login.do; answers the game's login params. */
    private JSONObject login() {
        EventManage.getInstance().login(player());
        return game("event_login_success");
    }

    /**
     * Sign-in result from the channel; passport player1 comes back in the login params.
     */
    private static ChannelInfo player() {
        ChannelInfo info = new ChannelInfo();
        info.setPassport("player1");
        info.setPassword("pw");
        info.setServerId("1");
        return info;
    }

    /** Waits for the Lua callback named event and answers its params. */
    private static JSONObject game(String event) {
        for (int i = 0; i < 300; i++) {
            // Scan a copy so a callback added meanwhile cannot break the loop.
            for (String call : new ArrayList<>(Cocos2dxLuaJavaBridge.received)) {
                // Each entry is a prefix, '|', then JSON; with no '|', indexOf gives -1 and the
                // whole entry is parsed.
                JSONObject message = JSON.parseObject(call.substring(call.indexOf('|') + 1));
                if (event.equals(message.getString("event"))) {
                    return message.getJSONObject("params");
                }
            }
            settle();
        }
        throw new AssertionError(event + " not in " + Cocos2dxLuaJavaBridge.received);
    }

    private static void settle() {
        // Run the tasks waiting on the main looper, then sleep 10 ms so background work and server
        // replies can progress.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
