/*
 * Router service that provides Twitter sharing by handing each share to TwitterShareHelper and
 * forwarding activity results to TwitterLoginUtil.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Intent;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.ShareTwitterProtocol;
import com.dratetor.router.utils.Params;
import com.twitter.sdk.TwitterLoginUtil;

/**
 * Description: Twitter分享
 */
public class TwitterShareComponent extends ServiceComponent implements ShareTwitterProtocol {
    @Override
    public void onCreate(Activity activity, Params params) {
        // On each creation the library is set up with two empty strings and then exitTwitter runs,
        // the same call that logout makes.
        TwitterLoginUtil.getInstance().initTwitter(getActivity(), "", "");
        TwitterLoginUtil.getInstance().exitTwitter();
    }

    @Override
    public void share(ShareInfo shareInfo, ShareListener shareListener) {
        TwitterShareHelper.getInstance().share(shareInfo, shareListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TwitterLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void logout() {
        TwitterLoginUtil.getInstance().exitTwitter();
    }
}
