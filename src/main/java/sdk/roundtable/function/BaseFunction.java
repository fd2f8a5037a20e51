/*
 * Dispatches calls to the plugins held by the shared RTGlobal singleton. The two doEvent methods
 * walk the title-to-plugin map and hand each plugin to a caller-supplied Action.
 * doEventOnMain(int, ...) and returnEvent use reflection to find plugin methods whose
 * MethodAnnotation carries the requested int id. doEventOnMain posts its work through
 * Util.runOnMain with the global context, while doEvent and returnEvent run on the calling thread.
 * These dispatch paths catch and print exceptions rather than pass them up.
 */
package sdk.roundtable.function;

import java.lang.reflect.Method;

import sdk.roundtable.annotation.MethodAnnotation;
import sdk.roundtable.base.RTBasePlugin;
import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.NullPluginException;
import sdk.roundtable.util.Util;

public abstract class BaseFunction<T> {
    private static RTGlobal rtGlobal = RTGlobal.INSTANCE;

    /**
     * Visits plugins in the key order of the map RTGlobal returns. A null entry raises
     * NullPluginException, and the outer catch prints it, so plugins after it are not visited. An
     * exception from action.doAction ends the loop the same way.
     */
    public static void doEvent(Action action) {
        try {
            for (String title : rtGlobal.getPlugins().keySet()) {
                LogProxy.i("Roundtable", "doEvent title : " + title);
                RTBasePlugin plugin = (RTBasePlugin) rtGlobal.getPlugins().get(title);

                if (plugin != null) {
                    action.doAction(plugin);
                } else {
                    throw new NullPluginException("doEvent : plugin is null " + title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same walk as the one-argument overload; functionName appears only in the log line.
     */
    public static void doEvent(String functionName, Action action) {
        try {
            RTGlobal rtGlobal = RTGlobal.INSTANCE;
            for (String title : rtGlobal.getPlugins().keySet()) {
                LogProxy.i(String.format("command name : %s doEvent title : %s", functionName, title));
                RTBasePlugin plugin = (RTBasePlugin) rtGlobal.getPlugins().get(title);

                if (plugin != null) {
                    action.doAction(plugin);
                } else {
                    throw new NullPluginException("doEvent : plugin is null " + title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread through doEventOnMain(Runnable). Every declared method of every
     * plugin class whose annotation id equals method is invoked with params, so two matches both
     * run, and getDeclaredMethods gives no fixed order. Inherited methods are not searched, and
     * one failing invoke stops the remaining ones.
     */
    protected static void doEventOnMain(final int method, final Object... params) {
        doEventOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Object plugin : rtGlobal.getPluginClasses()) {
                        Method[] methods = plugin.getClass().getDeclaredMethods();

                        for (Method m : methods) {
                            if (m.isAnnotationPresent(MethodAnnotation.class)) {
                                MethodAnnotation methodAnnotation = m.getAnnotation(MethodAnnotation.class);
                                if (methodAnnotation.method() == method) {
                                    m.invoke(plugin, params);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronous counterpart that returns the result of the first matching annotated method, so
     * later matches are never called. If nothing matches or anything throws, the result is an
     * empty string; a void target makes invoke return null.
     */
    protected static Object returnEvent(int method, Object... params) {

        try {
            for (Object plugin : rtGlobal.getPluginClasses()) {
                Method[] methods = plugin.getClass().getDeclaredMethods();

                for (Method m : methods) {
                    if (m.isAnnotationPresent(MethodAnnotation.class)) {
                        MethodAnnotation methodAnnotation = m.getAnnotation(MethodAnnotation.class);
                        if (methodAnnotation.method() == method) {
                            return m.invoke(plugin, params);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    protected static void doEventOnMain(Runnable runnable) {
        Util.runOnMain(rtGlobal.getContext(), runnable);
    }

    public interface Action {
        void doAction(RTBasePlugin<? extends RTBasePlugin> plugin);
    }
}
