package sdk.roundtable.base.port.function;

import sdk.roundtable.entity.statistics.DownloadInfo;
import sdk.roundtable.entity.statistics.LoginInfo;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.entity.statistics.TransactionInfo;

/**
 * 统计接口
 */
public interface IRTStatisticsPort {
    /**
     * 上传注册信息
     *
     * @param registerInfo registerInfo
     */
    void statisticsRegister(RegisterInfo registerInfo);

    /**
     * 上传账号信息
     *
     * @param info loginInfo
     */
    void statisticsLogin(LoginInfo info);


    /**
     * 上传交易信息
     *
     * @param info 交易信息
     */
    void statisticsTransaction(TransactionInfo info);

    /**
     * 上传安装信息
     *
     * @param info download
     */
    void statisticsDownload(DownloadInfo info);
}
