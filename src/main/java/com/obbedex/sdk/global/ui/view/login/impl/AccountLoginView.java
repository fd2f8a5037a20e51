/*
 * Shows a dialog page where the user types an account and password, pre-filling the account from
 * the "loginUser" preferences and from one-shot preference keys that other flows leave behind. On
 * a button press the rule helper checks the input, a progress dialog appears, and the presenter
 * either logs in or, when the constructor flag is set, binds the account. The presenter reports
 * back through showError or showSuccess, which both close the progress dialog. The click handler
 * uses the presenter that setView creates, so setView must have run before the button is pressed.
 */
package com.obbedex.sdk.global.ui.view.login.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.BJMInputFilter;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.EditTextWithVisPwd;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.sdk.global.R;
import com.obbedex.sdk.global.presenter.account.IAccountPresenter;
import com.obbedex.sdk.global.presenter.account.impl.AccountPresenterImpl;
import com.dratetor.language.loader.LanguageLoader;

/**
 * 账号登录界面View
 * 
 */
public class AccountLoginView extends BaseDialogPage  implements IBaseView {
	
	private final String TAG = AccountLoginView.class.getSimpleName();
	IAccountPresenter iAccountPresenter;
	
	private Button mAccountLoginButton;
	private LinearLayout mBackLayout;
	private ClearEditTextAccHint mAccountEditText;
	private EditTextWithVisPwd mPwdEditText;
	/**
	 * Any broadcast this receiver gets shows a localized success toast, whatever the intent holds.
	 */
	private BroadcastReceiver receiverMessage = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ToastUtil.showMessage(context, LanguageLoader.getInstance().getString("bjmgf_sdk_receiveMessageSuccessedStr"));
		}
	};
	/**
	 * False means a normal login. True means the same form is used to bind an account, and success
	 * then skips the welcome page.
	 */
	boolean flag;
	public AccountLoginView(Context context, PageManager manager, BJMGFDialog dialog, boolean f) {
		super(R.layout.bjmgf_sdk_account_login_page, context, manager, dialog);
		this.flag = f;
		SharedPreferences sharedPreferences = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
		// The default is "", so when no account was saved the field is later filled with an empty
		// string.
		userAccount = sharedPreferences.getString("userAccount", "");
	}

	/**
	 * Last saved account name, read once in the constructor.
	 */
	private String userAccount;
	
	@Override
	public void onCreateView(View view) {
		View acc_v = view.findViewById(R.id.bjmgf_sdk_login_page_account_tv);
		View pwd_v = view.findViewById(R.id.bjmgf_sdk_login_page_pwd_tv);
		// Measuring with a 0 spec (unspecified) gives the password label its natural width, which
		// is copied to the account label so the two input fields line up.
		pwd_v.measure(0,0);
		acc_v.getLayoutParams().width = pwd_v.getMeasuredWidth();
		acc_v.setLayoutParams(acc_v.getLayoutParams());
		mBackLayout = view.findViewById(R.id.bjmgf_sdk_back);
		mAccountLoginButton = (Button) view.findViewById(R.id.bjmgf_sdk_account_login_buttonId);
		mAccountEditText = view.findViewById(R.id.bjmgf_sdk_account_login_nameEditTextId);
		mPwdEditText = view.findViewById(R.id.bjmgf_sdk_account_login_passwordEditTextId);
		if (userAccount != null){
			mAccountEditText.setEditText(userAccount);
		}
		mAccountEditText.getEdit().setHint(LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_accountManager_bindEmail_hint"));
		mPwdEditText.getEdit().setHint(LanguageLoader.getInstance().getString("ft_sdk_rule_login_dialog_invalid_password"));
		// 调用相应地方初始化data
		AccountAndPassportRuleHelper.INSTANCE.init(getContext());
		mAccountLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final String account = mAccountEditText.getEditText();
				final String password = mPwdEditText.getEditText();
				// When the helper rejects the input, nothing is sent and no progress dialog is
				// shown.
				if (!AccountAndPassportRuleHelper.INSTANCE.isLoginAllowed(context, account, password)) {
					return;
				}
				showProgressDialog();
				if (!flag) {
					iAccountPresenter.login(context, account, password);
				} else {
					// Account and password are joined with a backtick, e.g. "alice" and "pw1"
					// become "alice`pw1". The "10" is passed through unchanged.
					final String token = account + "`" + password;
					iAccountPresenter.GlobalAccountBinding(context, "10", token);
				}

			}
		});
		// Only the account field gets this input filter; the password field is left as it is.
		mAccountEditText.getEdit().setFilters(new InputFilter[]{ new BJMInputFilter()});
		super.onCreateView(view);
	}

	@Override
	public void setView() {
		// Each prefill key is cleared after use so it applies only once. The three checks run in
		// order, so a later key overwrites an earlier one: the ghost-change name wins over the
		// modified-password name, which wins over the expired passport's name.
		if (SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "").equals("1") && AccountSharePUtils.getLocalAccountList(context) != null) {
			SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
			mAccountEditText.setEditText(((PassPort) AccountSharePUtils.getLocalAccountList(context).get(BaseSdkTools.getInstance().accountListItemPosition)).getPp());
		}
		//修改成功后自动填充用户名
		if(!TextUtils.isEmpty(SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", ""))){
			mAccountEditText.setEditText(SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", ""));
			SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", "");
		}
		if (!SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "").equals("")){
			mAccountEditText.setEditText(SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", ""));
			SpUtil.setStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "");
		}
		closeDialogView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		// When the account is already filled, focus moves to the password so the user can type it
		// straight away.
		if (mAccountEditText.getEditText().length() != 0){
			mPwdEditText.requestFocus();
		}
		// The presenter gets this page as its view, so results come back through showError and
		// showSuccess.
		iAccountPresenter = new AccountPresenterImpl(context, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lets the user dismiss this page with back or by tapping outside whenever it resumes.
		dialog.setCancelable(true);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void showError(String message) {
		dismissProgressDialog();
		// An empty or null message only closes the spinner, with no toast.
		if (!TextUtils.isEmpty(message)) {
			ToastUtil.showMessage(context, message, true);
		}
	}

	@Override
	public void goBack() {
		manager.backToTopPage("login");
	}

	private void openWelcome(){
		dismissProgressDialog();
		openWelcomePage();
	}

	@Override
	public void showSuccess() {
		// In bind mode no welcome page opens. In both modes the spinner and the whole dialog are
		// closed.
		if (!flag) {
			openWelcome();
		}
		dismissProgressDialog();
		dialog.dismiss();
	}
}
