/*
 * Performs one-time startup for the router. On the first accept call it gives the Application and
 * Context to the ProxyPool singleton, turns on logging, loads services, and starts a background
 * log of all components and events. It then injects the three protocol fields, gives components a
 * blank params holder, and marks void events of channel service components with thread mode 1.
 * When the Util flags allow, it reads assets/sdk.xml into a Params map, builds and stores a
 * ProjectInfo, sets the language, and fills each listed plugin's params from its
 * "sdkParams_<title>" JSON. Order matters: injection comes before the steps that use the
 * protocols, and initProjectInfo comes before steps that read the stored ProjectInfo.
 */
package com.dratetor.router.consumer;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ParamsHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.DefaultLogger;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import com.dratetor.router.utils.PriorityList;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import sdk.proxy.protocol.ChannelToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;
import sdk.proxy.protocol.XmlToJsonProtocol;

/**
 * 安装全局配置的消费者, 只执行一次
 */
public class InstallGlobalConsumer implements Consumer {

    /**
     * Kept only to be handed to ProxyPool in accept.
     */
    private Application application;

    /**
     * Used both for ProxyPool and for opening the sdk.xml asset in resolveSdkXml.
     */
    private Context context;

    /**
     * 是否已安装
     */
    private boolean install;

    /**
     * Does no work; all setup waits for accept.
     */
    public InstallGlobalConsumer(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    /**
     * Filled by AutowiredProcess.inject in accept and null before that; resolveSdkXml uses it to
     * turn the sdk.xml stream into JSON.
     */
    private XmlToJsonProtocol xmlToJsonProtocol;

    /**
     * Injected in accept; initAd reads the adCode, cOfficial and plugins values from it.
     */
    private ChannelToolProtocol channelToolProtocol;

    /**
     * Injected in accept; initComponentArgs uses it to skip empty sdkParams JSON strings.
     */
    private StringToolProtocol stringToolProtocol;

    @Override
    public void accept(Object o) {
        // The flag is set before any work, so later calls return at once, and a throw partway
        // through still leaves it set, so setup is not retried.
        if (install) return;
        install = true;

        ProxyPool proxyPool = ProxyPool.getInstance();

        {
            // Stored in the shared singleton so the rest of setup can reach the application and
            // context.
            proxyPool.setApplication(application);
            proxyPool.setContext(context);
        }

        {
            // 开启日志
            Debugger.setLogger(DefaultLogger.INSTANCE);
            Debugger.setEnableLog(true);

            // 载入服务
            ServiceLoader.init();

            // 后台线程 打印组件信息
            ThreadExecutors.run(new LogInfo(), ThreadToken.BACKGROUND);

            // 注入字段
            AutowiredProcess.inject(this);

            /**
             * 设置组件默认参数及事件线程
             */
            checkComponents();

            /**
             * 将sdk.xml解析
             */
            Params sdkXmlParams = new Params();
            // When the flag is off, sdkXmlParams stays empty and ParamsHelper.defaultParams is not
            // assigned here.
            if (Util.isResolveSdkXml) {
                resolveSdkXml(sdkXmlParams);
            }

            /**
             * 初始化ProjectInfo
             */
            if (Util.isInitProjectInfo) {
                // Must run before the proxyPool.getProjectInfo() reads below and before
                // initComponentArgs, which all use the ProjectInfo it stores.
                initProjectInfo(sdkXmlParams);

                //添加visible title
                if (Util.getChannelComponent() != null)
                    Util.getChannelComponent().addTitle(proxyPool.getProjectInfo().getChannel());

                // 设置语言
                String languageName = proxyPool.getProjectInfo().getLanguageName();
                // The name comes from the "languageName" entry of sdk.xml, by way of the stored
                // ProjectInfo.
                proxyPool.setCurrentLanguageName(languageName);

                Util.init();

                // 初始化子组件
                initComponentArgs(sdkXmlParams);

                // initAd calls Util.getChannelComponent() with no null check, so it only runs when
                // a channel component exists.
                if (Util.getChannelComponent() != null)
                    initAd();
            }
        }

    }

    /**
     * 获取 project info
     */
    private void initProjectInfo(Params sdkXmlParams) {
        // Both plugin lists are read whatever the asset type, because ycPlugins also supplies the
        // other operator below.
        String ycPlugins = ParamsHelper.getSdkXmlProperty(sdkXmlParams, "ycPlugins");
        String plugins = ParamsHelper.getSdkXmlProperty(sdkXmlParams, "Plugins");
        // An empty or non-numeric gameAssetsType makes parseInt throw NumberFormatException, and
        // accept does not catch it.
        int assestType = Integer.parseInt(ParamsHelper.getSdkXmlProperty(sdkXmlParams,
                "gameAssetsType"));

        // Type 0 selects Plugins, and any other number selects ycPlugins. For example, type 0 with
        // Plugins "a,b" yields current plugins [a, b].
        String currentPlugins = assestType == 0
                ? plugins : ycPlugins;

        ProjectInfo projectInfo = new ProjectInfo();
        projectInfo.setAppId(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "appId"));
        projectInfo.setAppKey(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "appKey"));
        projectInfo.setAppTitle(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "appCode"));
        // Area is the second underscore-separated part of extraSign, so "x_cn_1" gives "cn". A
        // value with no underscore throws ArrayIndexOutOfBoundsException.
        projectInfo.setArea(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "extraSign").split("_")[1]);
        projectInfo.setBuglyId(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "buglyId"));
        projectInfo.setCrcValue(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "crcValue"));
        projectInfo.setEnterType(assestType);
        projectInfo.setExtraSign(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "extraSign"));
        projectInfo.setProxyDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkParamsDomain"));
        // Whole seconds since the epoch, taken at install time and not from sdk.xml.
        projectInfo.setFirstReportTime(String.valueOf(System.currentTimeMillis() / 1000));
        projectInfo.setLanguageName(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "languageName"));
        projectInfo.setOperator(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "Operator"));
        // Takes the first comma-separated entry, so "a,b" gives "a".
        projectInfo.setOtherOperator(ycPlugins.split(",")[0]);
        projectInfo.setPermissionTipsType(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "permissionTipsType"));
        projectInfo.setPlugins(plugins);
        projectInfo.setSdkVersion(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkVersion"));
        projectInfo.setServerVersion(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkParamsUrlVersion"));
        projectInfo.setYcPlugins(ycPlugins);
        // Stored as an array. initComponentArgs iterates it to decide which components get sdk.xml
        // params.
        projectInfo.setCurrentPlugins(currentPlugins.split(","));
        projectInfo.setProDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "proDomain"));
        projectInfo.setSitDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sitDomain"));

        ProxyPool.getInstance().setProjectInfo(projectInfo);

        // This sdk.xml adCode is overwritten by initAd, which runs later whenever a channel
        // component exists.
        if (null != Util.getChannelComponent())
            Util.getChannelComponent().setAdCode(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "adCode"));
    }

    /**
     * 渠道属性加载
     */
    private void resolveSdkXml(final Params sdkXmlParams) {
        try {
            // Any failure here, such as a missing asset, an injected protocol that is still null,
            // or an unexpected structure, is caught below and only logged, so sdkXmlParams may
            // stay empty or partly filled.
            InputStream is2 = context.getAssets().open("sdk.xml");
            // json 文本
            final JSONArray jsonArray;
            try {
                // Expects a root StringList object holding a "String" array with one entry per
                // property.
                jsonArray = xmlToJsonProtocol.toJson(is2)
                        .getJSONObject("StringList").getJSONArray("String");
            } finally {
                // The stream is closed in finally, so it is released even when conversion throws.
                is2.close();
            }
            Flow.just(jsonArray)
                    .filter(new Predicate() {
                        @Override
                        public boolean apply(Object o) {
                            // Array elements that are not objects are skipped.
                            return o instanceof JSONObject;
                        }
                    })
                    .subscribe(new Consumer<JSONObject>() {
                        @Override
                        public void accept(JSONObject jsonObject) {
                            String name = jsonObject.getString("Name");
                            String value = jsonObject.getString("Value");
                            // The Value attribute wins, and when it is empty the element's
                            // "content" text is used instead.
                            sdkXmlParams.put(name, ToolHelper.stringTool().isEmpty(value)
                                    ? jsonObject.getString("content")
                                    : value);
                        }
                    });
            // 设置默认的 params
            ParamsHelper.defaultParams = sdkXmlParams;
        } catch (Exception e) {
            // Only the message is logged; setup continues, and defaultParams may be left
            // unassigned.
            Debugger.i(e.getMessage());
        }
    }


    /**
     * 设置组件默认参数及事件线程
     */
    private void checkComponents() {
        /**
         * 确保所有组件带有 Params
         * */
        Flow.just(ComponentPool.getInstance().getAllComponents()).filter(ProxyPool.getInstance().getPredicate())
                .subscribe(new Consumer<BaseComponent>() {
                    @Override
                    public void accept(BaseComponent baseComponent) {
                        // Components that pass the ProxyPool predicate get an empty holder, so
                        // those not listed in sdk.xml still have params; initComponentArgs later
                        // replaces it for listed ones.
                        baseComponent.putParams("component.params", new Params());
                    }
                });

        /**
         * 渠道服务组件中无返回值的事件在 ui 线程执行
         */
        for (Map.Entry<String, PriorityList<EventMethodPool.ComponentEvent>> entry
                : EventMethodPool.getInstance().getAllEvents().snapshot().entrySet()) {
            // Iterates a snapshot of the event map. It keeps events whose owning component is a
            // ChannelServiceComponent and whose method returns void; an unknown title is logged
            // and its event is left unchanged.
            Flow.just(entry.getValue()).filter(new Predicate<EventMethodPool.ComponentEvent>() {
                        @Override
                        public boolean apply(EventMethodPool.ComponentEvent componentEvent) {
                            try {
                                return ComponentPool.getInstance().getComponentByTitle(componentEvent.getTitle())
                                        instanceof ChannelServiceComponent
                                        && componentEvent.getMethod().getReturnType().getName()
                                        .equalsIgnoreCase("void");
                            } catch (NotFoundComponentException e) {
                                Debugger.i(e.getMessage());
                            }
                            return false;
                        }
                    })
                    .subscribe(new Consumer<EventMethodPool.ComponentEvent>() {
                        @Override
                        public void accept(EventMethodPool.ComponentEvent componentEvent) {
                            // LogInfo reports thread mode 1 as "ui".
                            componentEvent.setThreadMode(1);
                        }
                    });
        }
    }

    /**
     * 初始化Component, 必须满足两个条件
     * 1. 必须存在于 ComponentPool(组件池) 容器中
     * 2. 必须是 sdk.xml 其中的
     */
    private void initComponentArgs(final Params sdkXmlParams) {
        /**
         * Component 必须有注册在 sdk.xml 中
         */
        Flow.just(ProxyPool.getInstance().getProjectInfo().getCurrentPlugins())
                /**
                 * Component 必须有注册在 sdk.xml 中的 JSONObject 中
                 */
                .filter(new Predicate<String>() {
                    @Override
                    public boolean apply(String s) {
                        try {
                            // Keeps a title only if its sdkParams_<title> entry parses as JSON; a
                            // JSONException drops it.
                            String params = ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkParams_" + s);
                            JSONObject.parseObject(params);
                            return true;
                        } catch (JSONException e) {
                            return false;
                        }
                    }
                })
                /**
                 * Component 必须存在于容器中
                 */
                .filter(new Predicate<String>() {
                    @Override
                    public boolean apply(String s) {
                        try {
                            // Drops titles with no registered component, so the map step below
                            // should always find one.
                            ComponentPool.getInstance().getComponentByTitle(s);
                            return true;
                        } catch (NotFoundComponentException e) {
                            return false;
                        }
                    }
                })
                /**
                 * title -> component
                 */
                .map(new Function<String, BaseComponent>() {
                    @Override
                    public BaseComponent apply(String s) {
                        try {
                            BaseComponent component = ComponentPool.getInstance().getComponentByTitle(s);
                            // Records which title matched, because a component may carry several
                            // titles and the subscribe step looks up params by this one.
                            component.setCurrentTitle(s);
                            return component;
                        } catch (NotFoundComponentException e) {
                            e.printStackTrace();
                        }
                        // Reached only if the lookup fails, which the filter above already
                        // excludes.
                        return null;
                    }
                })
                /**
                 * 过滤不合要求的 component
                 */
                .filter(ProxyPool.getInstance().getPredicate())
                /**
                 * 将sdk.xml 中的参数添加至组件中
                 */
                .subscribe(new Consumer<BaseComponent>() {
                    @Override
                    public void accept(BaseComponent baseComponent) {
                        String jsonStr = ParamsHelper.getSdkXmlProperty(sdkXmlParams,
                                "sdkParams_" + baseComponent.getCurrentTitle());
                        Params params = new Params();
                        // An empty string leaves the Params empty, and a parse failure is logged
                        // with the component still receiving empty Params.
                        if (!stringToolProtocol.isEmpty(jsonStr)) {
                            try {
                                Map paramsMap = JSONObject.parseObject(jsonStr, Map.class);
                                params.setParams(paramsMap);
                            } catch (Exception e) {
                                Debugger.i(e.getMessage());
                            }
                        }
                        // Replaces the blank holder that checkComponents put under the same key.
                        baseComponent.putParams("component.params", params);
                    }
                });

    }


    /**
     * 删除不支持广告, 并设置adCode
     */
    private void initAd() {
        // Overwrites the adCode that initProjectInfo set from sdk.xml.
        Util.getChannelComponent().setAdCode(channelToolProtocol.get("adCode"));
        Util.getChannelComponent().setOfficial(channelToolProtocol.get("cOfficial"));

        // Expected to be a JSON array of objects with "name" and "status"; an empty value skips ad
        // pruning.
        String plugins = channelToolProtocol.get("plugins");
        if (!ToolHelper.stringTool().isEmpty(plugins)) {
            Flow.just(JSON.parseArray(plugins))
                    /**
                     * JSONObject -> Map<String, String>
                     */
                    .map(new Function<JSONObject, Map<String, String>>() {
                        @Override
                        public Map<String, String> apply(JSONObject jsonObject) {
                            // Converts the object to text and back to get a plain Map.
                            return JSON.parseObject(jsonObject.toString(), Map.class);
                        }
                    }).subscribe(new Consumer<Map<String, String>>() {
                @Override
                public void accept(Map<String, String> map) {
                    String name = map.get("name");
                    String status = map.get("status");
                    Debugger.i(String.format("ad name : %s status : %s", name, status));
                    try {
                        BaseComponent component = ComponentPool.getInstance().getComponentByTitle(name);
                        // Only status "1" keeps the component. Any other value, including a
                        // missing one, removes it from the service components, so
                        // {"name":"x","status":"0"} drops x.
                        if (!"1".equals(status)) {
                            ComponentPool.getInstance().getServiceComponents()
                                    .remove(component);
                        }
                    } catch (NotFoundComponentException e) {
                        // An unknown name prints a stack trace, and the loop goes on to the next
                        // entry.
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Runs on a background thread from accept and logs one line per component and one per event;
     * it changes nothing.
     */
    class LogInfo extends ExecRunnable {

        @Override
        public void execute() {
            /**
             * 打印组件信息
             */
            Flow.just(ComponentPool.getInstance().getAllComponents())
                    .subscribe(new Consumer<BaseComponent>() {
                        @Override
                        public void accept(BaseComponent baseComponent) {
                            Debugger.i(String.format("[ROUNDTABLE] => component -> titles:%s protocols:%s class:[%s] group:[%s] status:[%s] has obj:[%s]",
                                    baseComponent.getTitles().toString(), baseComponent.getProtocols().toString(), baseComponent.getClass().getCanonicalName(), baseComponent.getGroup(), baseComponent.status(), baseComponent.getObj() != null));
                        }
                    });

            /**
             * 打印事件信息
             */
            for (final Map.Entry<String, PriorityList<EventMethodPool.ComponentEvent>> entry
                    : EventMethodPool.getInstance().getAllEvents().snapshot().entrySet()) {
                Flow.just(entry.getValue())
                        .subscribe(new Consumer<EventMethodPool.ComponentEvent>() {
                            @Override
                            public void accept(EventMethodPool.ComponentEvent componentEvent) {
                                String threadMode = "default";
                                // 1 maps to "ui" and 2 to "background", and every other value
                                // stays "default".
                                switch (componentEvent.getThreadMode()) {
                                    case 1: {
                                        threadMode = "ui";
                                        break;
                                    }
                                    case 2: {
                                        threadMode = "background";
                                        break;
                                    }
                                }
                                // Size is the number of events under this name, so it repeats on
                                // each line of the group.
                                Debugger.i(String.format("[ROUNDTABLE] => event -> name:[%s] size:[%s] component:[%s] method's name:[%s] priority:[%s] thread:[%s]", entry.getKey(),
                                        entry.getValue().size(), componentEvent.getTitle(), componentEvent.getMethod().getName(),
                                        componentEvent.getPriority(),
                                        threadMode));
                            }
                        });
            }
        }

    }
}
