/*
 * Runs the global channel's init, login, bind, pay and exit jobs through the example GameActivity
 * under Robolectric, against StandInServer and AccountServer. Before each test, initGame points
 * the SDK's hosts at the local server, resets process-wide SDK flags and tap timers, and clears
 * recorded requests and callbacks. start() then launches the activity, sends init, denies the
 * storage permission and waits for event_init_success. Tests send game messages through
 * GameActivity.send, answer activities the SDK started for a result and fill in its dialogs. They
 * then wait for the callback recorded in Cocos2dxLuaJavaBridge.received or UnityPlayer.received,
 * or look for a path in StandInServer.received. Every waiting helper loops up to 300 times around
 * settle, which moves the main looper's clock and sleeps so background threads can finish.
 */
package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.example.GameActivity;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.garlatra.brivadex.BRIVADEX;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.EditTextWithVisPwd;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import sdk.roundtable.InitHelper;
import sdk.roundtable.RoundTable;
import standin.AccountServer;
import standin.StandInServer;

/**
 * The gl_googleplay channel's jobs as the example game (Cocos2d-x) starts them: the SDK's Application, the game's
 * activity and events, the global SDK's dialogs and the Facebook/Google/billing stand-ins, against the stand-in
 * account server; results as the game hears them.
 */
@RunWith(RobolectricTestRunner.class)
public class HWYGlobalJobsTest {

    /**
     * Base URL from StandInServer.start, static so post can build full URLs from it; reassigned in
     * every initGame.
     */
    private static String server;
    private GameActivity game;

