/*
 * Runs the SDK start-up dialog page. It checks connectivity, asks a presenter for app
 * configuration and an update check, and then closes itself, offers an update, or shows a retry
 * button. The presenter created in setView reports back through the IInitView callbacks, while two
 * event-bus handlers react to the configuration result and to network status events. Views bound
 * in onCreateView switch between three states: progress, a single retry button, and the
 * update/skip pair. Each call to quit is preceded by posting a BJMGFSdkEvent, either id 15 to
 * continue or id 2 to close the app.
 */
package com.obbedex.sdk.global.ui.view.init.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.obbedex.sdk.global.presenter.init.IInitPresenter;
import com.obbedex.sdk.global.presenter.init.impl.InitSDKPresenterImpl;
import com.obbedex.sdk.global.ui.base.BJMGFExDialog;
import com.obbedex.sdk.global.ui.view.init.IInitView;
import com.dratetor.language.loader.LanguageLoader;

public class InitView extends BaseDialogPage implements IInitView{
    private final String TAG = InitView.class.getSimpleName();
    private Button mButtonRetry;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    /**
     * Null until setView runs; the retry listener and the BaseReceiveEvent handler use it without
     * a check, so neither may fire before setView.
     */
    private IInitPresenter iInitPresenter;//请求服务器
    private Handler handler = new Handler();

    private LinearLayout mUpdateLinearLayout;
    /**
     * Assigned only in openUpdateView; both update-pair listeners read it without a null check, so
     * they depend on that call having happened first.
     */
    private UpdateBean mUpdateBean;
    private Button mUpdateButton;
    private Button mNotUpdateButton;
    private BJMGFExDialog mInitDialog;

    private BJMGFDialog mNetworkDialog;

