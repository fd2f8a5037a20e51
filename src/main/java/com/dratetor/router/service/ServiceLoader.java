/*
 * Brings up the app's component mediators and then forwards named events to them, all through
 * static methods that lock on the ServiceLoader class. The init method keeps a fixed order: every
 * mediator's init call first, then initAutowired on six of those mediators, then five standalone
 * $$Autowired classes. The eventHandler method hands an event name and its parameters to
 * ComponentEventHelper and turns any Exception into an error toast, an error report and an
 * empty-string result.
 */
package com.dratetor.router.service;

import com.GF.framework.YCBasic$$Autowired;
import com.GF.framework.observable.LoginObservable$$Autowired;
import com.GF.framework.observable.ZhifuObservable$$Autowired;
import com.GF.framework.observer.LoginObserver$$Autowired;
import com.dratetor.router.consumer.InstallGlobalConsumer$$Autowired;
import com.dratetor.router.core.Util;
import com.dratetor.router.extra.gen.component.ApcgComponentMediator;
import com.dratetor.router.extra.gen.component.AppToolComponentMediator;
import com.dratetor.router.extra.gen.component.AppsFlyerComponentMediator;
import com.dratetor.router.extra.gen.component.ChannelToolComponentMediator;
import com.dratetor.router.extra.gen.component.CheckToolComponentMediator;
import com.dratetor.router.extra.gen.component.Cocos2dComponentMediator;
import com.dratetor.router.extra.gen.component.DiskToolComponentMediator;
import com.dratetor.router.extra.gen.component.DownloadToolComponentMediator;
import com.dratetor.router.extra.gen.component.EventManageComponentMediator;
import com.dratetor.router.extra.gen.component.FacebookShareComponentMediator;
import com.dratetor.router.extra.gen.component.FcmComponentMediator;
import com.dratetor.router.extra.gen.component.FileToolComponentMediator;
import com.dratetor.router.extra.gen.component.ForceUpdateComponentMediator;
import com.dratetor.router.extra.gen.component.GameProxyToolComponentMediator;
import com.dratetor.router.extra.gen.component.GetInformationComponentMediator;
import com.dratetor.router.extra.gen.component.HWYCollectComponentMediator;
import com.dratetor.router.extra.gen.component.HWYGlobalComponentMediator;
import com.dratetor.router.extra.gen.component.ImageComponentMediator;
import com.dratetor.router.extra.gen.component.IoToolComponentMediator;
import com.dratetor.router.extra.gen.component.MediaToolComponentMediator;
import com.dratetor.router.extra.gen.component.ObbDownloaderComponentMediator;
import com.dratetor.router.extra.gen.component.PermissionComponentMediator;
import com.dratetor.router.extra.gen.component.ProjectToolComponentMediator;
import com.dratetor.router.extra.gen.component.ReflectToolComponentMediator;
import com.dratetor.router.extra.gen.component.ScreenToolComponentMediator;
import com.dratetor.router.extra.gen.component.SetInformationComponentMediator;
import com.dratetor.router.extra.gen.component.ShareRouterComponentMediator;
import com.dratetor.router.extra.gen.component.ShareWeChatComponentMediator;
import com.dratetor.router.extra.gen.component.ShareWhatsAppComponentMediator;
import com.dratetor.router.extra.gen.component.SmartServiceComponentMediator;
import com.dratetor.router.extra.gen.component.SpToolComponentMediator;
import com.dratetor.router.extra.gen.component.SplashComponentMediator;
import com.dratetor.router.extra.gen.component.StringToolComponentMediator;
import com.dratetor.router.extra.gen.component.TimeToolComponentMediator;
import com.dratetor.router.extra.gen.component.TwitterShareComponentMediator;
import com.dratetor.router.extra.gen.component.UniversalComponentMediator;
import com.dratetor.router.extra.gen.component.XmlToJsonComponentMediator;
import com.dratetor.router.extra.gen.component.YcComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;

