/*
 * Passes a share request to TwitterLoginUtil and relays its outcome to the caller's
 * IShareListener, tagged as the twitter platform. share stores the ShareInfo and listener in
 * singleton fields that the callbacks read later. A new share made before the previous one reports
 * back therefore sends that result to the new listener with the new info. Only the Image and Http
 * share types are forwarded; any other type does nothing.
 */
package sdk.proxy.mediator;

import android.text.TextUtils;

import com.dratetor.proxy.utils.LogUtil;
import com.twitter.sdk.ShareCallBackListener;
import com.twitter.sdk.TwitterLoginUtil;

import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.SharePlatformType;
import sdk.protocol.share.ShareType;

public class TwitterShareHelper implements ShareCallBackListener {

	private ShareInfo shareInfo;

	private IShareListener shareListener;

	private static volatile TwitterShareHelper twitterShareHelper;


	public static TwitterShareHelper getInstance() {
		if (twitterShareHelper == null) {
			synchronized (TwitterShareHelper.class) {
				if (twitterShareHelper == null) {
					twitterShareHelper = new TwitterShareHelper();
				}
			}
		}
		return twitterShareHelper;
	}


	public void share(ShareInfo shareInfo, IShareListener shareListener) {
		this.shareInfo = shareInfo;
		this.shareListener = shareListener;
		if (shareInfo.getShareType() == ShareType.Image) {
			shareImage();
		} else if (shareInfo.getShareType() == ShareType.Http) {
			shareHtml();
		}
	}

	/**
	 * 分享图片
	 * */
	private void shareImage(){
		LogUtil.d("share picture"+shareInfo.getImagePath());
		TwitterLoginUtil.getInstance().share(shareInfo.getImagePath(),this);
	}

	/**
	 * 图片地址为空则分享链接
	 * */
	private void shareHtml(){
		LogUtil.d("share html");
		LogUtil.d("address of picture:"+shareInfo.toString());
		String imagePath = shareInfo.getImagePath();
		String shareUrl = shareInfo.getUrl();
		// For Http shares, a non-empty image path wins over the URL, so an info with both set
		// shares the image path.
		String share = TextUtils.isEmpty(imagePath) ? shareUrl : imagePath;
		TwitterLoginUtil.getInstance().share(share, this);
	}

	@Override
	public void shareSuccess() {
		LogUtil.d("share success");
		// shareListener must have been set by share before Twitter calls back; it is not checked
		// for null.
		shareListener.shareSuccess(shareInfo, SharePlatformType.twitter);
	}

	@Override
	public void shareError() {
		LogUtil.d("share error");
		shareListener.shareError(shareInfo, SharePlatformType.twitter);
	}

	@Override
	public void shareCancel() {
		LogUtil.d("share cancel");
		shareListener.shareCancel(shareInfo, SharePlatformType.twitter);
	}

}
