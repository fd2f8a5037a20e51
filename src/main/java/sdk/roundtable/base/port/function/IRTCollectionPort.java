package sdk.roundtable.base.port.function;

/**
 * data collection.
 *
 */
public interface IRTCollectionPort {
    /**
     * 1. collectEventJSON:收集别的功能统计不到的事件，例如屏幕尺寸，金额的单位转换，debuguid等 2. 界面中的打开SDK界面：来源看界面的来源，event
     *                  event填界面的名称 3. 界面中对话框的点击：来源看界面的来源，event
     *                  event填界面的名称 4. SDK内的时间统计：来源固定为SDKEVENT，event看统计的唯一标识
     * @param from  从哪里统计 where send data.
     * @param event 统计事件名称 field name.
     * @param result 统计结果 result type.
     * @param msg 描述 content.
     * @param productId 产品ID product ID.
     * @param chapter 关卡名称 chapter of Game.
     */
    void collectEvent(String from, String event, String result, String msg, String productId, String chapter);

    /**
     * collect application event.
     *
     * @param event         统计事件名称 field name
     */
    void collectApplication(final String event);

    /**
     *
     * @param event 4个CRENT, NET, PAY , REAL,根据你这个event的事件选择对应的来源
     * @param eventStatus S:成功,F:失败
     * @param userID 必填 玩家识别编号
     * @param roleID 必填 角色识别编号
     * @param serverID 必填 玩家所在服务编号
     * @param gameVersion 游戏版本号
     * @param okokSDKVersion okok-SDK的版本号
     * @param message 失败情况描述
     * @param ext 拓展字段用json包起来
     */
    void collectGameBehaviour(final String event, final String eventStatus, final String userID, final String roleID, final String serverID, final String gameVersion, final String okokSDKVersion, final String message, final String ext, final String nonsense);

    /**
     * collect network error.
     *
     * @param errorCode error code
     * @param reason    error code
     * @param version   version
     */
    void networkError(final String errorCode, final String reason, final String version);

    /**
     * report event to GamAnalyse.
     *
     * @param index field position.
     * @param param param.
     */
    void reportEventToGam(int index, String param);

    /**
     * collect game download
     *
     * @param indexs  游戏名称
     * @param event   下载事件
     * @param status  下载状态
     * @param userID  用户唯一标识id
     * @param errCode 错误代码
     * @param version 游戏软件版本号
     * @param nonsense unused
     */
    void collectGameDownload(final String indexs, final String event, final String status, final String userID, final String errCode, final String version,final String nonsense);

    /**
     * @param appName  请求启动的游戏名称
     * @param event    启动事件
     * @param status   启动状态
     * @param userID   用户唯一标识id
     * @param errCode  错误代码
     * @param platform android/ios/other(请求启动的游戏平台信息)
     */
    void collectGameStart(final String appName, final String event, final String status, final String userID, final String errCode, final String platform);
}
