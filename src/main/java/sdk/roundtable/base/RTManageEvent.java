/*
 * Relays SDK events between channel plugins and the game. Plugins report login, init, payment,
 * share and regional results here, and each method updates shared state in RTGlobal.INSTANCE (game
 * info, login and init-success flags) before calling the game's listener or a regional callback.
 * Statistics, exit and recharge actions are built as commands by RTEvent.INSTANCE and run with
 * exec(), while share actions build share commands directly. Login methods write the account data
 * through packageData before the listener hears of success. initSuccess fires only when every
 * registered RTBasePlugin reports itself inited.
 */
package sdk.roundtable.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.ReflectUtil;

import java.util.Map;

import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.base.port.normal.IRTChannelPort;
import sdk.roundtable.command.share.ShareChooseChannelCommand;
import sdk.roundtable.command.share.ShareSuccessCommand;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.statistics.DownloadInfo;
import sdk.roundtable.entity.statistics.LoginInfo;
import sdk.roundtable.entity.statistics.RegisterInfo;
import sdk.roundtable.entity.statistics.TransactionInfo;
import sdk.roundtable.listener.ICommonCallBack;
import sdk.roundtable.listener.StatusCallback;
import sdk.roundtable.util.JsonModel;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.Params;
import sdk.roundtable.util.Util;

/**
 * 功 能： 1.管理RTEvent中的公共事件 2.其它扩展事件
 */
public enum RTManageEvent {
  /**
   * Single shared instance; all mutable state lives in RTGlobal, so this enum keeps only the two
   * singleton references.
   */
  INSTANCE;

  private RTGlobal rtGlobal;

  private RTEvent rtEvent;

  /**
   * Both singletons are captured when INSTANCE is first initialized, so RTGlobal and RTEvent must
   * be loadable by then; the fields are never reassigned afterwards.
   */
  private RTManageEvent() {
    rtGlobal = RTGlobal.INSTANCE;
    rtEvent = RTEvent.INSTANCE;
  }

  /**
   * 退出游戏
   */
  public void exitGame(ICommonCallBack callBack, RTBasePlugin plugin) {
    // For enter types 0 and 2, the global isUseSdkExit flag chooses between the channel SDK's exit
    // command and Util.showExitGame. Any other enter type always runs the SDK exit command.
    if (rtGlobal.getEnterType() == 0 || rtGlobal.getEnterType() == 2) {
      if (rtGlobal.isUseSdkExit()) {
        LogProxy.i("Roundtable", "use sdk exit");
        rtEvent.exitGame(callBack, plugin).exec();
      } else {
        LogProxy.i("Roundtable", "use default exit");
        Util.showExitGame();
      }
    } else {
      LogProxy.i("Roundtable", "yc use sdk exit");
      rtEvent.exitGame(callBack, plugin).exec();
    }
  }

  // =========================================================以下为用户帐户信息上报=============================================================

  /**
   * 用户注册信息上报接口
   */
  public void statisticsRegister(RegisterInfo info) {
    // The four statistics methods only ask RTEvent for the matching command and call exec() on it
    // straight away.
    rtEvent.statisticsRegister(info).exec();
  }

  /**
   * 用户首次使用游戏上报接口 一般用户启动并登录游戏后插入上报
   */
  public void statisticsDownload(DownloadInfo info) {
    rtEvent.statisticsDownload(info).exec();
  }

  /**
   * 用户信息上报接口 一般用户登录后插入上报
   */
  public void statisticsLogin(LoginInfo info) {
    rtEvent.statisticsLogin(info).exec();
  }

  /**
   * 用户成功订单信息上报接口
   */
  public void statisticsTransaction(TransactionInfo info) {
    rtEvent.statisticsTransaction(info).exec();
  }

