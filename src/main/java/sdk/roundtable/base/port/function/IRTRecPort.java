package sdk.roundtable.base.port.function;

/**
 * 录屏
 */
public interface IRTRecPort {
    //录屏包含接口
    //开始录制
    void startRecRecord(String filePath, String fileName);
    //结束录制
    void stopRecRecord();
    //获取录屏时视频时长
    String getRecLastVideoDuration();
    //获取录屏时视频文件大小
    String getRecLastVideoFileSize();
    //获取录屏状态
    String getRecRecordState();
}
