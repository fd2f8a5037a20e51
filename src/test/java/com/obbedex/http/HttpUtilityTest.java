package com.obbedex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bjm.fastjson.JSONObject;

import com.mistyrain.okhttp.Call;
import com.mistyrain.okhttp.Response;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * HttpUtility against the stand-in game server. The router's request classes (com.GF.framework.request)
 * do not compile yet, so login.do is sent here with the params and sign LoginObservable builds.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilityTest {

    private static final String APP_KEY = "standin-test-key";
    private static String base;

    @BeforeClass
    public static void startServer() {
        System.setProperty("standin.appKey", APP_KEY);
        base = StandInServer.start();
    }

    /** What reached the callback, and on which thread. */
    private static class Result extends StringCallback {
        String body;
        Response response;
        Exception error;
        Call call;
        Thread thread;
        boolean done;

        @Override
        public void onResponse(String response) {
            body = response;
            finish();
        }

        @Override
        public void onError(Call call, Exception e) {
            this.call = call;
            error = e;
            finish();
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            this.response = response;
            onError(call, e);
        }

        private void finish() {
            thread = Thread.currentThread();
            done = true;
        }

        Result await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no callback", done);
            assertSame("callbacks run on the main thread", Looper.getMainLooper().getThread(), thread);
            return this;
        }
    }

    private static Map<String, String> login(String passport, String password, String appKey) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("pport", passport);
        params.put("pword", password);
        params.put("sid", "1");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("gl_test" + "demo_cn_1" + "1.0" + passport + password + appKey).getBytes("UTF-8"));
        params.put("sign", String.format("%032x", new BigInteger(1, md5)));
        return params;
    }

    private static Result get(Map<String, String> params) throws Exception {
        Result result = new Result();
        HttpUtility.getInstance().execute(HttpMethod.GET, base + "/rest/gl_test/1.0/demo_cn_1/login.do", params, result);
        return result.await();
    }

    @Test
    public void signedLoginIsAcceptedAndItsParamsTravelInTheQuery() throws Exception {
        StandInServer.clearReceived();
        JSONObject answer = JSONObject.parseObject(get(login("player one", "p&w=1", APP_KEY)).body);

        assertEquals("0", answer.getString("code"));
        assertEquals("player one", answer.getString("passport"));
        assertNotNull(answer.getString("uid"));
        List<StandInServer.Request> received = StandInServer.received();
        assertEquals("GET", received.get(0).method);
        assertEquals("p&w=1", received.get(0).query.get("pword"));
    }

    @Test
    public void loginSignedWithAnotherKeyIsRefused() throws Exception {
        JSONObject answer = JSONObject.parseObject(get(login("player", "pw", "wrong-key")).body);

        assertEquals("1001", answer.getString("code"));
        assertEquals("sign error", answer.getString("msg"));
    }

    @Test
    public void postSendsTheParamsAsAForm() throws Exception {
        StandInServer.route("/gf/pp/sdk/echo.do", new StandInServer.Endpoint() {
            @Override
            public String answer(StandInServer.Request request) {
                return "{\"code\":0,\"obj\":\"" + request.form.get("pp") + "\"}";
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("pp", "a b+c");
        Result result = new Result();
        HttpUtility.getInstance().execute(HttpMethod.POST, base + "/gf/pp/sdk/echo.do", params, result);

        assertEquals("{\"code\":0,\"obj\":\"a b+c\"}", result.await().body);
    }

    @Test
    public void unansweredRequestReachesOnErrorWithItsCodeAndUrl() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("a", "1");
        Result result = new Result();
        HttpUtility.getInstance().execute(HttpMethod.GET, base + "/collect/nowhere.gif", params, result);
        result.await();

        assertEquals(404, result.response.code());
        assertEquals(base + "/collect/nowhere.gif?a=1", result.call.request().url().toString());
    }
}
