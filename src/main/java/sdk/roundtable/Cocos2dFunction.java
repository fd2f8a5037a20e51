/*
 * Maps each event name sent from the Cocos2d-x side to an action on the Proxyer singleton.
 * RoundTable.sendEventMaster looks the constant up with valueOf, so a constant's name must match
 * the event string exactly. Initialization counts callbacks through InitHelper to decide when to
 * report success. Payment builds a ZhifuInfo from JSON and hands it to an observable. Statistics
 * update the shared role info before routing, and the three logout-style events all end in
 * Proxyer.logout. JSON parse failures are caught and logged through Debugger.
 */
package sdk.roundtable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.YCBasic;
import com.GF.framework.observable.ZhifuObservable;
import com.GF.framework.observer.ZhifuObserver;
import com.dratetor.event.Observable;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

public enum  Cocos2dFunction {

    init_plugins_lua {
        @Override
        public void exec(String data) {

            // The first call starts initialization, provided InitHelper's count is zero or below
            // and Proxyer is not yet initialized. Every later call counts one more plugin
            // callback. Both branches increase the count, so the starting call is counted too.
            if(InitHelper.getInstance().getCount() <= 0 && !Proxyer.getInstance().isInit()) {
                InitHelper.getInstance().increase();
                // Starts as an empty map so that init still runs, with no parameters, when data is
                // not valid JSON.
                Map<String, Object> params = new HashMap<>(0);
                try {
                    params = JSON.parseObject(data, Map.class);
                } catch (Exception e) {
                    Debugger.i(e.getMessage());
                }
                Proxyer.getInstance().init(params);
            } else {
                InitHelper.getInstance().increase();
                // 所有插件都回调过初始化后，通知初始化成功
                if(InitHelper.getInstance().getCount() > ProxyPool.getInstance().getProjectInfo().getCurrentPlugins().length) {
                    InitHelper.getInstance().reset();
                    YCBasic.getInstance().getListener().initSuccess(new Params());
                }
            }
        }
    },

    event_login {
        @Override
        public void exec(String data) {
            // Login runs only when isFastClick returns false; otherwise the event is dropped.
            if(!ToolHelper.projectTool().isFastClick()) {
                Proxyer.getInstance().login();
            }

        }
    },

    event_logout_finish {
        @Override
        public void exec(String data) {
            Proxyer.getInstance().logout();
        }
    },

    event_pay {
        @Override
        public void exec(String data) {
            try {
                // Uses the same isFastClick gate as login. Each JSON key below is copied into one
                // ZhifuInfo field, and fastjson's getString yields null for any absent key.
                if(!ToolHelper.projectTool().isFastClick()) {
                    JSONObject params = JSON.parseObject(data);
                    ZhifuInfo mesInfo = new ZhifuInfo();
                    mesInfo.setGameCallbackUrl(params.getString("callbackUrl"));
                    mesInfo.setGameCash(params.getString("iap_product_price_rmb"));
                    mesInfo.setGameYuanbao(params.getString("iap_product_price_yuanbao"));
                    mesInfo.setGameProductId(params.getString("iap_product_id"));
                    mesInfo.setGameOrderNo(params.getString("iap_product_order_no"));
                    mesInfo.setGameCount(params.getString("iap_product_quantity"));
                    mesInfo.setGameProductName(params.getString("iap_product_name"));
                    mesInfo.setGameCallbackInfo(params.getString("callbackInfo"));
                    mesInfo.setServerId(params.getString("iap_sid"));
                    mesInfo.setServerName(params.getString("iap_sname"));
                    mesInfo.setRoleId(params.getString("iap_roleid"));
                    mesInfo.setRoleName(params.getString("iap_rolename"));
                    mesInfo.setRoleLevel(params.getString("iap_rolelevel"));
                    // The filled ZhifuInfo is wrapped in a ZhifuObservable, and subscribing a
                    // ZhifuObserver connects the two.
                    Observable.create(new ZhifuObservable(mesInfo)).subscribe(new ZhifuObserver());
                }
            } catch (Exception e) {
                // Malformed JSON, or any failure while building or subscribing the order, is
                // logged here and swallowed.
                Debugger.i(e.getMessage());
            }
        }
    },

    event_statistic {
        @Override
        public void exec(String data) {
            try {
                // The data is parsed twice: once as a JSONObject for field lookups, and once as a
                // Map wrapped in Params for the handlers.
                JSONObject params = JSON.parseObject(data);

                Params map = new Params();
                map.setParams(JSON.parseObject(data, Map.class));

                // Level and creation time are copied into the shared role info only when present
                // and non-empty. This happens before routing, so the handlers below see the
                // updated values.
                if (!ToolHelper.stringTool().isEmpty(params.getString("statistic_level"))) {
                    ProxyPool.getInstance().getRoleInfo().setLevel(params.getString("statistic_level"));
                }
                if (!ToolHelper.stringTool().isEmpty(params.getString("statistic_time"))) {
                    ProxyPool.getInstance().getRoleInfo().setCreateTime(params.getString("statistic_time"));
                }

                // The Name field picks the handler, and names without a case go to the generic
                // event_statistic handler. If Name is missing, switching on the null string throws
                // NullPointerException, which the catch below logs.
                switch (params.getString("Name")) {
                    case "EnterGame":
                        Proxyer.getInstance().enterGame(map);
                        break;

                    case "CreateRole":
                        Proxyer.getInstance().createRole(map);
                        break;
                    case "statistic_level_event":
                        Proxyer.getInstance().levelChange(map);
                        break;
                    default:
                        Proxyer.getInstance().eventHandler("event_statistic", map);
                        break;
                }
            }catch (Exception e) {
                Debugger.i(e.getMessage());
            }
        }
    },

    /**
     * Like event_logout_finish and event_switch_account, this calls Proxyer.logout and ignores
     * data.
     */
    event_logout {
        @Override
        public void exec(String data) {

            Proxyer.getInstance().logout();

        }
    },

    event_switch_account {
        @Override
        public void exec(String data) {
            Proxyer.getInstance().logout();
        }
    };

    /**
     * Each constant overrides this with its action. data is the raw string handed over by
     * sendEventMaster, and some constants ignore it.
     */
    public abstract void exec(String data);
}
