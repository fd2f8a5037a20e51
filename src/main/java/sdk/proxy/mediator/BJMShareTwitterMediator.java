/*
 * Connects the Twitter share protocol to TwitterLoginUtil and TwitterShareHelper: onCreate sets up
 * the utility, share hands each request and listener to the helper, and activity results are
 * passed on so the utility can finish its flows.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.TwitterLoginUtil;

import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.IShareTwitterProtocol;

public class BJMShareTwitterMediator extends RTPlugin implements IShareTwitterProtocol {
    @Override
    public void onCreate(Activity context) {
        // Initialised with empty keys, then any existing session is ended at once.
        TwitterLoginUtil.getInstance().
                initTwitter(getActivity(), "", "");
        TwitterLoginUtil.getInstance().exitTwitter();
    }

    @Override
    public void share(ShareInfo shareInfo, IShareListener listener) {
        TwitterShareHelper.getInstance().share(shareInfo, listener);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TwitterLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void logout() {
        TwitterLoginUtil.getInstance().exitTwitter();
    }
}
