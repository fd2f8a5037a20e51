package sdk.roundtable.base.port.function;

/**
 * Appflyer
 *
 */
public interface IRTAppflyerPort {
    /**
     * Appflyer get uniguid
     *
     * @return uniqguid
     */
    String getUnigueId();

    /**
     * @param eventName self define event
     */
    void trackSelfDefine(String eventName);

    /**
     * @param eventLevel level event
     */
    void trackLevelEvent(String eventLevel);

    /**
     * track  login event
     */
    void trackLoginEvent();

    /**
     * @param smsToken token
     */
    void trackUpdateServerUninstallToken(String smsToken);

    /**
     * Appflyer update
     *
     * @param uid  uid
     */
    void trackUpdate(String uid);

    /**
     * track purchase event
     *
     * @param price     price
     * @param orderId   order id
     * @param payType   pay type
     * @param productId product id
     */
    void trackPurchaseEvent(String price, Object orderId, Object payType, Object productId);

    /**
     * Takes no arguments. IRTEventPort declares the same name returning an RTEvent, while this one
     * returns nothing.
     */
    void trackCompleteRegistration();
}
