/*
 * Keeps, per string key, a priority-ordered list of ComponentEvent entries, each wrapping a
 * reflective Method with its settings. putEvent creates a key's list on first use and inserts by
 * the event's priority, getEvents returns that list, and removeEvents drops the key with every
 * entry. The keyed methods lock on the pool object.
 */
package com.dratetor.router.pool;

import android.util.LruCache;

import com.dratetor.router.utils.PriorityList;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 事件名到处理方法的注册表
 */
public class EventMethodPool {
    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * constructed.
     */
    private static volatile EventMethodPool instance;
    /**
     * Large enough that no registered event is ever evicted.
     */
    private final LruCache<String, PriorityList<ComponentEvent>> events = new LruCache<>(Integer.MAX_VALUE);

    /**
     * The lock is taken only while instance is null; the inner check keeps two racing threads from
     * each creating a pool.
     */
    public static EventMethodPool getInstance() {
        if (instance == null) {
            synchronized (EventMethodPool.class) {
                if (instance == null) {
                    instance = new EventMethodPool();
                }
            }
        }
        return instance;
    }

    public synchronized void putEvent(String key, ComponentEvent event) {
        PriorityList<ComponentEvent> list = events.get(key);
        if (list == null) {
            list = new PriorityList<>();
            events.put(key, list);
        }
        // The event goes after every entry of equal or higher priority: priorities [5,1] plus 3
        // gives [5,3,1]. Adding the same event twice stores it twice.
        list.addItem(event, event.getPriority());
    }

    /**
     * null when nothing is registered under key.
     */
    public synchronized List<ComponentEvent> getEvents(String key) {
        // The stored PriorityList itself, so later putEvent calls under the same key show up in
        // it.
        return events.get(key);
    }

    public synchronized void removeEvents(String key) {
        events.remove(key);
    }

    /**
     * Not synchronized; returns the backing cache rather than a copy.
     */
    public LruCache<String, PriorityList<ComponentEvent>> getAllEvents() {
        return events;
    }

    /**
     * Only threadMode can change after construction; lists hold this object, so setThreadMode
     * after registration is seen through getEvents.
     */
    public static class ComponentEvent {
        private int priority;
        private Method method;
        private String paramsType;
        private String title;
        private int threadMode;
        private String paramsName;
        private String desc;

        public ComponentEvent(int priority, Method method, String paramsType, String title, int threadMode,
                              String paramsName, String desc) {
            this.priority = priority;
            this.method = method;
            this.paramsType = paramsType;
            this.title = title;
            this.threadMode = threadMode;
            this.paramsName = paramsName;
            this.desc = desc;
        }

        public int getPriority() {
            return priority;
        }

        public Method getMethod() {
            return method;
        }

        public String getParamsType() {
            return paramsType;
        }

        public String getTitle() {
            return title;
        }

        public int getThreadMode() {
            return threadMode;
        }

        public void setThreadMode(int threadMode) {
            this.threadMode = threadMode;
        }

        public String getParamsName() {
            return paramsName;
        }

        public String getDesc() {
            return desc;
        }
    }
}
