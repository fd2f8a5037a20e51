/*
 * Looks up this app's resource IDs by name and type, and calls methods by name through reflection.
 * Every typed resource getter goes through getResourceId against the context's package. The invoke
 * overloads resolve a Method, cache it in one shared LRU cache under a string key, then call it.
 * They catch every exception and only log it, and none of them returns the called method's result.
 */
package sdk.proxy.component;

import android.util.LruCache;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.internal.Debugger;

import java.lang.reflect.Method;

import sdk.proxy.protocol.ReflectToolProtocol;

/**
 *
 *  反射工具
 *  . 提供各种资源ID获取反射方法;
 *  . 提供各种反射执行方法;
 *   (当前反射主要提供接入代理的反射调用类)
 *
 */
public class ReflectToolComponent extends ServiceComponent implements ReflectToolProtocol {

    /**
     * Holds up to 200 resolved methods for all invoke overloads; beyond that, the least recently
     * used entries are evicted.
     */
    private LruCache<String, Method> mReflectMethods = new LruCache<>(200);

    @Override
    public int getResourceId(String name, String defType) {
        // Resources.getIdentifier returns 0 when no resource of that name and type exists, so each
        // typed getter below also returns 0 for an unknown name.
        return getContext().getResources().getIdentifier(name, defType, getContext().getPackageName());
    }

    @Override
    public int getStyleId(String name) {
        return getResourceId(name, "style");
    }

    @Override
    public int getDrawableId(String name) {
        return getResourceId(name, "drawable");
    }

    @Override
    public int getViewId(String name) {
        return getResourceId(name, "id");
    }

    @Override
    public int getLayoutId(String name) {
        return getResourceId(name, "layout");
    }

    @Override
    public int getStringId(String name) {
        return getResourceId(name, "string");
    }

    @Override
    public int getDimenId(String name) {
        return getResourceId(name, "dimen");
    }

    @Override
    public int getArrayId(String name) {
        return getResourceId(name, "array");
    }

    @Override
    public int getColorId(String name) {
        return getResourceId(name, "color");
    }

    @Override
    public int getAnimId(String name) {
        return getResourceId(name, "anim");
    }

    @Override
    public int getRawId(String name) {
        return getResourceId(name, "raw");
    }

    @Override
    public String[] getStringArray(String name) {
        // For an unknown name the ID is 0, and getStringArray then throws
        // Resources.NotFoundException to the caller, as nothing here catches it.
        return getContext().getResources().getStringArray(getArrayId(name));
    }

    @Override
    public void invoke(Object id, String funcName, Object... args) {
        try {
            Debugger.i(String.format("ref methodName : %s", funcName));

            String key = String.format("%s$$%s$$%s",  id.getClass().getCanonicalName(), funcName, args.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                Class<?>[] argsClass = new Class<?>[args.length];
                for (int i = 0, j = args.length; i < j; i++) {
                    // Parameter types come from the arguments' runtime classes, so a null argument
                    // throws here and the call ends in the catch with only a log line.
                    argsClass[i] = args[i].getClass();
                }

                method = findMethod(id.getClass(), funcName, argsClass);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }
            // Any failure, including an exception thrown by the called method itself, lands in the
            // catch and is logged under the same not-found message.
            method.invoke(id, args);
        } catch (Exception ex) {
            Debugger.i(String.format("not found class, className : %s methodName : %s", id.getClass().getCanonicalName(), funcName));
        }
    }

    /**
     * Tries an exact public match first; failing that, it returns the first public method with the
     * same name and parameter count whose parameters each accept the argument class, primitives
     * passing through ReflectUtil.box first. E.g. a parameter of type Object accepts a String
     * argument. If none fits, the original NoSuchMethodException is rethrown.
     */
    private static Method findMethod(Class<?> clazz, String name, Class<?>[] argsClass) throws NoSuchMethodException {
        try {
            return clazz.getMethod(name, argsClass);
        } catch (NoSuchMethodException e) {
            for (Method m : clazz.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (!m.getName().equals(name) || types.length != argsClass.length) {
                    continue;
                }
                boolean ok = true;
                for (int i = 0; i < types.length && ok; i++) {
                    Class<?> t = types[i].isPrimitive() ? ReflectUtil.box(types[i]) : types[i];
                    ok = t.isAssignableFrom(argsClass[i]);
                }
                if (ok) {
                    return m;
                }
            }
            throw e;
        }
    }

    @Override
    public void invoke(String className, String funcName, Class<?>[] argsClass, Object... args) {
        try {
            Debugger.i(String.format("ref methodName : %s", funcName));

            String key = String.format("%s$$%s$$%s",  className, funcName, args.toString());
            Method method = mReflectMethods.get(key);

            if (method == null) {
                Class<?> classRef = Class.forName(className);
                // getMethod finds public methods, inherited ones included, by exact parameter
                // types, and the call uses a null receiver, so only static methods succeed.
                method = classRef.getMethod(funcName, argsClass);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }

            method.invoke(null, args);
        } catch (Exception ex) {
            Debugger.i(String.format("not found class, className : %s methodName : %s", className, funcName));
        }
    }

    @Override
    public void invoke(String className, String funcName, Object[] args) {
        try {
            Debugger.i(String.format("ref className : %s methodName : %s", className, funcName));
            String key = String.format("%s$$%s$$%s",  className, funcName, args.toString());
            Method method = mReflectMethods.get(key);
            if (method == null) {
                Class<?> classRef = Class.forName(className);
                Class<?>[] argsClass = new Class<?>[args.length];
                for (int i = 0, j = args.length; i < j; i++) {
                    argsClass[i] = args[i].getClass();
                }

                // Types must match exactly, with no findMethod fallback: a method declared with an
                // int parameter is not found for an Integer argument.
                method = classRef.getMethod(funcName, argsClass);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }

            method.invoke(null, args);
        } catch (Exception ex) {

            Debugger.i(String.format("not found class, className : %s methodName : %s", className, funcName));
        }
    }

    @Override
    public void invoke(String className, String funcName, Object invoker, Class<?>[] argsClass, Object... args) {
        try {
            Debugger.i(String.format("ref className : %s methodName : %s", className, funcName));
            String key = String.format("%s$$%s$$%s",  className, funcName, args.toString());
            Method method = mReflectMethods.get(key);

            if (method == null) {
                Class<?> classRef = Class.forName(className);
                // getDeclaredMethod finds any method declared in that class, private ones
                // included, but no inherited one; setAccessible lets a private method be called on
                // invoker.
                method = classRef.getDeclaredMethod(funcName, argsClass);
                method.setAccessible(true);
                mReflectMethods.put(key, method);
            }
            method.invoke(invoker, args);

        } catch (Exception ex) {

            Debugger.i(String.format("not found class, className : %s methodName : %s", className, funcName));
        }
    }
}
