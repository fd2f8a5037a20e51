/*
 * Finds a local expansion (obb) file for the app or downloads it, and reports the outcome through
 * ObbDownloadListener. init must run first: it sets the context and either restores a remembered
 * file from shared preferences or builds a list of candidate main files. downloadExpansionFiles
 * searches those candidates. If none exists, it creates a downloader stub, starts the download
 * service and connects, and the service then calls back through the IDownloaderClient methods.
 * mIsFinished makes only the first of downloadSuccess or downloadFailed notify the listener and
 * disconnect.
 */
package sdk.proxy.component.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Messenger;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;

import dratetor.google.android.vending.expansion.downloader.DownloadProgressInfo;
import dratetor.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import dratetor.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import dratetor.google.android.vending.expansion.downloader.Helpers;
import dratetor.google.android.vending.expansion.downloader.IDownloaderClient;
import dratetor.google.android.vending.expansion.downloader.IDownloaderService;
import dratetor.google.android.vending.expansion.downloader.IStub;

import java.util.ArrayList;
import java.util.List;

import sdk.proxy.component.ObbDownloaderService;

/**
 * 特殊渠道包obb下载辅助类
 */
public class ObbDownloadHelper implements IDownloaderClient {

    /* 单例 */
    private volatile static ObbDownloadHelper instance = null;
    /* 上下文 */
    private Context mContext;
    /* 候选的obb文件 */
    private List<XApkFile> xApks = new ArrayList<>();
    /* 遍历范围 */
    private final int BASIC_RANGE = 100;
    /* 下载监听器 */
    private ObbDownloadListener mListener;
    /* 下载状态存储 类型 */
    private final String OBB_TYPE = "dratetor_obb_type";
    /* 下载状态存储 版本 */
    private final String OBB_VERSION = "dratetor_obb_version";

    /* 文件版本 */
    public class XApkFile {
        /* 是否主文件 */
        private boolean mIsMain;
        /* 文件版本 */
        private int mFileVersion;

        /**
         * @param isMain 是否主文件
         * @param fileVersion 版本号
         */
        public XApkFile(boolean isMain, int fileVersion) {
            this.mIsMain = isMain;
            this.mFileVersion = fileVersion;
        }

        /**
         * @return 是否主文件
         */
        public boolean isMain() {
            return this.mIsMain;
        }

        /**
         * @return 版本号
         */
        public int getFileVersion() {
            return this.mFileVersion;
        }
    }

    /* 下载监听器 */
    public interface ObbDownloadListener {
        /**
         * 下载失败
         * @param state 状态码
         */
        void onDownloadFailed(int state);

        /**
         * 下载消息返回
         * @param state 状态码
         */
        void onDownloadResume(int state);

        /**
         * 下载消息返回
         * @param state 状态码
         */
        void onDownloadPaused(int state);

        /**
         * 下载完成
         */
        void onDownloadComplete();

        /**
         * 下载进度
         * @param progress 进度信息
         */
        void onDownloadProgress(DownloadProgressInfo progress);
    }

    /* 下载失败状态码 */
    private final int FAILD = 99;

    /* 下载监听 */
    private IStub mDownloaderClientStub;

    /* 是否连接 */
    private boolean mIsConnected;

    /* 是否完成 */
    private boolean mIsFinished;

    /**
     * Proxy to the download service, set in onServiceConnected and used there to register this
     * client's messenger.
     */
    private IDownloaderService mRemoteService;

    /* 当前文件 */
    private XApkFile mCurrentXApkFile;

    /**
     * Each instance keeps its own state; getInstance hands out one shared instance.
     */
    public ObbDownloadHelper(){
    }


