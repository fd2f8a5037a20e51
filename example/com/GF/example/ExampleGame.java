/*
 * Runs a scripted play session for the SDK under Robolectric. First it points the project info,
 * the base tools, the ft_collection component and the manifest's bjm_gam_host at a local server.
 * It also grants storage permission and registers a bindable OBB download service. All of this
 * happens before the game activity is built, so the activity's onCreate, which setup runs, already
 * sees the local server. Each event then goes to the Cocos2d-x or Unity activity, and after each
 * one settle pumps the main looper, feeds SDK-started OBB commands to the service and closes any
 * screen opened for a result.
 */
package com.GF.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;
import com.jalvivel.foundation.tools.BaseSdkTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import sdk.proxy.component.ObbDownloaderService;
import sdk.roundtable.RoundTable;
import standin.StandInServer;

/**
 * 示例游戏的启动: 起本地游戏服务器, 由 Robolectric 启动 SDK 的 Application 与游戏 Activity,
 * 依次发出 -Devents 中的事件 (以 ; 分隔, name 或 name=json; get:Key 读取值), 游戏收到的回调由引擎打印 ("game <- ...");
 * -Dengine=unity 时游戏是 Unity 的
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Default Cocos script, split on every semicolon into "name" or "name=json" entries. Any JSON
     * written into an event must therefore contain no semicolon, or the split cuts it in two.
     */
    static final String SAMPLE = "init_plugins_lua={};event_login;"
            + "event_statistic={\"Name\":\"EnterGame\",\"statistic_level\":\"1\"};"
            + "event_pay={\"iap_product_id\":\"gem_60\",\"iap_product_price_rmb\":\"6\",\"iap_product_quantity\":\"1\","
            + "\"iap_product_price_yuanbao\":\"60\",\"iap_product_order_no\":\"G1\",\"iap_product_name\":\"60 gems\",\"iap_sid\":\"1\"}";

    /**
     * Default Unity script: get:SDKUid is read through SDKProxyManager.GetSDKValue, whose key
     * table turns "SDKUid" into the "uid" value name.
     */
    static final String UNITY_SAMPLE = "doInit;doLogin;get:SDKUid;doPay={\"cash\":\"6\",\"count\":\"1\",\"orderNo\":\"G1\","
            + "\"prodcutId\":\"gem_60\",\"shopImageName\":\"60 gems\",\"roleId\":\"r1\",\"serverId\":\"1\"}";

    @Test
    public void play() throws Exception {
        // A -Dstandin.appKey given on the command line wins; the default is set only when the
        // property is absent.
        if (System.getProperty("standin.appKey") == null) {
            // sdk.xml's appKey
            System.setProperty("standin.appKey", "demo_app_key");
        }
        // Only the exact value "unity" selects Unity; an unset or different engine property runs
        // the Cocos2d-x activity.
        boolean unity = "unity".equals(System.getProperty("engine"));
        if (unity) {
            // sdk.xml gameAssetsType 1: the SDK answers a Unity game
            ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        }
        String server = StandInServer.start();
        // sdk.xml names 127.0.0.1:18631; the stand-in takes another port when that one is busy
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(server.substring("http://".length()));
        // and so does the global SDK's account server (sdk.xml sdkParams_gl_googleplay)
        Map<String, String> hosts = new HashMap<>();
        // The three hosts take different forms: sdkDomain the full URL, cdnDomain the URL with a
        // trailing slash, googleCheckHost only host:port.
        hosts.put("sdkDomain", server);
        hosts.put("cdnDomain", server + "/");
        hosts.put("googleCheckHost", server.substring("http://".length()));
        BaseSdkTools.getInstance().initParams(hosts);
        pointCollectAt(server);
        Application app = RuntimeEnvironment.getApplication();
        // the player allows the storage permission the SDK asks for
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // the host runs the OBB download service (Unity doCheckObb) that the SDK binds and starts
        ServiceController<ObbDownloaderService> obb = Robolectric.buildService(ObbDownloaderService.class).create();
        // Any bindService to this ComponentName now receives the binder of the service created
        // above, so SDK calls reach this controller's instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ObbDownloaderService.class),
                obb.get().onBind(new Intent()));
        // The activity class is chosen before setup, because setup runs its whole start-up
        // lifecycle at once.
        Class<? extends Activity> engine = unity ? UnityGameActivity.class : GameActivity.class;
        ActivityController<? extends Activity> game = Robolectric.buildActivity(engine).setup();
        // Blank entries, such as the one after a trailing semicolon, are skipped; each entry is
        // trimmed before printing and sending.
        for (String event : System.getProperty("events", unity ? UNITY_SAMPLE : SAMPLE).split(";")) {
            if (event.trim().isEmpty()) {
                continue;
            }
            System.out.println("game -> " + event.trim());
            // A get: entry reads a value instead of sending: Unity goes through GetSDKValue's key
            // mapping, while Cocos passes the raw key to RoundTable.getString.
            if (event.trim().startsWith("get:")) {
                String key = event.trim().substring("get:".length());
                System.out.println("game <- " + key + " = "
                        + (unity ? SDKProxyManager.GetSDKValue(key) : RoundTable.getString(key)));
            } else if (unity) {
                ((UnityGameActivity) game.get()).send(event.trim());
            } else {
                ((GameActivity) game.get()).send(event.trim());
            }
            // settle runs after every entry, get: entries included, so answers to one event arrive
            // before the next is sent.
            settle(game.get(), obb);
        }
        // Tearing the activity down sends onPause, onStop and onDestroy on to the SDK.
        game.pause().stop().destroy();
    }

    /** The collect roots (sdk.xml sdkParams_ft_collection) and the GAM host (manifest bjm_gam_host) go to server too. */
    public static void pointCollectAt(String server) throws Exception {
        // The collection root gets a trailing slash, like cdnDomain. The component titled
        // ft_collection must be registered and be a ServiceComponent for the cast and call to
        // work.
        Params collect = new Params();
        collect.put("collectDomain", server + "/");
        ((ServiceComponent) ComponentPool.getInstance().getComponentByTitle("ft_collection")).initApplication(collect);
        Application app = RuntimeEnvironment.getApplication();
        // Writes into the package's existing meta-data bundle in place, so later reads of
        // bjm_gam_host return the server URL; this needs the manifest to already carry meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("bjm_gam_host", server);
    }

    /** 等服务器的回答回到主线程; SDK 启动的 OBB 下载服务由宿主运行; SDK 为结果打开的界面 (登录, 商店) 由玩家直接关掉 */
    private static void settle(Activity game, ServiceController<ObbDownloaderService> obb) throws InterruptedException {
        // 150 rounds of 20 ms looper time plus a 20 ms real sleep: about 3 s of looper time and at
        // least 3 s of wall time per event. The sleep gives server replies on other threads time
        // to be posted.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            // Each round takes at most one started service off the queue; a started service other
            // than the OBB downloader is taken and dropped.
            Intent service = shadowOf(game.getApplication()).getNextStartedService();
            if (service != null && new ComponentName(game, ObbDownloaderService.class).equals(service.getComponent())) {
                // Delivers the SDK's start intent to the running service with flags 0 and start id
                // 1.
                obb.withIntent(service).startCommand(0, 1);
            }
            // Peeking first means the pending request is consumed only when one exists. The player
            // "closes" the screen by returning RESULT_OK with an empty intent, which reaches
            // onActivityResult and from there the SDK.
            if (shadowOf(game).peekNextStartedActivityForResult() != null) {
                Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
                System.out.println("player closes " + screen.getAction());
                shadowOf(game).receiveResult(screen, Activity.RESULT_OK, new Intent());
            }
        }
    }
}
