/*
 * Dialog that greets the current passport's account using a layout resource and closes itself two
 * seconds after it is created.
 */
package com.obbedex.sdk.global.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.sdk.global.R;

/** "Welcome back, <account>", shown for two seconds after a login. */
public class WelComeDialog extends Dialog {

    private final Activity activity;

    public WelComeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bjmgf_sdk_welcome_page);
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        TextView text = findViewById(R.id.bjmgf_sdk_comeBack_login_dialog_textViewId);
        // Without a current passport, only the greeting text is shown.
        text.setText(activity.getString(R.string.bjmgf_sdk_welcome_back_game) + (passPort == null ? "" : passPort.getPp()));
        // Posted to the creating thread's looper; the isShowing check skips dismissing a dialog
        // that is already closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 2000);
    }
}
