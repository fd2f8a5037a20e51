/*
 * Declares init, sdkLoginFinish, enterGame, levelChange and createRole, which take Params or
 * ChannelInfo. It also declares four hooks that receive parsed JSONObject results or
 * String-to-String request parameter maps.
 */
package com.dratetor.router.protocol.lifecycle;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

public interface ComponentLifecycleProtocol {

    void init(Params params);

    void sdkLoginFinish(ChannelInfo channelInfo);

    void enterGame(Params params);

    void levelChange(Params params);

    void createRole(Params params);

    void initSuccessParams(JSONObject initParams);

    void loginRequestParams(Map<String, String> loginParams);

    void loginSuccessParams(JSONObject parsedObject);

    void zhifuRequestParams(Map<String, String> payParams);
}
