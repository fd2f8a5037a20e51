package com.dratetor.proxy.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Resource ids looked up by name in the app package (0 when absent), and reflective calls.
 */
public class ReflectUtil {

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, name, "layout");
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    private static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Calls the public method of target named methodName that takes args (boxed values match primitive
     * parameters). A null target, a missing method or a failure inside it is logged and yields null.
     */
    public static Object invoke(Object target, String methodName, Object... args) {
        if (target == null) {
            LogUtil.d("invoke " + methodName + " on null target");
            return null;
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(target, args);
                } catch (Exception e) {
                    LogUtil.e("invoke " + methodName + " failed : " + e);
                    return null;
                }
            }
        }
        LogUtil.d("not found method " + target.getClass().getName() + "." + methodName);
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    public static Class<?> box(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == long.class) return Long.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
