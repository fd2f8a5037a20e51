package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.facebook.share.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareComponentTest {

    private final List<String> results = new ArrayList<>();
    private final ShareListener listener = new ShareListener() {
        @Override
        public void shareSuccess(ShareInfo shareInfo, SharePlatformType platformType) {
            results.add("success");
        }

        @Override
        public void shareError(ShareInfo shareInfo, SharePlatformType platformType) {
            results.add("error");
        }

        @Override
        public void shareCancel(ShareInfo shareInfo, SharePlatformType platformType) {
            results.add("cancel");
        }
    };

    private ShareInfo link() {
        ShareInfo info = new ShareInfo();
        info.setShareType(ShareType.Http);
        info.setUrl("https://game.example/invite");
        return info;
    }

    @Test
    public void answerOfTheFacebookAppComesBackThroughOnActivityResult() {
        Activity game = Robolectric.buildActivity(Activity.class).create().get();
        ProxyPool.getInstance().setContext(game);
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(ShareDialog.ACTION_SHARE),
                new android.content.pm.ResolveInfo());
        FacebookShareComponent component = new FacebookShareComponent();

        component.share(link(), listener);
        assertEquals(ShareDialog.REQUEST_CODE, shadowOf(game).getNextStartedActivityForResult().requestCode);
        component.onActivityResult(ShareDialog.REQUEST_CODE, Activity.RESULT_CANCELED, null);

        assertEquals("[cancel]", results.toString());
    }
}
