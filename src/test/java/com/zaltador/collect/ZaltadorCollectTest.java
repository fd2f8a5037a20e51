package com.zaltador.collect;

import android.content.Context;
import android.os.Environment;

import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.CollectServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        CollectServer.install();
        StandInServer.clearReceived();
        context = RuntimeEnvironment.getApplication();
        // the device has its shared storage, where the first-install mark is kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInfoData.setAppId("1001");
        AppInfoData.setVersion("3.2.0");
        AppInfoData.setChannel("gl_test");
        collect = ZaltadorCollect.getInstance();
        collect.isOpenGameStart = true;
        collect.isOpenMainXlogSwitch = true;
        collect.isOpenGameBehaviour = true;
        collect.sdkSelfEventRequestApies = "";
    }

    @Test
    public void activateAndStartAtFirstLaunch() throws Exception {
        ActivateInfo activate = new ActivateInfo();
        activate.setProductId("1001");
        activate.setSdkChannelCode("gl_test");
        activate.setSDKVersion("3.2.0");
        activate.setAdvertisementId("ad7");
        collect.collectActivate(context, activate);
        StartInfo start = new StartInfo();
        start.setSDKVersion("3.2.0");
        start.setUser_id("u1");
        collect.collectStart(context, start);

        StandInServer.Request a = await("_a.gif");
        assertEquals("1", a.query.get("nt"));
        assertEquals("1001", a.query.get("a"));
        assertEquals("ad7", a.query.get("ad"));
        StandInServer.Request s = await("_s.gif");
        assertEquals("u1", s.query.get("p"));
        assertEquals("3.2.0", s.query.get("sv"));
        assertEquals("1", s.query.get("nt"));
        // the product id activation stored goes on with later events that carry none
        assertEquals("1001", s.query.get("a"));
    }

    @Test
    public void gameStart() throws Exception {
        GameStartInfo info = new GameStartInfo();
        info.setEventId("-999");
        info.setStartUpType("1");
        info.setProductId("1001");
        collect.collectGameStart(context, info);

        StandInServer.Request r = await("_st.gif");
        assertEquals("-999", r.query.get("eid"));
        assertEquals("1", r.query.get("st"));
    }

    @Test
    public void gameBehaviourIsLoggedAndUploadedOnPause() throws Exception {
        Map<String, String> behaviour = new HashMap<>();
        behaviour.put("et", "5");
        behaviour.put("em", "shop");
        collect.collectGameBehaviour(context, behaviour);
        collect.onPause(context);

        StandInServer.Request r = await("ad/uploadFile");
        assertEquals("POST", r.method);
        String content = r.form.get("content");
        assertTrue(content, content.contains("\"em\":\"shop\"") && content.contains("\"t\":"));
    }

    @Test
    public void patchDownload() throws Exception {
        GameDownloadInfo info = new GameDownloadInfo();
        info.setEventType("2");
        info.setPatchId("p9");
        info.setProcessState("1");
        info.setErrorCode("404");
        collect.collectGameDownload(context, info);

        StandInServer.Request r = await("_dp.gif");
        assertEquals("p9", r.query.get("pti"));
        assertEquals("2", r.query.get("et"));
        assertEquals("404", r.query.get("ae"));
    }

    @Test
    public void networkError() throws Exception {
        collect.collectNetWorkError(context, new NetWorkErrorInfo("102", "http://game/x", "500", "3.2.0", "u1", "boom & bust"));

        StandInServer.Request r = await("_b.gif");
        assertEquals("102", r.query.get("at"));
        assertEquals("http://game/x", r.query.get("au"));
        assertEquals("boom & bust", URLDecoder.decode(r.query.get("ei"), "UTF-8"));
    }

    @Test
    public void pageEvent() throws Exception {
        collect.collectEvent(context, new EventInfo("login", "page1", "click", "1001", "3.2.0", "u1", "gl_test"));

        StandInServer.Request r = await("_e.gif");
        assertEquals("login", r.query.get("em"));
        assertEquals("page1", r.query.get("ep"));
        assertEquals("click", r.query.get("eb"));
    }

    @Test
    public void rechargeStepIsAUserDefinedEvent() throws Exception {
        AcquisitionTools.getInstance().collectRechargeBehavior(context, "zhifu", "1", "order42");

        StandInServer.Request r = await("_de.gif");
        assertEquals("zhifu", r.query.get("em"));
        assertEquals("1", r.query.get("ep"));
        assertEquals("order42", r.query.get("eb"));
    }

    @Test
    public void initSwitchesDecideWhatIsSent() throws Exception {
        collect.init(context, "{\"openGameStartAppList\":\"2002\",\"apiNames\":\"init.do\"}");
        GameStartInfo start = new GameStartInfo();
        start.setEventId("7");
        collect.collectGameStart(context, start);
        AcquisitionTools.getInstance().collectEvent(context, "init", "appCheck.do", "", "1");
        AcquisitionTools.getInstance().collectEvent(context, "init", "init.do", "", "2");
        collect.collectGameDownload(context, new GameDownloadInfo());

        await("_dp.gif");
        assertEquals(0, all("_st.gif").size());
        List<StandInServer.Request> events = all("_e.gif");
        assertEquals(1, events.size());
        assertEquals("init.do", events.get(0).query.get("ep"));
    }

    @Test
    public void gameStartWithoutInfoSendsNothing() throws Exception {
        collect.collectGameStart(context, null);
        collect.collectGameDownload(context, new GameDownloadInfo());

        await("_dp.gif");
        assertEquals(0, all("_st.gif").size());
    }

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
