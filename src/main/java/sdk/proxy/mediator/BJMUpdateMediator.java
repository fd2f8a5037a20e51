/*
 * Forced-update check plugin that queries every configured domain in parallel and acts on the
 * first valid answer. interceptInit picks http or https and splits the domain list. checkUpdate
 * then builds signed parameters once and sends one GET per domain. The first non-empty response
 * wins through the succeed flag: it saves uuid and pre_status, may call onSuccess, and starts the
 * update with a channel-provided or default download URL. Failures are counted across domains;
 * when the count reaches the number of domains the listener is told and a retry dialog is shown.
 * handleResponse runs the same update path on a response string passed in.
 */
package sdk.proxy.mediator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.JsonTool;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.proxy.utils.SpUtil;
import com.dratetor.proxy.utils.StringUtil;
import okhttp3.Call;
import okhttp3.Response;

import gf.roundtable.launcher.RTProxyer;
import gf.roundtable.util.FTMediator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.IRTCommonProtocol;
import sdk.protocol.IUpdateProtocol;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.ProjectInfo;

/**
 * 自定义更新插件
 */
public class BJMUpdateMediator extends RTPlugin implements IUpdateProtocol {

	/**
	 * The value of is_use_https that selects https; anything else, including absent, gives http.
	 */
	private static final String FLAG_TRUE = "1"; // 代理返回的范式表示
	private static final String IS_USE_HTTPS = "is_use_https"; // 获取是否使用HTTPS的参数key
	/**
	 * The "code" value in the response JSON that marks a usable answer.
	 */
	private static final String CODE_SUCCESS = "0"; // 强更接口返回成功code
	private static final String SUFFIX = "checkVersion.do"; // 强更url后缀

	private String protocol; // 强更协议, http/https
	private CheckUpdateListener updateListener; // 强更监听器
	/**
	 * Shared by the parallel callbacks; the first response that finds it false sets it and the
	 * rest are ignored. It is replaced on every checkUpdate.
	 */
	private AtomicBoolean succeed; // 强更请求是否已收到有效响应
	/**
	 * Empty until interceptInit finds domains; while empty, checkUpdate fails at once.
	 */
	private String[] listBaseUrl = new String[0]; // 强更域名列表
	/**
	 * Failed requests counted against listBaseUrl.length; set back to 0 once it reaches that
	 * length.
	 */
	private int errorCount; // 强更错误的个数
	/**
	 * Rebuilt on every checkUpdate and shared by all its requests and error reports.
	 */
	private Map<String, String> params; // 强更请求参数

	/**
	 * The empty Params has no is_use_https, so this overload always gives http.
	 */
	public void interceptInit() {
		interceptInit(new Params());
	}

	public void interceptInit(Params args) {
		LogUtil.i("update plugin interceptInit params: " + args.toString());
		protocol = FLAG_TRUE.equals(args.getString(IS_USE_HTTPS)) ? "https" : "http"; // 是否使用https
		IRTCommonProtocol commonProtocol = FTMediator.getInstance().navigation(IRTCommonProtocol.class);
		String domain = "";
		if (commonProtocol != null) {
			domain = commonProtocol.getDomain(); // 获取所有的的域名, 用连字符`分隔
		}
		LogUtil.i("update plugin domain: " + domain);
		if (!StringUtil.isEmpty(domain)) { // 域名配置
			// Example: "a.com`b.com" gives two base URLs, so checkUpdate sends two requests.
			listBaseUrl = domain.split("`");
		}
	}

