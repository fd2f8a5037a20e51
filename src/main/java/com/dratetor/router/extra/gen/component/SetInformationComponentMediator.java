/*
 * Lazily creates one SetInformationComponent from the router's component package and registers it
 * with a descriptive text and eleven role and server entries.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.SetInformationComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 游戏设置信息<br>
 *@description: 游戏设置信息
 *@class: SetInformationComponent
 */
public class SetInformationComponentMediator {
    /**
     * Assigned once, by the first init call.
     */
    private static SetInformationComponent component;

    public synchronized static void init() {
        if (component == null){
            component=new SetInformationComponent();
            ComponentProcess.initComponent(component,0);
            ComponentProcess.adjustComponent(component,"default","游戏设置信息，http://203.0.113.63:8090/pages/viewpage.action?pageId=13846596");
            // Every entry takes "String,"; the sixth field equals the key except in four entries:
            // roleParty uses party, rolePartyId partyId, roleProfession profession and
            // roleRealNameAuth auth.
            EventMethodProcess.initEvent("roleVIP;roleVIP;String,;0;3;roleVIP,;`roleID;roleID;String,;0;3;roleID,;`roleName;roleName;String,;0;3;roleName,;`serverID;serverID;String,;0;3;serverID,;`roleLevel;roleLevel;String,;0;3;roleLevel,;`serverName;serverName;String,;0;3;serverName,;`roleBalance;roleBalance;String,;0;3;roleBalance,;`roleParty;roleParty;String,;0;3;party,;`rolePartyId;rolePartyId;String,;0;3;partyId,;`roleProfession;roleProfession;String,;0;3;profession,;`roleRealNameAuth;roleRealNameAuth;String,;0;3;auth,;",component);
        }
    }

    /**
     * component is null until init has run.
     */
    public synchronized static void initAutowired(){
        AutowiredProcess.initAutowired("",component,"");
    }
}
