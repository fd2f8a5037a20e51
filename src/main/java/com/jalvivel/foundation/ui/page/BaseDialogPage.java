package com.jalvivel.foundation.ui.page;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;

/**
 * One page of a BJMGFDialog, built from its layout. Subclasses find their views in
 * onCreateView (then call super, which wires back/close and calls setView) and receive
 * EventBus events through onEventMainThread methods while they are on top.
 */
public abstract class BaseDialogPage implements IBaseView, INetExceptionView, IAuthView {

    protected Context context;
    protected PageManager manager;
    protected BJMGFDialog dialog;
    protected EventBus eventBus = EventBus.getDefault();
    protected ProgressDialog mProgressDialog;
    protected View closeDialogView;

    private final int layoutId;
    private View contentView;
    private View backView;

    public BaseDialogPage(int layoutId, Context context, PageManager manager, BJMGFDialog dialog) {
        this.layoutId = layoutId;
        this.context = context;
        this.manager = manager;
        this.dialog = dialog;
    }

    View createView() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        onCreateView(contentView);
        return contentView;
    }

    View getContentView() {
        return contentView;
    }

    public void onCreateView(View view) {
        backView = getView("bjmgf_sdk_back");
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        closeDialogView = getView("bjmgf_sdk_close_button");
        setView();
    }

    public abstract void setView();

    /** The page is on top: it receives events, if it has onEvent methods. */
    public void onResume() {
        if (hasEventMethods() && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onPause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    private boolean hasEventMethods() {
        for (Method m : getClass().getMethods()) {
            if (m.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    public void goBack() {
        manager.removePage(this);
    }

    public void hideBack() {
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
    }

    /** Leaves the page; the dialog closes with its last page. */
    public void quit() {
        manager.removePage(this);
    }

    public Context getContext() {
        return context;
    }

    /** The app string of that name, or "". */
    public String getString(String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** The view of this page with that id name, or null. */
    public View getView(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 || contentView == null ? null : contentView.findViewById(id);
    }

    public void showProgressDialog() {
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** Login done: the SDK shows its welcome dialog (event 44) and this dialog closes. */
    public void openWelcomePage() {
        eventBus.post(new BJMGFSdkEvent(44));
        dialog.dismiss();
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_netWorkErrorStr"));
    }

    @Override
    public void tokenExpired(String message) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, message, true);
    }
}
