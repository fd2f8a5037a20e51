package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.twitter.sdk.TwitterLoginUtil;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwitterShareComponentTest {

    @Test
    public void postedPictureReachesTheShareListener() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ProxyPool.getInstance().setContext(game);
        TwitterLoginUtil.getInstance().initTwitter(game, "", "");
        TwitterCore.getInstance().getSessionManager().setActiveSession(
                new TwitterSession(new TwitterAuthToken("token", "secret"), 7L, "player"));
        File picture = new File(Environment.getExternalStorageDirectory(), "shot.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ShareInfo info = new ShareInfo();
        info.setShareType(ShareType.Image);
        info.setImagePath(picture.getPath());
        final List<String> results = new ArrayList<>();

        new TwitterShareComponent().share(info, new ShareListener() {
            @Override
            public void shareSuccess(ShareInfo shareInfo, SharePlatformType platformType) {
                results.add("success " + platformType);
            }

            @Override
            public void shareError(ShareInfo shareInfo, SharePlatformType platformType) {
                results.add("error " + platformType);
            }

            @Override
            public void shareCancel(ShareInfo shareInfo, SharePlatformType platformType) {
                results.add("cancel " + platformType);
            }
        });
        Intent composer = shadowOf(game).getNextStartedActivity();
        assertEquals(ComposerActivity.class.getName(), composer.getComponent().getClassName());
        Robolectric.buildActivity(ComposerActivity.class, composer).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[success twitter]", results.toString());
    }
}