    public InitView(Context context, PageManager pageManager, BJMGFExDialog mInitDialog) {
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_init_page"), context, pageManager,
                mInitDialog);
        this.mInitDialog = mInitDialog;
        // Built once and reused: events 26 and 27 show and dismiss this same instance, and the
        // isShowing checks keep a repeated event from showing it twice.
        mNetworkDialog = new BJMGFDialog(context,BJMGFSdk.getInstance().mContext, 12);
    }

    @Override
    public void onCreateView(View convertView) {
        mTextView = (TextView) convertView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_textView"));
        mProgressBar = (ProgressBar) convertView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_progressBar"));
        mButtonRetry = (Button) convertView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_BtnByone"));

        mUpdateLinearLayout = (LinearLayout)convertView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_updateLinearLayout"));
        mUpdateButton = (Button)convertView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_updateBtn"));
        mNotUpdateButton = (Button)convertView.findViewById(ReflectResourceId.getViewId(context,"bjmgf_sdk_init_dialog_notUpdateBtn"));

        mButtonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the progress state before the request; later callbacks replace it
                // with the retry, update or closing state.
                mButtonRetry.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTextView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_init_dialog_initStr"));
                // Resets the shared flag in BaseSdkTools to false before retrying, so a success
                // recorded earlier is not left standing for the new attempt.
                BaseSdkTools.getInstance().setGetFirstRequestSuccess(false);
                //请求服务器
                iInitPresenter.appCollocation(context);
            }
        });

        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a URL the click does nothing, and the dialog stays open with both
                // buttons.
                if (mUpdateBean.getForceUpdateUrl() != null) {
                    downloadApk();
                }
            }
        });

        mNotUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogProxy.i(TAG, "mNotUpdateButton click : getIsForcedUpdate = "+mUpdateBean.getIsForceUpdate());
                // A value of 1 marks a forced update, so declining closes the app through
                // closeApp; any other value continues start-up exactly as showSuccess does.
                if (mUpdateBean.getIsForceUpdate() == 1) {
                    closeApp();
                } else {
                    eventBus.post(new BJMGFSdkEvent(15));
                    quit();
                }
            }
        });

        super.onCreateView(convertView);
    }

    private void setInitView() {
        // Only the offline case changes the view here; when connected, nothing is altered.
        if(!Utility.isConnected(context)) {
            mTextView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_netWorkErrorStr"));
            mButtonRetry.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_init_dialog_checknet_btnStr"));
            openOneButtonView();
        }
    }

    @Override
    public void setView() {
        setInitView();
        hideBack();
        // Created after setInitView, so the offline path above does not depend on it; retry clicks
        // and the event handler use this instance.
        iInitPresenter = new InitSDKPresenterImpl(context, this);
    }

    public void onEventMainThread(BaseReceiveEvent event) {
        // Flag 1 either finishes at once when update checking is off or moves on to the
        // presenter's appCheck; any other flag shows the network exception state.
        if (event.getFlag() == 1) {
            //isOpenAppCheckUpdate 检查APP
            if (!BaseSdkTools.getInstance().isOpenAppCheckUpdate) {
                eventBus.post(new BJMGFSdkEvent(15));
                quit();
            } else {
                mTextView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_init_dialog_updateVersionStr"));
                iInitPresenter.appCheck(context);
            }
        } else {
            showNetExceptionView();
        }
    }

    @Override
    public void closeApp() {
        eventBus.post(new BJMGFSdkEvent(2));
        quit();
    }

    @Override
    public void downloadApk() {
        LogProxy.i(TAG, "downloadApk : url = "+mUpdateBean.getForceUpdateUrl());
        // The stored URL is parsed as given, and the chooser lets the user pick an app to view it.
        Uri uri = Uri.parse(mUpdateBean.getForceUpdateUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(Intent.createChooser(intent,getString("bjmgf_sdk_open_browser")));
        // The app is closed right after the chooser is launched, so this dialog is not returned to
        // after an update download.
        closeApp();
    }

    @Override
    public void openUpdateView(UpdateBean updateBean) {
        mUpdateBean = updateBean;
        mProgressBar.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
        // For forced updates the skip button is relabelled as close, which matches its click
        // handler closing the app when the flag is 1.
        if(mUpdateBean.getIsForceUpdate() == 1){
            mNotUpdateButton.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_checkupdate_button_close"));
        }
        String text = LanguageLoader.getInstance().getString("bjmgf_sdk_checkupdate_text_update_version");
        // The version is appended with no separator, so any spacing must come from the localized
        // string.
        mTextView.setText(text+updateBean.getVersion());

        // The progress bar and retry button were hidden above, so only the update pair and the
        // message remain visible.
        mUpdateLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * errInfo is not displayed; the user sees the same contact-support message and retry label as
     * in showNetExceptionView.
     */
    @Override
    public void showError(String errInfo) {
        mTextView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_init_dialog_connect_customer_serverStr"));
        mButtonRetry.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_ClickRetryStr"));
        openOneButtonView();
    }

    @Override
    public void showSuccess() {
        eventBus.post(new BJMGFSdkEvent(15));
        quit();
    }

    /**
     * Shared by the offline, error and network-exception paths, it leaves only the message and the
     * retry button visible.
     */
    private void openOneButtonView() {
        mProgressBar.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.VISIBLE);
        mUpdateLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetExceptionView() {
        mTextView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_init_dialog_connect_customer_serverStr"));
        mButtonRetry.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_ClickRetryStr"));
        openOneButtonView();
    }

    public void onEventMainThread(BJMGFSdkEvent event) {
        LogProxy.d(TAG,"onEventMainThread Page_Check_Network"+event.getEventId());
        switch (event.getEventId()) {
            // Closes any open progress dialog first, then shows the network dialog only if it is
            // not already up.
            case 26:
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (mNetworkDialog != null && !mNetworkDialog.isShowing()) {
                    mNetworkDialog.show();
                }
                break;

            case 27:
                LogProxy.d(TAG,"network not available");
                if(mNetworkDialog != null && mNetworkDialog.isShowing()){
                    LogProxy.d(TAG,"APP_NET_WORK_AVAILABLE dismiss dialog");
                    mNetworkDialog.dismiss();
                    // When the network dialog was showing, event 27 also dismisses the whole init
                    // dialog; if it was not showing, the event changes nothing.
                    mInitDialog.dismiss();

                }
                break;
            default:
                break;
        }
    }

}