  /**
   * 登录完成
   */
  public void login(String passport, String password, String uid, String token) {
    // Login fails only when all four strings are empty, so a single non-empty value (a token
    // alone, say) counts as success. The values are dereferenced with length(), so a null argument
    // that the short-circuit check reaches throws NullPointerException.
    if (passport.length() == 0 && password.length() == 0 && uid.length() == 0
        && token.length() == 0) {
      LogProxy.i("Roundtable", "login error because all empty");
      rtGlobal.getListener().loginError("");
    } else {
      LogProxy.i("Roundtable", "login success");
      rtGlobal.getGameInfo().setSdkToken(token);
      // packageData runs once per notified plugin and again for the listener. Each call rewrites
      // the same game-info fields and the login flag, so the state ends the same, but the JSON is
      // rebuilt each time. With no plugins registered, the listener's call alone sets that state.
      for (String title : rtGlobal.getPlugins().keySet()) {
        LogProxy.i("Roundtable", "do sdk login finish title : " + title);
        // The cast throws ClassCastException for a registered plugin that does not implement
        // IRTBaseChannelPort, ending the loop before the listener is told. Ad plugins are notified
        // only while their ad collection is open.
        IRTBaseChannelPort plugin = (IRTBaseChannelPort) rtGlobal.getPlugin(title);
        if (plugin instanceof RTAdPlugin) {
          if (((RTAdPlugin) plugin).isAdCollectionOpen()) {
            plugin.sdkLoginFinish(packageData(passport, password, uid, token).toString());
          }
        } else {
          plugin.sdkLoginFinish(packageData(passport, password, uid, token).toString());
        }
      }
      rtGlobal.getListener().loginSuccess(packageData(passport, password, uid, token).toString());
    }
  }
  
  /**
   * Same flow as the four-string login, but the JSON also carries loginType, pp and serverId taken
   * from the LoginInfo entity.
   */
  public void login2(sdk.roundtable.entity.LoginInfo info) {
    if (info.getPassport().length() == 0 && info.getPassword().length() == 0 && info.getUid().length() == 0
        && info.getToken().length() == 0) {
      LogProxy.i("Roundtable", "login error because all empty");
      rtGlobal.getListener().loginError("");
    } else {
      LogProxy.i("Roundtable", "login success");
      rtGlobal.getGameInfo().setSdkToken(info.getToken());
      for (String title : rtGlobal.getPlugins().keySet()) {
        LogProxy.i("Roundtable", "do sdk login finish title : " + title);
        IRTBaseChannelPort plugin = (IRTBaseChannelPort) rtGlobal.getPlugin(title);
        if (plugin instanceof RTAdPlugin) {
          if (((RTAdPlugin) plugin).isAdCollectionOpen()) {
            plugin.sdkLoginFinish(packageData(info.getPassport(), info.getPassword(), info.getUid(), info.getToken(), info.getLoginType(), info.getPp(), info.getServerId()).toString());
          }
        } else {
          plugin.sdkLoginFinish(packageData(info.getPassport(), info.getPassword(), info.getUid(), info.getToken(), info.getLoginType(), info.getPp(), info.getServerId()).toString());
        }
      }
      rtGlobal.getListener().loginSuccess(packageData(info.getPassport(), info.getPassword(), info.getUid(), info.getToken(), info.getLoginType(), info.getPp(), info.getServerId()).toString());
    }
  }

  /**
   * 登录完成
   */
  public void login(sdk.roundtable.entity.LoginInfo info) {
    // Here the listener receives the LoginInfo object itself, through a different loginSuccess
    // overload, instead of a JSON string.
    if (info.getPassport().length() == 0 && info.getPassword().length() == 0
        && info.getUid().length() == 0 && info.getToken().length() == 0) {
      LogProxy.i("Roundtable", "login error because all empty");
      rtGlobal.getListener().loginError("");
    } else {
      rtGlobal.getGameInfo().setSdkToken(info.getToken());

      // Every registered plugin is cast to IRTBaseChannelPort, so each must implement it. Here
      // plugins get info.toString() rather than the packaged JSON.
      for (Map.Entry entry : rtGlobal.getPlugins().entrySet()) {
        if (!(entry.getValue() instanceof RTAdPlugin)
            || ((RTAdPlugin) entry.getValue()).isAdCollectionOpen()) {
          ((IRTBaseChannelPort) entry.getValue()).sdkLoginFinish(info.toString());
        }
      }

      // The returned JSON is discarded. The call is kept for its side effects: it stores uid,
      // token, passport and password in game info and sets the login flag, which would otherwise
      // stay stale after this login.
      packageData(info.getPassport(), info.getPassword(), info.getUid(),
          info.getToken());
      rtGlobal.getListener().loginSuccess(info);
    }
  }

  /**
   * 登录取消
   */
  public void loginCancel() {
    LogProxy.i("Roundtable", "login cancel");
    rtGlobal.getListener().loginCancel();
  }

