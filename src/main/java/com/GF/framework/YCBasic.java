/*
 * Singleton ComponentBasicEventListener that YCApplication installs on Proxyer. Channel login
 * success goes through LoginObservable and LoginObserver. Login, pay, push and role-info server
 * hooks go to the request classes. Every other result is passed unchanged to a private
 * GameListener. GameListener builds each result as a JSON event with gameProxyTool and sends that
 * same event object to Unity through callUnity and to Cocos through onProxyToGame. Init and login
 * events are also handed to Proxyer before being sent.
 */
package com.GF.framework;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.observable.LoginObservable;
import com.GF.framework.observer.LoginObserver;
import com.GF.framework.request.LoginRequest;
import com.GF.framework.request.PushRequest;
import com.GF.framework.request.RequestRoleInfoRequest;
import com.GF.framework.request.ZhifuRequest;
import com.dratetor.event.Observable;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.listener.ComponentBasicEventListener;
import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 结果的去处: 渠道登录后先到游戏服务器登录, 服务器请求走 com.GF.framework.request,
 * 其余结果交给游戏的监听
 */
public class YCBasic implements ComponentBasicEventListener {

    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile YCBasic instance;

    /**
     * 游戏的监听: 结果以 {"eventName","eventData":{code,obj,msg}} 发给 Unity, 或以 cocos 事件发给 Lua
     */
    private final ComponentBasicEventListener listener = new GameListener();

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each creating one.
     */
    public static YCBasic getInstance() {
        if (instance == null) {
            synchronized (YCBasic.class) {
                if (instance == null) {
                    instance = new YCBasic();
                }
            }
        }
        return instance;
    }

    public ComponentBasicEventListener getListener() {
        return listener;
    }

    @Override
    public void initSuccess(Params params) {
        listener.initSuccess(params);
    }

    @Override
    public void initError(Params params) {
        listener.initError(params);
    }

    /**
     * 渠道登录成功: 到游戏服务器登录(login.do), 由 LoginObserver 通知游戏
     */
    @Override
    public void loginSuccess(ChannelInfo channelInfo) {
        // Unlike the other results, this is not passed to listener here; the observable chain
        // takes over.
        Observable.create(new LoginObservable(channelInfo)).subscribe(new LoginObserver());
    }

    @Override
    public void loginFail(String msg) {
        listener.loginFail(msg);
    }

    @Override
    public void logout() {
        listener.logout();
    }

    @Override
    public void zhifuSuccess(PurchaseInfo purchaseInfo) {
        listener.zhifuSuccess(purchaseInfo);
    }

    @Override
    public void zhifuFail(PurchaseInfo purchaseInfo) {
        listener.zhifuFail(purchaseInfo);
    }

    @Override
    public void exitGame() {
        listener.exitGame();
    }

    @Override
    public void onCertSuccessAdult() {
        listener.onCertSuccessAdult();
    }

    @Override
    public void onCertSuccessYoung() {
        listener.onCertSuccessYoung();
    }

    @Override
    public void onCertSuccessNonage() {
        listener.onCertSuccessNonage();
    }

    @Override
    public void loginRequest(Map<String, String> params, final RequestListener requestListener) {
        // Adapts LoginRequest's listener to the caller's RequestListener, passing the response
        // text on unchanged; payRequest does the same for ZhifuRequest.
        LoginRequest.request(params, new LoginRequest.ResponseListener() {
            @Override
            public void callback(String response) {
                requestListener.callback(response);
            }
        });
    }

    @Override
    public void payRequest(Map<String, String> params, final RequestListener requestListener) {
        ZhifuRequest.request(params, new ZhifuRequest.Listener() {
            @Override
            public void callback(String response) {
                requestListener.callback(response);
            }
        });
    }

    @Override
    public void registerPush(String token) {
        PushRequest.request(token);
    }

    @Override
    public void roleInfoRequest(String uid, RequestListener requestListener) {
        // The caller's listener goes to the request as it is, without an adapter.
        RequestRoleInfoRequest.request(uid, requestListener);
    }

    /**
     * 游戏一侧: Unity 收 do* 事件, cocos 收 event_*_success / event_*_failed;
     * GameProxyTool 只发给 sdk.xml gameAssetsType 所指的引擎
     */
    private static class GameListener implements ComponentBasicEventListener {

        @Override
        public void initSuccess(Params params) {
            // The params map is copied into a new HashMap for the JSONObject. Proxyer receives the
            // same event object that then goes to the game.
            JSONObject event = ToolHelper.gameProxyTool().createEventWithSuccess("doInit",
                    new JSONObject(new HashMap<String, Object>(params.getMaps())), "");
            Proxyer.getInstance().initSuccessParams(event);
            toGame(event, "event_init_success");
        }

