/*
 * Declares four void callbacks for share error, cancel, success and channel choice.
 */
package sdk.roundtable.base.port.function;

/**
 * 分享统计
 */
public interface IRTSharePort {
    void shareError(String error);

    void shareCannel();

    void shareSuccess(String platform,String channl);

    void shareChooseChannel(String platform, String httpcode);
}
