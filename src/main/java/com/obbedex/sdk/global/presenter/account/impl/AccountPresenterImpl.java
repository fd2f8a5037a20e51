/*
 * Carries out account requests for a view. Each request method stores any value the response will
 * need, such as a password or the bind platform, then forwards to the model with this presenter as
 * the listener. The model answers through onSuccess or onError, tagged with a request code mWhat.
 * onSuccess parses the body into BackResultBean with fastjson. On code 0 it branches on mWhat to
 * set the current passport in BaseSdkTools, replace the saved account entry, post EventBus events
 * and notify the view or the BJMGFSdk callbacks. Other codes handle token expiry and bind
 * conflicts, show the message and record it through AcquisitionTools. Each stored password is a
 * single field, so a second request of the same kind overwrites the value still awaiting the first
 * response.
 */
package com.obbedex.sdk.global.presenter.account.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import de.greenrobot.event.EventBus;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.obbedex.sdk.global.config.BJMGFSDKTools;
import com.obbedex.sdk.global.model.IAccountModel;
import com.obbedex.sdk.global.model.impl.AccountModelImpl;
import com.obbedex.sdk.global.presenter.account.IAccountPresenter;
import com.obbedex.sdk.global.ui.view.account.findpwd.ISendEmailView;
import com.obbedex.sdk.global.utils.AccountSDUtil;
import com.obbedex.sdk.global.utils.SdkUtils;
import com.obbedex.sdk.global.utils.WarnUtil;
import com.dratetor.language.loader.LanguageLoader;
import okhttp3.Call;

import org.json.JSONObject;

public class AccountPresenterImpl implements IAccountPresenter, BaseResultCallbackListener {
	EventBus eventBus = EventBus.getDefault();
	private IBaseView iBaseView;
	Context context;
	String loginType;
	private final String TAG = AccountPresenterImpl.class.getSimpleName();
	private int viewFlag = 0;
	/**
	 * tempPwd, registerPwd and bindPwd hold the password given to login, registerWishAccount and
	 * bindWishNewAccount. The matching success branch copies it onto the returned passport before
	 * saving.
	 */
	private String tempPwd = "";
	private String updatetempPwd = "";
	private String registerPwd = "";
	private String bindPwd = "";
	private String resumeKey ="";
	private String currentPp ="";
	/**
	 * Set by GlobalAccountBinding and passed to the hint dialog when the server answers 25300 or
	 * 25301.
	 */
	String mBindPlatform = "";

	/**
	 * Every request goes through this one model instance, with this presenter passed as the result
	 * listener.
	 */
	private IAccountModel iAccountModel = new AccountModelImpl();

	/**
	 * iBaseView may be null. Several success branches then post event 44 instead of calling
	 * showSuccess.
	 */
	public AccountPresenterImpl(Context context, IBaseView iBaseView) {
		this.iBaseView = iBaseView;
		this.context = context;
	}

