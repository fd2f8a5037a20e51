/*
 * A title-less, non-cancelable dialog whose content is one frame handed to a PageManager, which
 * stacks pages in it. The page type given at construction selects the content: for type 12 this
 * class itself adds a centred notice whose text it looks up by resource name. dismiss pauses the
 * manager's top page before closing.
 */
package com.jalvivel.foundation.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivel.foundation.ui.page.PageManager;

/**
 * The SDK's dialog: a frame whose pages a PageManager stacks. Subclasses add the first page for
 * their page type in onCreate; type 12 is the "no network" notice this class shows itself.
 */
public class BJMGFDialog extends Dialog {

    protected PageManager manager;
    private final Activity activity;
    private final int pageType;

    public BJMGFDialog(Context context, Activity activity, int pageType) {
        super(context);
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        setContentView(root);
        // Back presses and outside taps do not close it; only an explicit dismiss does.
        setCancelable(false);
        manager = new PageManager(this, root);
        if (pageType == 12) {
            TextView notice = new TextView(getContext());
            int id = getContext().getResources().getIdentifier("bjmgf_sdk_netWorkErrorStr", "string", getContext().getPackageName());
            // An id of 0 means no such string exists, so the notice stays empty instead of the
            // lookup throwing.
            notice.setText(id == 0 ? "" : getContext().getString(id));
            notice.setGravity(Gravity.CENTER);
            root.addView(notice);
        }
    }

    public int getPageType() {
        return pageType;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void dismiss() {
        // manager is null until onCreate has run, so a dismiss before the dialog was shown skips
        // the pause.
        if (manager != null) {
            manager.pauseTop();
        }
        super.dismiss();
    }
}
