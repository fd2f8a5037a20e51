/*
 * Generic success and failure listener whose results arrive as untyped varargs.
 */
package sdk.roundtable.listener;

public interface ICommonCallBack {
    void success(Object... params);

    void fail(Object... params);
}
