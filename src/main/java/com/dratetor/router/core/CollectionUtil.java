/*
 * Static front for collection reporting: each method wraps its arguments in a CollectInfo and
 * hands it to the CollectionProtocol component taken from the component pool. A
 * NotFoundComponentException is logged through Debugger.i and swallowed, so callers never see a
 * missing component. Every public method is synchronized on the class, and activateAndStart uses a
 * static flag so that only one call reaches activate() and start().
 */
package com.dratetor.router.core;

import android.os.Build;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

import java.util.Map;

public class CollectionUtil {
    /**
     * Only this exact string lets activateAndStart proceed; null or any other value returns at
     * once.
     */
    private static final String PERMISSION_GRANT = "0";
    /**
     * Private and only ever set to true, so once one call gets past the guard every later
     * activateAndStart call returns early.
     */
    private static boolean isContinueCollect = false;

    private CollectionUtil() {
        throw new IllegalStateException();
    }

    //激活和启动
    public synchronized static void activateAndStart(String resultGrant) {
        // Example: on a first call, resultGrant "0" with a target SDK of 23 (M) proceeds; the same
        // call with target SDK 22 returns, as does any call after one has passed.
        if(!PERMISSION_GRANT.equals(resultGrant) || ToolHelper.appTool().getTargetSdkVersion() < Build.VERSION_CODES.M || isContinueCollect){
            return;
        }
        try {
            isContinueCollect = true;
            CollectionProtocol collectionProtocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
            collectionProtocol.activate();
            collectionProtocol.start();
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }

    public synchronized static void reportEventToGam(Integer eventId) {
        try {
            CollectionProtocol collectionProtocol = Util.getComponent(CollectionProtocol.class);
            CollectInfo info = new CollectInfo();
            // String.valueOf turns 5 into "5" and a null eventId into "null".
            info.setStatus(String.valueOf(eventId));
            collectionProtocol.reportEventToGam(info);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }

    public synchronized static void networkError(Map<String, String> params) {
        try {
            CollectInfo info = new CollectInfo();
            // params must be non-null, since only NotFoundComponentException is caught; a missing
            // key leaves that field null.
            info.setErrorCode(params.get("errorCode"));
            info.setAskType(params.get("askType"));
            info.setUrl(params.get("url"));
            info.setErrorInfo(params.get("errorInfo"));
            Util.getComponent(CollectionProtocol.class).networkError(info);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }

    public synchronized static void collectZhifuBehavior(String orderNo) {
        try {
            CollectInfo info = new CollectInfo();
            info.setOrderNo(orderNo);
            Util.getComponent(CollectionProtocol.class).collectZhifuBehavior(info);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }
}
