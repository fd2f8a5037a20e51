package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.PermissionComponent;

/**
 * 权限检查<br>
 *@description: 权限检查
 *@class: PermissionComponent
 */
public class PermissionComponentMediator {
    private static PermissionComponent component;

    /**
     * The component is created once. Both events open dialogs, so they run on the UI thread.
     */
    public synchronized static void init() {
        if (component == null){
            component=new PermissionComponent();
            ComponentProcess.initComponent(component,0,"android_permission");
            ComponentProcess.adjustComponent(component,"default","");
            EventMethodProcess.initEvent("doCheckRequisitePermissions;checkRequisitePermissions;;0;1;;`doCheckPermissions;gameCheckPermission;Params;0;1;params;",component);
        }
    }
}
