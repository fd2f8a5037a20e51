package sdk.roundtable.base.port.function;

/**
 * Bind.
 */
public interface IRTBindPort {
    /**
     * send bind phone number.
     */
    void sendBindPhoneNum(String phoneNum);

    /**
     * 发送解绑电话号码的验证码 send unbind phone code.
     */
    void sendUnbindPhoneCode();

    /**
     * 手机绑定 bind verification code.
     *
     * @param verificationCode verification code
     */
    void bindVerificationCode(final String verificationCode);

    /**
     * 解除绑定 unbind verification code.
     *
     * @param verificationCode verification code
     */
    void unBindVerificationCode(final String verificationCode);
}
