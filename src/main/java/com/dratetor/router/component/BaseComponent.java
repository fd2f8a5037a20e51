package com.dratetor.router.component;

import com.dratetor.router.core.Util;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组件基类: 组件池中的每一项都是它. 包装普通对象时, 事件在被包装的对象上执行.
 */
public class BaseComponent<T> {
    private T obj;
    private List<String> titles = new ArrayList<>();
    private boolean hasCustomTitles;
    private List<String> protocols = new ArrayList<>();
    private String currentTitle = "";
    /**
     * 生命周期只分发给 "default" 组, adjustComponent 可改
     */
    private String group = "default";
    private String desc = "";
    private Map<String, Object> params = new HashMap<>();
    private int currentEvent;
    private boolean init;

    public BaseComponent() {
    }

    public BaseComponent(T obj) {
        this.obj = obj;
    }

    public T getObj() {
        return obj;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    public boolean isHasCustomTitles() {
        return hasCustomTitles;
    }

    public void setHasCustomTitles(boolean hasCustomTitles) {
        this.hasCustomTitles = hasCustomTitles;
    }

    public List<String> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<String> protocols) {
        this.protocols = protocols;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 组件是否可用: 未定制 title 的组件总是可用; 定制了 title 的, 须有一个 title 配置在 sdk.xml 的插件中
     */
    public boolean status() {
        return !hasCustomTitles || !"".equals(Util.getTitle(titles));
    }

    public void putParams(String key, Object value) {
        params.put(key, value);
    }

    public Object getParams(String key) {
        return params.get(key);
    }

    /**
     * 组件在 sdk.xml 中 sdkParams_&lt;title&gt; 的某项, 没有时为 ""
     */
    public String getComponentParams(String key) {
        Object params = getParams("component.params");
        return params instanceof Params ? ((Params) params).getString(key) : "";
    }

    public int getCurrentEvent() {
        return currentEvent;
    }

    public void setCurrentEvent(int currentEvent) {
        this.currentEvent = currentEvent;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
