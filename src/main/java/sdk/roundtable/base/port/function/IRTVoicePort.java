package sdk.roundtable.base.port.function;

/**
 * voice interface.
 */
public interface IRTVoicePort {
    /**
     * 开启录音
     * voice record start.
     */
    void voiceRecordStart(String from, IVoiceRecordCallBack callBack);

    interface IVoiceRecordCallBack {
        /**
         * Time is an int here, but IVoicePlayCallBack reports time as a String.
         */
        void voiceRecordCallback(int result, String filepath, int time, String content);
    }

    /**
     * 停止录音
     * voice record stop.
     */
    void voiceRecordStop();

    /**
     * 播放语音
     * voice play.
     */
    void voicePlay(String path, IVoicePlayCallBack callBack);

    interface IVoicePlayCallBack {
        void voicePlayEndCallback(int result, String filepath, String time);
    }

    /**
     * 停止播放
     * voice play stop.
     */
    void voicePlayStop();

    /**
     * 上传
     * upload.
     *
     * @param filePath filepath
     * @param callBack callback
     */
    void voiceUpload(String filePath, IVoiceRecordUploadCallBack callBack);

    interface IVoiceRecordUploadCallBack {
        /**
         * After result, the values arrive by position: content, voice text, a second content
         * string, then the text code.
         */
        void voiceRecordUploadCallback(int result, String content, String vocieText, String content2, String voiceTextCode);// voice upload.
    }

    /**
     * 下载
     * download.
     *
     * @param url      url
     * @param filename filename
     * @param callBack callback
     */
    void voiceDownload(String url, String filename, IVoiceRecordDownloadCallBack callBack);

    interface IVoiceRecordDownloadCallBack {
        /**
         * Returns both the url that was requested and a local path.
         */
        void voiceRecordDownloadCallback(int result, String url, String localPath); // voice download.
    }

    /**
     * 翻译
     * translate.
     *
     * @param url      url
     * @param callBack callback
     */
    void voiceTranslate(String url, IVoiceTranslateCallBack callBack);

    interface IVoiceTranslateCallBack {
        void voiceTanslateCallback(int result, String url, String text);
    }
}
