/*
 * Declares three Facebook collection calls, each taking one FBInfo.
 */
package sdk.roundtable.base.port.function;

import sdk.roundtable.entity.FBInfo;

public interface IRTFacebook2Port {
    void fbColAccountRegister(FBInfo info);
    void fbColLevel(FBInfo info);
    void fbColRecharge(FBInfo info);
}
