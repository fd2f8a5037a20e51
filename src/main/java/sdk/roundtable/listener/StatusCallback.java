package sdk.roundtable.listener;

/**
 * Same shape as ICommonCallBack. Varargs let each caller choose what to pass.
 */
public interface StatusCallback {
    /**
     * 成功回调
     * @param msgs
     */
    void success(Object... msgs);

    /**
     * 失败回调
     * @param msgs
     */
    void fail(Object... msgs);
}
