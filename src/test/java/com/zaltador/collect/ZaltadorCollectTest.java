/*
 * Checks what the collect library sends by reading the requests a local StandInServer received.
 * setUp points every collect root in ApiConstants at that server, clears its log, marks external
 * storage mounted and sets the app identity in AppInfoData. ZaltadorCollect is a single shared
 * instance, so restoreSwitches resets the switches init can change. Requests reach the server
 * asynchronously, so await polls the log by path ending. Before checking that a request was not
 * sent, a test waits for a later request that serves as a marker.
 */
package com.zaltador.collect;

import android.content.Context;
import android.os.Environment;

import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The collect library's jobs, read from what the stand-in collect server received.
 */
@RunWith(RobolectricTestRunner.class)
public class ZaltadorCollectTest {

    private Context context;
    private ZaltadorCollect collect;

    @Before
    public void setUp() {
        // what HWYCollectComponent does with sdkParams_ft_collection {"collectDomain": ...}
        String root = StandInServer.start() + "/";
        ApiConstants.Base_Collect_Root_Domain_Mainland = root;
        ApiConstants.Base_Collect_Root_Domain_Oversea = root;
        ApiConstants.Base_Collect_Root_Domain_Oversea2 = root;
        ApiConstants.Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = root;
        ApiConstants.Behaviour_Collect_Root_Domain_Mainland = root;
        ApiConstants.Behaviour_Collect_Root_Domain_Oversea = root;
        ApiConstants.Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = root;
        // Clears the received log so the counts below include only this test's requests.
        StandInServer.clearReceived();
        context = RuntimeEnvironment.getApplication();
        // the device has its shared storage, where the first-install mark is kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // App id 1001 matters to the init test, whose game-start list names only 2002.
        AppInfoData.setAppId("1001");
        AppInfoData.setVersion("3.2.0");
        AppInfoData.setChannel("gl_test");
        collect = ZaltadorCollect.getInstance();
    }

    /** init's switches stay in the library for the rest of the process: set back what a fresh start has. */
    @After
    public void restoreSwitches() {
        collect.isOpenGameStart = true;
        collect.isOpenMainXlogSwitch = true;
        collect.isOpenGameBehaviour = true;
        collect.isOpenBehaviourSwitchForInitApi = true;
        collect.sdkSelfEventRequestApies = "";
    }

    @Test
    public void rechargeStepIsAUserDefinedEvent() throws Exception {
        // The step name, step number and order id are expected back as the em, ep and eb query
        // values of a _de.gif request.
        AcquisitionTools.getInstance().collectRechargeBehavior(context, "zhifu", "1", "order42");

        StandInServer.Request r = await("_de.gif");
        assertEquals("zhifu", r.query.get("em"));
        assertEquals("1", r.query.get("ep"));
        assertEquals("order42", r.query.get("eb"));
    }

    @Test
    public void initSwitchesDecideWhatIsSent() throws Exception {
        // The game-start list names 2002, not this app's 1001, and apiNames lists only init.do;
        // the assertions below expect no game start and only the init.do event.
        collect.init(context, "{\"openGameStartAppList\":\"2002\",\"apiNames\":\"init.do\"}");
        GameStartInfo start = new GameStartInfo();
        start.setEventId("7");
        collect.collectGameStart(context, start);
        AcquisitionTools.getInstance().collectEvent(context, "init", "appCheck.do", "", "1");
        AcquisitionTools.getInstance().collectEvent(context, "init", "init.do", "", "2");
        collect.collectGameDownload(context, new GameDownloadInfo());

        // The download request is sent last, so once it has arrived the absence of _st.gif and the
        // count of _e.gif requests can be checked.
        await("_dp.gif");
        assertEquals(0, all("_st.gif").size());
        List<StandInServer.Request> events = all("_e.gif");
        assertEquals(1, events.size());
        // Of the two events, only init.do is listed in apiNames, and only that one is expected to
        // be sent.
        assertEquals("init.do", events.get(0).query.get("ep"));
    }

    @Test
    public void gameStartWithoutInfoSendsNothing() throws Exception {
        // A null info is expected to send nothing; the download request that follows is used as
        // the marker.
        collect.collectGameStart(context, null);
        collect.collectGameDownload(context, new GameDownloadInfo());

        await("_dp.gif");
        assertEquals(0, all("_st.gif").size());
    }

    /**
     * Polls every 20 ms for up to 5 seconds and returns the first received request whose path ends
     * with pathEnding. On timeout, it fails and lists everything received; the trailing return
     * null is only reached by the compiler, since fail throws.
     */
    private static StandInServer.Request await(String pathEnding) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            List<StandInServer.Request> found = all(pathEnding);
            if (!found.isEmpty()) {
                return found.get(0);
            }
            Thread.sleep(20);
        }
        fail("the collect server received no " + pathEnding + ": " + StandInServer.received());
        return null;
    }

    /**
     * Filters the whole received log by path ending, in the order the requests arrived.
     */
    private static List<StandInServer.Request> all(String pathEnding) {
        List<StandInServer.Request> found = new ArrayList<>();
        for (StandInServer.Request r : StandInServer.received()) {
            if (r.path.endsWith(pathEnding)) {
                found.add(r);
            }
        }
        return found;
    }
}