  /**
   * 登录失败
   */
  public void loginError(String msg) {
    LogProxy.i("Roundtable", "login error msg : " + msg);
    rtGlobal.getListener().loginError(msg);
  }

  /**
   * The listener's JSON gets an extra "type" field, but each plugin gets a fresh packageData
   * result without it. For example, type 3 gives the listener passport, password, uid, token and
   * type 3, while plugins see only the four account fields.
   */
  public void login(String passport, String password, String uid, String token, int type) {
    if (passport.length() == 0 && password.length() == 0 && uid.length() == 0
        && token.length() == 0) {
      LogProxy.i("Roundtable", "login error because all empty");
      rtGlobal.getListener().loginError("");
    } else {
      rtGlobal.getGameInfo().setSdkToken(token);
      JSONObject jo = packageData(passport, password, uid, token);
      jo.put("type", type);
      LogProxy.i("Roundtable", "login success type : " + type);

      for (Map.Entry entry : rtGlobal.getPlugins().entrySet()) {
        if (!(entry.getValue() instanceof RTAdPlugin)
            || ((RTAdPlugin) entry.getValue()).isAdCollectionOpen()) {
          ((IRTBaseChannelPort) entry.getValue()).sdkLoginFinish(packageData(passport, password, uid, token).toString());
        }
      }

      rtGlobal.getListener().loginSuccess(jo.toString());
    }
  }

  /**
   * Stores the account fields in RTGlobal's game info and marks the session logged in. It then
   * returns them as a JSON object built from a map keyed passport, password, uid and token.
   */
  private JSONObject packageData(String passport, String password, String uid, String token) {
    rtGlobal.getGameInfo().setUid(uid);
    rtGlobal.getGameInfo().setToken(token);
    rtGlobal.getGameInfo().setPassport(passport);
    rtGlobal.getGameInfo().setPassword(password);
    rtGlobal.setLogin(true);
    java.util.Map<String, String> dataMap = new java.util.HashMap<String, String>();
    dataMap.put("passport", passport);
    dataMap.put("password", password);
    dataMap.put("uid", uid);
    dataMap.put("token", token);
    JSONObject jo = JsonModel.getJSONObject(dataMap);
    return jo;
  }
  
  /**
   * Variant used by login2 that makes the same global writes. loginType, pp and serverId go into
   * the JSON only; serverId is not stored in game info here, unlike in loginFinish.
   */
  private JSONObject packageData(String passport, String password, String uid, String token, String loginType, String pp, String serverId) {
    rtGlobal.getGameInfo().setUid(uid);
    rtGlobal.getGameInfo().setToken(token);
    rtGlobal.getGameInfo().setPassport(passport);
    rtGlobal.getGameInfo().setPassword(password);
    rtGlobal.setLogin(true);
    java.util.Map<String, String> dataMap = new java.util.HashMap<String, String>();
    dataMap.put("passport", passport);
    dataMap.put("password", password);
    dataMap.put("uid", uid);
    dataMap.put("token", token);
    dataMap.put("loginType", loginType);
    dataMap.put("pp", pp);
    dataMap.put("serverId", serverId);
    JSONObject jo = JsonModel.getJSONObject(dataMap);
    return jo;
  }

  /**
   * 记录服务器ID并通知登录完成
   */
  public void loginFinish(String serverId, StatusCallback callback) {
    // The server ID is stored before the listener runs, so a listener reading game info inside
    // loginFinish already sees it.
    rtGlobal.getGameInfo().setServerID(serverId);
    rtGlobal.getListener().loginFinish(serverId, callback);
  }

