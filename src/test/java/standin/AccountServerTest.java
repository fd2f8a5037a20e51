package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The account server stand-in answers from its table: a registered account logs in, a guest key keeps its account. */
public class AccountServerTest {

    private static String base;

    @BeforeClass
    public static void start() {
        base = StandInServer.start();
        AccountServer.install();
    }

    private static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int n; (n = in.read()) >= 0; ) {
            bytes.write(n);
        }
        return JSONObject.parseObject(bytes.toString("UTF-8"));
    }

    @Test
    public void registeredAccountLogsInOnlyWithItsPassword() throws Exception {
        String key = JSONObject.parseObject(post("/gf/pp/sdk/global/email.do", "email", "reg@example.com").getString("obj")).getString("emailKey");
        JSONObject reg = post("/gf/pp/sdk/global/reg.do", "pp", "reg@example.com", "pwd", "secret12",
                "emailKey", key, "verifyCode", AccountServer.mailbox("reg@example.com"));
        assertEquals(0, reg.getIntValue("code"));
        String uid = JSONObject.parseObject(reg.getString("obj")).getString("uid");

        JSONObject login = post("/gf/pp/sdk/glologin.do", "pp", " reg@example.com ", "pwd", "secret12");
        assertEquals(0, login.getIntValue("code"));
        assertEquals(uid, JSONObject.parseObject(login.getString("obj")).getString("uid"));
        assertEquals(20001, post("/gf/pp/sdk/glologin.do", "pp", "reg@example.com", "pwd", "secret13").getIntValue("code"));
    }

    @Test
    public void guestKeyKeepsItsAccountAndOldTokensExpire() throws Exception {
        JSONObject first = JSONObject.parseObject(post("/gf/pp/sdk/trylogin.do", "trykey", "device-1").getString("obj"));
        JSONObject again = JSONObject.parseObject(post("/gf/pp/sdk/trylogin.do", "trykey", "device-1").getString("obj"));
        assertEquals("1", first.getString("isFirst"));
        assertEquals("", again.getString("isFirst"));
        assertEquals(first.getString("uid"), again.getString("uid"));
        assertNotEquals(first.getString("token"), again.getString("token"));
        assertEquals(10001, post("/gf/pp/sdk/autoLogin.do", "token", first.getString("token"), "uid", first.getString("uid")).getIntValue("code"));
        assertEquals(0, post("/gf/pp/sdk/autoLogin.do", "token", again.getString("token"), "uid", again.getString("uid")).getIntValue("code"));
    }
}
