/*
 * Static accessors that fetch tool protocol implementations from ComponentPool by interface type,
 * one method per protocol. Each one asks the pool again on every call, with nothing cached here. A
 * missing component yields null rather than an exception, so every caller must null-check the
 * returned tool.
 */
package com.dratetor.router.helper;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.DiskToolProtocol;
import sdk.proxy.protocol.FileToolProtocol;
import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.IoToolProtocol;
import sdk.proxy.protocol.MediaToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;
import sdk.proxy.protocol.ReflectToolProtocol;
import sdk.proxy.protocol.SPToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;
import sdk.proxy.protocol.TimeToolProtocol;

public class ToolHelper {
    /**
     * Throwing keeps the class from being instantiated, since it only holds static lookups.
     */
    private ToolHelper() {
        throw new IllegalStateException();
    }

    /**
     * ComponentEventHelper relies on this accessor to test whether an event's parameter-type
     * string is empty, so a missing string tool affects event dispatch too.
     */
    public static StringToolProtocol stringTool() {
        try {
            return ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        } catch (NotFoundComponentException e) {
            // The NotFoundComponentException is swallowed without logging, so null is the only
            // sign that no implementation is registered.
            return null;
        }
    }

    /**
     * Gives the registered time tool, or null when the pool holds none.
     */
    public static TimeToolProtocol timeTool() {
        try {
            return ComponentPool.getInstance().getComponent(TimeToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    /**
     * Gives the registered SP tool, or null when absent. It follows the same lookup-then-null
     * pattern as its neighbours.
     */
    public static SPToolProtocol spTool() {
        try {
            return ComponentPool.getInstance().getComponent(SPToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    public static ScreenToolProtocol screenTool() {
        try {
            return ComponentPool.getInstance().getComponent(ScreenToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    /**
     * Gives the registered reflection tool, or null. Callers cannot tell from the result why the
     * lookup failed.
     */
    public static ReflectToolProtocol reflectTool() {
        try {
            return ComponentPool.getInstance().getComponent(ReflectToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    public static MediaToolProtocol mediaTool() {
        try {
            return ComponentPool.getInstance().getComponent(MediaToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    public static IoToolProtocol ioTool() {
        try {
            return ComponentPool.getInstance().getComponent(IoToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    /**
     * Gives the registered game proxy tool, or null when the pool has no component for that
     * interface.
     */
    public static GameProxyToolProtocol gameProxyTool() {
        try {
            return ComponentPool.getInstance().getComponent(GameProxyToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    public static FileToolProtocol fileTool() {
        try {
            return ComponentPool.getInstance().getComponent(FileToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    /**
     * Gives the registered disk tool, or null when it is absent.
     */
    public static DiskToolProtocol diskTool() {
        try {
            return ComponentPool.getInstance().getComponent(DiskToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    public static AppToolProtocol appTool() {
        try {
            return ComponentPool.getInstance().getComponent(AppToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }

    /**
     * Gives the registered project tool, or null. Like every accessor here it performs a fresh
     * pool lookup each call.
     */
    public static ProjectToolProtocol projectTool() {
        try {
            return ComponentPool.getInstance().getComponent(ProjectToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }
}
