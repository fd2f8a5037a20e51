/*
 * Declares the reporting contract a collector implements: getImei and gaid return strings,
 * doGAIDTask, start and activate take no arguments, setLocalEnv and setDebugLog adjust behaviour,
 * and every other method takes a CollectInfo; tryChange also takes an AccountInfo.
 */
package sdk.protocol;

import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.CollectInfo;

public interface ICollectProtocol {
    String getImei();
    String gaid();
    void doGAIDTask();

    void start();

    void activate();

    void collectApplication(CollectInfo info);

    void collectEvent(CollectInfo info);

    void collectGameStart(CollectInfo info);

    void collectGameDownload(CollectInfo info);

    void collectGameBehaviour(CollectInfo info);

    void collectRechargeBehavior(CollectInfo info);

    void tryChange(AccountInfo userInfo, CollectInfo info);

    void reportEventToGam(CollectInfo info);

    void setLocalEnv(String localEnv);

    void setDebugLog(boolean enable);

    void shareChooseChannel(CollectInfo info);

    void shareSuccess(CollectInfo info);

    void networkError(CollectInfo info);
}
