/*
 * Holds the file-name suffixes that tell each kind of collection request apart, together with the
 * per-region root domains that base collection and behaviour logs are sent to. The suffixes and
 * UPLOAD_XLOG_FILE are final. The domain and URL fields are plain public statics, so any code can
 * replace them at runtime and every later reader sees the new value.
 */
package com.zaltador.collect.config;

public class ApiConstants {
    /**
     * Every suffix ends in .gif, and only the short letter code in front of it differs, for
     * example _e for page events and _rt for network timing, so each code has to stay distinct.
     */
    public static final String Suffix_event_page            = "_e.gif";                                                    //门户游戏页面访问
    public static final String Suffix_start                    = "_s.gif";                                                    //SDK初始化
    public static final String Suffix_activate                = "_a.gif";                                                    //激活
    public static final String Suffix_login                    = "_l.gif";                                                    //登录
    public static final String Suffix_create_role            = "_c.gif";                                                    //创建角色
    public static final String Suffix_network_consume        = "_rt.gif";                                                //网络请求耗时
    public static final String Suffix_network_error            = "_b.gif";                                                    //网络异常
    public static final String Suffix_user_defined            = "_de.gif";                                                //自定义事件

    //-------xlog相关的上传URL

    public static String UPLOAD_XLOG_FILE_URL_TEST          = "http://192.168.0.148:8001/ad/uploadFile";
    /**
     * Not final and empty here, so it stays empty until some other code assigns it.
     */
    public static String httpUrl= "";
    public static String Base_Collect_Root_Domain_Mainland              = "https://gc.region-a.example/";                 //大陆收集域名根域名
    public static String Base_Collect_Root_Domain_Oversea               = "https://gc.region-b.example/";                 //海外收集域名根域名
    public static String Base_Collect_Root_Domain_Oversea2               = "https://gcb1.region-c.example/";                 //海外收集域名根域名
    public static String Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = "https://gc.region-d.example/";           //中港/台湾收集域名根域名

    public static String Behaviour_Collect_Root_Domain_Mainland = "https://gce.region-a.example/";                 //行为日志大陆域名根域名
    public static String Behaviour_Collect_Root_Domain_Oversea  = "https://gce.region-b.example/";                 //行为日志海外域名根域名
    public static String Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = "https://gce.region-d.example/";   //行为日志中港/台湾收集域名根域名

    /**
     * These three are final, unlike the domains above, so they are fixed at compile time.
     */
    public static final String SUFFIX_GAME_START = "_st.gif";    //游戏启动日志格式
    public static final String SUFFIX_GAME_DOWNLOAD = "_dp.gif";  //补丁下载相关日志格式
    public static final String SUFFIX_CHECK_DOMAIN = "_bc.gif";  //检测域名正常日志格式
    public static final String UPLOAD_XLOG_FILE = "ad/uploadFile"; //上传 xlog路径地址
}
