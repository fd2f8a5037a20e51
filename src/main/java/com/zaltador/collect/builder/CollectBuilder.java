/*
 * Configures the collection module through a fluent Builder whose setters take effect during the
 * call chain, not in build(). Most setters log the argument and hand it at once to a Utils switch,
 * or write it onto the ZaltadorCollect singleton. The appId stored by setAppId is passed along by
 * the SDK behaviour, game behaviour, game start and game download switches, so setAppId has to
 * come earlier in the chain or those switches receive null. build() only returns the
 * CollectBuilder made in the Builder constructor, which carries no settings of its own.
 */
package com.zaltador.collect.builder;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.utils.Utils;
import com.obbedex.ft_logger.LogProxy;

public class CollectBuilder {
    private static final String TAG = "CollectBuilder";

    public static class Builder {
        private CollectBuilder collectBuilder;
        /**
         * Null until setAppId runs, and read at the moment each switch method is called, so a
         * later setAppId does not change switches that were already applied.
         */
        private String        appId;

        public Builder(){
            collectBuilder = new CollectBuilder();
        }

        public Builder setAppId(String appId) {
            LogProxy.d(TAG, "currentAppId:" + appId);
            this.appId = appId;
            return this;
        }


        public Builder mainXlogSwitch(String xlogSwitch) {
            LogProxy.d(TAG, "mainXlogSwitch:" + xlogSwitch);
            // Any return value of the Utils call is discarded, and the raw string is passed
            // without a check.
            Utils.isOpenMainXlogSwitch(xlogSwitch);
            return this;
        }

        public Builder behaviourSwitchForInitApi(String isOpen) {
            LogProxy.d(TAG, "openBehaviourSwitchForInitApi:" + isOpen);
            Utils.isOpenBehaviourSwitchForInitApi(isOpen);
            return this;
        }

        public Builder sdkBehaviourSwitch(String isOpen) {
            LogProxy.d(TAG, "openSdkBehaviourSwitch:" + isOpen);
            Utils.isOpenSdkBehaviourSwitch(isOpen, appId);
            return this;
        }

        public Builder gameBehaviourCollect(String isOpen) {
            LogProxy.d(TAG, "openGameBehaviourList:" + isOpen);
            Utils.isOpenBehaviourCollect(isOpen, appId);
            return this;
        }

        public Builder gameStartCollect(String isOpen) {
            LogProxy.d(TAG, "openGameStartAppList:" + isOpen);
            Utils.isOpenGameStartCollect(isOpen, appId);
            return this;
        }

        public Builder gameDownloadCollect(String isOpen) {
            LogProxy.d(TAG, "openGameDownloadAppList:" + isOpen);
            Utils.isOpenGameDownloadCollect(isOpen, appId);
            return this;
        }

        public Builder xlogCreateTaskRule(String taskRule) {
            LogProxy.d(TAG, "xlogTimeTaskRule:" + taskRule);
            // Whatever Utils.getXlogCreateTaskRule returns is discarded here; the Builder keeps
            // nothing of the rule.
            Utils.getXlogCreateTaskRule(taskRule);
            return this;
        }

        /**
         * Writes straight into the shared ZaltadorCollect instance, so the value outlives this
         * Builder.
         */
        public Builder sdkLayoutCollect(String layoutsJson){
            LogProxy.d(TAG, "layoutNames:" + layoutsJson);
            ZaltadorCollect.getInstance().sdkSelfEventPages = layoutsJson;
            return this;
        }

        public Builder requestInterfaceCollect(String apiesJson){
            LogProxy.d(TAG, "apiNames:" + apiesJson);
            // Each call on any Builder replaces the previous value of this singleton field.
            ZaltadorCollect.getInstance().sdkSelfEventRequestApies = apiesJson;
            return this;
        }



        /**
         * The settings above are already applied as side effects, so they hold even if build() is
         * never called.
         */
        public CollectBuilder build() {
            return collectBuilder;
        }
    }
}
