/*
 * Shows a startup page with a spinner. After one second it picks a sign-in route: automatic login
 * with the first locally stored passport when auto-login is on, otherwise Google sign-in. If
 * Google is not connected or sign-in fails, it falls back to the presenter's tryPlay. The
 * presenter, created in setView with this page as its view, answers through showError or
 * showSuccess. showError clears the stored token, logs out of Facebook and closes the dialog;
 * showSuccess opens the welcome page.
 */
package com.obbedex.sdk.global.ui.view.login.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.obbedex.sdk.global.R;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.obbedex.sdk.global.presenter.account.IAccountPresenter;
import com.obbedex.sdk.global.presenter.account.impl.AccountPresenterImpl;
import com.dratetor.language.loader.LanguageLoader;

/**
 * 初始化登录界面View
 * 
 */
public class LoginInitView extends BaseDialogPage  implements IBaseView {
	
	private final String TAG = LoginInitView.class.getSimpleName();

	private IAccountPresenter iAccountPresenter;
	
	private TextView mTextView;
	private Activity activity;
	private ProgressBar mProgressBar;
	private Button mButtonByOne;
	private LinearLayout mUpdateLinearLayout; // 更新界面的线性布局

	/**
	 * Created with the page, so the delayed route decision runs on the looper of the thread that
	 * built the page.
	 */
	private Handler handler = new Handler();
	
	public LoginInitView(Context context, PageManager manager, BJMGFDialog dialog, Activity activity) {
		super(R.layout.bjmgf_sdk_init_page, context, manager, dialog);
		this.activity = activity;
	}
	
	@Override
	public void onCreateView(View view) {
		mTextView = view.findViewById(R.id.bjmgf_sdk_init_dialog_textView);
		mProgressBar = (ProgressBar) view.findViewById(R.id.bjmgf_sdk_init_dialog_progressBar);
		mButtonByOne = (Button) view.findViewById(R.id.bjmgf_sdk_init_dialog_BtnByone);
		mUpdateLinearLayout = (LinearLayout) view.findViewById(R.id.bjmgf_sdk_init_dialog_updateLinearLayout);
		super.onCreateView(view);
	}

	@Override
	public void setView() {
		LogProxy.d(TAG, "setview");
		iAccountPresenter = new AccountPresenterImpl(context, this);
		
		hideBack();
		
		autoLogin();
	}

	
	
	
	private void autoLogin() {
		LogProxy.d(TAG, "in autologin method");
		setAutologinView();
		LogProxy.d(TAG, "finish set autologi nview");
		// The one-second delay keeps the auto-login text and spinner visible before the route is
		// chosen.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LogProxy.d(TAG, "in run ");
				if (BaseSdkTools.getInstance().isAutoLogin(context)) {
					LogProxy.d(TAG, "autologin");
					goAutoLogin();
					
				} else {
					LogProxy.d(TAG, "accountlogin");
					googleLogin();
				}
			}
		}, 1000);
	}
	
	private void goAutoLogin() {
		try {
			// The list is read three times and entry 0 is used each time. A null or empty list
			// throws, and the catch block then clears the saved token and tries Google sign-in
			// instead. Null or empty fields are sent as "".
			String token = ((PassPort) AccountSharePUtils.getLocalAccountList(context).get(0)).getToken();
			String userId = ((PassPort) AccountSharePUtils.getLocalAccountList(context).get(0)).getUid();
			String userAccount = ((PassPort) AccountSharePUtils.getLocalAccountList(context).get(0)).getPp();
			iAccountPresenter.autoLogin(context,
										0,
										TextUtils.isEmpty(token) ? "" : token,
										TextUtils.isEmpty(userId) ? "" : userId,
										TextUtils.isEmpty(userAccount) ? "" : userAccount);
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the token before falling back keeps the same broken session from being
			// reused.
			SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
			googleLogin();
		}
	}
	
	
	private void setAutologinView() {
		mTextView.setText(LanguageLoader.getInstance().getString("bjmgf_sdk_init_dialog_autologin"));
		mProgressBar.setVisibility(View.VISIBLE);
		mButtonByOne.setVisibility(View.GONE);
		mUpdateLinearLayout.setVisibility(View.GONE);
	}
	
	
	private void googleLogin() {
		quit();
		// When Google is not connected, tryPlay is called at once and no progress dialog is shown.
		if (!BJMGFSdk.getInstance().isConnectGoogle) {
			LogProxy.d(TAG, "google login fail, message = connect is timeout");
			iAccountPresenter.tryPlay(context);
			return;
		}
		
		// This progress dialog comes from DialogUtil and is closed in both Google callbacks before
		// the presenter is called.
		DialogUtil.showProgressDialog(context);
		GoogleLoginPlusUtil.getInstance().signIn(new GoogleLoginCallBack() {
			
			@Override
			public void onGoogleLoginSuccess(String accessToken) {
				DialogUtil.dismissProgressDialog();
				LogProxy.d(TAG, "google login success");
		       	// Passes the Google access token and the app's server client id to the presenter
		       	// for the server-side login.
		       	iAccountPresenter.requestGooglePlayLogin(context, accessToken, AppInfoData.getGoogleServerClientId());
			}
			
			@Override
			public void onGoogleLoginFail(String message) {
				DialogUtil.dismissProgressDialog();
				LogProxy.d(TAG, "google login fail, message = " + message);
				iAccountPresenter.tryPlay(context);
			}
			
	        // Game-login results are not used by this page.
	        @Override
	        public void onGameLoginSuccess() {
	            
	        }
	        
	        @Override
	        public void onGameLoginFail(String message) {
	            
	        }
		});
	
	}

	@Override
	public void showError(String message) {
		dismissProgressDialog();
		// After showing the error, the saved token is cleared and the Facebook session is logged
		// out, so the next start does not auto-login with the failed credentials.
		ToastUtil.showMessage(context, message, true);
		SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
		LoginManager.getInstance().logOut();
		dialog.dismiss();
	}


	@Override
	public void showSuccess() {
		dismissProgressDialog();
		openWelcomePage();
	}
	
	@Override
	public void showNetExceptionView() {
		// After the base class shows its network-error view, quit() is also called.
		super.showNetExceptionView();
		quit();
	}

}
