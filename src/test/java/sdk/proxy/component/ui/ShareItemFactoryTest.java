package sdk.proxy.component.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.dratetor.router.protocol.function.share.SharePlatformType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.proxy.component.model.ShareItem;

@RunWith(RobolectricTestRunner.class)
public class ShareItemFactoryTest {

    @Test
    public void kakaoItemShowsItsPackagedTitleAndIcon() {
        Context context = RuntimeEnvironment.getApplication();
        ShareItem item = ShareItemFactory.create(SharePlatformType.kakao);

        assertEquals(SharePlatformType.kakao, item.getType());
        assertEquals("KakaoTalk", context.getString(item.getTitleRes()));
        assertNotNull(context.getDrawable(item.getIconRes()));
    }
}
