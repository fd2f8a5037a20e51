/*
 * Downloads an APK behind a modal progress dialog and then opens it with the system installer. A
 * caller takes the shared instance and calls loadFile. That call stores the activity, callback and
 * target location in fields, shows the dialog and starts a DownloadRequest. The request's
 * callbacks update and close the dialog, then report either the saved path or a localized error to
 * the LoadCallBack.
 */
package com.dratetor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ProxyPool;

import java.io.File;

public class DownloadApkUtil {
    /**
     * Read once, when the single instance is built; it gives the language prefix used for the
     * title and failure messages.
     */
    private final  ProjectInfo projectInfo = ProxyPool.getInstance().getProjectInfo();
    private  static  DownloadApkUtil  instance;

    /**
     * These fields hold the state of the latest loadFile call, and the download callbacks read
     * them, so each call replaces what earlier callbacks will use.
     */
    private  ProgressDialog dialog;
    private  Activity  activity;
    private  LoadCallBack listener;
    private  String  filePath ;
    private  String  fileName;
    private  String  fileUrl;
    private final  static String  SEPARATOR  = "/";

    /**
     * Lazily creates the one instance, checking again inside the class lock so two racing threads
     * do not each build one.
     */
    public static DownloadApkUtil getInStance(){
        if(instance ==null){
          synchronized (DownloadApkUtil.class){
              if(instance==null){
                  instance  = new  DownloadApkUtil();
              }
          }
        }
        return instance;
    }

    public  void loadFile(Activity  context,String fUrl,String fName, String  dirPath, LoadCallBack callback){
        activity = context;
        listener = callback;
        fileUrl = fUrl;
        // Makes the directory end with a slash: "/sdcard/dl" becomes "/sdcard/dl/", while
        // "/sdcard/dl/" stays as it is; dirPath must be non-empty or substring throws.
        filePath = dirPath.substring(dirPath.length()-1).equals(SEPARATOR)?dirPath:dirPath+SEPARATOR;
        fileName = fName;
        showDialog();
        downloadApk();

    }

    private void  showDialog() {
        ProxyPool rtGlobal=   ProxyPool.getInstance();
        dialog = new  ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The title is the string resource named by the language prefix plus "_yc_update_working";
        // for example, prefix "en" gives "en_yc_update_working".
        dialog.setTitle(rtGlobal.getContext().getString(ReflectUtil.getStringId(rtGlobal.getContext(),projectInfo.getLanguageName()+"_yc_update_working")));
        dialog.setCanceledOnTouchOutside(false);
        // The dialog can't be cancelled by touch or back, so it stays up until a download callback
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
    }

    private void  downloadApk() {
         DownloadRequest request = new  DownloadRequest(new DownloadRequest.DownloadCallback() {
            @Override
            public void downloadSuccess(File file) {
                dialog.dismiss();
                openApk(file);
                listener.loadComplete(file.getPath());
            }

            @Override
            public void downloadProgress(int progress) {
                dialog.setProgress(progress);
            }

            @Override
            public void downloadTimeout() {
                // Timeout and failure each close the dialog and pass a localized message, named by
                // language prefix plus suffix, instead of the raw error text.
                if(dialog!=null){
                    dialog.dismiss();
                }
                String  msg =  ProxyPool.getInstance().getContext().
                        getString(ReflectUtil.getStringId(ProxyPool.getInstance().getContext(),ProxyPool.getInstance().getProjectInfo().getLanguageName()+"_yc_update_connected_timeout"));
                listener.loadError(msg);
            }

            @Override
            public void downloadFail(String msg) {
              if(dialog!=null){
                  dialog.dismiss();
              }

                ProxyPool  rtGlobal=  ProxyPool.getInstance();
               String msgS =   rtGlobal.getContext().getString(ReflectUtil.getStringId(rtGlobal.getContext(),projectInfo.getLanguageName()+"_yc_update_autoupdate_failed"));
               listener.loadError(msgS);
            }
        });
        request.downloadApk(fileUrl,fileName,filePath);
    }

    private void  openApk(File  file) {
        Intent  intent  = new  Intent(Intent.ACTION_VIEW);
        // The APK MIME type sends the file URI to the package installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        activity.startActivity(intent);

    }

    public  interface LoadCallBack {
        void  loadComplete(String  path);
        void  loadError(String  error);
    }

}
