/*
 * Abstract base for ad plugins that gives every channel, game-event and statistics port method an
 * empty default, so a subclass overrides only the callbacks it handles. init is the one method a
 * subclass must write. The class also keeps one flag, isAdCollectionOpen, which starts false and
 * is only stored and read here. Everything else, such as shared state and init reporting, comes
 * from RTBasePlugin.
 */
package sdk.roundtable.base;

import sdk.roundtable.base.port.function.IRTGameEventPort;
import sdk.roundtable.base.port.function.IRTStatisticsPort;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.entity.statistics.DownloadInfo;
import sdk.roundtable.entity.statistics.LoginInfo;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.entity.statistics.TransactionInfo;
import sdk.roundtable.util.Params;

public abstract class RTAdPlugin extends RTBasePlugin implements IRTBaseChannelPort, IRTGameEventPort, IRTStatisticsPort {

    /**
     * Protected, so subclasses may set it directly as well as through the setter; nothing in this
     * class reads it.
     */
    protected boolean isAdCollectionOpen = false;

    public boolean isAdCollectionOpen() {
        return isAdCollectionOpen;
    }

    public void setAdCollectionOpen(boolean adCollectionOpen) {
        isAdCollectionOpen = adCollectionOpen;
    }

    @Override
    public abstract void init(Params params);

    @Override
    public void inited(Params params) {

    }

    /**
     * Reports false, so an ad plugin never asks for the user to log in again unless a subclass
     * overrides this.
     */
    @Override
    public boolean isNeedReLogin() {
        return false;
    }

    @Override
    public void levelChange(Params params) {

    }

    @Override
    public void rechargeFinish(PurchaseInfo purchaseInfo) {

    }

    @Override
    public void enterGame(Params params) {

    }

    @Override
    public void gameLoginFinish(Params params) {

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

    @Override
    public void createRole(Params params) {

    }

    /**
     * Each statistics hook ignores its argument, so statistics reach an ad plugin only if the
     * subclass overrides the matching method.
     */
    @Override
    public void statisticsDownload(DownloadInfo downloadInfo) {

    }

    @Override
    public void statisticsLogin(LoginInfo loginInfo) {

    }

    @Override
    public void statisticsRegister(RegisterInfo registerInfo) {

    }

    @Override
    public void statisticsTransaction(TransactionInfo transactionInfo) {

    }
}
