/*
 * Builds consumers for channel login, logout, Zhifu, game exit, update lookup and several
 * parameter hooks. Login, Logout, Zhifu and ExitGame act on ChannelServiceComponent and record
 * event codes 300 to 303 before forwarding. The request-params, success-params and update-URL
 * consumers forward without setting any event code, and the four params consumers accept any
 * ServiceComponent. LoginSuccessParams is the only one that changes its input: it merges the
 * last-entered game info, kept per account uid by the project tool, into the JSON before passing
 * it on.
 */
package com.dratetor.router.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.ZhifuInfo;

import java.util.Map;

/**
 * Stateless factory; arguments are stored in each returned consumer, not here.
 */
public class ChannelComponentLifecycleConsumer {

    public Login newLogin() {
        return new Login();
    }

    public Logout newLogout() {
        return new Logout();
    }

    public Zhifu newZhifu(ZhifuInfo zhifuInfo) {
        return new Zhifu(zhifuInfo);
    }

    public ExitGame newExitGame() {
        return new ExitGame();
    }

    public LoginRequestParams newLoginRequestParams(Map<String, String> params) {
        return new LoginRequestParams(params);
    }

    public ZhifuRequestParams newZhifuRequestParams(Map<String, String> params) {
        return new ZhifuRequestParams(params);
    }

    public InitSuccessParams newInitSuccessParams(JSONObject objJson) {
        return new InitSuccessParams(objJson);
    }

    public LoginSuccessParams newLoginSuccessParams(JSONObject objJson) {
        return new LoginSuccessParams(objJson);
    }

    public GetUpdateDownloadUrl newGetUpdateDownloadUrl(CheckVersionListener listener) {
        return new GetUpdateDownloadUrl(listener);
    }

    public class Login implements Consumer<ChannelServiceComponent> {
        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            channelServiceComponent.setCurrentEvent(300);
            channelServiceComponent.login();
        }
    }

    public class Logout implements Consumer<ChannelServiceComponent> {
        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            channelServiceComponent.setCurrentEvent(301);
            channelServiceComponent.logout();
        }
    }

    /**
     * Carries the ZhifuInfo to the component's zhifu method; the object is shared, not copied.
     */
    public class Zhifu implements Consumer<ChannelServiceComponent> {

        private ZhifuInfo zhifuInfo;


        public Zhifu(ZhifuInfo zhifuInfo) {
            this.zhifuInfo = zhifuInfo;
        }
        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            channelServiceComponent.setCurrentEvent(302);
            channelServiceComponent.zhifu(zhifuInfo);
        }
    }

    public class ExitGame implements Consumer<ChannelServiceComponent> {
        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            channelServiceComponent.setCurrentEvent(303);
            channelServiceComponent.exitGame();
        }
    }

    /**
     * Hands the map to loginRequestParams by reference, so any change the component makes to it is
     * seen by the map's owner.
     */
    public class LoginRequestParams implements Consumer<ServiceComponent> {

        private Map<String, String> params;

        public LoginRequestParams(Map<String, String> params) {
            this.params = params;
        }
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.loginRequestParams(params);
        }
    }

    public class ZhifuRequestParams implements Consumer<ServiceComponent> {

        private Map<String, String> params;

        public ZhifuRequestParams(Map<String, String> params) {
            this.params = params;
        }
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.zhifuRequestParams(params);
        }
    }

    /**
     * Passes the init-success JSON through untouched, unlike LoginSuccessParams.
     */
    public class InitSuccessParams implements Consumer<ServiceComponent> {

        private JSONObject objJson;

        public InitSuccessParams(JSONObject objJson) {
            this.objJson = objJson;
        }
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.initSuccessParams(objJson);
        }
    }

    /**
     * Adds the player's last server and role to a login-success JSON before the component sees it.
     */
    public class LoginSuccessParams implements Consumer<ServiceComponent> {

        private JSONObject objJson;

        public LoginSuccessParams(JSONObject objJson) {
            this.objJson = objJson;
        }

        /**
         * Looks up a JSON string saved under "sdk.proxy.gameinfo." followed by the current channel
         * account's uid, so each account has its own record. If parsing yields no object, the
         * last_* values keep their initial values. Five last_* keys are then written into
         * objJson's eventData.obj, changing the caller's JSON in place. Both eventData and obj
         * must exist and be JSONObjects, or the casts and put calls throw.
         */
        @Override
        public void accept(ServiceComponent serviceComponent) {
            String area = "";
            String last_server_id = "";
            String last_server_name = "";
            String last_role_id = "";
            String last_enter_time = "";

            // Needs the channel component and its account info to be available at this point,
            // since both are dereferenced directly.
            String lastEnterGame = ToolHelper.projectTool().getProxyInfoByKey("sdk.proxy.gameinfo." + Util.getChannelComponent().getAccountInfo().getUid());
            JSONObject lastEnterGameObj = JSON.parseObject(lastEnterGame);
            if (lastEnterGameObj != null) {
                // Stored field names differ from the keys written below: area becomes last_area,
                // serverId last_server_id, serverName last_server_name and roleId last_role_id.
                area = lastEnterGameObj.getString("area");
                last_server_id = lastEnterGameObj.getString("serverId");
                last_server_name = lastEnterGameObj.getString("serverName");
                last_role_id = lastEnterGameObj.getString("roleId");
                last_enter_time = lastEnterGameObj.getString("");
            }

            // eventData and obj are edited in place; the later puts store the same objects back
            // under the same keys.
            JSONObject eventData = (JSONObject) objJson.get("eventData");
            JSONObject obj = (JSONObject) eventData.get("obj");
            obj.put("last_area", area);
            obj.put("last_server_id", last_server_id);
            obj.put("last_server_name", last_server_name);
            obj.put("last_role_id", last_role_id);
            obj.put("last_enter_time", last_enter_time);
            eventData.put("obj", obj);
            objJson.put("eventData", eventData);

            serviceComponent.loginSuccessParams(objJson);
        }
    }

    /**
     * Passes the listener straight through; any result reaches the caller through that listener
     * rather than a return value, and no event code is recorded.
     */
    public class GetUpdateDownloadUrl implements Consumer<ChannelServiceComponent> {

        private CheckVersionListener listener;

        public GetUpdateDownloadUrl(CheckVersionListener listener) {
            this.listener = listener;
        }
        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            channelServiceComponent.getUpdateDownloadUrl(listener);
        }
    }

}