public class ServiceLoader {

    /**
     * Only static members are meant to be used; the throw stops an instance from being made even
     * through reflection, which can get past the private modifier.
     */
    private ServiceLoader() {
        throw new IllegalStateException();
    }

    /**
     * 全部初始化
     */
    public static synchronized void init() {
        // Because this method is synchronized, a second thread calling init or eventHandler waits
        // until the running call ends. Nothing here guards against a repeat call, so calling init
        // twice runs every step again.
        YcComponentMediator.init() ;
        UniversalComponentMediator.init() ;
        Cocos2dComponentMediator.init() ;
        DiskToolComponentMediator.init() ;
        XmlToJsonComponentMediator.init() ;
        SetInformationComponentMediator.init() ;
        GetInformationComponentMediator.init() ;
        SplashComponentMediator.init() ;
        IoToolComponentMediator.init() ;
        ProjectToolComponentMediator.init() ;
        StringToolComponentMediator.init() ;
        ApcgComponentMediator.init() ;
        EventManageComponentMediator.init() ;
        HWYGlobalComponentMediator.init() ;

        TimeToolComponentMediator.init() ;
        DownloadToolComponentMediator.init() ;
        ImageComponentMediator.init() ;
        ShareWhatsAppComponentMediator.init() ;
        ShareWeChatComponentMediator.init() ;
        TwitterShareComponentMediator.init() ;
        CheckToolComponentMediator.init() ;
        AppToolComponentMediator.init() ;
        SmartServiceComponentMediator.init() ;

        FcmComponentMediator.init() ;
        FileToolComponentMediator.init() ;
        ShareRouterComponentMediator.init() ;
        ChannelToolComponentMediator.init() ;
        HWYCollectComponentMediator.init() ;
        ScreenToolComponentMediator.init() ;
        MediaToolComponentMediator.init();
        ObbDownloaderComponentMediator.init();
        PermissionComponentMediator.init();
        FacebookShareComponentMediator.init();
        ForceUpdateComponentMediator.init();
        ReflectToolComponentMediator.init();
        AppsFlyerComponentMediator.init();
        GameProxyToolComponentMediator.init();
        SpToolComponentMediator.init();

        // The injection pass starts only after all 38 mediator init calls have returned. These six
        // mediators are the only ones given a second initAutowired step.
        UniversalComponentMediator.initAutowired() ;
        GetInformationComponentMediator.initAutowired() ;
        HWYGlobalComponentMediator.initAutowired() ;
        ShareRouterComponentMediator.initAutowired() ;
        HWYCollectComponentMediator.initAutowired() ;
        GameProxyToolComponentMediator.initAutowired() ;

        // These five classes are called directly rather than through a mediator, and they run
        // last, after every mediator's initAutowired call.
        LoginObserver$$Autowired.initAutowired();
        LoginObservable$$Autowired.initAutowired();
        YCBasic$$Autowired.initAutowired();
        InstallGlobalConsumer$$Autowired.initAutowired();
        ZhifuObservable$$Autowired.initAutowired();

    }

    /**
     * 事件处理器，出错时返回空字符串
     *
     * @param eventName 事件名字
     * @param params    参数
     * @return 事件处理结果
     */
    public static synchronized Object eventHandler(String eventName, Object params) {
        // Preset to the empty string so that the catch branch, which is reached before the
        // assignment below completes, returns "" rather than null.
        Object result = "";
        try {
            // Whatever the helper returns is passed back unchanged, so a null from the helper
            // still reaches the caller as null, unlike the failure case.
            result = ComponentEventHelper.eventHandler(eventName, params) ;
        } catch (Exception e) {
            // Only Exception is caught here; an Error thrown by the handler is not caught and
            // leaves this method without the toast or the report.
            Util.toastError();
            Util.sendErrorMessageWithNkt(e);
            // Returns the preset empty string, so a caller cannot tell a failed event from a
            // handler that itself returned "".
            return result ;
        }
        return result;
    }
}
