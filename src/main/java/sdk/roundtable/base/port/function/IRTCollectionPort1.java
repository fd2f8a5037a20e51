package sdk.roundtable.base.port.function;

/**
 * data collection.
 *
 */
public interface IRTCollectionPort1 {
    /**
     *  注册帐号事件
     */
    void collectRegister();
}
