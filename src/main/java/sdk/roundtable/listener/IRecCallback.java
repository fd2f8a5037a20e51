/*
 * Reports an upload outcome as an int type, a message and a parameter string.
 */
package sdk.roundtable.listener;

public interface IRecCallback {
    //上传视频回调
    void uploadCallback(int type, String msg, String params);
}
