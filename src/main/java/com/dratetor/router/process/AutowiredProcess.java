package com.dratetor.router.process;

import android.text.TextUtils;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills fields with pooled components. Field names and types are ';'-terminated lists matched by
 * position: "a;b;" with "x.AProtocol;x.BProtocol;" looks each field's component up by protocol. A
 * field named twice in a row, "a;a;" with "x.Type;title;", looks its component up by title.
 */
public final class AutowiredProcess {
    private static final Map<String, String[]> CLASS_AUTOWIRED = new HashMap<>();

    private AutowiredProcess() {
        throw new IllegalStateException();
    }

    /**
     * Registers the fields of a class; inject(target) fills them later.
     */
    public static synchronized void initAutowired(String fieldNames, String ownerClassName, String types) {
        CLASS_AUTOWIRED.put(ownerClassName, new String[]{fieldNames, types});
    }

    /**
     * Fills the fields of target at once.
     */
    public static synchronized void initAutowired(String fieldNames, Object target, String types) {
        if (target == null || TextUtils.isEmpty(fieldNames)) {
            return;
        }
        String[] fields = fieldNames.split(";");
        String[] typeNames = types.split(";");
        for (int i = 0; i < fields.length && i < typeNames.length; i++) {
            Object value;
            try {
                if (i + 1 < fields.length && fields[i].equals(fields[i + 1])) {
                    BaseComponent component = ComponentPool.getInstance().getComponentByTitle(typeNames[i + 1]);
                    value = component.getObj() != null ? component.getObj() : component;
                    setField(target, fields[i], value);
                    i++;
                } else {
                    value = ComponentPool.getInstance().getComponent(typeNames[i]);
                    setField(target, fields[i], value);
                }
            } catch (NotFoundComponentException e) {
                Debugger.i("autowired %s: %s", fields[i], e.getMessage());
            }
        }
    }

    public static synchronized void inject(Object target) {
        if (target == null) {
            return;
        }
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            String[] entry = CLASS_AUTOWIRED.get(clazz.getName());
            if (entry != null) {
                initAutowired(entry[0], target, entry[1]);
            }
        }
    }

    private static void setField(Object target, String name, Object value) {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                if (field.getType().isInstance(value)) {
                    field.setAccessible(true);
                    field.set(target, value);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                Debugger.i(e.getMessage());
                return;
            }
        }
    }
}
