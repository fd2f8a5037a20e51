package sdk.roundtable.base.port.function;

/**
 * facebook interface.
 */
public interface IRTFacebook1Port {

    /**
     * 打点FB等级事件
     * collect facebook level event.
     *
     * @param level level
     */
    void fbLevelEvent(String level);

    /**
     * collect facebook purchase event.
     *
     * @param product_id productId
     */
    void fbPurchaseEvent(String product_id);
}