        @Override
        public void initError(Params params) {
            fail("doInit", "event_init_failed", params.getString("msg"));
        }

        @Override
        public void loginSuccess(ChannelInfo channelInfo) {
            // The login payload holds uid, passport, token, serverId and loginType, read from the
            // ChannelInfo.
            JSONObject obj = new JSONObject();
            obj.put("uid", channelInfo.getUid());
            obj.put("passport", channelInfo.getPassport());
            obj.put("token", channelInfo.getToken());
            obj.put("serverId", channelInfo.getServerId());
            obj.put("loginType", channelInfo.getLoginType());
            JSONObject event = ToolHelper.gameProxyTool().createEventWithSuccess("doLogin", obj, "");
            Proxyer.getInstance().loginSuccessParams(event);
            toGame(event, "event_login_success");
        }

        @Override
        public void loginFail(String msg) {
            fail("doLogin", "event_login_failed", msg);
        }

        @Override
        public void logout() {
            // Logout and exit events carry no obj, only an empty second argument.
            toGame(ToolHelper.gameProxyTool().createEventWithSuccess("doLogout", ""), "event_logout_success");
        }

        @Override
        public void zhifuSuccess(PurchaseInfo purchaseInfo) {
            // The purchase message goes both into obj, through purchase, and as the event's own
            // message argument.
            toGame(ToolHelper.gameProxyTool().createEventWithSuccess("doPay", purchase(purchaseInfo), purchaseInfo.getMsg()),
                    "event_pay_success");
        }

        @Override
        public void zhifuFail(PurchaseInfo purchaseInfo) {
            toGame(ToolHelper.gameProxyTool().createEventWithFail("doPay", purchase(purchaseInfo), purchaseInfo.getMsg()),
                    "event_pay_failed");
        }

        @Override
        public void exitGame() {
            toGame(ToolHelper.gameProxyTool().createEventWithSuccess("doExit", ""), "event_exit_success");
        }

        @Override
        public void onCertSuccessAdult() {
            cert("adult");
        }

        @Override
        public void onCertSuccessYoung() {
            cert("young");
        }

        @Override
        public void onCertSuccessNonage() {
            cert("nonage");
        }

        // 服务器请求是 SDK 的事, 不交给游戏
        @Override
        public void loginRequest(Map<String, String> params, RequestListener listener) {
        }

        /**
         * YCBasic handles all four request hooks itself and never calls the listener for them, so
         * these bodies are not reached through YCBasic.
         */
        @Override
        public void payRequest(Map<String, String> params, RequestListener listener) {
        }

        @Override
        public void registerPush(String token) {
        }

        @Override
        public void roleInfoRequest(String params, RequestListener listener) {
        }

        /**
         * onCertSuccessYoung, for example, sends doCertificationState with {"age":"young"}, and
         * Cocos receives event_cert_success; all three ages share the same event names.
         */
        private void cert(String age) {
            JSONObject obj = new JSONObject();
            obj.put("age", age);
            toGame(ToolHelper.gameProxyTool().createEventWithSuccess("doCertificationState", obj, ""), "event_cert_success");
        }

        /**
         * Builds the purchase payload from PurchaseInfo: money, currency, contentId, contentType
         * and msg.
         */
        private JSONObject purchase(PurchaseInfo info) {
            JSONObject obj = new JSONObject();
            obj.put("money", info.getMoney());
            obj.put("currency", info.getCurrency());
            obj.put("contentId", info.getContentId());
            obj.put("contentType", info.getContentType());
            obj.put("msg", info.getMsg());
            return obj;
        }

        /**
         * 失败的原因也放在 obj 中: cocos 只收到 obj
         */
        private void fail(String eventName, String cocosEvent, String msg) {
            // loginFail("no network") gives a failed doLogin event with obj {"msg":"no network"}
            // and message "no network", and Cocos receives event_login_failed.
            JSONObject obj = new JSONObject();
            obj.put("msg", msg);
            toGame(ToolHelper.gameProxyTool().createEventWithFail(eventName, obj, msg), cocosEvent);
        }

        private void toGame(JSONObject event, String cocosEvent) {
            // Unity is called first, then Cocos, both with the same event object.
            ToolHelper.gameProxyTool().callUnity(event.toString());
            ToolHelper.gameProxyTool().onProxyToGame(cocosEvent, event);
        }
    }
}
