/*
 * Keeps a process-wide registry of router components, filed by priority into several lists when
 * they are added, and answers lookups by title, protocol or class name. addComponent sorts each
 * component by type and by whether it has custom titles. Lookups scan getAllComponents, which
 * lists base components before service components, so a base match wins over a service one. Every
 * removal path ends in removeFromLists, which tries all five lists.
 */
package com.dratetor.router.pool;

import android.text.TextUtils;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.PriorityList;

import java.util.ArrayList;
import java.util.List;

public class ComponentPool {
    private static volatile ComponentPool instance;
    /**
     * Holds only the last ChannelServiceComponent added or set; one added through addComponent is
     * also kept in serviceComponents.
     */
    private ChannelServiceComponent channelComponent;
    /**
     * Non-service components. The other lists are further views by type and title flag, so one
     * component can sit in up to three lists at once.
     */
    private PriorityList<BaseComponent> baseComponents = new PriorityList<>();
    private PriorityList<BaseComponent> serviceComponents = new PriorityList<>();
    private PriorityList<BaseComponent> noChannelServiceComponents = new PriorityList<>();
    private PriorityList<BaseComponent> noTitlesServiceComponents = new PriorityList<>();
    private PriorityList<BaseComponent> noTitlesComponents = new PriorityList<>();

    private static final String NO_FOUND_COMPONENT = "组件获取失败";

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built pool, and the second check inside the lock stops two threads from each creating one.
     */
    public static ComponentPool getInstance() {
        if (instance == null) {
            synchronized (ComponentPool.class) {
                if (instance == null) {
                    instance = new ComponentPool();
                }
            }
        }
        return instance;
    }

    /**
     * Example: a non-channel ServiceComponent without custom titles lands in serviceComponents,
     * noChannelServiceComponents and noTitlesServiceComponents. A channel component replaces
     * channelComponent instead of joining noChannelServiceComponents. The priority is passed
     * unchanged to each PriorityList.
     */
    public void addComponent(BaseComponent component, int priority) {
        if (component instanceof ServiceComponent) {
            if (component instanceof ChannelServiceComponent) {
                channelComponent = ((ChannelServiceComponent) component);
            } else {
                noChannelServiceComponents.addItem(component, priority);
            }
            serviceComponents.addItem(component, priority);
            if (!component.isHasCustomTitles()) {
                noTitlesServiceComponents.addItem(component, priority);
            }
        } else {
            baseComponents.addItem(component, priority);
            if (!component.isHasCustomTitles()) {
                noTitlesComponents.addItem(component, priority);
            }
        }
    }

    /**
     * Scans every component's titles; ComponentProcess calls this to skip registering a class
     * whose name is already a title.
     */
    public boolean containsTitle(String title) {
        for (Object object : getAllComponents()) {
            if (object instanceof BaseComponent) {
                BaseComponent baseComponent = (BaseComponent) object;
                if (baseComponent.getTitles().contains(title)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first component in getAllComponents order whose titles include the given one, so
     * a base component shadows a service component with the same title; no match throws.
     */
    public BaseComponent getComponentByTitle(String title) throws NotFoundComponentException {
        for (BaseComponent baseComponent : (List<BaseComponent>) (List) getAllComponents()) {
            Debugger.i("");
            if (baseComponent.getTitles().contains(title)) {
                return baseComponent;
            }
        }

        throw new NotFoundComponentException(NO_FOUND_COMPONENT);
    }

    /**
     * Matches on protocols rather than titles and returns the wrapped object when there is one,
     * otherwise the component itself. A null or empty protocol throws without scanning.
     */
    public Object getComponent(String protocol) throws NotFoundComponentException {
        if (!TextUtils.isEmpty(protocol)) {
            for (Object object : getAllComponents()) {
                if (object instanceof BaseComponent) {
                    BaseComponent baseComponent = (BaseComponent) object;
                    if (baseComponent.getProtocols().contains(protocol)) {
                        return baseComponent.getObj() != null ? baseComponent.getObj() : baseComponent;
                    }
                }
            }
        }

        throw new NotFoundComponentException(NO_FOUND_COMPONENT);
    }

    /**
     * These getters return the pool's own lists, so changes a caller makes to them change the
     * registry.
     */
    public List<BaseComponent> getBaseComponents() {
        return baseComponents;
    }

    public List<BaseComponent> getServiceComponents() {
        return serviceComponents;
    }

    public List<BaseComponent> getServiceComponentsWithoutChannel() {
        return noChannelServiceComponents;
    }

    public List<BaseComponent> getNoTitlesServiceComponents() {
        return noTitlesServiceComponents;
    }

    public List<BaseComponent> getNoTitlesComponents() {
        return noTitlesComponents;
    }

    /**
     * Only replaces the field. Unlike addComponent it puts the component into no list, so title
     * and protocol lookups won't find it.
     */
    public void setChannelComponent(ChannelServiceComponent channelComponent) {
        this.channelComponent = channelComponent;
    }

    public ChannelServiceComponent getChannelComponent() {
        return channelComponent;
    }

    /**
     * Builds a new list on each call, base components first and then service ones; changing it
     * leaves the pool's lists untouched.
     */
    public List<Object> getAllComponents() {
        List<Object> list = new ArrayList<>();
        list.addAll(baseComponents);
        list.addAll(serviceComponents);
        return list;
    }

    /**
     * Uses the class's canonical name as the protocol, which matches the names registration stores
     * for a component's own class and its interfaces. What comes back is the wrapped object, or
     * else the component, cast to T.
     */
    public <T> T getComponent(Class<? extends T> cls) throws NotFoundComponentException {
        T t = (T) getComponent(cls.getCanonicalName());
        if (t == null) {
            throw new NotFoundComponentException(NO_FOUND_COMPONENT);
        }
        return t;
    }

    /**
     * getComponent yields the wrapped object when there is one, which remove then matches back to
     * its component by identity. A missing component only prints a stack trace.
     */
    public <T> void removeComponent(Class<? extends T> cls) {
        try {
            remove(getComponent(cls));
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    /**
     * A title lookup returns the component itself, so remove takes its BaseComponent branch
     * directly.
     */
    public void removeComponent(String title) {
        try {
            remove(getComponentByTitle(title));
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the channel component out of every list it may be in before dropping the field.
     */
    public void removeChannelComponent() {
        removeFromLists(channelComponent);
        channelComponent = null;
    }

    /**
     * A wrapped object is matched by identity against each component's getObj; the matched
     * component, or a given BaseComponent, is removed from every list.
     */
    public void remove(Object component) {
        if (!(component instanceof BaseComponent)) {
            BaseComponent temp = null;
            for (BaseComponent baseComponent : (List<BaseComponent>) (List) getAllComponents()) {
                if (baseComponent.getObj() == component) {
                    temp = baseComponent;
                    break;
                }
            }
            if (temp != null) {
                removeFromLists(temp);
            }
        } else {
            removeFromLists(component);
        }
    }

    /**
     * Every list is tried, because the type and title flags that filed the component are not
     * checked again here.
     */
    private void removeFromLists(Object component) {
        baseComponents.remove(component);
        serviceComponents.remove(component);
        noChannelServiceComponents.remove(component);
        noTitlesServiceComponents.remove(component);
        noTitlesComponents.remove(component);
    }
}
