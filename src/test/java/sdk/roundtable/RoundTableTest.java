/*
 * Exercises the RoundTable facade over the dratetor router in three areas: event dispatch through
 * a component's registered methods, the setString and getString keys, and live events sent to
 * components by group. Before each test, setUp attaches the Robolectric application to Proxyer and
 * gives RoundTable a started activity. Recorder, LifeRecorder and ShareLifeRecorder are test
 * components that log what the router calls on them.
 */
package sdk.roundtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;
import com.dratetor.router.utils.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundTableTest {

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        Proxyer.getInstance().attachBaseContext(application, application);
        RoundTable.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void componentEventRunsBetweenControllBeforeAndAfter() {
        Recorder recorder = new Recorder();
        ComponentProcess.initComponent(recorder, 0);
        // Entries are separated by backticks and fields by semicolons; each names an event and a
        // Recorder method with its parameter type. The controllEvent entry is expected to wrap
        // record_event, which gives the call order controll, before, handle, after.
        EventMethodProcess.initEvent("controllEvent;controll;String;0;3;data;`before_record_event;before;String;0;3;data;"
                + "`record_event;handle;Params;0;3;params;`after_record_event;after;String;0;3;data;", recorder);

        // The JSON is the event data. handle is expected to receive it as Params and read level 9
        // from it.
        RoundTable.sendEventMaster("{\"level\":\"9\"}", "record_event");

        assertEquals("[controll record_event, before, handle 9, after]", recorder.calls.toString());
    }

    @Test
    public void setStringReachesItsKeyAndTheValueStore() {
        // roleVIP lands in the role info held by ProxyPool. A key without its own meaning, such as
        // game_channel_note, is expected to be stored and read back unchanged.
        RoundTable.setString("roleVIP", "7");
        assertEquals("7", ProxyPool.getInstance().getRoleInfo().getVip());

        RoundTable.setString("game_channel_note", "spring");
        assertEquals("spring", RoundTable.getString("game_channel_note"));
    }

    @Test
    public void getStringAnswersTheInformationKeys() {
        // Fixed values the test configuration is expected to supply. deviceModel must match
        // Robolectric's Build.MODEL.
        assertEquals("googleplay", RoundTable.getString("channelCode"));
        assertEquals("1001", RoundTable.getString("projectId"));
        assertEquals("1.0.0", RoundTable.getString("channelVersion"));
        assertEquals(Build.MODEL, RoundTable.getString("deviceModel"));
        assertEquals("demodemo_cn_android", RoundTable.getString("productCode"));
    }

    @Test
    public void liveEventReachesEveryDefaultGroupComponent() {
        LifeRecorder inDefault = new LifeRecorder();
        LifeRecorder inShare = new ShareLifeRecorder();
        ComponentProcess.initComponent(inDefault, 0);
        ComponentProcess.initComponent(inShare, 0);
        // Moves inShare into the share group, so the onPause below is expected to reach only
        // inDefault, which stays in the default group.
        ComponentProcess.adjustComponent(inShare, "share", "");

        RoundTable.dispatchLiveEvent("onPause", new Object[0]);
        // The event is delivered through the main looper, so the looper is drained before the
        // counts are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, inDefault.paused);
        assertEquals(0, inShare.paused);
    }

    public static class Recorder {
        final List<String> calls = new ArrayList<>();

        public void controll(String event) {
            // Reads eventName from the JSON the router passes, so the record shows which event the
            // control step wrapped.
            calls.add("controll " + com.alibaba.fastjson.JSON.parseObject(event).getString("eventName"));
        }

        public void before(String data) {
            calls.add("before");
        }

        public void handle(Params params) {
            calls.add("handle " + params.getString("level"));
        }

        public void after(String data) {
            calls.add("after");
        }
    }

    /**
     * Only onPause is overridden, and the counter shows how often the router delivered it.
     */
    public static class LifeRecorder extends ServiceComponent {
        int paused;

        @Override
        public void onPause() {
            paused++;
        }
    }

    public static class ShareLifeRecorder extends LifeRecorder {
    }
}
