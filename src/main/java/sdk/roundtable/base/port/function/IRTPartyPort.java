/*
 * Declares eight void hooks that take plain strings, a boolean or nothing; IRTEventPort repeats
 * them with RTEvent returns.
 */
package sdk.roundtable.base.port.function;

public interface IRTPartyPort {
    void doPartyLogin(String s);
    void doPartyRegister(String s);
    void doPartyLevel(String s);
    /**
     * The order is credit gid, price and remark.
     */
    void doPartyBuy(String creditGid, String price, String remark);
    void doPartyCustomParam(String key, String value);
    void doPartyCustomEvent(String eq, String b);
    void doPartySetGooglePlayAdId(String id, boolean is);
    void doPartyDisableAdOptimize();
}
