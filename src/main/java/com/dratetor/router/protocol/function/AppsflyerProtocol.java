/*
 * Declares tracking calls for purchase, registration, login and level events, free-form values, an
 * uninstall token and getUnigueId.
 */
package com.dratetor.router.protocol.function;

public interface AppsflyerProtocol {

    void trackPurchaseEvent(String eventName, Object revenue, Object contentId, Object contentType);

    void trackCompleteRegistration();

    void trackUpdate(String value);

    void trackSelfDefine(String value);

    String getUnigueId();

    void trackUpdateServerUninstallToken(String token);

    void trackLoginEvent();

    void trackLevelEvent(String level);
}
