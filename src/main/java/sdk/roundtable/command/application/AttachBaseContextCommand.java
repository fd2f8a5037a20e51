/*
 * Boots the SDK during the application's attachBaseContext. It resolves sdk.xml into the shared
 * map field and copies its values into RTGlobal's project info. It then builds one Params per
 * configured plugin and creates the plugin objects through Factory. Next it picks the ad code and
 * cOfficial from sdk.xml or ChannelUtil, and switches ad collection per plugin from the channel's
 * JSON list. Finally it forwards attachBaseContext to the plugins. initData, init and channel
 * communicate only through the map field and RTGlobal, so exec's call order is required.
 */
package sdk.roundtable.command.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.roundtable.base.RTAdPlugin;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.channel.ChannelUtil;
import sdk.roundtable.command.base.BaseCommand;
import sdk.roundtable.function.BaseFunction;
import sdk.roundtable.util.Factory;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.StringUtil;
import sdk.roundtable.util.Util;

public class AttachBaseContextCommand extends BaseCommand {
    private Context context = null;
    /**
     * Filled by initData and read again by channel; it stays null until exec runs initData.
     */
    private Map<String, Params> map = null;
    private Application application = null;
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;

    public AttachBaseContextCommand(Application application, Context context) {
        this.context = context;
        this.application = application;
    }


