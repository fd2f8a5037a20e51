/*
 * Shows an update prompt chosen by a mode code. Codes 1 and 3 show a dialog that cannot be
 * dismissed, codes 2 and 4 add a dismiss button, codes 1 and 2 download an APK, and codes 3 and 4
 * open the URL through a chooser. Any other value, "0" included, shows nothing. The singleton
 * builds one dialog builder, with title and message from language-prefixed string resources, on
 * the first getInstance, so RTGlobal must already hold an activity, context and project info by
 * then.
 */
package sdk.proxy.mediator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.dratetor.DownloadHelper;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;

import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.ProjectInfo;

public class ResponseHandler {
    public static final String DOWN_NO_NEEDED ="0";
    private static final String DOWN_APK_FORCE ="1";
    public static final String DOWN_APK_TIPS ="2";
    private static final String DOWN_WEB_FORCE ="3";
    public static final String DOWN_WEB_TIPS ="4";
    private RTGlobal mGlobal;
    private ProjectInfo projectInfo;

    private AlertDialog.Builder dialog;

    private String isForceUpdate;
    private String forceUpdateUrl;

    private static volatile ResponseHandler instance;

    public static ResponseHandler getInstance(){
        if(instance == null){
            synchronized (ResponseHandler.class){
                if(instance == null){
                    instance = new ResponseHandler();
                }
            }
        }
        return instance;
    }

    private ResponseHandler() {
        mGlobal = RTGlobal.getInstance();
        projectInfo = mGlobal.getProjectInfo();
        // This builder is created once and reused. Each show method sets the negative button
        // again, but a neutral button set by showDialog stays on it for any later dialog built
        // from it.
        dialog = new AlertDialog.Builder(mGlobal.getActivity())
                .setTitle(mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),projectInfo.getLanguageName() + "_yc_update_title")))
                .setMessage(mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),projectInfo.getLanguageName() + "_yc_update_desc")));
    }

    public void startUpdate(String isForceUpdate,String forceUpdateUrl){
        this.isForceUpdate = isForceUpdate;
        this.forceUpdateUrl = forceUpdateUrl;
        // The fields are written before the Runnable is posted and are read when it runs, so a
        // second startUpdate made before then wins. The button handlers later read forceUpdateUrl
        // from the same field.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                LogUtil.d("APK下载强制更新URL："+ResponseHandler.this.forceUpdateUrl);
                if (DOWN_APK_FORCE.equals(ResponseHandler.this.isForceUpdate)){
                    showForceDialog(false);
                }else if (DOWN_APK_TIPS.equals(ResponseHandler.this.isForceUpdate)){
                    showDialog(false);
                }else if (DOWN_WEB_FORCE.equals(ResponseHandler.this.isForceUpdate)){
                    showForceDialog(true);
                }else if (DOWN_WEB_TIPS.equals(ResponseHandler.this.isForceUpdate)){
                    showDialog(true);
                }
            }
        });
    }
    
    private void showForceDialog(final boolean goWeb){
        dialog.setNegativeButton(mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),projectInfo.getLanguageName() + "_yc_update_button1")),null);
        dialog.setCancelable(false);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // getButton returns the button only after show(), hence this order. Replacing the button's
        // own click listener keeps the dialog open after each tap, unlike a builder listener,
        // which would dismiss it.
        Button button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goWeb){
                    goWeb();
                }else {
                    downApk();
                }
            }
        });
    }

    private void showDialog(final boolean goWeb){
        dialog.setNegativeButton(
                mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),projectInfo.getLanguageName() + "_yc_update_button1")),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (goWeb){
                            goWeb();
                        }else {
                            downApk();
                        }
                    }
                });
        // The neutral button has no listener, so tapping it just closes the dialog without
        // updating.
        dialog.setNeutralButton(
                mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),projectInfo.getLanguageName() + "_yc_update_button2")),
                null);
        dialog.show();
    }

    private void goWeb(){
        // This uses the URL stored by startUpdate. The chooser title comes from a
        // language-prefixed resource.
        Uri address = Uri.parse(forceUpdateUrl);
        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, address);
        mGlobal.getActivity().startActivity(Intent.createChooser(openLinkIntent, mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),projectInfo.getLanguageName() + "_yc_update_opentype"))));
    }

    private void downApk(){
        DownloadHelper.getInstance().donwloadApk(forceUpdateUrl);
    }

}
