/*
 * Drives the RT library through RTEvent as a game would, using the example game's assets and
 * plugins, and checks two records. ChannelPlugin.calls holds the methods the example channel
 * plugin saw, and the game list holds each ICallback call, captured by a dynamic proxy. Before
 * each test, startGame resets shared static state, then runs attachBaseContext, initApplication
 * and onCreate in that order, with an activity and listener set on RTGlobal. The tests check that
 * login, logout, pay, statistics, lifecycle events, exit and permission checks reach the plugin
 * and come back to the game in the expected form.
 */
package sdk.roundtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.GF.example.rtgame.ChannelPlugin;
import com.GF.example.rtgame.ExampleRTGame;
import com.dratetor.proxy.utils.ApplicationUtil;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.base.RTManageEvent;
import sdk.roundtable.listener.ICallback;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.Params;

/** The RT library as a game uses it: the RT example game's plugins and assets (bjmgf_class), results on its ICallback. */
@RunWith(RobolectricTestRunner.class)
public class RTEventTest {
    /**
     * Static, because the static proxy below writes to it. startGame empties it so tests don't see
     * each other's callbacks.
     */
    private static final List<String> game = new ArrayList<>();
    private static final ICallback LISTENER = (ICallback) Proxy.newProxyInstance(ICallback.class.getClassLoader(),
            new Class[]{ICallback.class}, (proxy, method, args) -> {
                // Each callback is recorded as its method name plus the argument array, for
                // example "loginSuccess [...]", or as the bare name when it has no arguments.
                game.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                return null;
            });

    @Before
    public void startGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the game's assets (sdk.xml, bjmgf_class) as its package would hold them
        ExampleRTGame.addAssets(app);
        // Both lists are static and outlive a test, so they are emptied before each run.
        ChannelPlugin.calls.clear();
        game.clear();
        // a pay within a second of an earlier test's click counts as a double tap: start from no click
        Field lastClick = ApplicationUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        // The null target works because the field is static.
        lastClick.setLong(null, 0L);
        // Login state lives on the RTGlobal singleton and would otherwise carry over from an
        // earlier test's login.
        RTGlobal.INSTANCE.setLogin(false);

