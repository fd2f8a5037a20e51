/*
 * Runs HttpUtility.execute against a local StandInServer, started once for the class, and checks
 * what reaches a StringCallback and on which thread. Result records whatever the callback
 * receives. Its await method runs the main looper until a callback has happened, then asserts that
 * the callback ran on the main thread. One test posts a form value that needs encoding and gets it
 * echoed back. The other requests a path with no route and expects the error path with a 404
 * response and the parameters appended to the URL.
 */
package com.obbedex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.Call;
import okhttp3.Response;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * HttpUtility against the stand-in game server: a form POST and an unanswered request. login.do, as
 * LoginObservable sends it, is RouterJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilityTest {

    /**
     * Base URL of the server, which is started once for the class and shared by both tests.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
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

        /**
         * Stores the response and then goes through the two-argument error, so call and error are
         * set on both error paths and finish runs once.
         */
        @Override
        public void onError(Call call, Response response, Exception e) {
            this.response = response;
            onError(call, e);
        }

        /**
         * Records the thread the callback ran on, so await can check that callbacks are delivered
         * on the main thread.
         */
        private void finish() {
            thread = Thread.currentThread();
            done = true;
        }

        /**
         * Polls up to 500 times with 10 ms sleeps, about 5 seconds. Each round runs the work
         * posted to the main looper, which is where the callback is delivered. Fails if no
         * callback came.
         */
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

    @Test
    public void postSendsTheParamsAsAForm() throws Exception {
        StandInServer.route("/gf/pp/sdk/echo.do", new StandInServer.Endpoint() {
            @Override
            public String answer(StandInServer.Request request) {
                return "{\"code\":0,\"obj\":\"" + request.form.get("pp") + "\"}";
            }
        });
        Map<String, String> params = new HashMap<>();
        // The space and the "+" need form encoding; getting "a b+c" back unchanged shows that the
        // value was encoded and decoded correctly.
        params.put("pp", "a b+c");
        Result result = new Result();
        HttpUtility.getInstance().execute(HttpMethod.POST, base + "/gf/pp/sdk/echo.do", params, result);

        // The route echoes the received pp value inside the JSON body.
        assertEquals("{\"code\":0,\"obj\":\"a b+c\"}", result.await().body);
    }

    @Test
    public void unansweredRequestReachesOnErrorWithItsCodeAndUrl() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("a", "1");
        Result result = new Result();
        HttpUtility.getInstance().execute(HttpMethod.GET, base + "/collect/nowhere.gif", params, result);
        result.await();

        // Nothing is routed at this path, so the server answers 404 and the callback's
        // three-argument error path stores that response.
        assertEquals(404, result.response.code());
        // For GET, the params are appended to the URL as a query string, here ?a=1.
        assertEquals(base + "/collect/nowhere.gif?a=1", result.call.request().url().toString());
    }
}
