package sdk.roundtable.listener;

import sdk.roundtable.entity.LoginInfo;
import sdk.roundtable.util.Params;

/**
 * Game-facing callbacks for init, login, binding, real-name checks, payment, sharing and extra
 * data. Every method must be implemented, since none has a default.
 */
public interface ICallback {



    /**
     * 通用登录回调
     *
     * @param data 登录结果json
     */
    void loginFinish(String data, StatusCallback callback);


    /**
     * 初始化成功回调
     */
    void initSuccess();

    /**
     * 初始化失败回调
     *
     * @param msg 失败信息
     */
    void initError(String msg);

    /**
     * 登录成功回调
     *
     * @param userId   用户id
     */
    void loginSuccess(String userId);
    /**
     * 登录成功回调
     *
     * @param loginInfo   登录信息
     */
    void loginSuccess(LoginInfo loginInfo);

    /**
     * 登录失败回调
     *
     * @param msg 失败信息
     */
    void loginError(String msg);

    /**
     * 登录取消回调
     */
    void loginCancel();

    /**
     * 注册成功回调
     *
     * @param userId 用户id
     */
    void registerSuccess(String userId);

    /**
     * 登出回调
     */
    void logout();

    /**
     * 发送渠道绑定事件回调
     *
     * @param msg 回调信息
     */
    void sendBindCodeEvent(String msg);

    /**
     * 发送渠道解绑事件回调
     *
     * @param msg 回调信息
     */
    void sendUnBindCodeEvent(String msg);

    /**
     * 绑定成功回调
     */
    public void bindSuccess();

    /**
     * 解绑成功回调
     */
    public void unBindSuccess();

    /**
     * 绑定更新回调
     * @param status
     */
    public void bindInfoUpdate(String status);

    /**
     * 未成年提示回调
     */
    public void realNameNonage();

    /**
     * 提交真实信息成功后回调
     */
    public void realNameSuccess();

    /**
     * 提交真实信息失败后回调
     */
    public void realNameFail();

    /**
     * 某渠道支付信息回调
     */
    public void paySuccess(String orderID, String msg);
    /**
     * Overload that also carries goodId. Implementers must handle all three paySuccess forms,
     * because the sender picks one.
     */
    public void paySuccess(String orderID, String msg,String goodId);

    /**
     * Overload with no order details.
     */
    public void paySuccess();


    /**
     * 支付失败回调
     *
     * @param msg 失败信息
     */
    void payError(String msg);

    /**
     * 取消支付回调
     */
    void payCancel();

    /**
     * Visitor-to-account results are split across three methods. msg is passed through as is.
     */
    void visitorToUserThirdParty(String msg);
    /*
     *某渠道游客转正式账号信息回调
     */
    public void visitorToUserCommon(String msg);

    public void visitorToUserOtherStatus(String msg);

    /**
     * 实名认证通过后回调
     */
    public void onCertSuccessAdult();

    /**
     * 开启防沉迷后，所有用户通过实名认证回调
     */
    public void onCertSuccessNonage();

    /**
     * 开启防沉迷后，用户未通过实名认证回调
     */
    public void onCertFail();

    /**
     * 分享成功回调
     *
     * @param msg
     */
    public void shareSuccess(String msg);

    /**
     * 分享失败回调
     *
     * @param msg
     */
    public void shareError(String msg);

    /**
     * extra回调
     * @param params
     */
    public void extra(Params params);

    /**
     * 隐私协议登录成功后回调方法
     * @param status
     */

    public void sendServerInfo(String status);
}
