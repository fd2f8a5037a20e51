/*
 * Singleton facade implementing EventManageProtocol that forwards each lifecycle, payment, auth
 * and request call to the EventManageProtocol component held by ComponentPool. The lookup happens
 * on every call, so whichever implementation is registered at that moment receives it. When none
 * is found, the call is dropped after printing the stack trace.
 */
package com.dratetor.router.internal;

import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.AuthStatus;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.lifecycle.EventManageProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.Map;

public class EventManage implements EventManageProtocol {

    /**
     * Volatile so that double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile EventManage instance;
    /**
     * Captured once when the singleton is built, and reused for every forwarded lookup.
     */
    private ComponentPool pool = ComponentPool.getInstance();

    public static EventManage getInstance() {
        // Lock-free fast path once the instance exists. The second check inside the lock stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (EventManage.class) {
                if (instance == null) {
                    instance = new EventManage();
                }
            }
        }
        return instance;
    }

    @Override
    public void initFinish(Params params, boolean status) {
        try {
            // Delegates straight to the pooled implementation. A missing component only prints a
            // stack trace, so the init result is not delivered anywhere.
            pool.getComponent(EventManageProtocol.class).initFinish(params, status);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(ChannelInfo info) {
        try {
            pool.getComponent(EventManageProtocol.class).login(info);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        try {
            pool.getComponent(EventManageProtocol.class).logout();
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void zhifuFinish(PurchaseInfo info, boolean status) {
        try {
            // The purchase result is forwarded as is. Without a registered component nothing
            // reacts to it.
            pool.getComponent(EventManageProtocol.class).zhifuFinish(info, status);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exitGame() {
        try {
            pool.getComponent(EventManageProtocol.class).exitGame();
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void certAuth(AuthStatus authStatus) {
        try {
            pool.getComponent(EventManageProtocol.class).certAuth(authStatus);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginRequest(Map<String, String> params, RequestListener listener) {
        try {
            // If no component is registered, this class never notifies the listener, so the caller
            // gets no success or failure callback.
            pool.getComponent(EventManageProtocol.class).loginRequest(params, listener);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void zhifuRequest(Map<String, String> params, RequestListener listener) {
        try {
            // Same as loginRequest: a missing component leaves the listener without any callback.
            pool.getComponent(EventManageProtocol.class).zhifuRequest(params, listener);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerPush(String token) {
        try {
            // The token goes only to the current pooled implementation, and nothing is retained
            // here for later delivery.
            pool.getComponent(EventManageProtocol.class).registerPush(token);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void roleInfoRequest(String role, RequestListener listener) {
        try {
            // The role string and listener are passed through unchanged, and the listener is not
            // notified when lookup fails.
            pool.getComponent(EventManageProtocol.class).roleInfoRequest(role, listener);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }
}