    /**
     * Earlier test classes' background tasks (AsyncTask's serial queue: their advertising-id lookups, whose connections
     * only the main looper hands on) end before the first start here.
     */
    @BeforeClass
    public static void earlierTasksEnd() throws InterruptedException {
        // The latch task joins the back of the serial queue, so once it has run every task queued
        // before it has finished.
        CountDownLatch earlierTasks = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(earlierTasks::countDown);
        // Polls every 10 ms with no overall limit; idling between polls lets the queued tasks'
        // main-looper steps run so they can end.
        while (!earlierTasks.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void initGame() throws Exception {
        // Set before StandInServer.start in every test, so the key is present whichever test runs
        // first.
        System.setProperty("standin.appKey", "demo_app_key");
        server = StandInServer.start();
        // sdk.xml names 127.0.0.1:18631; the stand-in takes another port when that one is busy
        String host = server.substring("http://".length());
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(host);
        // sdkDomain gets the full URL, cdnDomain the URL with a trailing slash, and
        // googleCheckHost only host and port.
        Map<String, String> hosts = new HashMap<>();
        hosts.put("sdkDomain", server);
        hosts.put("cdnDomain", server + "/");
        hosts.put("googleCheckHost", host);
        BaseSdkTools.getInstance().initParams(hosts);
        // each test is a new start of the game: the SDK's process-wide state begins afresh
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        BaseSdkTools.getInstance().setGetFirstRequestSuccess(false);
        InitHelper.getInstance().reset();
        ComponentPool.getInstance().getChannelComponent().setInit(false);
        BJMGFSdk.getInstance().isConnectGoogle = false;
        AppInfoData.setConnectGoogle(false);
        // Resets both click timers before the test's first tap.
        forgetEarlierTap();
        StandInServer.clearReceived();
        // Emptied so game() and unity() only find callbacks sent during this test.
        Cocos2dxLuaJavaBridge.received.clear();
        UnityPlayer.received.clear();
        // Runs last, after every reset, so init sees the fresh state.
        start();
    }

    /** The game starts: its activity, then the SDK's init. */
    private void start() {
        // Only the activity is kept; lifecycle steps after setup are not driven.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Messages use the form name=JSON; this one starts the SDK's init.
        game.send("init_plugins_lua={}");
        // init waits for the stand-in's checkVersion.do; then the player refuses the storage permission the SDK
        // asks for: init goes on
        for (int i = 0; i < 300 && shadowOf(game).getLastRequestedPermission() == null; i++) {
            settle();
        }
        String[] asked = shadowOf(game).getLastRequestedPermission().requestedPermissions;
        // Every entry of the result is denied.
        game.onRequestPermissionsResult(shadowOf(game).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Removes the next activity started for a result, so answer() in a test does not pick it
        // up.
        shadowOf(game).getNextStartedActivityForResult();
        // Init counts as done only once the game hears event_init_success; its params are not
        // used.
        game("event_init_success");
    }

    @Test
    public void initReadsTheClientConfigurationThenInitDo() {
        // Both requests are sent during start(), before any test step.
        assertTrue(requested("clientConf.json"));
        assertTrue(requested("/gf/app/sdk/init.do"));
    }

    @Test
    public void guestLogin() {
        JSONObject login = guest();
        assertTrue(requested("/gf/pp/sdk/trylogin.do"));
        // The uid the game hears must equal the uid of the SDK's current passport.
        assertEquals(BaseSdkTools.getInstance().getCurrentPassPort().getUid(), login.getString("uid"));
    }

    @Test
    public void loginPageTriesGoogleThenPlaysAsGuestAndTheNextStartLogsInWithTheSavedToken() throws Exception {
        tapLogin();
        // Google is reachable (sdkParams googleCheckHost: the stand-in server): the first login after the start asks
        // for Google sign-in, and the player leaves it
        String signIn = null;
        // Runs until trylogin.do is requested; each activity started for a result on the way, the
        // sign-in screen, is cancelled, which leaves guest login.
        for (int i = 0; i < 300 && !requested("/gf/pp/sdk/trylogin.do"); i++) {
            settle();
            if (shadowOf(game).peekNextStartedActivityForResult() != null) {
                Intent asked = shadowOf(game).getNextStartedActivityForResult().intent;
                signIn = asked.getAction();
                shadowOf(game).receiveResult(asked, Activity.RESULT_CANCELED, null);
            }
        }
        assertEquals("com.google.android.gms.auth.SIGN_IN", signIn);
        String uid = game("event_login_success").getString("uid");
        assertTrue(requested("/gf/pp/sdk/trylogin.do"));

        // the game starts again
        BaseSdkTools.getInstance().isCurrUserStatusOnLine = false;
        BaseSdkTools.getInstance().setGetFirstRequestSuccess(false);
        ComponentPool.getInstance().getChannelComponent().setInit(false);
        InitHelper.getInstance().reset();
        Cocos2dxLuaJavaBridge.received.clear();
        start();
        tapLogin();
        settle();
        // The progress line of the latest dialog shows the automatic login under way.
        TextView line = ShadowDialog.getLatestDialog().findViewById(game.getResources().getIdentifier("bjmgf_sdk_init_dialog_textView", "id", game.getPackageName()));
        assertEquals("Logging in…", line.getText().toString());
        assertEquals(uid, game("event_login_success").getString("uid"));
        assertTrue(requested("/gf/pp/sdk/autoLogin.do"));
    }

    @Test
    public void accountLoginWithNameAndPasswordAndTheRuleHelperRefusesAnEmptyPassword() throws Exception {
        // The account is created by direct HTTP calls: email.do answers with obj as JSON text
        // holding emailKey, and reg.do takes the code AccountServer.mailbox returns.
        String key = JSON.parseObject(post("/gf/pp/sdk/global/email.do", "email", "wish@example.com").getString("obj")).getString("emailKey");
        JSONObject reg = post("/gf/pp/sdk/global/reg.do", "pp", "wish@example.com", "pwd", "secret12", "emailKey", key,
                "verifyCode", AccountServer.mailbox("wish@example.com"));
        String uid = JSON.parseObject(reg.getString("obj")).getString("uid");
        RoundTable.setString("serverID", "s1");
        game.send("event_statistic={\"Name\":\"EnterGame\"}");
        settle();

        game.send("doAccountLogin");
        settle();
        Dialog page = ShadowDialog.getLatestDialog();
        view(page, "bjmgf_sdk_account_login_nameEditTextId").setText("wish@example.com");
        // First attempt with an empty password; the count at the end shows this click sent no
        // glologin.do.
        view(page, "bjmgf_sdk_account_login_passwordEditTextId").setText("");
        click(page, "bjmgf_sdk_account_login_buttonId");

        view(page, "bjmgf_sdk_account_login_passwordEditTextId").setText("secret12");
        click(page, "bjmgf_sdk_account_login_buttonId");
        assertEquals(uid, game("event_login_success").getString("uid"));
        assertEquals("wish@example.com", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
        // Exactly one glologin.do across all requests proves the empty-password click was refused
        // before any request.
        int logins = 0;
        for (StandInServer.Request request : StandInServer.received()) {
            logins += request.path.endsWith("/gf/pp/sdk/glologin.do") ? 1 : 0;
        }
        assertEquals(1, logins);
    }

    @Test
    public void facebookLogin() {
        game.send("doFaceBookAccountLogin");
        // The token extra comes back as the passport, the token followed by "@fb".
        answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token-1"));
        game("event_login_success");
        assertEquals("fb-token-1@fb", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void googleLogin() {
        game.send("doGoogleLogin");
        answer(Activity.RESULT_OK, new Intent().putExtra("id_token", "gg-token-1"));
        game("event_login_success");
        assertEquals("gg-token-1@gg", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
    }

    @Test
    public void switchAccountLogsOut() {
        guest();
        // Switching the account ends in event_logout_success and the online flag is cleared.
        game.send("event_switch_account");
        game("event_logout_success");
        assertFalse(BaseSdkTools.getInstance().isCurrUserStatusOnLine);
    }

    @Test
    public void bindFacebookThenTheBindListNamesIt() {
        guest();
        // The bind answer is read from UnityPlayer.received, not from the Lua bridge.
        game.send("doBindAccount={\"type\":\"1\"}");
        answer(Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-bind-1"));
        assertEquals("100", unity("doBindAccount").getString("code"));

        game.send("doQueryBindList");
        JSONObject list = unity("doQueryBindList");
        // The first entry of the bind list carries the token from the bind step as its id.
        assertEquals("fb-bind-1", list.getJSONObject("obj").getJSONArray("bindList").getJSONObject(0).getString("id"));
    }

    @Test
    public void payOrdersThenTheStoreAnswersUnpaidAndTheGameHearsTheFailure() {
        guest();
        game.send("event_pay={\"iap_product_id\":\"gem_60\",\"iap_product_price_rmb\":\"6\",\"iap_product_quantity\":\"1\","
                + "\"iap_product_price_yuanbao\":\"60\",\"iap_product_order_no\":\"G1\",\"iap_product_name\":\"60 gems\",\"iap_sid\":\"1\",\"iap_roleid\":\"r1\"}");
        // The store result is only given once the order request has reached the server.
        for (int i = 0; i < 300 && !requested("/gf/pay/sdk/mobileorder.do"); i++) {
            settle();
        }
        // RESULT_OK with an empty intent carries no purchase, so the game hears event_pay_failed
        // and callback.do is never requested.
        answer(Activity.RESULT_OK, new Intent());
        game("event_pay_failed");
        assertFalse(requested("/gf/pay/googleplay/callback.do"));
    }

    @Test
    public void unityPayThroughBrivadexReachesTheStoreAndHearsNotPaid() throws Exception {
        guest();
        forgetEarlierTap();
        // Restored to 0 in finally so later tests run with the default enter type.
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        try {
            BRIVADEX.getInstance().zhifu("6", "cb1", "", "60", "G1", "gem_60", "", "R1", "Aria", "12", "3", "S3");
            for (int i = 0; i < 300 && !requested("/gf/pay/sdk/mobileorder.do"); i++) {
                settle();
            }
            answer(Activity.RESULT_OK, new Intent());
            // The pay answer is read from UnityPlayer.received with code 101.
            assertEquals("101", unity("doPay").getString("code"));
        } finally {
            ProxyPool.getInstance().getProjectInfo().setEnterType(0);
        }
    }

    @Test
    public void exitAsksFirstThenEndsTheGame() {
        // The exit event opens the confirm dialog; the negative button keeps the game running.
        RoundTable.dispatchLiveEvent("onExitGame", new Object[0]);
        settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(ask).getTitle().toString());
        assertEquals("OK", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(game.isFinishing());

        RoundTable.dispatchLiveEvent("onExitGame", new Object[0]);
        settle();
        SecurityManager keep = System.getSecurityManager();
        final int[] status = {-1};
        // Permits everything but System.exit, whose code it records before throwing, so the exit
        // the SDK calls cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // The SecurityException may come from performClick or from a later looper step, hence
            // both are inside the try.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restored in finally so later tests run under the previous manager.
            System.setSecurityManager(keep);
        }
        // -1 stays only if System.exit was never called.
        assertEquals(0, status[0]);
        assertTrue(game.isFinishing());
    }

    /** The player taps login, not right after another tap. */
    private void tapLogin() throws Exception {
        forgetEarlierTap();
        game.send("event_login");
    }

    /**
     * The SDK drops double taps by the wall clock (router) and by the uptime clock (global SDK, which each test starts
     * afresh): an earlier test's tap is forgotten first.
     */
    private static void forgetEarlierTap() throws Exception {
        // Reflection sets both static timestamps to 0, so the next tap is never judged too close
        // to an earlier one.
        Field lastTap = Utility.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        Field lastClick = ApplicationUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    private JSONObject guest() {
        game.send("doTryLogin");
        return game("event_login_success");
    }

    /** The activity the SDK started for a result (sign-in, store) answers. */
    private void answer(int resultCode, Intent data) {
        // Peeks before taking, so nothing is removed until a started activity exists; up to 300
        // settles are allowed.
        ShadowActivity activity = shadowOf(game);
        Intent started = null;
        for (int i = 0; i < 300 && started == null; i++) {
            settle();
            started = activity.peekNextStartedActivityForResult() == null ? null : activity.getNextStartedActivityForResult().intent;
        }
        activity.receiveResult(started, resultCode, data);
    }

    private EditText view(Dialog dialog, String id) {
        View field = dialog.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName()));
        // Each field is a wrapper holding the EditText; any view other than ClearEditTextAccHint
        // is cast to EditTextWithVisPwd.
        return field instanceof ClearEditTextAccHint ? ((ClearEditTextAccHint) field).getEdit() : ((EditTextWithVisPwd) field).getEdit();
    }

    private void click(Dialog dialog, String id) {
        // The click's work, including any request it sends, gets one settle before the test goes
        // on.
        dialog.findViewById(game.getResources().getIdentifier(id, "id", game.getPackageName())).performClick();
        settle();
    }

    /**
     * Suffix match over every request since the last clearReceived.
     */
    private static boolean requested(String path) {
        for (StandInServer.Request request : StandInServer.received()) {
            if (request.path.endsWith(path)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the Lua callback named event and answers its params. */
    private static JSONObject game(String event) {
        for (int i = 0; i < 300; i++) {
            // A copy is iterated so entries added while the loop runs do not disturb it.
            for (String call : new ArrayList<>(Cocos2dxLuaJavaBridge.received)) {
                // The text after the first '|' is parsed as JSON with fields event and params.
                JSONObject message = JSON.parseObject(call.substring(call.indexOf('|') + 1));
                if (event.equals(message.getString("event"))) {
                    return message.getJSONObject("params");
                }
            }
            settle();
        }
        // After 300 rounds, each about 50 ms, fails with every recorded call listed.
        throw new AssertionError(event + " not in " + Cocos2dxLuaJavaBridge.received);
    }

    /** Waits for the Unity message named eventName and answers its eventData. */
    private static JSONObject unity(String eventName) {
        for (int i = 0; i < 300; i++) {
            for (String call : new ArrayList<>(UnityPlayer.received)) {
                // lastIndexOf("|{") plus one keeps the text from the last '{' that follows a '|',
                // i.e. the JSON with eventName and eventData.
                JSONObject message = JSON.parseObject(call.substring(call.lastIndexOf("|{") + 1));
                if (eventName.equals(message.getString("eventName"))) {
                    return message.getJSONObject("eventData");
                }
            }
            settle();
        }
        throw new AssertionError(eventName + " not in " + UnityPlayer.received);
    }

    /**
     * kv alternates name and value; values are URL-encoded and names are not, and an odd count
     * throws on the missing value.
     */
    private static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns -1 at the end of the body.
        for (int n; (n = in.read()) >= 0; ) {
            bytes.write(n);
        }
        return JSON.parseObject(bytes.toString("UTF-8"));
    }

    /**
     * Five rounds, each moving the main looper's clock 10 ms and running due tasks, then sleeping
     * 10 ms so background threads progress: about 50 ms of each clock per call.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
