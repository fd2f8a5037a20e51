/*
 * Declares the base channel hooks for SDK initialisation, token updates, account registration,
 * login and recharge completion, and account switching; each takes Params, an entity object or a
 * string.
 */
package sdk.roundtable.base.port.normal;

import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.util.Params;

/**
 * 定义SDK初始化，更新令牌，App切换，账号操作
 */
public interface IRTBaseChannelPort {
    void init(Params params);

    void updateToken(String ver2UpToken);

    void rechargeFinish(PurchaseInfo p0);

    void gameLoginFinish(Params params);

    void sdkAccountRegister(AccountInfo accountInfo);

    void sdkLoginFinish(String sdkToken);

    void inited(Params params);

    void tryChange(TryChangeInfo tryChangeInfo);

    /**
     * The only method here that returns a value, a yes/no answer for the caller.
     */
    boolean isNeedReLogin();
}
