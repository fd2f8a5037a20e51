package sdk.proxy.component;

import static org.junit.Assert.assertEquals;

import com.appsflyer.AppsFlyerLib;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerComponentTest {

    @Test
    public void gameEventIsTrackedUnderItsNameWithTheRoleWhenKnown() {
        ProxyPool.getInstance().setContext(RuntimeEnvironment.getApplication());
        AppsFlyerComponent component = new AppsFlyerComponent();
        Params params = new Params();
        params.put("selfEventName", "tutorial_done");
        component.gameDoAppflyerTrackSelfDefine(params);
        ProxyPool.getInstance().getRoleInfo().setId("r42");
        component.gameDoAppflyerTrackSelfDefine(params);

        List<Map.Entry<String, Map<String, Object>>> events = AppsFlyerLib.getInstance().getTrackedEvents();
        Map.Entry<String, Map<String, Object>> anonymous = events.get(events.size() - 2);
        Map.Entry<String, Map<String, Object>> withRole = events.get(events.size() - 1);
        assertEquals("tutorial_done", anonymous.getKey());
        assertEquals("tutorial_done", anonymous.getValue().get("tutorial_done"));
        assertEquals("tutorial_done", withRole.getKey());
        assertEquals("r42", withRole.getValue().get("af_role_id"));
    }
}