    /**
     * @return 单例
     */
    public static ObbDownloadHelper getInstance(){
        // Double-checked locking; because the field is volatile, other threads see a fully built
        // instance.
        if (instance == null){
            synchronized (ObbDownloadHelper.class){
                if (instance==null){
                    instance = new ObbDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化方法
     * @param context 上下文
     */
    public void init(Context context){
        this.mContext = context;
        // 获取保存的可用obb
        String obbType = ToolHelper.spTool().getString(OBB_TYPE);
        // The version is stored as a string and parsed only when a type was saved.
        String obbVersion = ToolHelper.spTool().getString(OBB_VERSION);
        if (!ToolHelper.stringTool().isEmpty(obbType)){
            // obb存储可用
            mCurrentXApkFile = new XApkFile(obbType.equals("main"),Integer.parseInt(obbVersion));
            // If the remembered file is still on disk, init returns early; the candidate list
            // stays empty and the cached mCurrentXApkFile answers later checks.
            if (checkExpansionFile(mCurrentXApkFile)){
                return;
            }else {
                // obb已不可用，继续其他逻辑
                mCurrentXApkFile = null;
                // Both keys are cleared so the next init does not check the stale entry again.
                ToolHelper.spTool().setString(OBB_TYPE,"");
                ToolHelper.spTool().setString(OBB_VERSION,"");
            }
        }
        // 按当前版本号向下生成候选obb文件
        int versionCode = Integer.parseInt(ToolHelper.appTool().getAppVersionCode());
        // The range is inclusive and descending, so the newest existing file wins; version 250
        // gives 101 candidates, 250 down to 150, all main files.
        for (int i = versionCode; i >= versionCode - BASIC_RANGE; --i) {
            // Repeated init calls append again; only reset empties the list.
            xApks.add(new XApkFile(true, i));

        }
    }

    /**
     * 开始下载
     * @param activity
     */
    public void downloadExpansionFiles(Activity activity,ObbDownloadListener listener){
        this.mListener = listener;
        // When a file is already present, completion is reported at once and no stub or service is
        // created.
        if (expansionFilesDelivered()) {
            downloadSuccess();
        } else {
            try {
                // The stub routes service messages back to this object's IDownloaderClient
                // methods.
                mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, ObbDownloaderService.class);
                // The pending intent given to the service relaunches the calling activity's own
                // class as a launcher entry.
                Intent launchIntent = new Intent(activity, Class.forName(activity.getComponentName().getClassName()));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                DownloaderClientMarshaller.startDownloadServiceIfRequired(activity, pendingIntent, ObbDownloaderService.class);
            } catch (Exception e) {
                e.printStackTrace();
                downloadFailed(FAILD);
            }
            // connect needs the stub created above, otherwise it does nothing.
            connect();
        }
    }

    /**
     * 本地文件是否存在
     * @return
     */
    public boolean expansionFilesDelivered() {
        // 原来存在也有进行检查
        if (mCurrentXApkFile != null){
            // A cached file is not checked again here; only init checks it on disk.
            return true;
        }
        for (XApkFile xf : xApks) {
            String fileName = Helpers.getExpansionAPKFileName(mContext, xf.isMain(), xf.getFileVersion());
            if (XApkFileUtil.doesFileExist(mContext, fileName, false)) {
                // This connect does nothing unless a stub exists from an earlier download attempt.
                connect();
                mCurrentXApkFile = xf;
                // 使用sp保存
                ToolHelper.spTool().setString(OBB_TYPE,mCurrentXApkFile.mIsMain?"main":"patch");
                ToolHelper.spTool().setString(OBB_VERSION,String.valueOf(mCurrentXApkFile.mFileVersion));
                return true;
            }
        }
            Debugger.i("obb does not exist");
        return false;
    }

    /**
     * 获取文件名称
     * @return
     */
    public String getExpansionAPKFileName(){
        // Scans lazily when no file has been chosen, and returns an empty string when none exists.
        if (mCurrentXApkFile == null){
            if (!expansionFilesDelivered()){
                return "";
            }
        }
        // Always asks for a main file name, whatever mIsMain holds.
        return Helpers.getExpansionAPKFileName(mContext, true, mCurrentXApkFile.getFileVersion());
    }

    /**
     * 尝试链接下载服务
     */
    public void connect(){
        // The flag prevents a second connect and any connect after the download has finished.
        if (mDownloaderClientStub != null && !mIsFinished && !mIsConnected) {
            mIsConnected = true;
            mDownloaderClientStub.connect(mContext);
        }
    }

    /**
     * 断开连接下载服务
     */
    public void disconnect(){
        if (mDownloaderClientStub != null && !mIsFinished && mIsConnected) {
            mIsConnected = false;
            mDownloaderClientStub.disconnect(mContext);
        }
    }

    /**
     * 释放资源
     */
    public void reset(){
        // Only the candidate list is cleared; the chosen file, flags, listener and stub are kept.
        xApks.clear();
    }

    /**
     * 下载成功，执行下载成功回调
     */
    private void downloadSuccess(){
        // disconnect runs before mIsFinished is set, because disconnect does nothing once finished
        // is true.
        if (!mIsFinished){
            disconnect();
            mIsFinished = true;
            if (mListener != null){
                mListener.onDownloadComplete();
            }
        }
    }

    /**
     * 下载失败
     * @param state 状态码
     */
    private void downloadFailed(int state){
        // Same order as downloadSuccess, so the stub is disconnected before the finished flag
        // blocks it.
        if (!mIsFinished){
            disconnect();
            mIsFinished = true;
            if (mListener != null){
                mListener.onDownloadFailed(state);
            }
        }
    }

    /**
     * 检查文件是否存在或可用
     * @param xf
     * @return
     */
    public boolean checkExpansionFile(XApkFile xf){
        String fileName = Helpers.getExpansionAPKFileName(mContext, xf.isMain(), xf.getFileVersion());
        // Passing false keeps an existing file in place.
        return XApkFileUtil.doesFileExist(mContext, fileName, false);
    }

    @Override
    public void onServiceConnected(Messenger m) {
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        // Registering the stub's messenger lets the service send state and progress updates to
        // this client.
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // Service states are grouped into resume, complete, paused and failed callbacks, and any
        // other code is ignored. Completion goes through downloadSuccess; the other calls neither
        // set mIsFinished nor disconnect.
        switch (newState) {
            // These branches call mListener directly, so they rely on downloadExpansionFiles
            // having set it.
            case 1:
            case 2:
            case 3:
            case 4:
                //连接中
                mListener.onDownloadResume(newState);
                break;

            case 5:
                //完成
                downloadSuccess();
                break;

            case 7:
            case 8:
            case 9:
            case 12:
            case 14:
                //暂停
                mListener.onDownloadPaused(newState);
                break;

            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                //失败
                mListener.onDownloadFailed(newState);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Progress is passed to the listener unchanged.
        mListener.onDownloadProgress(progress);
    }
}
