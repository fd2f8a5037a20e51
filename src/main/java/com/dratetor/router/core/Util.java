/*
 * Keeps the plugin titles of the current project, loaded by init from ProjectInfo, and lets
 * getTitle pick among candidate titles by that list. The remaining methods are shortcuts to
 * ComponentPool lookups plus helpers that toast or log errors.
 */
package com.dratetor.router.core;

import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.NotFoundComponentException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

public class Util {
    /**
     * Null until init runs; each init replaces it with a fixed-size list from Arrays.asList.
     */
    private static List<String> sourceTitles;
    public static boolean isInitProjectInfo = true;
    public static boolean isResolveSdkXml = true;
    private static final String ERROR_TIPS = "error";

    private Util() {
        throw new IllegalStateException();
    }
    
    public synchronized static void init() {
        ProjectInfo projectInfo = ProxyPool.getInstance().getProjectInfo();
        if (projectInfo.getEnterType() == projectInfo.getProxyType().ycProxy()) {
            // split drops trailing empty entries and does not trim, so "a, b," gives ["a", " b"]
            // and a title must match an entry exactly.
            sourceTitles = Arrays.asList(projectInfo.getYcPlugins().split(","));
        } else {
            sourceTitles = Arrays.asList(projectInfo.getPlugins().split(","));
        }
    }

    public synchronized static String getTitle(List<String> titles) {
        //判断映射的标题中，是否类路由配置的title
        if (sourceTitles == null) {
            // Before init() nothing is configured yet, and every title counts.
            return titles.isEmpty() ? "" : titles.get(0);
        }
        // The caller's order sets priority: with sourceTitles [share, pay] and titles [login, pay,
        // share], "pay" is returned.
        for (String str : titles) {
            if (sourceTitles.contains(str)) {
                return str;
            }
        }
        return "";
    }

    /**
     * The cast to T is unchecked; NotFoundComponentException propagates, and CollectionUtil
     * catches it.
     */
    public static <T> T getComponent(Class<? extends T> clazz) throws NotFoundComponentException {
        return ComponentPool.getInstance().getComponent(clazz);
    }
    
    public static ChannelServiceComponent getChannelComponent() {
        return ComponentPool.getInstance().getChannelComponent();
    }

    /**
     * 事件处理出错时提示用户
     */
    public static void toastError() {
        if (ToolHelper.appTool() != null) {
            ToolHelper.appTool().toast(ERROR_TIPS);
        }
    }

    /**
     * 上报事件处理中的异常
     */
    public static void sendErrorMessageWithNkt(Exception e) {
        // Only logs the full stack trace through Debugger.e, passing it as the argument to a "%s"
        // pattern rather than as the pattern.
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        Debugger.e("%s", writer.toString());
    }
}
