/* Stand-in: the global SDK's account and pay server (/gf/app/sdk/*, /gf/pp/sdk/*, /gf/pay/*, clientConf.json), routes of StandInServer answering from an in-memory account table. */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers {"code":0,"msg":"success","obj":{...}}; refusals keep the shape with a code: 10001 token
 * unknown or expired, 20001 wrong account or password, 20002 passport taken, 20003 wrong or used
 * check code, 20004 missing field (msg names it), 25300 the other account is bound elsewhere,
 * 30001 unknown or delivered order. A check code "mailed" is read with mailbox(email).
 */
public final class AccountServer {

    static final class Account {
        final String uid;
        String pp;
        String pwd;
        String token;
        final JSONArray binds = new JSONArray();

        Account(String uid, String pp) {
            this.uid = uid;
            this.pp = pp;
        }
    }

    private static final Map<String, Account> BY_PP = new ConcurrentHashMap<>();
    private static final Map<String, Account> BY_TOKEN = new ConcurrentHashMap<>();
    private static final Map<String, Account> BY_TRYKEY = new ConcurrentHashMap<>();
    private static final Map<String, String[]> MAIL = new ConcurrentHashMap<>();
    private static final Map<String, String> MAILBOX = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_UID = new AtomicInteger(100000);
    private static final Random RANDOM = new Random();

    private AccountServer() {
    }

    /** The last check code mailed to email (null when none was). */
    public static String mailbox(String email) {
        return MAILBOX.get(email);
    }

    /** uid and pp of the account a token was handed to (null when none): the game server's check of a channel token. */
    static JSONObject account(String token) {
        Account a = token == null ? null : BY_TOKEN.get(token);
        return a == null ? null : new JSONObject().fluentPut("uid", a.uid).fluentPut("pp", a.pp);
    }

