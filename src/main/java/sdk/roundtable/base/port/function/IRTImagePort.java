package sdk.roundtable.base.port.function;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import sdk.roundtable.listener.ICommonCallBack;

/**
 * Image.
 *
 */
public interface IRTImagePort {
    /**
     * open picker.
     *
     * @param activity activity
     */
    void openPicker(Activity activity, JSONObject json, ICommonCallBack callback);

    /**
     * open multi picker.
     *
     * @param gameid   多张图片选择 game id
     * @param path     file path
     * @param size     file size
     * @param fileName file name
     * @param callback callback
     */
    void openMultiPicker(Activity activity, String gameid, String path, boolean size, String fileName, ICommonCallBack callback);
}
