/*
 * Dispatches a named event to every component registered for it, calling each handler method by
 * reflection. eventHandler gets the handler list from EventMethodPool and skips components whose
 * status() is false. It then either queues a RunEvent on the UI or background executor, or calls
 * runEvent inline and returns the first non-null inline result. runEvent looks the component up
 * again, applies the ProxyPool predicate and builds arguments from the comma-separated type and
 * name strings. Both methods lock the same class monitor, so only one dispatch or handler call
 * runs at a time.
 */
package com.dratetor.router.helper;

import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public class ComponentEventHelper {
    /**
     * Separator used to split both the parameter-type string and the parameter-name string of a
     * ComponentEvent.
     */
    private final static String REGEX = ",";

    /**
     * Throwing here blocks any instance, even one made by reflection, because every member is
     * static.
     */
    private ComponentEventHelper() {
        throw new IllegalStateException();
    }

    public static Object eventHandler(String event, Object params) {
        synchronized (ComponentEventHelper.class) {
            List<EventMethodPool.ComponentEvent> events = EventMethodPool.getInstance().getEvents(event);
            // An event with no registered handlers yields the empty string, the same value
            // returned when no handler produces a result.
            if (events == null) {
                return "";
            }
            for (EventMethodPool.ComponentEvent componentEvent : events) {
                try {
                    BaseComponent component = ComponentPool.getInstance().getComponentByTitle(componentEvent.getTitle());
                    // Disabled components are skipped without being looked at further, so their
                    // thread mode is never checked.
                    if (!component.status()) {
                        continue;
                    }
                    Object result = null;
                    // 1: UI thread, 2: background thread, otherwise run synchronously
                    switch (componentEvent.getThreadMode()) {
                        // Queued calls leave result null, so the loop goes on to the next handler
                        // and the queued method's return value is dropped.
                        case 1:
                            ThreadExecutors.run(new RunEvent(componentEvent, params), ThreadToken.UI);
                            break;
                        case 2:
                            ThreadExecutors.run(new RunEvent(componentEvent, params), ThreadToken.BACKGROUND);
                            break;
                        default:
                            result = runEvent(componentEvent, params);
                            break;
                    }
                    // Method.invoke returns null for void methods, so those handlers let later
                    // ones run. Any non-null value ends dispatch, including the "" that runEvent
                    // gives back on failure.
                    if (result == null) {
                        continue;
                    }
                    return result;
                } catch (NotFoundComponentException e) {
                    Debugger.i(e.getMessage());
                }
            }
            return "";
        }
    }

    /**
     * The result starts as "", so an early return or a caught exception yields "" rather than
     * null. As a static synchronized method it takes the class lock that eventHandler already
     * holds, which the same thread may enter again.
     */
    private static synchronized Object runEvent(EventMethodPool.ComponentEvent componentEvent, Object params) {
        Object result = "";
        try {
            Object component = ComponentPool.getInstance().getComponentByTitle(componentEvent.getTitle());
            ((BaseComponent) component).setCurrentEvent(999999);
            // The predicate from ProxyPool can veto the call, and then the method is not invoked.
            if (!ProxyPool.getInstance().getPredicate().apply(component)) {
                return result;
            }
            // When the component wraps another object, the method is invoked on that object, so
            // the stored Method must belong to its class.
            if (((BaseComponent) component).getObj() != null) {
                component = ((BaseComponent) component).getObj();
            }
            // No declared parameter types means the method is called with no arguments.
            if (ToolHelper.stringTool().isEmpty(componentEvent.getParamsType())) {
                result = componentEvent.getMethod().invoke(component);
            } else if (componentEvent.getParamsType().split(REGEX).length > 1) {
                List<String> paramsType = Arrays.asList(componentEvent.getParamsType().split(REGEX));
                List<String> paramsName = Arrays.asList(componentEvent.getParamsName().split(REGEX));
                Object[] paramsObject = new Object[paramsType.size()];
                if (params instanceof Params) {
                    for (int i = 0; i < paramsName.size(); i++) {
                        paramsObject[i] = ((Params) params).getString(paramsName.get(i));
                    }
                    result = componentEvent.getMethod().invoke(component, paramsObject);
                } else {
                    // An argument that is not a Params is passed alone. If the method's arity
                    // differs, invoke throws IllegalArgumentException, which is caught below.
                    result = componentEvent.getMethod().invoke(component, params);
                }
            } else {
                // Exactly one declared type, so params is passed through unchanged.
                result = componentEvent.getMethod().invoke(component, params);
            }
        } catch (NotFoundComponentException | IllegalAccessException | InvocationTargetException e) {
            Debugger.i(e.getMessage());
        } catch (IllegalArgumentException e) {
            Debugger.i(e.getMessage());
        }
        return result;
    }

    /**
     * Deferred handler call used for thread modes 1 and 2. Its result is discarded.
     */
    static final class RunEvent extends ExecRunnable {
        private EventMethodPool.ComponentEvent componentEvent;
        private Object params;

        public RunEvent(EventMethodPool.ComponentEvent componentEvent, Object params) {
            this.componentEvent = componentEvent;
            this.params = params;
        }

        @Override
        public void execute() {
            // Runs under the class lock, so it waits for any eventHandler call in progress on
            // another thread.
            ComponentEventHelper.runEvent(componentEvent, params);
        }
    }
}