	@Override
	public void handleResponse(String checkUpdateData) {
		LogUtil.d("友财强更-请求结果(插件):" + checkUpdateData);
		// 请求结果转换JSON
		JsonTool jsonTool = new JsonTool(checkUpdateData);
		if (jsonTool.isJson()) {
			final String code = jsonTool.getString("code");
			final String obj = jsonTool.getString("obj");
			if (CODE_SUCCESS.equals(code)) {
				final JsonTool objJson = new JsonTool(obj);
				if (objJson.isJson()) {
					// 保存UUID
					String uuid = objJson.getString("uuid");
					SpUtil.setString(RTGlobal.getInstance().getContext(), "yc_proxy_uuid", uuid);
					
					// A non-empty URL from the channel takes precedence over forceUpdateUrl from
					// the response.
					RTProxyer.getInstance().getUpdateDownloadUrl(new CheckVersionListener() {
						@Override
						public void callback(String downloadUrl) {
							String isForceUpdate = objJson.getString("isForceUpdate"); // 是否强更
							String preStatus = objJson.getString("pre_status"); // 是否为强更测试环境

							LogUtil.i("强更环境:preStatus="+preStatus);
							RTGlobal.getInstance().getProjectInfo().setPreStatus(preStatus);
							String downloadUrl_default = objJson.getString("forceUpdateUrl"); // 默认的强更地址
							if (!StringUtil.isEmpty(downloadUrl)) { // SDK特殊渠道处理
								LogUtil.d("友财强更-渠道特殊处理的强更地址:" + downloadUrl);
							}
							else {
								downloadUrl = downloadUrl_default;
							}
							ResponseHandler.getInstance().startUpdate(isForceUpdate, downloadUrl);
						}
					});
					
				}
			}
		} else {
			LogUtil.d("友财强更-请求结果转换Json异常(插件)");
		}
	}

	@Override
	public void checkUpdate(CheckUpdateListener listener) {
		this.updateListener = listener; // 保存强更更新监听器
		// Reset on each check, including retries, so a new first response is taken.
		this.succeed = new AtomicBoolean(false); // 标识强更未请求成功
		packageParams(); // 组织强更请求参数

		if (listBaseUrl.length > 0) {
			for (String baseUrl : listBaseUrl) {
				String url = String.format("%s://%s/rest/%s/%s/%s/%s",
						protocol, baseUrl, mGlobal.getProjectInfo().getChannelCode(), mGlobal.getProjectInfo().getServerVersion(),
						mGlobal.getProjectInfo().getAppTitle() + mGlobal.getProjectInfo().getExtraSign(), SUFFIX);
				requestUpdate(url);
			}
		} else {
			updateListener.onFail(); // 无强更域名, 直接失败回调
		}
	}

	/**
	 * 组装强更参数
	 */
	private void packageParams() {
		params = new HashMap<>();
		RTGlobal rtGlobal = RTGlobal.getInstance();
		params.put("gv", AppUtil.getAppVersionCode(rtGlobal.getContext())); // APP版本号
		params.put("adId", RTProxyer.getInstance().getAdCode()); // 广告参数
		params.put("uuid", SpUtil.getString(RTGlobal.getInstance().getContext(), "yc_proxy_uuid")); // UUID
		String sign = StringUtil.MD5(
				rtGlobal.getProjectInfo().getChannelCode() + // 渠道标识
				rtGlobal.getProjectInfo().getAppTitle() + // appTitle
				rtGlobal.getProjectInfo().getExtraSign() + // 二级渠道标识
				rtGlobal.getProjectInfo().getServerVersion() + // 游戏版本
				AppUtil.getAppVersionCode(rtGlobal.getContext()) + // APP版本号
				rtGlobal.getProjectInfo().getAppKey()); // AppKey
		params.put("sign", sign);
	}

