package sdk.roundtable.base.port.function;

/**
 * Twitter interface.
 */
public interface IRTTwitterPort {
    /**
     * login twitter.
     */
    void twitterLogin();

    /**
     * twitter share.
     *
     * @param cTitle share content
     */
    void twitterShare(String cTitle);
}
