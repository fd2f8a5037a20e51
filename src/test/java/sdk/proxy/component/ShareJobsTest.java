/*
 * Drives share requests end to end under Robolectric. Each test sends a share event either as a
 * Cocos2d-x call through RoundTable.sendEventMaster or, after setting enter type 1, as a Unity
 * call through SDKProxyManager.SendToSDKProxy. It then taps a platform in the share dialog through
 * choose and reads what the game was told from the recorded Cocos2dxLuaJavaBridge.received or
 * UnityPlayer.received lists. startGame builds a fresh activity and empties both lists before each
 * test, and backToCocos puts the enter type back to 0 afterwards. settle pumps the main looper so
 * work the SDK posts has run before anything is asserted.
 */
package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;
import com.brivadex.share.R;
import com.brivadex.share.activity.WxCallbackActivity;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.garlatra.brivadex.BRIVADEX;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import sdk.proxy.component.model.ShareItem;
import sdk.proxy.component.ui.ShareDialog;
import sdk.roundtable.RoundTable;

/**
 * The game's share events, from the SDK's Application through the share router and its dialog to each
 * platform, and the result back to the game (Cocos2d-x: the Lua bridge; Unity: UnitySendMessage).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * Rebuilt for every test. Its shadow records the activities started from it, and its window is
     * where the share dialog attaches.
     */
    private Activity game;

    @Before
    public void startGame() {
        // Reports external storage as mounted so picture() can write its PNG under
        // Environment.getExternalStorageDirectory().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() takes the activity through create, start and resume, so the dialogs the SDK
        // shows have a live window to attach to.
        game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // RoundTable is given the activity before any event is sent. The onCreate lifecycle event
        // then goes through the same entry point the game uses, so share components see a created
        // activity.
        RoundTable.setActivity(game);
        RoundTable.sendEventMaster("{\"activity\":\"PublishActivity\"}", "onCreate");
        // Both recorders are static lists that outlive a test, so they are emptied here. Otherwise
        // luaEvents and unityEvents would also return calls from earlier tests.
        Cocos2dxLuaJavaBridge.received.clear();
        UnityPlayer.received.clear();
    }

    @After
    public void backToCocos() {
        // The project info comes from the ProxyPool instance, so a Unity test's enter type 1 would
        // carry over to the next test without this reset to 0, which routes results to the Lua
        // bridge.
        ProxyPool.getInstance().getProjectInfo().setEnterType(0);
    }

    @Test
    public void facebookLinkFromCocosIsPostedAndTheGameHearsSuccess() {
        // This Facebook link share uses the extend-event path and opens no dialog. luaEvents
        // settles the looper before reading, so a result posted asynchronously has already
        // arrived.
        RoundTable.sendEventMaster("{\"extend_event\":\"extend_event_facebook_share\","
                + "\"extend_param_share_contenturl\":\"https://game.example/invite\"}", "event_set_extend");

        // Exactly one Lua event is expected, so a repeated success callback would show up as a
        // second entry.
        assertEquals("[event_share_success]", luaEvents().toString());
    }

    @Test
    public void twitterPictureFromCocosIsTweetedAndTheGameHearsSuccess() throws Exception {
        // An active session is set before the share so the Twitter path finds a logged-in user.
        // The token, secret, id 7 and user name only need to be present.
        TwitterCore.getInstance().getSessionManager().setActiveSession(
                new TwitterSession(new TwitterAuthToken("token", "secret"), 7L, "player"));
        RoundTable.sendEventMaster("{\"extend_event\":\"extend_event_twitter_share\",\"extend_param_share_title\":\"gg\","
                + "\"extend_param_share_sharePath\":\"" + picture() + "\"}", "event_set_extend");
        // Runs the work posted to the main looper, such as loading the picture and starting the
        // composer, before the started activity is checked.
        settle();

        // The composer is started from the game activity, so the activity's shadow records it.
        Intent composer = shadowOf(game).getNextStartedActivity();
        assertEquals(ComposerActivity.class.getName(), composer.getComponent().getClassName());
        // Creating ComposerActivity from the captured intent plays the player's side of the tweet.
        // Only after that is the success event expected.
        Robolectric.buildActivity(ComposerActivity.class, composer).create();
        assertEquals("[event_share_success]", luaEvents().toString());
    }

    @Test
    public void weChatChosenInTheDialogOfCocosEventShareGetsTheShareAndTheGameHearsSuccess() throws Exception {
        // com.tencent.mm is registered as installed so the WeChat path goes on to launch WeChat.
        installed("com.tencent.mm");
        RoundTable.sendEventMaster("{\"share_content\":\"come and play\",\"share_url\":\"https://game.example/invite\",\"share_image_path\":\"" + picture() + "\"}", "event_share");

        // On this event_share path the dialog offers just WeChat chat and Moments, and wx is
        // tapped.
        assertEquals("[wx, wx_f]", choose(SharePlatformType.wx).toString());
        assertEquals("[event_share_success]", luaEvents().toString());
        // The launch of WeChat is posted, so settle runs first. The launch comes from the
        // Application context, so the application's shadow records it, and it targets the game's
        // own package plus .wxapi.WXEntryActivity.
        settle();
        Intent answer = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(game.getPackageName() + ".wxapi.WXEntryActivity", answer.getComponent().getClassName());
    }

    @Test
    public void systemShareToWhatsAppNotInstalledToastsAndTheGameHearsFailure() {
        // Share type 0 on the system-share event leads to a dialog offering only WhatsApp, which
        // this test leaves uninstalled.
        RoundTable.sendEventMaster("{\"extend_event\":\"extend_event_system_share\",\"extend_param_share_type\":\"0\","
                + "\"extend_param_share_title\":\"gg\"}", "event_set_extend");

        assertEquals("[whatsapp]", choose(SharePlatformType.whatsapp).toString());
        // The missing app is reported with a toast, and its exact text is asserted.
        assertEquals("未安装WhatsApp", ShadowToast.getTextOfLatestToast());
        assertEquals("[event_share_failed]", luaEvents().toString());
        // No activity is started, so nothing is handed to WhatsApp.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void unityDoShareToWeChatMomentsGoesToWeChatAndItsAnswerReachesTheGame() {
        // Enter type 1 sends results to UnitySendMessage, and backToCocos restores 0 after the
        // test.
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        installed("com.tencent.mm");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doShare\",\"eventData\":{\"title\":\"gg\",\"msg\":\"come and play\","
                + "\"shareType\":\"0\"}}");

        // Tapping Moments launches WeChat from the Application context. Creating
        // WxCallbackActivity from that intent plays WeChat's reply, and that reply is what
        // produces the doShare result.
        choose(SharePlatformType.wx_f);
        Intent answer = shadowOf(game.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WxCallbackActivity.class, answer).create();

        // The result is named after the Unity event, with code 100. The Kakao test below expects
        // 101 for failure.
        assertEquals("[doShare 100]", unityEvents().toString());
    }

    @Test
    public void unityDoSystemShareSendsToWhatsAppAndTheGameHearsSuccess() {
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        // WhatsApp is installed here, so the system share launches it instead of showing the toast
        // from the uninstalled case.
        installed("com.whatsapp");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doSystemShare\",\"eventData\":{\"title\":\"gg\","
                + "\"url\":\"https://game.example/invite\",\"shareType\":\"2\"}}");

        choose(SharePlatformType.whatsapp);
        Intent sent = shadowOf(game).getNextStartedActivity();
        // The intent is addressed to the com.whatsapp package and carries the url, not the title
        // gg, as EXTRA_TEXT.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://game.example/invite", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("[doSystemShare 100]", unityEvents().toString());
    }

    @Test
    public void unityFacebookShareGoesToTheFacebookAppWhoseAnswerReachesTheGameOnce() {
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        // A resolver for the Facebook ACTION_SHARE intent makes the Facebook app look present. The
        // share is then started for a result from the game activity.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(com.facebook.share.widget.ShareDialog.ACTION_SHARE),
                new ResolveInfo());
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"faceBookShare\",\"eventData\":{\"contentUrl\":\"https://game.example/invite\"}}");
        settle();

        // The request code of that launch is handed back through BRIVADEX.onActivityResult, as the
        // game activity forwards it. The postId extra marks a completed post.
        int request = shadowOf(game).getNextStartedActivityForResult().requestCode;
        BRIVADEX.getInstance().onActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("postId", "p1"));
        // A single entry shows the answer reaches the game once.
        assertEquals("[faceBookShare 100]", unityEvents().toString());
    }

    @Test
    public void unityKakaoShareWithoutTheKakaoPluginFailsUnderItsOwnName() {
        ProxyPool.getInstance().getProjectInfo().setEnterType(1);
        // This payload goes to the Kakao share, and the answer keeps its own event name
        // doKakaoShare with code 101.
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doKakaoShare\",\"eventData\":{\"title\":\"gg\"}}");

        assertEquals("[doKakaoShare 101]", unityEvents().toString());
    }

    @Test
    public void shareThroughTheShareProtocolOffersEveryPlatformPresent() throws Exception {
        // ShareProtocol is taken from ComponentPool as any router client would take it, without
        // going through a game event. A text ShareInfo with a title is enough to open the dialog.
        ShareInfo info = new ShareInfo();
        info.setTitle("gg");
        info.setShareType(ShareType.Text);
        ComponentPool.getInstance().<ShareProtocol>getComponent(ShareProtocol.class).share(info);

        // This path offers all five platforms in this order. whatsapp is tapped only to complete
        // the choice.
        assertEquals("[wx, wx_f, facebook, twitter, whatsapp]", choose(SharePlatformType.whatsapp).toString());
    }

    /**
     * Registers app with the shadow package manager. An ApplicationInfo with the same package name
     * is set as well, so code that reads the applicationInfo of the package finds one.
     */
    private void installed(String app) {
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app;
        shadowOf(game.getPackageManager()).installPackage(info);
    }

    /** Taps platform in the share dialog; answers the platforms the dialog offered. */
    private static List<SharePlatformType> choose(SharePlatformType platform) {
        // The dialog is shown by posted work, so settle runs before it is looked up.
        settle();
        // Takes the most recently shown dialog. The cast requires that dialog to be the SDK's
        // ShareDialog.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid_view);
        List<SharePlatformType> offered = new ArrayList<>();
        // If platform is not among the offered items, chosen stays -1 and that position is what
        // gets clicked.
        int chosen = -1;
        // Reads every adapter item, so the returned list keeps the dialog's order, for example
        // [wx, wx_f].
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            SharePlatformType type = ((ShareItem) grid.getAdapter().getItem(i)).getType();
            offered.add(type);
            if (type == platform) {
                chosen = i;
            }
        }
        // A null view, with the index given as both position and id, is enough to reach the grid's
        // item click listener.
        grid.performItemClick(null, chosen, chosen);
        // Settles again so the work the platform starts after the tap runs before the caller
        // asserts.
        settle();
        return offered;
    }

    private static String picture() throws Exception {
        // Written to external storage, which startGame marks as mounted.
        File picture = new File(Environment.getExternalStorageDirectory(), "shot.png");
        FileOutputStream out = new FileOutputStream(picture);
        // Writes a 64x64 ARGB image as PNG. Only a readable image file at a real path is needed.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The path is put into the share JSON as the image path.
        return picture.getPath();
    }

    private static List<String> luaEvents() {
        settle();
        List<String> events = new ArrayList<>();
        for (String call : Cocos2dxLuaJavaBridge.received) {
            // Each recorded call has a prefix up to the first '|' and a JSON body after it, and
            // only the body's event field is kept. For a call f|{"event":"event_share_success"}
            // the list gains event_share_success.
            events.add(JSON.parseObject(call.substring(call.indexOf('|') + 1)).getString("event"));
        }
        return events;
    }

    private static List<String> unityEvents() {
        settle();
        List<String> events = new ArrayList<>();
        for (String call : UnityPlayer.received) {
            // lastIndexOf("|{") finds where the JSON starts even if earlier fields contain '|',
            // and +1 drops the '|' but keeps the '{'. A message with eventName doShare and
            // eventData.code 100 yields "doShare 100".
            JSONObject message = JSON.parseObject(call.substring(call.lastIndexOf("|{") + 1));
            events.add(message.getString("eventName") + " " + message.getJSONObject("eventData").getString("code"));
        }
        return events;
    }

    private static void settle() {
        // Runs 20 rounds of idling the main looper with a 10 ms sleep in each, about 200 ms in
        // all. This gives background threads time to post back and then runs what they posted.
        // Work that takes longer is not waited for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
