/*
 * Parses a packed descriptor string and registers matching public methods of an object as events
 * in EventMethodPool. Entries are separated by backticks and fields by semicolons. Each entry
 * names an event key, a method, its parameter types, a priority and an index, and optionally a
 * group and description. A null or empty descriptor, or a null object, registers nothing.
 */
package com.dratetor.router.process;

import android.text.TextUtils;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Function;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.utils.Params;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class EventMethodProcess {

    private EventMethodProcess() {
        throw new IllegalStateException();
    }

    public static synchronized void initEvent(String keys, Object obj) {
        if (TextUtils.isEmpty(keys) || obj == null) {
            return;
        }
        //key;methodName;paramString;priority;index[;group[;desc]]
        Flow.just(keys.split("`"))
                .map(new Function<String, String[]>() {
                    @Override
                    public String[] apply(String s) {
                        return s.split(";");
                    }
                }).subscribe(new Consumer<String[]>() {
            @Override
            public void accept(String[] strings) {
                // Fewer than five fields throws ArrayIndexOutOfBoundsException, and a non-numeric
                // priority or index throws NumberFormatException; neither is caught. Example:
                // "click;onClick;String,Params;10;0" gives key click, method onClick(String,
                // Params), priority 10, index 0, and empty group and description.
                String key = strings[0];
                String methodName = strings[1];
                String paramString = strings[2];
                int priority = Integer.parseInt(strings[3]);
                int index = Integer.parseInt(strings[4]);

                // 组件分组
                String group = strings.length >= 6 ? strings[5] : "";
                // 组件描述
                String desc = strings.length >= 7 ? strings[6] : "";

                // An empty paramString splits into one empty name, which convertClz maps to null.
                List<String> params = Arrays.asList(paramString.split(","));
                Class[] paramClzs = new Class[params.size()];
                for (int i = 0; i < params.size(); i++) {
                    paramClzs[i] = convertClz(params.get(i));
                }

                Method method = null;
                try {
                    // getMethod sees only public methods, including inherited ones. A null
                    // parameter type matches nothing, so unknown type names fall through to the
                    // no-argument method of the same name.
                    method = obj.getClass().getMethod(methodName, paramClzs);
                } catch (NoSuchMethodException e) {
                    try {
                        method = obj.getClass().getMethod(methodName);
                    } catch (NoSuchMethodException e1) {
                        // If neither signature is found the entry is only logged and skipped.
                        Debugger.i(e1.getMessage());
                    }
                }

                if (method != null) {
                    // The declared paramString and the object's class name are stored with the
                    // Method even when the no-argument fallback was the one found.
                    method.setAccessible(true);
                    EventMethodPool.getInstance().putEvent(key, new EventMethodPool.ComponentEvent(
                            priority,
                            method, paramString,
                            obj.getClass().getCanonicalName(),
                            index,
                            group,
                            desc));
                }
            }
        });
    }

    /**
     * Only String and Params are recognised; any other name returns null.
     */
    private static synchronized Class convertClz(String params) {
        switch (params) {
            case "String":
                return String.class;
            case "Params":
                return Params.class;
            default:
                return null;
        }
    }
}
