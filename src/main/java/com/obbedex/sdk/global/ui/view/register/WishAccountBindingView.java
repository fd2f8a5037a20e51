/*
 * A dialog page that collects an email, a verification code and a password twice, then asks an
 * account presenter either to bind a new account or to register one, depending on the constructor
 * flag. Tapping the code button validates the email and requests a code. Success returns an email
 * key and starts a 60-second countdown that disables the button. The confirm button checks every
 * field and requires that stored key before submitting. Presenter callbacks close the progress
 * dialogs, show toasts and, on success, close the dialog.
 */
package com.obbedex.sdk.global.ui.view.register;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.EditTextWithVisPwd;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.ReflectResourceId;
import com.obbedex.sdk.global.R;
import com.obbedex.sdk.global.presenter.account.IAccountPresenter;
import com.obbedex.sdk.global.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.global.ui.view.account.findpwd.ISendEmailView;
import com.obbedex.sdk.global.utils.pollingtask.PollingTimeoutTask;
import com.dratetor.language.loader.LanguageLoader;

/**
 * Acts as the presenter's view: the presenter reports back through showSendEmailSuccess, showError
 * and showSuccess.
 */
public class WishAccountBindingView extends BaseDialogPage implements ISendEmailView, IBaseView {

    private TextView mRegisterEmailTv;
    private ClearEditTextAccHint mRegisterEmailEd;

    private TextView mRegisterCheckCodeTv;
    private ClearEditTextAccHint mRegisterCheckCodeEd;

    private TextView mRegisterPsdTv;
    private EditTextWithVisPwd mRegisterPsdEd;

    private TextView mRegisterConfirmPsdTv;
    private EditTextWithVisPwd mRegisterConfirmPsdEd;

    private Button mRegisterCheckCodeBtn;
    private Button mRegisterConfirmBtn;
    /**
     * Key returned when a code is sent; it stays null until showSendEmailSuccess runs, and the
     * confirm handler refuses to submit without it.
     */
    private String mEmailKey;

    private final String TAG = WishAccountBindingView.class.getSimpleName();

    /**
     * Seconds left in the countdown, shown on the code button; setPollingResetStart puts it back
     * to 60 and each polling tick lowers it by one.
     */
    private int mResetTime = 60;
    /**
     * Computed once from the starting 60, so the polling task's limit is 60 * 1000 = 60000 ms,
     * however mResetTime changes later.
     */
    private final int Reset_Max_Timeout = mResetTime * 1000;
    private final int Reset_Period = 1 * 1000;
    private PollingTimeoutTask pollingTask;
    IAccountPresenter iAccountPresenter;
    /**
     * False selects the bind calls (getEmailVerificationCode, bindWishNewAccount). True selects
     * the register calls and also opens the welcome page on success.
     */
    boolean flag;

    public WishAccountBindingView(Context context, PageManager manager, BJMGFDialog dialog, Activity activity,boolean flag) {
        // The layout is looked up by resource name at runtime rather than through a generated R
        // constant.
        super(ReflectResourceId.getLayoutId(context, "bjmgf_sdk_wish_account_register_page"), context, manager, dialog);
        LogProxy.d(TAG, "init indexview");
        this.flag = flag;
    }

