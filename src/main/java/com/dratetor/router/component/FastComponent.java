/*
 * An abstract base for small custom components that do not take part in lifecycle dispatch. It
 * gives them shortcuts to the shared ComponentPool and ProxyPool singletons and to the ToolHelper
 * tool protocols. It holds no state of its own, so every getter reads the singleton again on each
 * call and returns whatever is stored there at that moment.
 */
package com.dratetor.router.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;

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

/**
 * 设计为快速使用自定义组件
 */
public abstract class FastComponent {

    /**
     * 获取渠道基础信息
     *
     * @return {@link AccountInfo}
     */
    protected AccountInfo accountInfo() {
        // Account data comes from the channel component registered in ComponentPool, not from
        // ProxyPool, so that component must already be available.
        return ComponentPool.getInstance().getChannelComponent().getAccountInfo();
    }

    /**
     * 获取角色信息
     *
     * @return {@link RoleInfo}
     */
    protected RoleInfo roleInfo() {
        return ProxyPool.getInstance().getRoleInfo();
    }

    /**
     * 获取当前游戏基础信息
     *
     * @return {@link ProjectInfo}
     */
    protected ProjectInfo projectInfo() {
        return ProxyPool.getInstance().getProjectInfo();
    }


    /**
     * 获取Context
     *
     * @return Context
     */
    protected Context getContext() {
        // Returns the pooled context as it is, which may or may not be an Activity.
        return ProxyPool.getInstance().getContext();
    }

    /**
     * 获取当前Activity
     *
     * @return Activity
     */
    protected Activity getActivity() {
        // The context is cast without a check, so this requires the pooled context to be an
        // Activity; any other context makes the cast throw ClassCastException.
        // ServiceComponent.getActivity returns null in that case instead.
        return (Activity) ProxyPool.getInstance().getContext();
    }

    /**
     * 获取当前Application
     *
     * @return Application
     */
    protected Application getApplication() {
        // The Application comes from a separate ProxyPool getter, not from the pooled context.
        return ProxyPool.getInstance().getApplication();
    }


    /**
     * These accessors match those in ExtendServiceComponent: each forwards to the static
     * ToolHelper method and caches nothing.
     */
    protected StringToolProtocol stringTool() {
        return ToolHelper.stringTool();
    }

    protected TimeToolProtocol timeTool() {
        return ToolHelper.timeTool();
    }

    protected SPToolProtocol spTool() {
        return ToolHelper.spTool();
    }

    protected ScreenToolProtocol screenTool() {
        return ToolHelper.screenTool();
    }

    protected ReflectToolProtocol reflectTool() {
        return ToolHelper.reflectTool();
    }

    protected MediaToolProtocol mediaTool() {
        return ToolHelper.mediaTool();
    }

    protected IoToolProtocol ioTool() {
        return ToolHelper.ioTool();
    }

    protected GameProxyToolProtocol gameProxyTool() {
        return ToolHelper.gameProxyTool();
    }

    protected FileToolProtocol fileTool() {
        return ToolHelper.fileTool();
    }

    protected DiskToolProtocol diskTool() {
        return ToolHelper.diskTool();
    }

    protected AppToolProtocol appTool() {
        return ToolHelper.appTool();
    }

    protected ProjectToolProtocol projectTool() {
        return ToolHelper.projectTool();
    }
}
