/*
 * Runs the RT library's example game in Robolectric. It zips the example assets into a temporary
 * APK and adds it to the host's asset paths. Then it attaches and creates an RTGameApplication by
 * hand, and builds RTGameActivity, which initialises the plugins. Assets must be added before the
 * attach, because the application loads plugins from assets/bjmgf_class and sdk.xml at that point.
 * The test then runs RTEvent login, pay, statistic, checkPermission and logout in order. The heard
 * index lets channel print only the ChannelPlugin calls that arrived since the previous print.
 */
package com.GF.example.rtgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sdk.roundtable.base.RTEvent;
import sdk.roundtable.listener.IRequestPermissionCallback;
import sdk.roundtable.util.Params;

/**
 * RT 库的示例游戏: Robolectric 做宿主, 给游戏包放进它的 assets (example/rtgame/assets), 启动 RTGameApplication
 * 与 RTGameActivity, 然后 login, pay, statistic, checkPermission, logout; 打印游戏听到的回答 ("game <- ...")
 * 与渠道插件收到的调用 ("channel <- ...")
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRTGame {

    /**
     * Position in ChannelPlugin.calls up to which lines have been printed.
     */
    private int heard = 0;

    @Test
    public void play() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        addAssets(host);
        RTGameApplication app = new RTGameApplication();
        // callAttach runs the application's attachBaseContext with the host's base context, the
        // one whose asset manager now holds the example assets.
        shadowOf(app).callAttach(host.getBaseContext());
        app.onCreate();
        // setup runs RTGameActivity.onCreate, which sets the listener and initialises the
        // examplechannel and android_permission plugins before any event below.
        ActivityController<RTGameActivity> game = Robolectric.buildActivity(RTGameActivity.class).setup();
        channel();

        System.out.println("game -> login(\"\")");
        RTEvent.INSTANCE.login("").exec();
        channel();
        System.out.println("game -> pay(\"6\", \"60\", \"gem_60\", \"1\", \"60 gems\", \"G1\", \"\")");
        RTEvent.INSTANCE.pay("6", "60", "gem_60", "1", "60 gems", "G1", "").exec();
        channel();
        Params role = new Params();
        role.put("Name", "EnterGame");
        role.put("roleId", "r1");
        System.out.println("game -> statistic(" + role + ")");
        RTEvent.INSTANCE.statistic(role).exec();
        channel();
        System.out.println("game -> checkPermission([android.permission.CAMERA])");
        // PermissionPlugin grants only the camera, so if this check reaches it the callback
        // receives requestSuccess with "android.permission.CAMERA".
        RTEvent.INSTANCE.checkPermission(new String[] {"android.permission.CAMERA"}, new IRequestPermissionCallback() {
            @Override
            public void requestSuccess(String method) {
                System.out.println("game <- requestSuccess " + method);
            }

            @Override
            public void requestError(String method) {
                System.out.println("game <- requestError " + method);
            }
        }).exec();
        // No channel print follows checkPermission or logout, so channel calls they cause are not
        // printed.
        System.out.println("game -> logout()");
        RTEvent.INSTANCE.logout().exec();
        game.pause().stop().destroy();
    }

    /** 渠道插件自上次以来收到的调用 */
    private void channel() {
        // Prints from heard to the current end and leaves heard at the list size; a second call
        // with no new calls prints nothing.
        for (; heard < ChannelPlugin.calls.size(); heard++) {
            System.out.println("channel <- " + ChannelPlugin.calls.get(heard));
        }
    }

    /** 宿主的一份: 游戏包的 assets (sdk.xml, bjmgf_class), 如同 APK 里的那样 */
    public static void addAssets(Application app) throws Exception {
        // The resource must be a directory on the file system, since new File(URI) accepts only
        // file URIs. Each entry directly inside it becomes "assets/<name>" in the zip, as in an
        // APK.
        File apk = File.createTempFile("rtgame", ".apk");
        File assets = new File(ExampleRTGame.class.getResource("/rtgame/assets").toURI());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (File f : assets.listFiles()) {
                zip.putNextEntry(new ZipEntry("assets/" + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
            }
        }
        // Adds the zip to the host's asset manager, so getAssets can open sdk.xml and bjmgf_class
        // from it.
        app.getAssets().addAssetPath(apk.getPath());
    }
}