    @Override
    public void onCreateView(View view) {
        Log.i("asd", "主线程编号" + Thread.currentThread().getId());
        LogProxy.d(TAG, "oncreateView");
        mRegisterEmailEd = (ClearEditTextAccHint) getView("bjmgf_sdk_register_email_ed");
        mRegisterCheckCodeEd = (ClearEditTextAccHint) getView("bjmgf_sdk_register_checkCode_ed");
        mRegisterPsdEd = (EditTextWithVisPwd) getView("bjmgf_sdk_register_password_ed");
        mRegisterConfirmPsdEd = (EditTextWithVisPwd) getView("bjmgf_sdk_register_confirm_password_ed");
        mRegisterCheckCodeBtn = (Button) getView("bjmgf_sdk_register_get_checkCode_bt");
        mRegisterConfirmBtn = (Button) getView("bjmgf_sdk_register_confirm_btn");
        mRegisterEmailTv = (TextView) getView("bjmgf_sdk_register_email_tv");
        mRegisterCheckCodeTv = (TextView) getView("bjmgf_sdk_register_checkCode_tv");
        mRegisterPsdTv = (TextView) getView("bjmgf_sdk_register_password_tv");
        mRegisterConfirmPsdTv = (TextView) getView("bjmgf_sdk_register_confirm_password_tv");
        // Measuring with zero specs (UNSPECIFIED) gives the confirm-password label its natural
        // width. The three other labels are then set to that width so all four line up.
        mRegisterConfirmPsdTv.measure(0, 0);
        mRegisterEmailTv.getLayoutParams().width = mRegisterConfirmPsdTv.getMeasuredWidth();
        mRegisterEmailTv.setLayoutParams(mRegisterEmailTv.getLayoutParams());
        mRegisterCheckCodeTv.getLayoutParams().width = mRegisterConfirmPsdTv.getMeasuredWidth();
        mRegisterCheckCodeTv.setLayoutParams(mRegisterCheckCodeTv.getLayoutParams());
        mRegisterPsdTv.getLayoutParams().width = mRegisterConfirmPsdTv.getMeasuredWidth();
        mRegisterPsdTv.setLayoutParams(mRegisterPsdTv.getLayoutParams());
        mRegisterEmailEd.getEdit().setHint(LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_accountManager_bindEmail_hint"));
        mRegisterCheckCodeEd.getEdit().setHint(LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_accountManager_checkCode_hint"));
        mRegisterPsdEd.getEdit().setHint(LanguageLoader.getInstance().getString("ft_sdk_rule_login_dialog_invalid_password"));
        mRegisterConfirmPsdEd.getEdit().setHint(LanguageLoader.getInstance().getString("ft_sdk_rule_login_dialog_invalid_confirm_password"));
        // The presenter is given this page as its callback view; both click handlers in setView
        // use it.
        iAccountPresenter = new AccountPresenterImpl(context, this);
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        LogProxy.d(TAG, "setview");
        mRegisterCheckCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = mRegisterEmailEd.getEditText();
                if (AccountAndPassportRuleHelper.INSTANCE.isEmailAllowed(view.getContext(), email, false)) {
                    // Both the send-success and error callbacks close this progress dialog.
                    DialogUtil.showProgressDialog(context);
                    if (!flag){
                        iAccountPresenter.getEmailVerificationCode(getContext(), email);
                    }else {
                        iAccountPresenter.getRegisterEmailVerificationCode(getContext(), email);
                    }
                }
            }
        });
        mRegisterConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = mRegisterEmailEd.getEditText();
                String checkCode = mRegisterCheckCodeEd.getEditText();
                String password = mRegisterPsdEd.getEditText();
                String confirmPassword = mRegisterConfirmPsdEd.getEditText();
                // Checks run in order and the first one that fails stops the submit. The rule
                // helper is assumed to show its own message, because nothing is shown here.
                if (!AccountAndPassportRuleHelper.INSTANCE.isEmailAllowed(getContext(), email, true)) {
                    return;
                }
                if (!AccountAndPassportRuleHelper.INSTANCE.isCheckCodeAllowed(getContext(), checkCode, password, confirmPassword, true)) {
                    return;
                }
                if (!AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(getContext(), "", password)) {
                    return;
                }
                if (!AccountAndPassportRuleHelper.INSTANCE.isConfirmPasswordAllowed(getContext(), password, confirmPassword)) {
                    return;
                }
                if (!AccountAndPassportRuleHelper.INSTANCE.isCheckCodeAllowed(getContext(), checkCode, password, confirmPassword, true)) {
                    return;
                }
                LogProxy.i(TAG, "mEmailKey = " + mEmailKey);
                // A code must have been sent successfully in this page's lifetime, otherwise there
                // is no email key and the user is told to get a correct code.
                if (StringUtility.isEmpty(mEmailKey)) {
                    ToastUtil.showMessage(context, LanguageLoader.getInstance().getString("ft_sdk_rule_login_dialog_correct_check_code"), true);
                } else {
                    if (!flag){
                        iAccountPresenter.bindWishNewAccount(getContext(), email, checkCode, password, mEmailKey);
                    }else {
                        iAccountPresenter.registerWishAccount(getContext(), email, checkCode, password, mEmailKey);
                    }
                }
            }
        });
    }


    @Override
    public void showSendEmailSuccess(String emailKey) {
        dismissProgressDialog();
        DialogUtil.dismissProgressDialog();
        ToastUtil.showMessage(context, LanguageLoader.getInstance().getString("ft_sdk_rule_login_dialog_send_mail_to_check"), true);
        setPollingResetStart();
        this.mEmailKey = emailKey;
        LogProxy.i(TAG, "onSuccess mEmailKey = " + mEmailKey);
    }

    public void setPollingResetStart() {
        Log.i("asd", "倒计时线程编号" + Thread.currentThread().getId());
        // Each successful send restarts the count at 60, and message 1 disables the button and
        // shows the starting text.
        mResetTime = 60;
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);

        // A tick every 1000 ms until 60000 ms have passed. The listener only posts messages, so
        // every button change happens in handleMessage on the handler's thread.
        pollingTask = new PollingTimeoutTask(Reset_Period, 0, Reset_Max_Timeout, new PollingTimeoutTask.PollingListener() {
            @Override
            public void onTimeout() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void onExecute() {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
                // The count drops after the message is posted, so the text drawn for a tick
                // depends on when the handler reads mResetTime.
                mResetTime--;
            }
        });
        pollingTask.startPolling();
    }

    protected String resetTimeText() {
        // Puts the current count into the localized resend template, for example 60 on the first
        // message.
        return String.format(LanguageLoader.getInstance().getString("bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this page. Message 1
     * starts the lock, 3 refreshes the countdown text, and 2 (timeout) re-enables the button with
     * resend text and a blue background.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mRegisterCheckCodeBtn.setEnabled(false);
                    mRegisterCheckCodeBtn.setBackgroundResource(R.drawable.bjmgf_sdk_btn_gray_normal_big);
                    mRegisterCheckCodeBtn.setText(resetTimeText());
                    break;
                case 2:
                    mRegisterCheckCodeBtn.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_resend"));
                    mRegisterCheckCodeBtn.setEnabled(true);
                    mRegisterCheckCodeBtn.setBackgroundResource(R.drawable.bjmgf_sdk_blue_button_big_selector);
                    break;
                case 3:
                    mRegisterCheckCodeBtn.setText(resetTimeText());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showError(String msg) {
        DialogUtil.dismissProgressDialog();
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg);
    }

    /**
     * Closes both progress dialogs before moving to the welcome page.
     */
    private void openWelcome(){
        DialogUtil.dismissProgressDialog();
        dismissProgressDialog();
        openWelcomePage();
    }

    @Override
    public void showSuccess() {
        ToastUtil.showMessage(context, LanguageLoader.getInstance().getString("bjmgf_sdk_register_sucess"), true);
        if (flag){
            openWelcome();
        }
        DialogUtil.dismissProgressDialog();
        dismissProgressDialog();
        dialog.dismiss();
    }
}