    public static void install() {
        StandInServer.route("clientConf.json", r -> new JSONObject()
                .fluentPut("isOpenCheckDomain", "0").fluentPut("checkDomainList", "")
                .fluentPut("facebookPermission", "public_profile").toJSONString());
        StandInServer.route("/gf/app/sdk/init.do", r -> {
            String uuid = r.form.get("uuid");
            // no gcState: the collect library keeps its own switches
            return ok(new JSONObject().fluentPut("uuid", isEmpty(uuid) ? UUID.randomUUID().toString() : uuid));
        });
        StandInServer.route("/gf/app/sdk/appCheck.do", r -> ok(new JSONObject()
                .fluentPut("isForceUpdate", 0).fluentPut("forceUpdateUrl", "").fluentPut("version", r.form.get("version"))));
        StandInServer.route("/gf/pp/sdk/glologin.do", r -> {
            Account a = BY_PP.get(String.valueOf(r.form.get("pp")).trim());
            if (a == null || a.pwd == null || !a.pwd.equals(r.form.get("pwd"))) {
                return refuse(20001, "wrong account or password");
            }
            return login(a, false);
        });
        StandInServer.route("/gf/pp/sdk/autoLogin.do", r -> {
            Account a = BY_TOKEN.get(String.valueOf(r.form.get("token")));
            if (a == null || !a.uid.equals(r.form.get("uid"))) {
                return refuse(10001, "token expired, please log in again");
            }
            return login(a, false);
        });
        StandInServer.route("/gf/pp/sdk/trylogin.do", r -> {
            String tryKey = r.form.get("trykey");
            if (isEmpty(tryKey)) {
                return refuse(20004, "trykey missing");
            }
            Account a = BY_TRYKEY.get(tryKey);
            boolean first = a == null;
            if (first) {
                a = create(null, "@t");
                BY_TRYKEY.put(tryKey, a);
            }
            return login(a, first);
        });
        StandInServer.route("/gf/pp/sdk/facebooklogin.do", r -> thirdPartyLogin(r.form.get("accessToken"), "@fb"));
        StandInServer.route("/gf/pp/sdk/googlelogin.do", r -> thirdPartyLogin(r.form.get("id_token"), "@gg"));
        StandInServer.Endpoint mail = r -> {
            String email = r.form.get("email");
            if (isEmpty(email)) {
                return refuse(20004, "email missing");
            }
            String key = UUID.randomUUID().toString();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            MAIL.put(key, new String[]{email, code});
            MAILBOX.put(email, code);
            return ok(new JSONObject().fluentPut("emailKey", key));
        };
        StandInServer.route("/gf/pp/sdk/global/reg/email.do", mail);
        StandInServer.route("/gf/pp/sdk/global/email.do", mail);
        StandInServer.route("/gf/pp/sdk/emailFindPwd.do", mail);
        StandInServer.route("/gf/pp/sdk/global/reg.do", r -> {
            String refused = checkMail(r.form.get("pp"), r.form.get("emailKey"), r.form.get("verifyCode"));
            if (refused != null) {
                return refused;
            }
            if (BY_PP.containsKey(r.form.get("pp"))) {
                return refuse(20002, "this e-mail is already registered");
            }
            Account a = create(r.form.get("pp"), "");
            a.pwd = r.form.get("pwd");
            return login(a, true);
        });
        StandInServer.route("/gf/pp/sdk/global/reg/bind.do", r -> {
            Account current = BY_TOKEN.get(String.valueOf(r.form.get("token")));
            if (current == null) {
                return refuse(10001, "token expired, please log in again");
            }
            String refused = checkMail(r.form.get("pp"), r.form.get("emailKey"), r.form.get("verifyCode"));
            if (refused != null) {
                return refused;
            }
            if (BY_PP.containsKey(r.form.get("pp"))) {
                return refuse(25300, "this e-mail is bound to another account");
            }
            BY_PP.remove(current.pp);
            current.pp = r.form.get("pp");
            current.pwd = r.form.get("pwd");
            BY_PP.put(current.pp, current);
            current.binds.add(new JSONObject().fluentPut("type", "0").fluentPut("id", current.pp));
            return login(current, false);
        });
        StandInServer.route("/gf/pp/sdk/global/bind.do", r -> {
            Account current = BY_TOKEN.get(String.valueOf(r.form.get("token")));
            if (current == null) {
                return refuse(10001, "token expired, please log in again");
            }
            String type = r.form.get("ot");
            String gid = r.form.get("gid");
            if (isEmpty(type) || isEmpty(gid)) {
                return refuse(20004, isEmpty(type) ? "ot missing" : "gid missing");
            }
            String id = gid.substring(gid.indexOf('`') + 1);
            Account other = BY_PP.get(id + ("1".equals(type) ? "@fb" : "@gg"));
            for (Account a : BY_PP.values()) {
                for (Object b : a.binds) {
                    if (id.equals(((JSONObject) b).getString("id")) && a != current) {
                        other = a;
                    }
                }
            }
            if (other != null && other != current) {
                return refuse(25300, "this account is bound to another player");
            }
            current.binds.add(new JSONObject().fluentPut("type", "1".equals(type) ? "1" : "3").fluentPut("id", id));
            return ok(passport(current, false));
        });
        StandInServer.route("/gf/pp/sdk/global/bind/list.do", r -> {
            Account current = BY_TOKEN.get(String.valueOf(r.form.get("token")));
            return current == null ? refuse(10001, "token expired, please log in again")
                    : new JSONObject().fluentPut("code", 0).fluentPut("msg", "success").fluentPut("obj", current.binds.toJSONString()).toJSONString();
        });
        StandInServer.route("/gf/pp/sdk/emailResetPwd.do", r -> {
            String email = r.form.get("email");
            Account a = email == null ? null : BY_PP.get(email);
            String code = MAILBOX.get(String.valueOf(email));
            if (a == null || code == null || !code.equals(r.form.get("verifyCode"))) {
                return refuse(20003, "wrong check code");
            }
            MAILBOX.remove(email);
            a.pwd = r.form.get("pwd");
            return ok(new JSONObject());
        });
        StandInServer.Endpoint order = r -> {
            Account current = BY_TOKEN.get(String.valueOf(r.form.get("token")));
            if (current == null) {
                return refuse(10001, "token expired, please log in again");
            }
            if (isEmpty(r.form.get("productId"))) {
                return refuse(20004, "productId missing");
            }
            String orderId = "SO" + System.currentTimeMillis() + RANDOM.nextInt(1000);
            ORDERS.put(orderId, new JSONObject().fluentPut("uid", current.uid).fluentPut("productId", r.form.get("productId"))
                    .fluentPut("money", r.form.get("money")));
            return ok(new JSONObject().fluentPut("payInfo", orderId).fluentPut("productId", r.form.get("productId")).fluentPut("type", "inapp"));
        };
        StandInServer.route("/gf/pay/sdk/mobileorder.do", order);
        StandInServer.route("/gf/pay/sdk/order.do", order);
        StandInServer.Endpoint delivery = r -> {
            JSONObject purchase = JSONObject.parseObject(String.valueOf(r.form.get("signature")));
            Account current = BY_TOKEN.get(String.valueOf(r.form.get("token")));
            String productId = purchase == null ? null : purchase.getString("productId");
            for (Map.Entry<String, JSONObject> e : ORDERS.entrySet()) {
                JSONObject o = e.getValue();
                if (current != null && current.uid.equals(o.getString("uid")) && o.getString("productId").equals(productId)
                        && !o.containsKey("purchaseToken")) {
                    o.put("purchaseToken", purchase.getString("purchaseToken"));
                    return ok(new JSONObject().fluentPut("money", o.getString("money")).fluentPut("orderId", e.getKey()));
                }
            }
            return refuse(30001, "no open order for this purchase");
        };
        StandInServer.route("/gf/pay/googleplay/callback.do", delivery);
        StandInServer.route("/gf/pay/sdk/googleplay/callback.do", delivery);
    }

    private static Account create(String pp, String suffix) {
        String uid = String.valueOf(NEXT_UID.incrementAndGet());
        Account a = new Account(uid, pp != null ? pp : uid + suffix);
        BY_PP.put(a.pp, a);
        return a;
    }

    private static String thirdPartyLogin(String token, String suffix) {
        if (isEmpty(token)) {
            return refuse(20004, "token missing");
        }
        Account a = BY_PP.get(token + suffix);
        boolean first = a == null;
        if (first) {
            a = new Account(String.valueOf(NEXT_UID.incrementAndGet()), token + suffix);
            BY_PP.put(a.pp, a);
        }
        return login(a, first);
    }

    private static String checkMail(String email, String emailKey, String verifyCode) {
        String[] sent = emailKey == null ? null : MAIL.get(emailKey);
        if (sent == null || !sent[0].equals(email) || !sent[1].equals(verifyCode)) {
            return refuse(20003, "wrong check code");
        }
        MAIL.remove(emailKey);
        return null;
    }

    private static String login(Account a, boolean first) {
        if (a.token != null) {
            BY_TOKEN.remove(a.token);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        BY_TOKEN.put(a.token, a);
        return ok(passport(a, first));
    }

    private static JSONObject passport(Account a, boolean first) {
        return new JSONObject().fluentPut("uid", a.uid).fluentPut("pp", a.pp).fluentPut("token", a.token)
                .fluentPut("isFirst", first ? "1" : "");
    }

    private static String ok(JSONObject obj) {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", "success").fluentPut("obj", obj.toJSONString()).toJSONString();
    }

    private static String refuse(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("obj", "").toJSONString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
