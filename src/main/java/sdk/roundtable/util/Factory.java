/*
 * Builds plugin instances and registers them in the RTGlobal singleton. One overload creates a
 * single plugin from a title that RTGlobal maps to a class name. The other scans the classes
 * listed under sdk.proxy, instantiates those annotated with Plugin or Channel, and registers each
 * under the title set chosen by RTGlobal.isYcProxy(). All registration goes through
 * rtGlobal.putPlugin.
 */
package sdk.roundtable.util;

import com.dratetor.proxy.utils.ApplicationUtil;

import sdk.roundtable.annotation.Channel;
import sdk.roundtable.annotation.Plugin;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;

public class Factory {
    private static RTGlobal rtGlobal = RTGlobal.INSTANCE;

    /**
     * A null from Util.getObject is logged and returned as null, with nothing registered. The (E)
     * cast is unchecked, so a plugin of the wrong subtype fails only where the caller assigns the
     * result.
     */
    public static <E extends RTBasePlugin> E createObject(String plugsName) {
        LogProxy.i("create title : " + plugsName);
        LogProxy.i(String.format("create title : %s", plugsName));

        RTBasePlugin plugin = (RTBasePlugin) Util.getObject(rtGlobal.getPluginWithFullClassName(plugsName));
        if (plugin != null) {
            LogProxy.i("plugin create success");
            rtGlobal.putPlugin(plugsName, rtGlobal.getPluginWithType(plugsName), plugin);
            return (E) plugin;
        } else {
            LogProxy.i(String.format("create plugin failed, plugin is null, title : %s", plugsName));
        }

        return null;
    }

    public static void createObject() {
        try {
            for (String className : ApplicationUtil.getPackageClassNames(rtGlobal.getContext(), "sdk.proxy")) {
                try {
                // Each class is handled in its own try that catches both Exception and
                // LinkageError. A class that cannot load, or has no usable no-argument
                // constructor, is skipped without stopping the scan.
                Class<?> cls = Class.forName(className);

                // Plugin is checked first, so a class carrying both annotations is registered only
                // as a plugin. Channel classes are registered only under titles that equal the
                // project channel code, ignoring case. For example, titles abc and xyz with code
                // ABC register under abc; with no match, the new instance is dropped.
                if (cls.isAnnotationPresent(Plugin.class)) {
                    LogProxy.i(String.format("create plugin class name : %s", className));

                    Plugin plugin = cls.getAnnotation(Plugin.class);
                    RTBasePlugin rtBasePlugin = (RTBasePlugin) cls.newInstance();

                    if (rtGlobal.isYcProxy()) {
                        rtGlobal.putPlugin(plugin.ycTitle(), "", rtBasePlugin);
                    } else {
                        rtGlobal.putPlugin(plugin.proxyTitle(), "", rtBasePlugin);
                    }
                } else if (cls.isAnnotationPresent(Channel.class)) {
                    LogProxy.i(String.format("create channel class name : %s", className));

                    Channel channel = cls.getAnnotation(Channel.class);
                    RTBasePlugin rtBasePlugin = (RTBasePlugin) cls.newInstance();

                    if (rtGlobal.isYcProxy()) {
                        for (String ycTitle : channel.ycTitle()) {
                            if (ycTitle.equalsIgnoreCase(rtGlobal.getProjectInfo().getChannelCode())) {
                                rtGlobal.putPlugin(ycTitle, "", rtBasePlugin);
                            }
                        }
                    } else {
                        for (String title : channel.proxyTitle()) {
                            if (title.equalsIgnoreCase(rtGlobal.getProjectInfo().getChannelCode())) {
                                rtGlobal.putPlugin(title, "", rtBasePlugin);
                            }
                        }
                    }
                }
                } catch (Exception | LinkageError e) {
                    LogProxy.i(String.format("create class failed, class name : %s", className));
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