    @Override
    public void exec() {
        // The order matters. initData fills the project info that init reads. channel needs both
        // the map and the plugins init created. Any exception skips the later steps, including
        // the plugins' attachBaseContext, and is rethrown to the caller.
        try {
            LogProxy.i("Roundtable", "do attach base context command");
            //初期化数据
            rtGlobal.init(context);
            initData(context);
            //初始化插件
            init();

            channel(context);

            doEvent(this, new BaseFunction.Action() {
                @Override
                public void doAction(RTBasePlugin<? extends RTBasePlugin> loginPlugin) {
                    loginPlugin.attachBaseContext(application, context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Roundtable attach base context failed", e);
        }
    }

    private void init() {
        String plugins = rtGlobal.getProjectInfo().getCurrentPlugins();

        // "".split(",") yields one empty name, so an empty plugin list still makes one
        // Factory.createObject("") call, while trailing commas are dropped: "a,b," gives
        // ["a","b"].
        String[] arr = plugins.split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            list.add(arr[i]);
        }
        for (String name : list) {
            Factory.createObject(name);
        }

        // The no-argument createObject call runs only after every named plugin has been created.
        Factory.createObject();

        for (String title : arr) {
            // This is a substring match, so a list of "login,wxshare" also sets the flag. The loop
            // stops at the first hit, and nothing here sets the flag back.
            if (title.contains("share")) {
                rtGlobal.getGameInfo().setIsHaveShare("1");
                break;
            }
        }
    }

    private void initData(Context context) {
        // The log only tells whether an earlier exec already filled map; the field is replaced
        // either way.
        if (map == null) {
            LogProxy.i("map is null");
        } else {
            LogProxy.i("map not null");
        }

        map = Util.resolveClassXml(context, "sdk.xml");

        // Every key falls back to an empty string when sdk.xml lacks it, except gamePayRate, which
        // falls back to "100".
        String ycPlugins = map.get("ycPlugins") == null ? "" : map.get("ycPlugins").getString("value");
        rtGlobal.getProjectInfo().setOperator(map.get("Operator") == null ? "" : map.get("Operator").getString("value"));
        // Takes the first comma-separated entry, so "x,y" gives "x", and an empty ycPlugins gives
        // "".
        rtGlobal.getProjectInfo().setOtherOperator(ycPlugins.split(",")[0]);
        rtGlobal.getProjectInfo().setPlugins(map.get("Plugins") == null ? "" : map.get("Plugins").getString("value"));
        rtGlobal.getProjectInfo().setOtherPlugins(ycPlugins);
        rtGlobal.getProjectInfo().setAppTitle(map.get("appCode") == null ? "" : map.get("appCode").getString("value"));
        rtGlobal.getProjectInfo().setAppKey(map.get("appKey") == null ? "" : map.get("appKey").getString("value"));
        rtGlobal.getProjectInfo().setServerVersion(map.get("sdkParamsUrlVersion") == null ? "" : map.get("sdkParamsUrlVersion").getString("value"));
        rtGlobal.getProjectInfo().setAppId(map.get("appId") == null ? "" : map.get("appId").getString("value"));
        rtGlobal.getProjectInfo().setLanguageName(map.get("languageName") == null ? "" : map.get("languageName").getString("value"));
        rtGlobal.getProjectInfo().setArea(map.get("sdkParamsArea") == null ? "" : map.get("sdkParamsArea").getString("value"));
        rtGlobal.getProjectInfo().setSdkVersion(map.get("sdkVersion") == null ? "" : map.get("sdkVersion").getString("value"));
        rtGlobal.getProjectInfo().setExtraSign(map.get("extraSign") == null ? "" : map.get("extraSign").getString("value"));
        rtGlobal.getProjectInfo().setYcDomain(map.get("sdkParamsDomain") == null ? "" : map.get("sdkParamsDomain").getString("value"));
        rtGlobal.getProjectInfo().setBuglyId(map.get("buglyId") == null ? "" : map.get("buglyId").getString("value"));
        rtGlobal.getProjectInfo().setCrcValue(map.get("crcValue") == null ? "" : map.get("crcValue").getString("value"));
        rtGlobal.getProjectInfo().setPublicKey(map.get("publicKey") == null ? "" : map.get("publicKey").getString("value"));
        rtGlobal.getProjectInfo().setGameShareFlag(map.get("gameShare") == null ? "" : map.get("gameShare").getString("value"));
        rtGlobal.getProjectInfo().setGamePayRate(map.get("gamePayRate") == null ? "100" : map.get("gamePayRate").getString("value"));

        String str = map.get("gameAssetsType") == null ? "" : map.get("gameAssetsType").getString("value");
        // A missing or non-numeric gameAssetsType makes parseInt throw NumberFormatException,
        // which aborts exec through its catch block.
        rtGlobal.setEnterType(Integer.parseInt(str));

        // This reads the plugin list back from project info, so it must stay after the setters
        // above; init reads the same value later.
        String plugins = rtGlobal.getProjectInfo().getCurrentPlugins();
        String[] arr = plugins.split(",");

        Map<String, Params> mapParams = new HashMap<String, Params>();

        for (int i = 0; i < arr.length; i++) {
            Params params = new Params();
            // Each plugin's settings come from key "sdkParams_" plus its name, for example
            // "sdkParams_a" for plugin "a". A blank value gives an empty map, otherwise fastjson
            // parses the JSON object, and malformed JSON throws and aborts exec.
            String value = map.get("sdkParams_" + arr[i]) == null ? "" : map.get("sdkParams_" + arr[i]).getString("value");
            if (value.trim().length() == 0) {
                params.setParams(new HashMap<String, Object>());
            } else {
                params.setParams(JSONObject.parseObject(value, Map.class));
            }
            mapParams.put(arr[i], params);
        }
        rtGlobal.setSdkMapParams(mapParams);
    }

    private void channel(Context context) {
        String adCode = map.get("adCode") == null ? "" : map.get("adCode").getString("value");
        String cOfficial = map.get("cOfficial") == null ? "" : map.get("cOfficial").getString("value");

        // A non-empty adCode in sdk.xml wins, and cOfficial is then taken from sdk.xml too, even
        // when empty; only an empty adCode switches both to ChannelUtil.
        if (!StringUtil.isEmpty(adCode)) {
            LogProxy.i("Roundtable", "signer error use sdk.xml");

            rtGlobal.getProjectInfo().setAdCode(adCode);
            rtGlobal.getProjectInfo().setcOfficial(cOfficial);
        } else {
            LogProxy.i("Roundtable", "signer success use block");

            rtGlobal.getProjectInfo().setAdCode(ChannelUtil.get(context, "adCode"));
            rtGlobal.getProjectInfo().setcOfficial(ChannelUtil.get(context, "cOfficial"));
        }

        LogProxy.i("Roundtable", String.format("adCode : %s cOfficial : %s", rtGlobal.getProjectInfo().getAdCode(), rtGlobal.getProjectInfo().getcOfficial()));

        String plugins = ChannelUtil.get(context, "plugins");
        // The channel value is read as a JSON array of objects, each with "name" and "status"
        // strings; no value means ad collection flags are left untouched.
        if (!StringUtil.isEmpty(plugins)) {
            JSONArray array = JSON.parseArray(plugins);

            for (int i = 0; i < array.size(); i++) {

                // This local map shadows the field of the same name for the rest of the loop.
                Map<String, String> map = JSON.parseObject(array.getString(i), Map.class);

                String name = map.get("name");
                String status = map.get("status");
                LogProxy.i("Roundtable", String.format("name : %s status : %s", name, status));

                Object loginPlugin = rtGlobal.getPlugin(name);
                // Names that resolve to no plugin, or to a plugin that is not an RTAdPlugin, are
                // skipped. For ad plugins only status "1" enables collection and any other value
                // disables it, while a missing status throws NullPointerException.
                if (loginPlugin != null && loginPlugin instanceof RTAdPlugin) {
                    if (status.equals("1")) {
                        ((RTAdPlugin) loginPlugin).setAdCollectionOpen(true);
                    } else {
                        ((RTAdPlugin) loginPlugin).setAdCollectionOpen(false);
                    }
                }
            }
        }
    }
}
