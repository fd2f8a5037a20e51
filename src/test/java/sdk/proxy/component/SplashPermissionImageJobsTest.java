/*
 * Checks the splash overlay, runtime permission requests and image picking as a game sees them.
 * startGame builds a fresh Cocos2d-x activity, hands it to BRIVADEX and RoundTable, and empties
 * both message recorders. unity() switches a test to Unity routing, and cocosAgain switches back
 * and resets InitHelper after every test. Requests go in through BRIVADEX, SDKProxyManager or
 * RoundTable. Robolectric records the resulting permission requests and started activities, and
 * each test answers them itself through onRequestPermissionsResult or onActivityResult. The
 * helpers unity and lua find the game's answer by event name, and splash finds the overlay among
 * the decor view's children.
 */
package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.pool.ProxyPool;
import com.garlatra.brivadex.BRIVADEX;
import com.garlatra.brivadex.gameinfo.GameSplashInfo;
import com.jalvivel.multiple_images_selector.ImagesSelectorActivity;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import sdk.roundtable.InitHelper;
import sdk.roundtable.RoundTable;
import standin.StandInServer;

/**
 * Splash, permission and image-picker jobs from the SDK's start (the manifest's Application): a Unity game calls
 * BRIVADEX / SDKProxyManager and hears UnitySendMessage; a Cocos2d-x game calls RoundTable and hears its Lua bridge.
 * The game activity forwards its results (onRequestPermissionsResult, onActivityResult) as the game does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashPermissionImageJobsTest {
    /**
     * The two requisite permissions, in the order they are expected in a single request.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * These values go into the grantResults arrays handed back to the SDK, one per requested
     * permission.
     */
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Rebuilt for every test. Its decor view hosts the splash overlay, and its shadow records
     * permission requests and activity starts.
     */
    private Cocos2dxActivity game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // BRIVADEX receives the activity through onCreate before any of its calls are made, and
        // RoundTable receives the same activity for the Cocos2d-x path.
        BRIVADEX.getInstance().onCreate(game);
        RoundTable.setActivity(game);
        // unity and lua return the first match, so calls left over from a previous test could hide
        // this test's answer. Both lists are emptied here for that reason.
        UnityPlayer.received.clear();
        Cocos2dxLuaJavaBridge.received.clear();
    }

    @After
    public void cocosAgain() {
        // sdk.xml's gameAssetsType
        ProxyPool.getInstance().getProjectInfo().setEnterType(0);
        // InitHelper state survives between tests. sdkInitTakesTheSplashAway runs an init, and
        // this reset keeps that from affecting the next test.
        InitHelper.getInstance().reset();
    }

    /** A Unity game (gameAssetsType 1): answers go to UnitySendMessage. */
    private static void unity() {
        // Enter type 1 makes answers go to UnitySendMessage. cocosAgain restores 0 after the test.
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
    }

    @Test
    public void doSplashShowsTheOverlayUntilItsEndThenDoCloseSplashRemovesIt() {
        unity();
        // An empty GameSplashInfo is enough to put the overlay on the window at once.
        BRIVADEX.getInstance().doSplash(game, new GameSplashInfo());
        assertNotNull(splash());

        // Two seconds of looper time passes the splash's timed end. The game then hears
        // doSplashFinished with 100, but the overlay stays until closeSplash is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("100", unity("doSplashFinished").getString("code"));
        assertNotNull(splash());

        BRIVADEX.getInstance().closeSplash();
        assertNull(splash());
    }

    @Test
    public void cocosStartSplashThenCloseSplashRemovesTheOverlayBeforeItsEnd() {
        // The same job through the Cocos2d-x events. Here the overlay is closed before its timer
        // ends.
        RoundTable.sendEventMaster("", "event_start_splash");
        assertNotNull(splash());

        RoundTable.sendEventMaster("", "event_close_splash");
        assertNull(splash());
        // Even after two seconds of looper time, no onSdkSplashFinished reaches Lua, so closing
        // early also drops the pending finish message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(lua("onSdkSplashFinished"));
    }

    @Test
    public void sdkInitTakesTheSplashAway() throws Exception {
        // init goes on once the stand-in game server's checkVersion.do answers
        System.setProperty("standin.appKey", "demo_app_key");
        ProxyPool.getInstance().getProjectInfo().setProxyDomain(StandInServer.start().substring("http://".length()));
        RoundTable.sendEventMaster("", "event_start_splash");
        RoundTable.sendEventMaster("{}", "init_plugins_lua");
        // Polls for up to 300 rounds of 10 ms, about 3 s, and stops early once the overlay is
        // gone. Init finishes only after a network answer that arrives off the main thread.
        for (int i = 0; i < 300 && splash() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(splash());
    }

    @Test
    public void requisitePermissionsGrantedReachTheUnityGame() {
        unity();
        BRIVADEX.getInstance().checkRequisitePermissions();
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        // Both permissions are asked in one request, STORAGE first.
        assertEquals(Arrays.asList(STORAGE, PHONE), Arrays.asList(asked.requestedPermissions));

        // The request code from the recorded request is passed back so the SDK can match the
        // answer to its pending check.
        BRIVADEX.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {GRANTED, GRANTED});
        assertEquals("100", unity("doCheckRequisitePermissions").getString("code"));
    }

    @Test
    public void requisitePermissionsDeniedGuideThePlayerWhoExitsThenTheCocosGameHearsFalse() {
        // The Cocos2d-x game asks through RoundTable. Its activity result arrives through
        // dispatchLiveEvent as an Object array holding the same three arguments that
        // onRequestPermissionsResult takes.
        RoundTable.sendEventMaster("", "doCheckRequisitePermissions");
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        RoundTable.dispatchLiveEvent("onRequestPermissionsResult",
                new Object[] {asked.requestCode, asked.requestedPermissions, new int[] {DENIED, DENIED}});

        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        // A denial opens a guide dialog, and its message mentions the Phone permission.
        assertTrue(shadowOf(guide).getMessage().toString().contains("Phone"));
        // The neutral button is the player's exit from the guide. After the looper runs, Lua hears
        // onCheckPermissionResult with params false.
        guide.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, lua("onCheckPermissionResult").get("params"));
    }

    @Test
    public void checkPermissionsAnswersTheUnityGameGrantedThenDenied() {
        unity();
        BRIVADEX.getInstance().checkPermissions(new String[] {Manifest.permission.CAMERA});
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        BRIVADEX.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {GRANTED});
        assertEquals("100", unity("doCheckPermissions").getString("code"));

        UnityPlayer.received.clear();
        // The second answer reuses the first request's code and permissions, which works only if
        // checkPermissions asks with the same code each time. The recorder was cleared, so unity
        // finds the new 101 and not the earlier 100.
        BRIVADEX.getInstance().checkPermissions(new String[] {Manifest.permission.CAMERA});
        BRIVADEX.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {DENIED});
        assertEquals("101", unity("doCheckPermissions").getString("code"));
    }

    @Test
    public void checkPermissionsWhileTheRequisiteRequestIsOpenAnswersEachItsOwn() {
        unity();
        BRIVADEX.getInstance().checkRequisitePermissions();
        ShadowActivity.PermissionsRequest requisite = shadowOf(game).getLastRequestedPermission();
        // Two requests are open at once, each with its own request code.
        BRIVADEX.getInstance().checkPermissions(new String[] {Manifest.permission.CAMERA});
        ShadowActivity.PermissionsRequest camera = shadowOf(game).getLastRequestedPermission();

        // The requisite request is answered with grants first, then the camera request with a
        // denial. Each must get its own code, 101 for doCheckPermissions and 100 for the requisite
        // check, without the two being crossed.
        BRIVADEX.getInstance().onRequestPermissionsResult(requisite.requestCode, requisite.requestedPermissions, new int[] {GRANTED, GRANTED});
        BRIVADEX.getInstance().onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[] {DENIED});
        assertEquals("101", unity("doCheckPermissions").getString("code"));
        assertEquals("100", unity("doCheckRequisitePermissions").getString("code"));
    }

    @Test
    public void hasRequisiteSelfPermissionsFollowsTheManifestList() {
        unity();
        // With neither permission granted, the getter returns "1" and sends nothing to Unity.
        assertEquals("1", BRIVADEX.getHasRequisiteSelfPermissions());
        assertNull(unity("doCheckRequisitePermissions"));

        shadowOf(game.getApplication()).grantPermissions(STORAGE, PHONE);
        // Once both are granted, the getter returns "0" and also reports
        // doCheckRequisitePermissions with 100 to the game.
        assertEquals("0", BRIVADEX.getHasRequisiteSelfPermissions());
        assertEquals("100", unity("doCheckRequisitePermissions").getString("code"));
    }

    @Test
    public void pickPhotoAsksToReadThenTheGameReceivesTheCompressedPhoto() throws Exception {
        unity();
        // Without read permission, doPickPhoto first asks for READ_EXTERNAL_STORAGE. The gallery
        // is started for a result only after the grant.
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doPickPhoto\"}");
        ShadowActivity.PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        BRIVADEX.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {GRANTED});

        ShadowActivity.IntentForResult gallery = shadowOf(game).getNextStartedActivityForResult();
        // The picked image is a 1024x768 PNG in the cache directory, given as a file Uri in the
        // result data.
        Intent picked = new Intent().setData(Uri.fromFile(photo("gallery.png", 1024, 768)));
        BRIVADEX.getInstance().onActivityResult(gallery.requestCode, Activity.RESULT_OK, picked);

        JSONObject answer = unity("doPickImage");
        assertEquals("100", answer.getString("code"));
        // The returned file is 512x384, half of 1024x768 on each side.
        assertEquals("512x384", size(answer.getJSONObject("obj").getString("path")));
    }

    @Test
    public void multiPickerPhotoGivesTheGameEachPhotoRescaledToItsLongEdge() throws Exception {
        unity();
        // maxCount 2 becomes the selector's max image number. The asserted sizes show value 200 as
        // the long edge each chosen photo is scaled to.
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doMultiPickerPhoto\",\"eventData\":{\"maxCount\":\"2\",\"quality\":\"85\",\"value\":\"200\"}}");
        ShadowActivity.IntentForResult selector = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(ImagesSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        assertEquals(2, selector.intent.getIntExtra("selector_max_image_number", 0));

        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(
                photo("a.png", 800, 600).getPath(), photo("b.png", 300, 600).getPath()));
        // The selector's choice comes back as the selector_results string list, in the order
        // chosen.
        BRIVADEX.getInstance().onActivityResult(selector.requestCode, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selector_results", chosen));

        JSONObject answer = unity("doMultiPickImage");
        assertEquals("100", answer.getString("code"));
        // All result paths come back in one string separated by '|', in the order chosen.
        String[] paths = answer.getJSONObject("obj").getString("path").split("\\|");
        assertEquals(2, paths.length);
        // 800x600 has its long edge of 800 scaled to 200, so 600 becomes 150, giving 200x150.
        // 300x600 has its long edge of 600 scaled to 200, so 300 becomes 100, giving 100x200.
        assertEquals("200x150", size(paths[0]));
        assertEquals("100x200", size(paths[1]));
    }

    @Test
    public void pickCancelledByThePlayerIsAFailureForTheGame() {
        unity();
        // Read permission is granted up front, so doPickPhoto starts the gallery at once without
        // asking.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doPickPhoto\"}");
        ShadowActivity.IntentForResult gallery = shadowOf(game).getNextStartedActivityForResult();

        // A cancelled result with null data must still answer the game, here with code 101.
        BRIVADEX.getInstance().onActivityResult(gallery.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("101", unity("doPickImage").getString("code"));
    }

    /** The splash overlay on the game's window, or null. */
    private SplashView splash() {
        // Only the decor view's direct children are searched, and the first SplashView found is
        // returned.
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SplashView) {
                return (SplashView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** The eventData of the Unity message named event, or null. */
    private static JSONObject unity(String event) {
        // Loops over a copy of the recorder, so calls recorded meanwhile cannot disturb the loop.
        for (String call : new ArrayList<>(UnityPlayer.received)) {
            // The split is limited to three fields, so any '|' inside the JSON in the third field
            // stays intact.
            JSONObject message = JSON.parseObject(call.split("\\|", 3)[2]);
            if (event.equals(message.getString("eventName"))) {
                return message.getJSONObject("eventData");
            }
        }
        return null;
    }

    /** The Lua OnProxyToGameEvent call named event, or null. */
    private static JSONObject lua(String event) {
        for (String call : new ArrayList<>(Cocos2dxLuaJavaBridge.received)) {
            // The body after the first '|' is the whole message. It is returned as a whole so
            // tests can read fields such as params.
            JSONObject message = JSON.parseObject(call.substring(call.indexOf('|') + 1));
            if (event.equals(message.getString("event"))) {
                return message;
            }
        }
        return null;
    }

    private File photo(String name, int width, int height) throws Exception {
        // Written to the activity's cache directory as a PNG of exactly width by height pixels,
        // for the size checks after rescaling.
        File file = new File(game.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private static String size(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, so the pixels are never loaded. A 200x150 file gives
        // "200x150".
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth + "x" + bounds.outHeight;
    }
}