  /**
   * 初始化完成，不发消息
   */
  private void initFinish(RTBasePlugin rtBasePlugin, Params params) {
    // setInited(true) runs before the cast and the inited call, so the plugin counts as
    // initialized even if inited throws or the plugin lacks IRTBaseChannelPort. Such exceptions
    // are printed and swallowed.
    try {
      LogProxy.i("Roundtable", "init end");
      rtBasePlugin.setInited(true);
      ((IRTBaseChannelPort) rtBasePlugin).inited(params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 初始化完成,postFinish == true时才会调用inited
   * 
   * @param plugin   RTBasePlugin的实例，用于判断
   * @param params   参数
   * @param postFinish 初始化是否成功，失败时从params取msg回调initError
   */
  public void initFinish(RTBasePlugin plugin, Params params, boolean postFinish) {
    // Only a successful report marks the calling plugin as initialized; a failed one leaves it
    // unmarked and goes straight to initError.
    if (postFinish) {
      initFinish(plugin, params);
    }
    if (postFinish) {
      String status = "";
      boolean finish = true;
      // Scans the registered plugins, skipping any that are not RTBasePlugin, and collects the
      // titles still pending. For example, with A inited and B not, status becomes "B : false,"
      // and no callback fires. Once B succeeds, initSuccess fires, and any later successful report
      // fires it again, because the existing flag is not checked.
      for (String title : rtGlobal.getPlugins().keySet()) {
        if (rtGlobal.getPlugin(title) instanceof RTBasePlugin) {
          RTBasePlugin rtPlugin = (RTBasePlugin) rtGlobal.getPlugin(title);
          if (!rtPlugin.isInited()) {
            status += title + " : " + rtPlugin.isInited() + ",";
            finish = false;
          }
        }
      }
      if (finish) {
        LogProxy.i("Roundtable", "init success");
        rtGlobal.setInitSuccess(true);
        rtGlobal.getListener().initSuccess();
      } else {
        LogProxy.i("Roundtable", String.format("init status (%s)", status));
      }
    } else {
      // A failure reason reaches the game only if the caller put it under the "msg" key of params.
      String msg = params.getString("msg");
      LogProxy.i("Roundtable", "init error msg : " + msg);
      rtGlobal.getListener().initError(msg);
    }
  }

  /**
   * With an argument, only the login flag is set to that value; the stored passport, password and
   * gameProxyLogin stay as they are. A bare logout() call binds to the fixed-arity overload below,
   * because Java tries that first, so the else branch runs only for an explicitly passed empty
   * array.
   */
  public void logout(boolean... logined) {
    if (logined.length > 0) {
      rtGlobal.setLogin(logined[0]);
    } else {
      rtGlobal.getGameInfo().clearPassport();
      rtGlobal.getGameInfo().clearPassword();
      rtGlobal.setLogin(false);
      rtGlobal.setGameProxyLogin(false);
    }
    LogProxy.i("Roundtable", "logout success");
    // Init success is cleared and the listener's logout fires even when the login flag is kept
    // true, as in an account switch.
    rtGlobal.setInitSuccess(false);
    rtGlobal.getListener().logout();
  }
  
  /**
   * 注销
   */
  public void logout() {
    rtGlobal.getGameInfo().clearPassport();
    rtGlobal.getGameInfo().clearPassword();
    rtGlobal.setLogin(false);
    rtGlobal.setGameProxyLogin(false);

    LogProxy.i("Roundtable", "logout success");
    rtGlobal.setInitSuccess(false);
    rtGlobal.getListener().logout();
  }

  /**
   * 切换账号接口，更新帐号密码后保持登录状态
   */
  public void logout(String passport, String password) {
    // The credentials are replaced first. logout(true) then keeps the session logged in while
    // still resetting init success and sending the game a logout event.
    rtGlobal.getGameInfo().updatePassportAndPassword(passport, password);
    logout(true);
  }

  /**
   * Each plugin-based cashFinish calls cashOver on the plugin before reporting to the listener. A
   * failure always reaches payError with an empty message.
   */
  public void cashFinish(IRTChannelPort plugin, boolean success) {
    plugin.cashOver(success);
    if (success) {
      LogProxy.i("Roundtable", "pay success");
      rtGlobal.getListener().paySuccess();
    } else {
      LogProxy.i("Roundtable", "pay error");
      rtGlobal.getListener().payError("");
    }
  }

  /**
   * 支付完成
   */
  public void cashFinish(IRTChannelPort plugin, String contentType, String contentId,
      boolean success) {
    plugin.cashOver(success);
    if (success) {
      LogProxy.i("Roundtable", "pay success");
      rtGlobal.getListener().paySuccess(contentType, contentId);
    } else {
      LogProxy.i("Roundtable", "pay error");
      rtGlobal.getListener().payError("");
    }
  }

  /**
   * 支付完成
   */
  public void cashFinish(IRTChannelPort plugin, String contentType, String contentId, String time,
      boolean success) {
    plugin.cashOver(success);
    if (success) {
      LogProxy.i("Roundtable", "pay success");
      rtGlobal.getListener().paySuccess(contentType, contentId, time);
    } else {
      LogProxy.i("Roundtable", "pay error");
      rtGlobal.getListener().payError("");
    }
  }

  /**
   * 支付完成
   */
  public void cashFinish(PurchaseInfo pInfo, boolean success) {
    // The recharge command runs before the success check, so it also runs for failed payments, and
    // no plugin cashOver call happens in this overload.
    rtEvent.rechargeFinish(pInfo).exec();
    if (success) {
      LogProxy.i("Roundtable", "pay success");
      // getContentType() is dereferenced, so on success a PurchaseInfo without a content type
      // throws NullPointerException.
      rtGlobal.getListener().paySuccess(pInfo.getContentType().toString(), pInfo.getContentId(),
          pInfo.getTime());
    } else {
      LogProxy.i("Roundtable", "pay error");
      rtGlobal.getListener().payError("");
    }
  }

  /**
   * 支付取消
   */
  public void cashCancel(IRTChannelPort plugin) {
    // A cancel is reported to the plugin as an unsuccessful cash operation before the listener's
    // payCancel.
    plugin.cashOver(false);
    LogProxy.i("Roundtable", "pay cancel");
    rtGlobal.getListener().payCancel();
  }

  /**
   * 分享完成
   */
  public void shareFinish(String msg, boolean success) {
    if (success) {
      LogProxy.i("Roundtable", "share success");
      JSONObject jo;
      // msg is expected to be a JSON object with eventType and content for the share-success
      // command. Any exception from parsing or from that command is only logged, and the listener
      // still gets shareSuccess with the raw msg.
      try {
        jo = JSON.parseObject(msg);
        ShareSuccessCommand shareCommand = new ShareSuccessCommand(jo.getString("eventType"), jo.getString("content"));
        shareCommand.exec();
      } catch (Exception e) {
        LogProxy.i(String.format("msg not json : %s", msg));
      }
      rtGlobal.getListener().shareSuccess(msg);
    } else {
      LogProxy.i("Roundtable", "share error msg : " + msg);
      rtGlobal.getListener().shareError(msg);
    }
  }

  /**
   * 关闭数据收集
   */
  public void closeCollection() {
    rtGlobal.setOpenBJMCollection(false);
  }

  /**
   * 打开数据收集
   */
  public void openCollection() {
    rtGlobal.setOpenBJMCollection(true);
  }

  /**
   * 弹出分享框
   */
  public void shareChoose(String eventType, String content) {
    ShareChooseChannelCommand command = new ShareChooseChannelCommand(eventType, content);
    command.exec();
  }

  /**
   * CallGameArea
   */
  public void callGameArea(String data) {
    // Without a foreign callback, the game-area data is dropped.
    if (rtGlobal.getForeignCallback() != null) {
      rtGlobal.getForeignCallback().sendGameAreaData(data);
    }
  }

  public void callFbLoginSuccess() {
    // The Fb forwards below have no null check like callGameArea's, so calling them before a
    // foreign callback is set throws NullPointerException.
    rtGlobal.getForeignCallback().fbLoginSuccess("");
  }

  public void callFbFriendListSuccess(String data) {
    rtGlobal.getForeignCallback().requestFbFriendListCompleted(data);
  }

  public void callFbFirendListFail() {
    // Failure uses the same requestFbFriendListCompleted method as success, so the receiver tells
    // them apart by the literal data "fail".
    rtGlobal.getForeignCallback().requestFbFriendListCompleted("fail");
  }

  public void callFbInviteSuccess() {
    rtGlobal.getForeignCallback().inviteFbFriendsSuccess("");
  }

  public void callFbInviteFail() {
    rtGlobal.getForeignCallback().inviteFbFirendsFail("");
  }

  public void callFindLeadCodeSuccess(String code, String data) {
    // The Jp forwards here and the Kr forwards below pass data straight through with no null check
    // on the registered callback.
    rtGlobal.getJpCallback().findLeadCodeSuccess(code, data);
  }

  public void callFindLeadCodeFail(String data) {
    rtGlobal.getJpCallback().findLeadCodeFail(data);
  }

  public void callBindLeadCodeSuccess(String data) {
    rtGlobal.getJpCallback().bindLeadCodeSuccess(data);
  }

  public void callBindLeadCodeFail(String data) {
    rtGlobal.getJpCallback().bindLeadCodeFail(data);
  }

  public void callErrorInfoToGame(String data) {
    rtGlobal.getJpCallback().errorInfoToGame(data);
  }

  // krcallback
  public void kakaoPlayerId(String data) {
    rtGlobal.getKrCallback().kakaoPlayerId(data);
  }

  public void showKakaoAllowMessageSettingViewSuccess() {
    rtGlobal.getKrCallback().showKakaoAllowMessageSettingViewSuccess();
  }

  public void showKakaoAllowMessageSettingViewFail() {
    rtGlobal.getKrCallback().showKakaoAllowMessageSettingViewFail();
  }

  public void kakaoAllowedMessageSuccess() {
    rtGlobal.getKrCallback().kakaoAllowedMessageSuccess();
  }

  public void kakaoAllowedMessageFail() {
    rtGlobal.getKrCallback().kakaoAllowedMessageFail();
  }

  public void kakaoInvitableFriendsSuccess() {
    rtGlobal.getKrCallback().kakaoInvitableFriendsSuccess();
  }

  public void kakaoInvitableFriendsFail(String data) {
    rtGlobal.getKrCallback().kakaoInvitableFriendsFail(data);
  }

  public void kakaoSendGameMsgSuccess() {
    rtGlobal.getKrCallback().kakaoSendGameMsgSuccess();
  }

  public void kakaoSendGameMsgFail(String data) {
    rtGlobal.getKrCallback().kakaoSendGameMsgFail(data);
  }

  public void kakaoInvitableFriendsListSuccess(String data) {
    rtGlobal.getKrCallback().kakaoInvitableFriendsListSuccess(data);
  }

  public void kakaoInvitableFriendsListFail(String data) {
    rtGlobal.getKrCallback().kakaoInvitableFriendsListFail(data);
  }

  public void kakaoGameFriendsListSuccess(String data) {
    rtGlobal.getKrCallback().kakaoGameFriendsListSuccess(data);
  }

  public void kakaoGameFriendsListFail(String data) {
    rtGlobal.getKrCallback().kakaoGameFriendsListFail(data);
  }

  public void kakaoLoggedInResult(String data) {
    rtGlobal.getKrCallback().kakaoLoggedInResult(data);
  }

  public void callRegisterSuccess(String data) {
    rtGlobal.getListener().registerSuccess(data);
  }

  public void callGetMailTempFail(String data) {
    rtGlobal.getJpCallback().getMailTempFail(data);
  }

  public void callSendMailResult(String data) {
    rtGlobal.getJpCallback().sendMailResult(data);
  }

  public void onTakeAwardSuccess(String fbToken, String fbUid, String fbAppid,
                                 String activityId) {
    // Award callbacks are optional; each award method drops the event when none is registered.
    if (rtGlobal.getAwardCallback() != null) {
      rtGlobal.getAwardCallback().onTakeAwardSuccess(fbToken, fbUid, fbAppid, activityId);
    }
  }

  public void onInviteInfoSuccess(String curNum, String totalNum, String awards, String taskId) {
    if (rtGlobal.getAwardCallback() != null) {
      rtGlobal.getAwardCallback().onInviteInfoSuccess(curNum, totalNum, awards, taskId);
    }
  }

  public void onInviteActiveSuccess(String data) {
    if (rtGlobal.getAwardCallback() != null) {
      rtGlobal.getAwardCallback().onInviteActiveSuccess(data);
    }
  }

  public void onAwardIndoSuccess(String taskId, String file, String tips, String tile) {
    if (rtGlobal.getAwardCallback() != null) {
      rtGlobal.getAwardCallback().onAwardIndoSuccess(taskId, file, tips, tile);
    }
  }

  /**
   * 通过反射调用回调对象的acceptCallback方法
   */
  public void sendEvent(int event, Object... objs) {
    // The Yc callback object takes priority, and the proxy object is used only when it is absent;
    // with neither set, the event is dropped. The target is called reflectively by the name
    // acceptCallback, with the event code and the varargs array.
    if (rtGlobal.getYcCallbackObj() != null) {
      ReflectUtil.invoke(rtGlobal.getYcCallbackObj(), "acceptCallback", event, objs);
    } else if (rtGlobal.getProxyCallbackObj() != null) {
      ReflectUtil.invoke(rtGlobal.getProxyCallbackObj(), "acceptCallback", event, objs);
    }
  }
}
