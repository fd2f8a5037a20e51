package com.GF.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dratetor.router.pool.ProxyPool;
import com.jalvivel.foundation.tools.BaseSdkTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * 示例游戏的启动: 起本地游戏服务器, 由 Robolectric 启动 SDK 的 Application 与游戏 Activity,
 * 依次发出 -Devents 中的事件 (以 ; 分隔, name 或 name=json), 游戏收到的回调由引擎打印 ("game <- ...")
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    static final String SAMPLE = "init_plugins_lua={};event_login;"
            + "event_statistic={\"Name\":\"EnterGame\",\"statistic_level\":\"1\"};"
            + "event_pay={\"iap_product_id\":\"gem_60\",\"iap_product_price_rmb\":\"6\",\"iap_product_quantity\":\"1\","
            + "\"iap_product_price_yuanbao\":\"60\",\"iap_product_order_no\":\"G1\",\"iap_product_name\":\"60 gems\",\"iap_sid\":\"1\"}";

    @Test
    public void play() throws Exception {
        if (System.getProperty("standin.appKey") == null) {
            // sdk.xml's appKey
            System.setProperty("standin.appKey", "demo_app_key");
        }
        String server = StandInServer.start();
        // sdk.xml names 127.0.0.1:18631; the stand-in takes another port when that one is busy
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(server.substring("http://".length()));
        // and so does the global SDK's account server (sdk.xml sdkParams_gl_googleplay)
        Map<String, String> hosts = new HashMap<>();
        hosts.put("sdkDomain", server);
        hosts.put("cdnDomain", server + "/");
        hosts.put("googleCheckHost", server.substring("http://".length()));
        BaseSdkTools.getInstance().initParams(hosts);
        // the player allows the storage permission the SDK asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        for (String event : System.getProperty("events", SAMPLE).split(";")) {
            if (event.trim().isEmpty()) {
                continue;
            }
            System.out.println("game -> " + event.trim());
            game.get().send(event.trim());
            settle(game.get());
        }
        game.pause().stop().destroy();
    }

    /** 等服务器的回答回到主线程; SDK 为结果打开的界面 (登录, 商店) 由玩家直接关掉 */
    private static void settle(GameActivity game) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            if (shadowOf(game).peekNextStartedActivityForResult() != null) {
                Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
                System.out.println("player closes " + screen.getAction());
                shadowOf(game).receiveResult(screen, Activity.RESULT_OK, new Intent());
            }
        }
    }
}
