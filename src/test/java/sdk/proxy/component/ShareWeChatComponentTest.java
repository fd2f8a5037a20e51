package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivadex.share.activity.WxCallbackActivity;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.dratetor.router.protocol.function.share.ShareType;
import com.dratetor.router.utils.Params;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareWeChatComponentTest {

    @Test
    public void weChatAnswerReachesTheShareListenerThroughTheEntryActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ProxyPool.getInstance().setContext(app);
        ShareWeChatComponent component = new ShareWeChatComponent();
        Params params = new Params();
        params.put("p2", "wx0123456789");
        component.init(params);
        ShareInfo info = new ShareInfo();
        info.setShareType(ShareType.Text);
        info.setContent("come and play");
        final List<String> results = new ArrayList<>();
        ShareListener listener = new ShareListener() {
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
        };

        component.shareMoments(info, listener);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", answer.getComponent().getClassName());
        Robolectric.buildActivity(WxCallbackActivity.class, answer).create();

        assertEquals(1, results.size());
        assertEquals("success " + SharePlatformType.wx_f, results.get(0));
        assertSame(info, WXShareHelper.getInstance().getShareInfo());
    }
}
