/*
 * Drives the SDK's proxy jobs end to end from a Cocos2dxActivity game. It covers init with its
 * version check and its update or retry dialogs, the OBB check answered to a Unity listener,
 * push-token registration and push display, AppsFlyer tracking and the customer-service page.
 * startGame points the project's proxy domain at the server, resets init state, clears recorded
 * requests and Unity messages, and rebuilds the ObbDownloadHelper singleton through reflection.
 * endGame clears the standin.* properties the tests set to change the server's answers. Work lands
 * on the main looper and server threads, so the generic await keeps the looper running and polls
 * until a condition yields a value.
 */
package sdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;
import com.appsflyer.AppsFlyerLib;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.google.firebase.iid.FirebaseInstanceId;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import dratetor.google.android.vending.expansion.downloader.Helpers;
import sdk.proxy.component.ObbDownloaderService;
import sdk.proxy.component.helper.ObbDownloadHelper;
import sdk.proxy.core.FcmBoradcaseReceiver;
import sdk.proxy.core.MyFcmListenerService;
import sdk.roundtable.InitHelper;
import sdk.roundtable.RoundTable;
import standin.StandInServer;

/**
 * The OBB, forced-update, push, AppsFlyer and customer-service jobs a game starts, from the SDK's
 * Application (the manifest's) through the game's events, against the stand-in game server and the
 * third-party stand-ins. Where Android itself acts (starting a requested service, delivering a
 * push), the test does the host's part.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyComponentJobsTest {

    private static String server;
    private Application app;
    private Activity game;

    @BeforeClass
    public static void startServer() {
        // The app key property is set before the server starts; tests later set other standin.*
        // properties to change what it answers.
        System.setProperty("standin.appKey", "demo_app_key");
        server = StandInServer.start();
    }

    @Before
    public void startGame() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // sdk.xml names 127.0.0.1:18631; the stand-in takes another port when that one is busy
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(server.substring("http://".length()));
        game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // RoundTable gets the game activity; the dialogs and started activities checked below are
        // read from it.
        RoundTable.setActivity(game);
        // not initialised yet
        InitHelper.getInstance().reset();
        // With init state reset and the channel marked not initialised, init_plugins_lua runs the
        // whole init again, and the test can watch the init count go from 0 to 1.
        ComponentPool.getInstance().getChannelComponent().setInit(false);
        StandInServer.clearReceived();
        UnityPlayer.received.clear();
        // the helper reports one download per process: each test is a fresh start of the app
        Field helper = ObbDownloadHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        ObbDownloadHelper.getInstance().init(app);
    }

    @After
    public void endGame() {
        // Removes the properties some tests set, so they cannot change the server's answers in the
        // next test.
        System.clearProperty("standin.latestVersion");
        System.clearProperty("standin.appKey.demodemo_cn_android");
    }

    @Test
    public void initWithAnUpdateRequiredShowsTheUpdateDialogAndWaits() {
        // With the latest version set to 99, the version check is expected to answer that an
        // update is due.
        System.setProperty("standin.latestVersion", "99");
        RoundTable.sendEventMaster("{\"is_use_https\":\"0\"}", "init_plugins_lua");
        AlertDialog dialog = await(new Callable<AlertDialog>() {
            @Override
            public AlertDialog call() {
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        });
        assertTrue(dialog.isShowing());
        assertEquals(ProxyPool.getInstance().getString("yc_update_title"), shadowOf(dialog).getTitle().toString());
        // The dialog cannot be dismissed and init stays at count 0, so the game waits on it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(0, InitHelper.getInstance().getCount());
    }

    @Test
    public void initAsksCheckVersionThenGoesOnWhenNoUpdateIsDue() {
        RoundTable.sendEventMaster("{\"is_use_https\":\"0\"}", "init_plugins_lua");
        // Still 0 straight after the event: the version check runs asynchronously.
        assertEquals(0, InitHelper.getInstance().getCount());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Answers null instead of false, because await waits only for a non-null value.
                return InitHelper.getInstance().getCount() == 1 ? true : null;
            }
        });
        List<StandInServer.Request> checks = requests("checkVersion.do");
        assertEquals(1, checks.size());
        // The path is built from the project's server version and the key demodemo_cn_android.
        assertEquals("/rest/googleplay/" + ProxyPool.getInstance().getProjectInfo().getServerVersion()
                + "/demodemo_cn_android/checkVersion.do", checks.get(0).path);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRefusedVersionCheckHoldsInitUntilTheRetryIsAnswered() {
        // Giving this app a different key makes the server refuse the check, and the retry dialog
        // shows the update error message.
        System.setProperty("standin.appKey.demodemo_cn_android", "another-key");
        RoundTable.sendEventMaster("{\"is_use_https\":\"0\"}", "init_plugins_lua");
        AlertDialog retry = await(new Callable<AlertDialog>() {
            @Override
            public AlertDialog call() {
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        });
        assertEquals(ProxyPool.getInstance().getString("yc_update_error_desc"), shadowOf(retry).getMessage().toString());
        assertEquals(0, InitHelper.getInstance().getCount());

        // The property is cleared before the click, so the retry that the negative button sends is
        // accepted and init reaches count 1.
        System.clearProperty("standin.appKey.demodemo_cn_android");
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return InitHelper.getInstance().getCount() == 1 ? true : null;
            }
        });
    }

    @Test
    public void doCheckObbFindsThePresentObb() throws Exception {
        // Creates an empty main expansion file, named from the app's version code, at the path
        // where the SDK looks for it.
        File obb = new File(Helpers.generateSaveFileName(app, Helpers.getExpansionAPKFileName(app, true,
                Integer.parseInt(ToolHelper.appTool().getAppVersionCode()))));
        obb.getParentFile().mkdirs();
        assertTrue(obb.createNewFile());
        try {
            // doCheckObb is sent as a Unity game, so its answer arrives as a Unity message.
            JSONObject answer = unity(new Callable<Void>() {
                @Override
                public Void call() {
                    SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckObb\"}");
                    return null;
                }
            });
            assertEquals("100", answer.getJSONObject("obj").getString("percent"));
            assertEquals("1", answer.getJSONObject("obj").getString("status"));
        } finally {
            // Deleting the file in finally keeps it from being found by the other OBB test.
            obb.delete();
        }
    }

    @Test
    public void doCheckObbWithoutTheObbHearsTheRefusedLicence() throws Exception {
        // The service is created here, and its binder is registered, so the SDK's bind to the
        // download service succeeds.
        final ServiceController<ObbDownloaderService> service = Robolectric.buildService(ObbDownloaderService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ObbDownloaderService.class),
                service.get().onBind(new Intent()));

        JSONObject answer = unity(new Callable<Void>() {
            @Override
            public Void call() {
                SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckObb\"}");
                // the host starts the download service the SDK asked for
                service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
                return null;
            }
        });
        // Without the file, the licence refusal comes back as percent -15 and code 15, with a
        // non-empty message.
        assertEquals("-15", answer.getJSONObject("obj").getString("percent"));
        assertEquals("15", answer.getJSONObject("obj").getString("code"));
        assertFalse(answer.getString("msg").isEmpty());
    }

    @Test
    public void enterGameRegistersThePushTokenAndAPushIsShown() {
        RoundTable.sendEventMaster("{\"Name\":\"EnterGame\"}", "event_statistic");
        StandInServer.Request notify = await(new Callable<StandInServer.Request>() {
            @Override
            public StandInServer.Request call() {
                List<StandInServer.Request> found = requests("xinge_notify.do");
                return found.isEmpty() ? null : found.get(0);
            }
        });
        // The token may come in the query or in the form body, so both are read.
        String token = notify.query.containsKey("token") ? notify.query.get("token") : notify.form.get("token");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token);

        // Firebase delivers a message
        Robolectric.buildService(MyFcmListenerService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "Your energy is full").putExtra("google.message_id", "m1")).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your energy is full", shadowOf(shown.get(0)).getContentText());
        // Tapping the notification goes to FcmBoradcaseReceiver.
        assertEquals(FcmBoradcaseReceiver.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void purchaseAndLevelEventsReachAppsFlyerWithTheirValues() {
        // roleID is set before the events, so the level event is expected to carry af_role_id r7.
        RoundTable.setString("roleID", "r7");
        RoundTable.sendEventMaster("{\"selfEventName\":\"level_10\"}", "doAppflyerTrackSelfDefine");
        PurchaseInfo paid = new PurchaseInfo();
        paid.setMoney("6");
        paid.setCurrency("USD");
        paid.setContentId("gem_60");
        paid.setContentType("gem");
        // the channel's pay result
        EventManage.getInstance().zhifuFinish(paid, true);

        Map<String, Object> purchase = tracked("af_purchase");
        assertEquals("6", purchase.get("af_revenue"));
        assertEquals("USD", purchase.get("af_currency"));
        assertEquals("gem_60", purchase.get("af_content_id"));
        assertEquals("gem", purchase.get("af_content_type"));
        assertEquals("r7", tracked("level_10").get("af_role_id"));
    }

    @Test
    public void doStartSmartServiceOpensTheServicePage() {
        RoundTable.sendEventMaster("{\"ssurl\":\"" + server + "/cs\",\"themeColor\":\"#336699\"}", "doStartSmartService");
        Intent opened = await(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(game).getNextStartedActivity();
            }
        });
        assertEquals("org.zaltador.ftintelligentservicelibrary.FTIntelligentService", opened.getComponent().getClassName());
        assertEquals(server + "/cs", opened.getStringExtra("ssurl"));
        assertEquals("#336699", opened.getStringExtra("themeColor"));
    }

    /** Runs the game's call as a Unity game and answers the eventData of the Unity message it gets back. */
    private static JSONObject unity(Callable<Void> call) throws Exception {
        ProjectInfo info = ProxyPool.getInstance().getProjectInfo();
        int enterType = info.getEnterType();
        info.setEnterType(info.getProxyType().ycProxy());
        try {
            call.call();
            String message = await(new Callable<String>() {
                @Override
                public String call() {
                    // The newest message is taken; the list was cleared in startGame.
                    return UnityPlayer.received.isEmpty() ? null : UnityPlayer.received.get(UnityPlayer.received.size() - 1);
                }
            });
            JSONObject event = JSON.parseObject(message.substring(message.lastIndexOf('|') + 1));
            assertEquals("doCheckObb", event.getString("eventName"));
            return event.getJSONObject("eventData");
        } finally {
            info.setEnterType(enterType);
        }
    }

    /**
     * Waits until an event with this name has been tracked and returns the values of the last such
     * event, or fails when await times out.
     */
    private static Map<String, Object> tracked(final String name) {
        return await(new Callable<Map<String, Object>>() {
            @Override
            public Map<String, Object> call() {
                Map<String, Object> last = null;
                for (Map.Entry<String, Map<String, Object>> event : AppsFlyerLib.getInstance().getTrackedEvents()) {
                    if (name.equals(event.getKey())) {
                        last = event.getValue();
                    }
                }
                return last;
            }
        });
    }

    /**
     * Filters the server's received requests by path ending, in arrival order.
     */
    private static List<StandInServer.Request> requests(String ending) {
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request request : StandInServer.received()) {
            if (request.path.endsWith(ending)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Lets the main looper and the server run until value answers non-null. */
    private static <T> T await(Callable<T> value) {
        try {
            for (int i = 0; i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T result = value.call();
                if (result != null) {
                    return result;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("nothing came");
    }
}
