/*
 * Shows an update prompt and, on confirmation, either downloads an APK through DownloadHelper or
 * opens the download URL in an app chooser. A single lazily created instance keeps one
 * AlertDialog.Builder. startUpdate stores the mode and URL in fields, then posts the dialog to the
 * main thread, where the button handlers read those fields.
 */
package sdk.proxy.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratetor.DownloadHelper;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ProxyPool;

public class ResponseHandler {

	/**
	 * 下载APK是否需要提示用户
	 * 是否强制更新?  0 不需要  1APK下载强制更新  2APK下载提示更新  3 URL跳转强制提示更新  4URL引导提示更新
	 */
	public static final String DOWN_NO_NEEDED = "0";
	private static final String DOWN_APK_FORCE = "1";
	public static final String DOWN_APK_TIPS ="2";
	private static final String DOWN_WEB_FORCE = "3";
	public static final String DOWN_WEB_TIPS = "4";

	/**
	 * volatile so the double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private static volatile ResponseHandler instance;
	private AlertDialog.Builder dialog;
	private ProjectInfo projectInfo = ProxyPool.getInstance().getProjectInfo();

	private String isForceUpdate;
	private String forceUpdateUrl;

	public static ResponseHandler getInstance() {
		if(instance==null){
			synchronized (ResponseHandler.class){
				if(instance == null){
					instance = new ResponseHandler();
				}
			}
		}
		return instance;
	}

	private ResponseHandler() {
		// Title and message are set only here; the show methods add buttons to this shared
		// builder, and its settings carry over between calls.
		dialog = new AlertDialog.Builder(ProxyPool.getInstance().getContext())
				.setTitle(ProxyPool.getInstance().getString("yc_update_title"))
				.setMessage(ProxyPool.getInstance().getString("yc_update_desc"));
	}

	//任务开始监听是否下载
	public void startUpdate(String isForce,String downloadUrl) {
		// The handlers read these fields when clicked, so a later startUpdate before a click
		// changes which URL is used.
		this.isForceUpdate = isForce;
		this.forceUpdateUrl = downloadUrl;
		ApplicationUtil.runOnMain(ProxyPool.getInstance().getContext(), new Runnable() {
			@Override
			public void run() {
				Debugger.d("APK下载强制更新URL：" + forceUpdateUrl);
				// Codes 1 and 3 show the dialog that cannot be dismissed, 2 and 4 the optional
				// one; 1 and 2 download the APK, 3 and 4 open the URL, and 0 or any other value
				// shows nothing.
				if (DOWN_APK_FORCE.equals(isForceUpdate)) {
					//强制提示，dialog只有一个按钮， 确定后直接启动apk更新任务
					showForceDialog(false);
				}else if (DOWN_APK_TIPS.equals(isForceUpdate)) {
					showDialog(false);
				}else if (DOWN_WEB_FORCE.equals(isForceUpdate)) {
					showForceDialog(true);
				}else if (DOWN_WEB_TIPS.equals(isForceUpdate)) {
					showDialog(true);
				}
			}
		});
	}

	//必须强制更新
	private void showForceDialog(final boolean goWeb){
		dialog.setNegativeButton(ProxyPool.getInstance().getString("yc_update_button1"),null);
		dialog.setCancelable(false);
		AlertDialog targetDialog = dialog.create();
		targetDialog.show();
		// The listener is set after show() because getButton returns null before then; replacing
		// the click handling this way keeps the dialog open after a click, and with
		// setCancelable(false) the user cannot leave it.
		targetDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (goWeb) {
					goWeb();
				}else {
					downApk();
				}
			}
		});
	}

	private void showDialog(final boolean goWeb){
		dialog.setNegativeButton(ProxyPool.getInstance().getString("yc_update_button1"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (goWeb) {
					goWeb();
				}else {
					downApk();
				}
			}
		});
		// The neutral button has no listener, so it only dismisses the dialog and nothing is
		// downloaded.
		dialog.setNeutralButton(ProxyPool.getInstance().getString("yc_update_button2"),null);
		dialog.show();
	}

	//跳转到网页下载更新
	private void goWeb(){
		Uri uri = Uri.parse(forceUpdateUrl);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// The chooser, titled by the yc_update_opentype string, lets the user pick which app opens
		// the URL.
		ProxyPool.getInstance().getContext().startActivity(Intent.createChooser(it,ProxyPool.getInstance().getString("yc_update_opentype")));
	}

	//直接下载apk
	private void  downApk(){
		DownloadHelper.getInstance().donwloadApk(forceUpdateUrl);
	}

}
