/*
 * Passes account registration, logout completion and zhifu completion to the service components
 * that implement ChannelExtendProtocol, and reads the ad code from the channel component. Each
 * broadcast rebuilds its targets through extendComponents, which reads the pool's current service
 * components on every call. One lazily created shared instance serves all callers and holds no
 * further state.
 */
package com.dratetor.router.helper;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.core.Util;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.ChannelExtendProtocol;

/**
 * 把渠道的注册, 登出完成, 支付完成分发给实现了 {@link ChannelExtendProtocol} 的服务组件
 */
public class ChannelHelper {
    /**
     * Marked volatile so that a thread skipping the lock in getInstance sees a fully built object.
     */
    private static volatile ChannelHelper instance;

    public static ChannelHelper getInstance() {
        if (instance == null) {
            synchronized (ChannelHelper.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ChannelHelper();
                }
            }
        }
        return instance;
    }

    public void sdkAccountRegister(final ChannelInfo channelInfo) {
        extendComponents().subscribe(new Consumer<ChannelExtendProtocol>() {
            @Override
            public void accept(ChannelExtendProtocol protocol) {
                protocol.sdkAccountRegister(channelInfo);
            }
        });
    }

    public void sdkLogoutFinish() {
        extendComponents().subscribe(new Consumer<ChannelExtendProtocol>() {
            @Override
            public void accept(ChannelExtendProtocol protocol) {
                protocol.sdkLogoutFinish();
            }
        });
    }

    public void zhifuFinish(final PurchaseInfo purchaseInfo) {
        extendComponents().subscribe(new Consumer<ChannelExtendProtocol>() {
            @Override
            public void accept(ChannelExtendProtocol protocol) {
                protocol.zhifuFinish(purchaseInfo);
            }
        });
    }

    public String getAdCode() {
        // Returns "" rather than null when there is no channel component. When one exists, the
        // lookup runs twice.
        return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().adCode();
    }

    private Flow extendComponents() {
        // Applies the proxy pool's predicate first, then keeps only ChannelExtendProtocol
        // instances. The consumers in the three broadcast methods therefore only see that type.
        return Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean apply(Object component) {
                        return component instanceof ChannelExtendProtocol;
                    }
                });
    }
}
