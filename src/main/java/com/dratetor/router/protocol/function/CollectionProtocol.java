/*
 * Declares what a collection component offers: activate and start calls, event reports that each
 * take a CollectInfo, a login-finished hook that takes a ChannelInfo, device identifiers returned
 * as strings, and switches for debug logging and the local environment.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;

public interface CollectionProtocol {

    void activate();

    void start();

    /**
     * gaid returns a String while doGAIDTask returns nothing, and the interface sets no order for
     * calling them.
     */
    String gaid();

    void collectEvent(CollectInfo info);

    void networkError(CollectInfo info);

    void sdkLoginFinish(ChannelInfo info);

    void collectGameDownload(CollectInfo info);

    void collectGameStart(CollectInfo info);

    void collectApplication(CollectInfo info);

    void doGAIDTask();

    /**
     * 获得imei
     */
    String getImei();

    void setDebugLog(boolean debug);

    void setLocalEnv(String env);

    void collectGameBehaviour(CollectInfo info);

    void collectZhifuBehavior(CollectInfo info);


    /**
     * 上报游戏事件
     */
    void reportEventToGam(CollectInfo collectInfo);
}