	/**
	 * 强更请求
	 * 
	 * @param requestUrl requestUrl: 强更请求地址
	 */
	private void requestUpdate(final String requestUrl) {
		try {
			HttpUtility.getInstance().execute(HttpMethod.GET, requestUrl, params, new Callback<String>() {
				@Override
				public void onResponse(final String obj) {
					// parseNetworkResponse returns an empty string for rejected answers, and empty
					// results are skipped here.
					if (!TextUtils.isEmpty(obj)) {
						final JsonTool objJson = new JsonTool(obj);
						// Only the first accepted answer across all domains goes on; later ones
						// are dropped.
						if (!succeed.get()) {
							LogUtil.i("友财强更并行请求最早成功的obj: " + obj);
							succeed.set(true);
							// 保存UUID
							String uuid = objJson.getString("uuid");
							String preStatus = objJson.getString("pre_status"); // 是否为强更测试环境
							LogUtil.i("强更环境:preStatus="+preStatus);
							RTGlobal.getInstance().getProjectInfo().setPreStatus(preStatus);
							SpUtil.setString(RTGlobal.getInstance().getContext(), "yc_proxy_uuid", uuid); // 保存UUID

							String isForceUpdate = objJson.getString("isForceUpdate"); // 是否强更
							// Only these three values call onSuccess, but the update below is
							// started whatever the value.
							if (isForceUpdate.equals("0") || isForceUpdate.equals("2") || isForceUpdate.equals("4"))
							{
								updateListener.onSuccess(); // 强更回调
							}

							RTProxyer.getInstance().getUpdateDownloadUrl(new CheckVersionListener() {
								@Override
								public void callback(String downloadUrl) {
									String downloadUrl_default = objJson.getString("forceUpdateUrl"); // 默认的强更地址
									if (!StringUtil.isEmpty(downloadUrl)) { // 渠道特殊处理
										LogUtil.d("友财强更-渠道特殊处理的强更地址:" + downloadUrl);
									}
									else {
										downloadUrl = downloadUrl_default;
									}
									ResponseHandler.getInstance().startUpdate(isForceUpdate, downloadUrl);
								}
							});
						}
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					// The response body replaces the exception text in the report when it can be
					// read.
					String url = call.request().url().toString();
					String msg = e.toString();
					try {
						msg = response.body().string();
					} catch (Exception e1) {
						LogUtil.i("友财强更 onError: " + e.toString());
					}
					handleError(url, msg);
				}

				@Override
				public String parseNetworkResponse(Response response) throws Exception {
					String url = response.request().url().toString();
					String result = response.body().string();
					String obj = "";
					JsonTool jsonTool = new JsonTool(result);
					String code = jsonTool.getString("code");
					obj = jsonTool.getString("obj");
					final JsonTool objJson = new JsonTool(obj);
					if (!CODE_SUCCESS.equals(code) || !objJson.isJson()) {
						handleError(url, result);
						return "";
					}
					return obj;
				}

				@Override
				public void onError(Call call, Exception e) {
					String url = call.request().url().toString();
					handleError(url, e.toString());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理请求错误
	 * 
	 * @param url
	 * @param message
	 */
	private synchronized void handleError(String url, String message) {
		LogUtil.i("友财强更 handleError: " + url + " ,last errorCount: " + errorCount + " ,msg: " + message);
		errorCount++;
		// 采集错误信息
		collectError(url, message, params);
		if (errorCount == listBaseUrl.length) {
			// 失败回调
			updateListener.onFail();
			showRetryDialog();
			errorCount = 0;
		}
	}

	/**
	 * 显示强更重试对话框
	 */
	private void showRetryDialog() {
		// Posted to the main thread because it builds UI; the strings are looked up by language
		// prefix, for example en_yc_update_error_desc for language en.
		ApplicationUtil.runOnMain(RTGlobal.getInstance().getContext(), new Runnable() {
			@Override
			public void run() {
				ProjectInfo projectInfo = RTGlobal.getInstance().getProjectInfo();
				AlertDialog.Builder builder = new AlertDialog.Builder(mGlobal.getActivity()).setMessage(
						mGlobal.getContext().getString(ReflectUtil.getStringId(mGlobal.getContext(),
								projectInfo.getLanguageName() + "_yc_update_error_desc")));
				// The dialog cannot be cancelled, so its only button, which runs checkUpdate again
				// with the same listener, is the only way to close it.
				builder.setCancelable(false);
				builder.setNegativeButton(
						mGlobal.getContext()
								.getString(ReflectUtil.getStringId(mGlobal.getContext(),
										projectInfo.getLanguageName() + "_yc_update_error_button1")),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								checkUpdate(updateListener);
							}
						});
				builder.show();
			}
		});
	}

	/**
	 * 上报请求错误
	 * 
	 * @param url
	 * @param msg
	 */
	private void collectError(String url, String msg, Map<String, String> param) {
		ICollectProtocol collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
		if (collectProtocol != null) {
			CollectInfo collectInfo = new CollectInfo();
			collectInfo.setErrorCode("124");
			collectInfo.setAskType("124");
			collectInfo.setUrl(url);
			// Joins the message and the request parameters with a backtick into one error string.
			collectInfo.setErrorInfo(String.format("%s`%s", msg, param.toString()));
			collectProtocol.networkError(collectInfo);
		}
	}
}
