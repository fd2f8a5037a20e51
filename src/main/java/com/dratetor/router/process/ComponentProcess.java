/*
 * Turns arbitrary objects into pooled components. Each object is wrapped in a BaseComponent unless
 * it already is one, given titles and protocol names, then registered in ComponentPool unless its
 * class name is already a title there. Titles are the caller's non-empty ones plus the class's
 * canonical name. Protocols are the class name plus directly implemented interface names.
 * adjustComponent later sets group and description on a registered component that it finds by
 * class name.
 */
package com.dratetor.router.process;

import android.text.TextUtils;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComponentProcess {

    /**
     * Static-only holder; the constructor throws so no instance can be made.
     */
    private ComponentProcess() {
        throw new IllegalStateException();
    }

    public static synchronized void initComponent(Object obj, int priority, String... titles) {
        addComponent(
                obj instanceof BaseComponent ? (BaseComponent) obj : new BaseComponent<>(obj),
                priority,
                titles);
    }

    /**
     * The first extra is the group (default "default") and the second is the description (default
     * ""); any further extras are ignored. If the match wraps an object that is not itself a
     * BaseComponent, getComponent returns null and nothing is changed.
     */
    public static synchronized void adjustComponent(Object obj, Object... extra) {
        String title = obj.getClass().getCanonicalName();
        String group = extra.length > 0 ? extra[0].toString() : "default";
        String desc = extra.length > 1 ? extra[1].toString() : "";

        if (getComponent(title) != null) {
            getComponent(title).setGroup(group);
            getComponent(title).setDesc(desc);
        }
    }

    /**
     * Returns null both when no component matches and when the match resolves to a wrapped object
     * that is not a BaseComponent.
     */
    private static BaseComponent getComponent(String protocol) {
        try {
            if (ComponentPool.getInstance().getComponent(protocol) instanceof BaseComponent) {
                return (BaseComponent) ComponentPool.getInstance().getComponent(protocol);
            }
        } catch (NotFoundComponentException ignored) {
        }
        return null;
    }


    private static void addComponent(final BaseComponent component, int priority,final String... titles) {
        // Locks the same class monitor as the synchronized static methods, so taking it again when
        // called from initComponent is reentrant.
        synchronized(ComponentProcess.class) {
            final ComponentPool componentPool = ComponentPool.getInstance();
            // 过滤空的title
            Flow.just(titles)
                    .filter(new Predicate<String>() {
                        @Override
                        public boolean apply(String title) {
                            return !TextUtils.isEmpty(title);
                        }
                    }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String title) {
                    if (!component.getTitles().contains(title)) {
                        component.addTitle(title);
                    }
                }
            });

            // The class is the wrapped object's when there is one. The custom-titles flag below is
            // taken from the raw array length, so titles made only of empty strings still set it.
            Class clazz = component.getObj() == null ? component.getClass() : component.getObj().getClass();
            // 将自己的类名添加到titles
            component.addTitle(clazz.getCanonicalName());
            // 是否定制了自己的title
            component.setHasCustomTitles(titles.length != 0);

            // Example: wrapping an object of class a.Foo that implements a.Bar gives the protocols
            // a.Foo, then the component class's direct interfaces, then a.Bar. getInterfaces
            // leaves out interfaces inherited from superclasses.
            List<Class> interfaces = new ArrayList<>(Arrays.asList(component.getClass().getInterfaces()));
            // 获取类型Class的名称
            List<String> list = new ArrayList<>();
            if (component.getObj() == null) {
                list.add(component.getClass().getCanonicalName());
            } else {
                list.add(component.getObj().getClass().getCanonicalName());
                interfaces.addAll(Arrays.asList(component.getObj().getClass().getInterfaces()));
            }
            for (Class anInterface : interfaces) {
                list.add(anInterface.getCanonicalName());
            }
            // 添加协议类
            component.setProtocols(list);

            // Registration is skipped when any pooled component already has this object's class's
            // canonical name as a title.
            if (!componentPool.containsTitle(clazz.getCanonicalName())) {
                // A skipped component still had its titles and protocols set above.
                componentPool.addComponent(component, priority);
            }
        }
    }
}
