package sdk.roundtable.base;

import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.util.Params;

/**
 * Channel with no behaviour of its own: every IRTBaseChannelPort callback and init are empty, and
 * isNeedReLogin reports false. Because the class is concrete, it can be created without writing a
 * subclass. login is an extra public no-op that overrides no port method.
 */
public class RTChannel extends RTBasePlugin implements IRTBaseChannelPort{
    @Override
    public void init(Params params) {

    }

    @Override
    public void inited(Params params) {

    }

    public void login() {

    }

    @Override
    public boolean isNeedReLogin() {
        // false means the framework is never told to make the user log in again.
        return false;
    }

    @Override
    public void gameLoginFinish(Params params) {

    }

    @Override
    public void rechargeFinish(PurchaseInfo purchaseInfo) {

    }

    @Override
    public void sdkAccountRegister(AccountInfo accountInfo) {

    }

    @Override
    public void sdkLoginFinish(String channelResultInfo) {

    }

    @Override
    public void tryChange(TryChangeInfo params) {

    }

    @Override
    public void updateToken(String token) {

    }

}
