/*
 * Forwards collection requests to the CollectionProtocol component that Util looks up on each
 * call. When no such component exists, the NotFoundComponentException is logged with Debugger.i
 * and swallowed, so callers never see it.
 */
package com.dratetor.router.helper;

import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

/**
 * 转交给采集组件 {@link CollectionProtocol}, 没有采集组件时只记日志
 */
public class CollectionHelper {

    /**
     * Throws rather than staying empty, so even reflective construction fails and the class stays
     * static-only.
     */
    private CollectionHelper() {
        throw new IllegalStateException();
    }

    /**
     * All three methods are static synchronized, so forwarded calls run one at a time under the
     * class lock.
     */
    public synchronized static void collectEvent(CollectInfo info) {
        try {
            Util.getComponent(CollectionProtocol.class).collectEvent(info);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }

    public synchronized static void doGAIDTask() {
        try {
            Util.getComponent(CollectionProtocol.class).doGAIDTask();
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }

    public synchronized static void setLocalEnv(String env) {
        try {
            Util.getComponent(CollectionProtocol.class).setLocalEnv(env);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }
}