	@Override
	public void onSuccess(Object object, int mWhat,String url) {
		try {
			// object must be the response body as a String. A null or other type throws here or at
			// the cast below, and the catch turns that into a shown error.
			LogProxy.i(TAG, "onSuccess: " + object.toString());
			BackResultBean backResultBean = JSON.parseObject(
					(String) object, BackResultBean.class);
			// Only code 0 runs the per-request branches. An mWhat not listed in the switch does
			// nothing on success.
			if (backResultBean.getCode() == 0) {
				switch (mWhat) {

				// Registration puts the password from registerWishAccount on the returned
				// passport, clears the expired marker, and then makes the passport current and
				// saves it.
				case 3: //注册
					AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_register_page", ViewConstants.sdk_event_success, "");
					PassPort passport = JSON.parseObject(backResultBean.getObj(),
							PassPort.class);
					passport.setPassWord(registerPwd);
					SpUtil.setStringValue(context,
							"CURR_PASSPORT_IS_EXPIRED", "");
					BaseSdkTools.getInstance().setCurrentPassPort(passport);
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;// 用户为在线状态
					// Removing the uid before saving leaves one saved entry per uid, so a repeat
					// login or registration replaces the old record. The other branches use the
					// same pair of calls.
					AccountUtil.remove(context, passport.getUid());

					AccountUtil.saveAccount(context, passport.getUid(),
							JSON.toJSONString(passport));

					eventBus.post(new BJMGFSdkEvent(10, "1")); //消失弹框

					eventBus.post(new BJMGFSdkEvent(3, "1")); //显示悬浮窗
					iBaseView.showSuccess();
					break;
				// Auto-login copies any password already saved for this uid onto the returned
				// passport before the entry is replaced, so re-saving keeps it. This branch does
				// not clear the expired marker.
				case 9: //登录
					PassPort passPort = JSON.parseObject(backResultBean.getObj(),
							PassPort.class);
					BaseSdkTools.getInstance().setCurrentPassPort(passPort);
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
					if(AccountUtil.getPassportByUid(context, passPort.getUid())!=null) {
						passPort.setPassWord(AccountUtil.getPassportByUid(context, passPort.getUid()).getPassWord());
					}

					AccountUtil.remove(context, passPort.getUid());
					AccountUtil.saveAccount(context, passPort.getUid(),
							JSON.toJSONString(passPort));
					eventBus.post(new BJMGFSdkEvent(3, "2")); //显示悬浮窗

					iBaseView.showSuccess();
					break;
				
				// The Facebook and Google branches save the raw obj string rather than
				// re-serialising the parsed passport. An empty isFirst posts only the
				// floating-window event with its own tag. Otherwise the dismiss event is posted
				// first, with a different tag.
				case 84: //facebook登陆
					LogProxy.i(TAG, "facebook login success");
					AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_success, "");
					PassPort fbPassPort = JSON.parseObject(backResultBean.getObj(),
							PassPort.class);
					SpUtil.setStringValue(context,
							"CURR_PASSPORT_IS_EXPIRED", ""); //清除账号过期标记
					BaseSdkTools.getInstance().setCurrentPassPort(fbPassPort);
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
					AccountUtil.remove(context, fbPassPort.getUid());
					AccountUtil.saveAccount(context, fbPassPort.getUid(), backResultBean.getObj().toString());

					if(TextUtils.isEmpty(fbPassPort.getIsFirst())) { //判断是否首次登陆
						eventBus.post(new BJMGFSdkEvent(3, "18")); //显示悬浮窗
					}else {
						eventBus.post(new BJMGFSdkEvent(10, "11")); //消失弹框
						eventBus.post(new BJMGFSdkEvent(3, "11")); //显示悬浮窗
					}
					// Called without a null check, so mAccountBindAndLoginCallback must be set on
					// BJMGFSdk before a Facebook or Google login completes.
					BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onSuccess("facebook_login");

					// With no view attached, event 44 is posted in place of showSuccess.
					if(iBaseView!=null) iBaseView.showSuccess();
					else eventBus.post(new BJMGFSdkEvent(44));
					break;
				// Same steps as the Facebook branch, with tags 19 and 12 and the callback value
				// "google_login".
				case 85: //google登陆
					AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_success, "");
					LogProxy.i(TAG, "GOOGLE login success");
					PassPort googleloginPort = JSON.parseObject(backResultBean.getObj(),
							PassPort.class);
					SpUtil.setStringValue(context,
							"CURR_PASSPORT_IS_EXPIRED", ""); //清除账号过期标记
					BaseSdkTools.getInstance().setCurrentPassPort(googleloginPort);
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
					AccountUtil.remove(context, googleloginPort.getUid());
					AccountUtil.saveAccount(context, googleloginPort.getUid(), backResultBean.getObj().toString());

					if(TextUtils.isEmpty(googleloginPort.getIsFirst())) { //判断是否首次登陆
						eventBus.post(new BJMGFSdkEvent(3, "19")); //显示悬浮窗
					}else {
						eventBus.post(new BJMGFSdkEvent(10, "12")); //消失弹框
						eventBus.post(new BJMGFSdkEvent(3, "12")); //显示悬浮窗
					}
					BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onSuccess("google_login");
					if(iBaseView!=null) iBaseView.showSuccess();
					else eventBus.post(new BJMGFSdkEvent(44));
					break;

				// Trial login saves like the other logins but leaves the expired marker untouched
				// and skips the bind/login callback. Its tags are 17, or 6 when isFirst is set.
				case 43: //试玩
					AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_success, "");
					PassPort tryPlayPassport = JSON.parseObject(backResultBean.getObj(),
							PassPort.class);
					BaseSdkTools.getInstance().setCurrentPassPort(tryPlayPassport);
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
					AccountUtil.remove(context, tryPlayPassport.getUid());
					AccountUtil.saveAccount(context, tryPlayPassport.getUid(),
							JSON.toJSONString(tryPlayPassport));

					if(TextUtils.isEmpty(tryPlayPassport.getIsFirst())) { //判断是否首次登陆
						eventBus.post(new BJMGFSdkEvent(3, "17")); //显示悬浮窗
					}else {
						eventBus.post(new BJMGFSdkEvent(10, "6")); //消失弹框
						eventBus.post(new BJMGFSdkEvent(3, "6")); //显示悬浮窗
					}
					if(iBaseView!=null) iBaseView.showSuccess();
					else eventBus.post(new BJMGFSdkEvent(44));
					break;

				// Rename: the new name must already be in BJMGFSDKTools.currentAccountName. It
				// replaces the current passport's pp, the account list is refreshed, the saved
				// entry is replaced, and the trial warning is cleared.
				case 44: //更新当前账号名
					PassPort currentPassPort = BaseSdkTools.getInstance().getCurrentPassPort();
					currentPassPort.setPp(BJMGFSDKTools.getInstance().currentAccountName);
					BaseSdkTools.getInstance().setCurrentPassPort(currentPassPort);
					AccountSDUtil.getInstance().updateAccountList(context);
					AccountUtil.remove(context, currentPassPort.getUid());
					AccountUtil.saveAccount(context, currentPassPort.getUid(),
							JSON.toJSONString(currentPassPort));
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
					eventBus.post(new BJMGFSdkEvent(42, "7"));
					WarnUtil.clearTryWarn(context);
					iBaseView.showSuccess();
					break;

				// Account login follows the registration steps, using tempPwd as the stored
				// password, and falls back to event 44 when there is no view.
				case 8: //账号登录
					AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_success, "");
					PassPort loginPassport = JSON.parseObject(backResultBean.getObj(),
							PassPort.class);
					loginPassport.setPassWord(tempPwd);
					SpUtil.setStringValue(context,
							"CURR_PASSPORT_IS_EXPIRED", "");
					BaseSdkTools.getInstance().setCurrentPassPort(loginPassport);
					BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;// 用户为在线状态
					AccountUtil.remove(context, loginPassport.getUid());
					AccountUtil.saveAccount(context, loginPassport.getUid(),
							JSON.toJSONString(loginPassport));
					eventBus.post(new BJMGFSdkEvent(3, "5")); //显示悬浮窗
					if (null != iBaseView) {
						iBaseView.showSuccess();
					}else {
						eventBus.post(new BJMGFSdkEvent(44));
					}
					break;
				// A password change only notifies the view; no passport state changes.
				case 10: //修改密码
					iBaseView.showSuccess();
					break;
					// The returned passport replaces the current one only when no server id is
					// set, or when the current account type is "Guest". For example, with a server
					// id set and any other type, nothing is saved, yet the callback and
					// showSuccess still run.
					case 104: //wish账号绑定
						LogProxy.i(TAG, "wish account bind success");
						loginType =  BaseSdkTools.getInstance().getCurrentPassportType(context);  //获取当前登陆的是何种账号
						LogProxy.i(TAG, "wish account bind"+loginType );
						if(TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())
								|| (loginType.equals("Guest") && !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId()))) {
							LogProxy.i(TAG, "wish save account");
							PassPort bindPort = JSON.parseObject(backResultBean.getObj(), PassPort.class);
							bindPort.setPassWord(bindPwd);
							SpUtil.setStringValue(context,
									"CURR_PASSPORT_IS_EXPIRED", ""); //清除账号过期标记
							BaseSdkTools.getInstance().setCurrentPassPort(bindPort);
							BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;// 用户为在线状态
							AccountUtil.remove(context, bindPort.getUid());
							AccountUtil.saveAccount(context, bindPort.getUid(), JSON.toJSONString(bindPort));

							eventBus.post(new BJMGFSdkEvent(17, "7"));
						}

						BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onSuccess("wish_account_bind");

						iBaseView.showSuccess();
						break;
				// Third-party binding uses the same save rule as case 104 but stores no password.
				// The type code sent to the callback is read after any replacement above, so it
				// describes whichever passport is current by then.
				case 107: //第三方账号绑定
					LogProxy.i(TAG, "global account bind success");
					loginType =  BaseSdkTools.getInstance().getCurrentPassportType(context);  //获取当前登陆的是何种账号
					LogProxy.i(TAG, "global account bind"+loginType );
					if(TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())
							|| (loginType.equals("Guest") && !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId()))) {
						LogProxy.i(TAG, "global save account");
						PassPort bindPort = JSON.parseObject(backResultBean.getObj(), PassPort.class);
						SpUtil.setStringValue(context,
								"CURR_PASSPORT_IS_EXPIRED", ""); //清除账号过期标记
						BaseSdkTools.getInstance().setCurrentPassPort(bindPort);
						BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;// 用户为在线状态
						AccountUtil.remove(context, bindPort.getUid());
						AccountUtil.saveAccount(context, bindPort.getUid(), JSON.toJSONString(bindPort));

						eventBus.post(new BJMGFSdkEvent(17, "7"));
					}
					String bindType = SdkUtils.getCurrentPassportTypeCode();
					BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onSuccess(bindType);
					if(iBaseView!=null) iBaseView.showSuccess();
					break;

				// The view must implement ISendEmailView, and obj must be JSON with an emailKey
				// string. If either fails, the catch shows an error.
				case 46: //发送邮件验证码
					JSONObject jsonObject = new JSONObject(backResultBean.getObj());
					((ISendEmailView)iBaseView).showSendEmailSuccess(jsonObject.getString("emailKey"));
					break;
				// The bind list is handed to its callback as the raw obj string, unparsed.
				case 106: //绑定列表
					LogProxy.i(TAG, "global account bind list,"+backResultBean.getObj());
					BJMGFSdk.getInstance().mAccountBindListCallback.onSuccess(backResultBean.getObj());
					break;
				}
			} else {
				// Code 10001 marks the stored passport expired and blanks the stored token before
				// the view handles the expiry. That view must implement IAuthView.
				if( backResultBean.getCode() == 10001) { //匿名登录用户token过期，需要用户再次执行游客登陆
					SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "1");
					SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
					((IAuthView)iBaseView).tokenExpired(backResultBean.getMsg()); //注销操作
				}else if(backResultBean.getCode() == 25300) {
					// The bind-conflict codes 25300 and 25301 show a localized hint using the
					// platform saved by GlobalAccountBinding. They are tested before the
					// per-request error paths below, so those callbacks are not called for these
					// codes.
					LogProxy.i(TAG, "result code = " + backResultBean.getCode());
					SdkUtils.hintDialog(LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_account_bind"), context, mBindPlatform,iBaseView);
				}else if(backResultBean.getCode() == 25301) {
					SdkUtils.hintDialog(LanguageLoader.getInstance().getString("bjmgf_sdk_dialog_account_unbind"), context, mBindPlatform,iBaseView);
				}else if(mWhat==106){
					// The bind-list error goes only to its callback. A bind error goes to the bind
					// callback and the view. Every other request just shows the server message.
					BJMGFSdk.getInstance().mAccountBindListCallback.onError(String.valueOf(backResultBean.getCode()), backResultBean.getObj());
				}else if(mWhat == 107) { //账号绑定错误回调
					LogProxy.i(TAG, "account bind error");
					BJMGFSdk.getInstance().mAccountBindAndLoginCallback.onError(String.valueOf(backResultBean.getCode()), backResultBean.getObj());
					iBaseView.showError(backResultBean.getMsg());
				}else {
					iBaseView.showError(backResultBean.getMsg());
				}

				// Runs after whichever error branch was taken above: a failed auto-login posts
				// event 7 to bring back the login page, whatever the code.
				if(mWhat == 9) {
					eventBus.post(new BJMGFSdkEvent(7, "2")); //显示登录界面
				}
				//收集错误日志与错误事件
				AcquisitionTools.getInstance().collectErrorToEventHelper(context,mWhat, backResultBean.getMsg());
				// Each non-zero code is recorded twice: once against the request code, and once as
				// a network error with the url and code.
				AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext,url, "3", String.valueOf(backResultBean.getCode()),backResultBean.getMsg());
			}

		} catch (Exception e) {
			// Any failure while parsing or handling a response is logged, and shown on the view
			// when one is attached.
			LogProxy.e(TAG, e.getMessage());
			if(iBaseView!=null) {
				iBaseView.showError(e.getMessage());
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Call call, String e, Exception err, int mWhat,String url) {
		// The cast assumes the view implements INetExceptionView. The try keeps a wrong view type
		// from stopping the error recording below.
		try {
			if (null != iBaseView) {
				((INetExceptionView) iBaseView).showNetExceptionView();
			}
		}catch (Exception e1) {
			e1.printStackTrace();
		}
		//收集错误日志与错误事件
		AcquisitionTools.getInstance().collectErrorToEventHelper(context,mWhat, err.getMessage());
		// Transport failures are recorded with the url, the error text e and the exception's
		// message.
		AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext,url, "3", e, err.getMessage());
	}


	@Override
	public void login(Context context, String account, String pwd) {
		// Kept for the account-login success branch, which puts it on the returned passport.
		this.tempPwd = pwd;
		iAccountModel.login(context, account, pwd,this);
	}

	@Override
	public void tryPlay(Context context) {
		// A new trial key from BaseSdkTools is sent with each trial request.
		iAccountModel.tryLogin(context, BaseSdkTools.getInstance()
				.getNewTryKey(context), this);
	}

	@Override
	public void autoLogin(Context context, int viewFlag, String account, String token, String currentPp) {
		this.viewFlag = viewFlag;
		this.currentPp = currentPp;
		iAccountModel.autoLogin(context, account, token, this);
	}

	@Override
	public void requestFacebookLogin(Context context, String token) {
		iAccountModel.requestFacebookLogin(context,token, this);
	}

	@Override
	public void requestGooglePlayLogin(Context context, String pp, String token) {
		iAccountModel.requestGooglePlayLogin(context, pp, token, this);
	}

	@Override
	public void bindWishNewAccount(Context context, String pp, String verifyCode, String pwd, String emailKey) {
		// Kept for the bind-success branch, which stores it on the new current passport.
		this.bindPwd = pwd;
		iAccountModel.bindWishNewAccount(context, pp, verifyCode, pwd, emailKey, this);
	}

	@Override
	public void getEmailVerificationCode(Context context, String mEmail) {
		iAccountModel.getEmailVerificationCode(context, mEmail, this);
	}

	@Override
	public void GlobalAccountBinding(Context context, String mBindPlatform, String token) {
		// Kept for the 25300 and 25301 hint dialogs shown when the server rejects the binding.
		this.mBindPlatform = mBindPlatform;
		iAccountModel.GlobalAccountBinding(context, mBindPlatform, token,this);
	}

	@Override
	public void getAccountBindingList(Context context) {
		iAccountModel.getAccountBindingList(context,this);
	}

	@Override
	public void getRegisterEmailVerificationCode(Context context, String sendEmailType) {
		iAccountModel.getRegisterEmailVerificationCode(context, sendEmailType, this);
	}

	@Override
	public void registerWishAccount(Context context, String pp, String verifyCode, String pwd, String emailKey) {
		// Kept for the registration-success branch, which stores it on the returned passport.
		this.registerPwd = pwd;
		iAccountModel.registerWishAccount(context, pp, verifyCode, pwd, emailKey, this);
	}

	@Override
	public void emailFindPsw(Context context, String sendEmailType) {
		iAccountModel.emailFindPsw(context, sendEmailType, this);
	}

	@Override
	public void emailResetPsw(Context context, String sendEmailCode, String sendEmailType, String registerPwd) {
		iAccountModel.emailResetPsw(context, sendEmailCode, sendEmailType, registerPwd, this);
	}
}