        // The steps follow the order Android uses: base context, then the application, then the
        // activity. The activity and listener are set before onCreate runs.
        RTEvent.INSTANCE.attachBaseContext(app, app.getBaseContext()).exec();
        RTEvent.INSTANCE.initApplication(app).exec();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        RTGlobal.INSTANCE.setActivity(activity);
        RTGlobal.INSTANCE.setListener(LISTENER);
        RTEvent.INSTANCE.onCreate().exec();
    }

    @Test
    public void applicationAndActivityLifecycleReachThePlugin() {
        // The expected list shows that attachBaseContext and initApplication (with project id
        // 1001) already reached the plugin during startGame. init comes from initPlugins, and the
        // two live events follow in dispatch order.
        RTEvent.INSTANCE.initPlugins(new String[]{"examplechannel", "android_permission"}, new Params()).exec();
        RTGlobal.dispatchLiveEvent("onResume", new Object[0]);
        RTGlobal.dispatchLiveEvent("onPause", new Object[0]);

        assertEquals(Arrays.asList("attachBaseContext", "initApplication 1001", "init", "onResume", "onPause"),
                ChannelPlugin.calls);
        assertEquals(Arrays.asList("initSuccess"), game);
    }

    @Test
    public void systemServiceComesFromTheBaseContextWhenTheChannelHasNoPlugin() {
        // With a channel that has no plugin, the service must still come back non-null.
        RTGlobal.INSTANCE.getProjectInfo().setOperator("otherchannel");

        assertNotNull(RTEvent.INSTANCE.getSystemService(RuntimeEnvironment.getApplication(), Context.LAYOUT_INFLATER_SERVICE));
    }

    @Test
    public void loginGoesToTheChannelAndTheAccountComesBack() {
        // An empty argument is enough here. The test expects uid1 in the callback and token1
        // stored on the game info.
        RTEvent.INSTANCE.login("").exec();

        assertEquals(Arrays.asList("attachBaseContext", "initApplication 1001", "login"), ChannelPlugin.calls);
        assertEquals(1, game.size());
        assertTrue(game.get(0), game.get(0).startsWith("loginSuccess") && game.get(0).contains("\"uid\":\"uid1\""));
        assertEquals("token1", RTGlobal.INSTANCE.getGameInfo().getSdkToken());
    }

    @Test
    public void storedAccountIsReplayedOnceNotOncePerPlugin() {
        RTEvent.INSTANCE.login("").exec();
        RTManageEvent.INSTANCE.logout(false);
        RTEvent.INSTANCE.login("").exec();

        // Three callbacks in all, the last a loginSuccess for the stored passport player1, while
        // the plugin saw login only once. A replay per plugin would add more entries.
        assertEquals(3, game.size());
        assertTrue(game.get(2), game.get(2).startsWith("loginSuccess") && game.get(2).contains("\"passport\":\"player1\""));
        assertEquals(1, Collections.frequency(ChannelPlugin.calls, "login"));
    }

    @Test
    public void logoutClearsTheAccountAndTellsTheGame() {
        RTEvent.INSTANCE.login("").exec();
        RTEvent.INSTANCE.logout().exec();

        // Index 1, because index 0 is the loginSuccess. The passport must be reset to an empty
        // string, not left set.
        assertEquals("logout", game.get(1));
        assertFalse(RTGlobal.INSTANCE.isLogin());
        assertEquals("", RTGlobal.INSTANCE.getGameInfo().getPassport());
    }

    @Test
    public void payGoesToTheChannelAndTheResultComesBack() {
        RTEvent.INSTANCE.pay("6", "60", "gem_60", "1", "60 gems", "order9", "ext").exec();

        // Index 2 is the plugin's third call, after the two from startGame. It records the first
        // argument, 6, and the value order9.
        assertEquals("recharge 6 order9", ChannelPlugin.calls.get(2));
        assertEquals(Arrays.asList("paySuccess"), game);
    }

    @Test
    public void statisticEventReachesTheGameEventPort() {
        Params params = new Params();
        params.put("Name", "EnterGame");
        params.put("roleId", "r1");
        RTEvent.INSTANCE.statistic(params).exec();

        // The Name EnterGame is expected to reach the plugin as enterGame with role id r1, again
        // as its third call.
        assertEquals("enterGame r1", ChannelPlugin.calls.get(2));
    }

    @Test
    public void exitWithoutSdkExitShowsTheExitDialogInTheGameLanguage() {
        RTGlobal.dispatchLiveEvent("onExitGame", new Object[0]);

        // No SDK exit is set up, so the library's own dialog appears. Its title is checked in the
        // game's configured language, Chinese here.
        assertEquals("退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void permissionCheckIsAnsweredByThePermissionPlugin() {
        List<String> answers = new ArrayList<>();
        IRequestPermissionCallback callback = new IRequestPermissionCallback() {
            @Override
            public void requestSuccess(String method) {
                answers.add("granted " + method);
            }

            @Override
            public void requestError(String method) {
                answers.add("denied " + method);
            }
        };
        RTEvent.INSTANCE.checkPermission(new String[]{"android.permission.CAMERA"}, callback).exec();
        RTEvent.INSTANCE.checkPermission(new String[]{"android.permission.RECORD_AUDIO"}, callback).exec();

        // The two requests must get different answers, and the hasSelfPermissions check below must
        // agree that RECORD_AUDIO is not held.
        assertEquals(Arrays.asList("granted android.permission.CAMERA", "denied android.permission.RECORD_AUDIO"), answers);
        assertFalse(RTEvent.INSTANCE.hasSelfPermissions(new String[]{"android.permission.RECORD_AUDIO"}));
    }
}
