/*
 * Implements each account operation as one form POST to a path under the SDK service domain. Every
 * method starts from the signed common map built by ParamsTools, adds its own fields, and hands
 * the map to HttpUtility. An anonymous StringCallback forwards each outcome to the caller's
 * listener together with a fixed integer tag for that operation and the request URL. A response
 * body arrives as an unparsed string; failures carry code 001 when there is no HTTP response, or
 * the HTTP status as text when there is one.
 */
package com.obbedex.sdk.global.model.impl;

import android.content.Context;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.sdk.global.config.ParamsTools;
import com.obbedex.sdk.global.model.IAccountModel;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * <p>
 * <br>@explain (账号管理的实现类)
 */
public class AccountModelImpl implements IAccountModel {

    /**
     * Log tag passed to LogProxy.e when starting a request throws.
     */
    private final String TAG = AccountModelImpl.class.getSimpleName();

    /**
     * 登陆
     */
    @Override
    public void login(final Context context, final String psp, final String pwd,
                      final BaseResultCallbackListener baseResultCallback) {
        // Keys put after this call replace any same-named common key, since the result is a plain
        // map.
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // The account is trimmed of surrounding whitespace but the password is sent as given; a
        // null psp throws here, outside the try, so the exception reaches the caller instead of
        // the callback.
        map.put("pp", psp.trim());
        map.put("pwd", pwd);
        // Built before the try so that the catch block can report the same URL.
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/glologin.do";
        // If starting the request throws, the exception is logged and the callback gets an error.
        try {
            // The anonymous StringCallback maps HttpUtility's three outcomes onto the listener's
            // two methods, always adding tag 8 and the URL.
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // The same tag 8 accompanies every outcome of this call, so a listener shared
                    // across requests can tell them apart.
                    baseResultCallback.onSuccess(response, 8, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    // No HTTP response is available here, so the fixed code 001 is used in place
                    // of a status.
                    baseResultCallback.onError(call, "001", e,
                                               8, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A received response reports its status as text; for example, 503 becomes
                    // "503".
                    baseResultCallback.onError(call, String.valueOf(response.code()), e,
                                               8, url);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Logs only the message text; the full trace goes to standard error through
            // printStackTrace above.
            LogProxy.e(TAG, e.getMessage());
            // Passes null as the call, since none is at hand in this block.
            baseResultCallback.onError(null, "001", e, 8, url);
        }
    }

    /**
     * 游客模式登陆
     */
    @Override
    public void tryLogin(Context context, String tryKey, final BaseResultCallbackListener listener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // Puts the same AppInfoData.getChannel() value the common map already holds, so the entry
        // is unchanged.
        map.put("channel", AppInfoData.getChannel());
        map.put("trykey", tryKey);
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/trylogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 43 marks every outcome of the trial login.
                    listener.onSuccess(response, 43, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Here the overload with a response is listed first; the order of the
                    // overrides has no effect on which one runs.
                    listener.onError(call, String.valueOf(response.code()), e, 43, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Failure without a response, reported as 001 with tag 43.
                    listener.onError(call, "001", e, 43, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            listener.onError(null, "001", e, 43, url);
        }
    }

    /**
     * facebook登陆
     */
    @Override
    public void requestFacebookLogin(Context context, String fbToken, final BaseResultCallbackListener listener) {
        // getFacebookParamsMap already adds accessToken and, when a server id is known, bl, so
        // nothing more is put here.
        Map<String, String> map = ParamsTools.getInstance().getFacebookParamsMap(context, fbToken);
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/facebooklogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 84 for every Facebook login outcome.
                    listener.onSuccess(response, 84, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Status text from the HTTP response, paired with tag 84.
                    listener.onError(call, String.valueOf(response.code()), e, 84, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001", e, 84, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // A failure to start the Facebook request still reaches the listener, as 001 with a
            // null call.
            listener.onError(null, "001", e, 84, url);
        }
    }

    /**
     * google登陆
     */
    @Override
    public void requestGooglePlayLogin(Context context, String idToken, String clientId,
                                       final BaseResultCallbackListener baseResultCallback) {
        // id_token and client_id are added by getGoogleParamsMap along with the optional bl flag.
        Map<String, String> map = ParamsTools.getInstance().getGoogleParamsMap(context, idToken, clientId);
        String urlString = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/googlelogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, urlString, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 85 for every Google login outcome.
                    baseResultCallback.onSuccess(response, 85, urlString);
                }

                @Override
                public void onError(Call call, Exception e) {
                    baseResultCallback.onError(call, "001", e,
                                               85, urlString);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    baseResultCallback.onError(call, String.valueOf(response.code()), e,
                                               85, urlString);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // Uses the same tag 85 and URL as the callback path, so the listener can tell a start
            // failure from a network failure only by the null call.
            baseResultCallback.onError(null, "001", e, 85, urlString);
        }
    }

    /**
     * 试玩转正，注册
     */
    @Override
    public void bindWishNewAccount(Context context, String pp, String verifyCode, String pwd, String emailKey,
                                   final BaseResultCallbackListener callbackListener) {
        // Sends the same four fields as registerWishAccount; only the path bind.do and tag 104
        // differ.
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        map.put("pp", pp);
        map.put("pwd", pwd);
        // The fourth argument, named replace in the interface, is sent under the key emailKey.
        map.put("emailKey", emailKey);
        map.put("verifyCode", verifyCode);
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/global/reg/bind.do";
        try {
            // Same three-way mapping as login, with tag 104.
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    callbackListener.onSuccess(response, 104, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, String.valueOf(response.code()), e,
                                             104, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e,
                                             104, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            callbackListener.onError(null, "001", e, 104, url);
        }
    }

    /**
     * 试玩转正，获取注册验证码
     */
    @Override
    public void getEmailVerificationCode(Context context, String u, final BaseResultCallbackListener baseResultCallback) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // The address arrives as u and is sent under the key email.
        map.put("email", u);
        // Uses the reg/email.do path, while getRegisterEmailVerificationCode uses global/email.do
        // with the same tag.
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/global/reg/email.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 46 is shared with getRegisterEmailVerificationCode and emailFindPsw, so
                    // the tag alone does not tell these three apart; the URL passed alongside
                    // does.
                    baseResultCallback.onSuccess(response, 46,
                                                 url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    baseResultCallback.onError(call, "001", e,
                                               46, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    baseResultCallback.onError(call, String.valueOf(response.code()), e,
                                               46, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // A start failure is logged and reported as 001 under tag 46 and the reg/email.do URL.
            baseResultCallback.onError(null, "001", e, 46, url);
        }
    }

    /**
     * 绑定账号
     */
    @Override
    public void GlobalAccountBinding(Context context, String ot, String gid, final BaseResultCallbackListener callbackListener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // The interface names these parameters pp and replace; their values go out as ot and gid
        // in that order.
        map.put("ot", ot);
        map.put("gid", gid);
        // Path global/bind.do; the related list request uses global/bind/list.do.
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/global/bind.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 107 for every binding outcome.
                    callbackListener.onSuccess(response, 107,
                                               url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e,
                                             107, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, String.valueOf(response.code()), e,
                                             107, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            callbackListener.onError(null, "001", e, 107, url);
        }

    }

    /**
     * 获取可绑定账号列表
     */
    @Override
    public void getAccountBindingList(Context context, final BaseResultCallbackListener callbackListener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // Sends only the common parameters, so the only per-user data is the uuid and token the
        // common map may carry.
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/global/bind/list.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 106 for every outcome of the list request.
                    callbackListener.onSuccess(response, 106, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e,
                                             106, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // HTTP status text under tag 106.
                    callbackListener.onError(call, String.valueOf(response.code()), e,
                                             106, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            callbackListener.onError(null, "001", e, 106, url);
        }
    }

    /**
     * 获取邮箱注册验证码
     */
    @Override
    public void getRegisterEmailVerificationCode(Context mContext, String email, final BaseResultCallbackListener callbackListener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        // Same single field as getEmailVerificationCode; only the path differs.
        map.put("email", email);
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/global/email.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    callbackListener.onSuccess(response, 46, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e,
                                             46, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, String.valueOf(response.code()), e,
                                             46, url);
                }
            });
        } catch (Exception e) {
            // Here a failure to start is printed and reported to the callback.
            e.printStackTrace();
            callbackListener.onError(null, "001", e, 46, url);
        }

    }

    /**
     * 注册账号
     */
    @Override
    public void registerWishAccount(Context context, String pp, String verifyCode, String pwd, String emailKey,
                                    final BaseResultCallbackListener callbackListener) {
        // Parameter names differ from the interface (psp becomes pp, replace becomes emailKey),
        // but the positions match.
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        map.put("pp", pp);
        map.put("pwd", pwd);
        map.put("emailKey", emailKey);
        map.put("verifyCode", verifyCode);
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/global/reg.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 3 for every registration outcome.
                    callbackListener.onSuccess(response, 3, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e,
                                             3, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Status text under tag 3.
                    callbackListener.onError(call, String.valueOf(response.code()), e, 3,
                                             url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            callbackListener.onError(null, "001", e, 3, url);
        }
    }

    /**
     * 自动登陆
     */
    @Override
    public void autoLogin(Context context, String token, String uid, final BaseResultCallbackListener listener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // Replaces the token the common map took from the current passport, so the caller's token
        // is what the server receives.
        map.put("token", token);
        map.put("uid", uid);
        // autoLogin.do sits directly under /gf/pp/sdk, like the glologin and trylogin paths,
        // rather than under global.
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/autoLogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 9 for every automatic login outcome.
                    listener.onSuccess(response, 9, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    listener.onError(call, String.valueOf(response.code()), e, 9, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Failure without a response: 001 with tag 9.
                    listener.onError(call, "001", e,
                                     9, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // Start failure: 001, null call, tag 9.
            listener.onError(null, "001", e, 9, url);
        }
    }


    /**
     * 找回密码：发送邮件验证码
     */
    @Override
    public void emailFindPsw(Context context, String email, final BaseResultCallbackListener callbackListener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // Only the address is added; tag 46 follows, shared with the two verification-code
        // requests.
        map.put("email", email);
        // Path emailFindPwd.do; the reset step uses emailResetPwd.do.
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/emailFindPwd.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    callbackListener.onSuccess(response, 46, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e, 46, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, String.valueOf(response.code()), e, 46, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // A start failure is reported under the shared tag 46 with this method's URL, which is
            // what distinguishes it.
            callbackListener.onError(null, "001", e, 46, url);
        }
    }

    /**
     * 找回密码：重置密码
     */
    @Override
    public void emailResetPsw(Context context, String verifyCode, String email, String pwd, final BaseResultCallbackListener callbackListener) {
        Map<String, String> map = ParamsTools.getInstance().getFoundationParamsMap(context);
        // verifyCode, email and pwd are sent unchanged; the new password is not trimmed or checked
        // here.
        map.put("verifyCode", verifyCode);
        map.put("email", email);
        map.put("pwd", pwd);
        String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/emailResetPwd.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // Tag 10 for every reset outcome.
                    callbackListener.onSuccess(response, 10, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    callbackListener.onError(call, "001", e, 10, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Status text under tag 10.
                    callbackListener.onError(call, String.valueOf(response.code()), e, 10, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            callbackListener.onError(null, "001", e, 10, url);
        }
    }
}
