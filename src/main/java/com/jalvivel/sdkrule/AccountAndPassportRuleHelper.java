/*
 * A single shared instance checks inputs against fixed patterns. On a refusal it shows a toast
 * whose string is looked up by name, then answers false. The toast uses the context passed to each
 * check, or the application context saved by init when that is null. Login checks the account as
 * an e-mail and then the password, while the other checks stand alone. The e-mail and code checks
 * trim the input first; the password rules do not.
 */
package com.jalvivel.sdkrule;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * The input rules of the wish-account screens: an account is an e-mail address, a password 6 to
 * 20 letters or digits, a check code the 6 digits mailed. A refused input is told to the player
 * in a toast (the ft_sdk_rule_* strings) and the check answers false.
 */
public class AccountAndPassportRuleHelper {

    public static final AccountAndPassportRuleHelper INSTANCE = new AccountAndPassportRuleHelper();

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern CHECK_CODE = Pattern.compile("^[0-9]{6}$");

    private Context appContext;

    private AccountAndPassportRuleHelper() {
    }

    public void init(Context context) {
        // Keeps the application context so refusals can still show a toast when a caller passes
        // null.
        appContext = context.getApplicationContext();
    }

    public boolean isLoginAllowed(Context context, String account, String password) {
        if (TextUtils.isEmpty(account) || !EMAIL.matcher(account.trim()).matches()) {
            return refuse(context, "ft_sdk_rule_login_dialog_correct_mail");
        }
        // The password rules run only once the account passes, so at most one toast shows.
        return isPasswordAllowed(context, "", password);
    }

    public boolean isEmailAllowed(Context context, String email, boolean forSubmit) {
        if (TextUtils.isEmpty(email) || !EMAIL.matcher(email.trim()).matches()) {
            return refuse(context, "ft_sdk_rule_login_dialog_correct_mail");
        }
        return true;
    }

    public boolean isCheckCodeAllowed(Context context, String checkCode, String password, String confirmPassword, boolean forSubmit) {
        if (TextUtils.isEmpty(checkCode) || !CHECK_CODE.matcher(checkCode.trim()).matches()) {
            return refuse(context, "ft_sdk_rule_login_dialog_correct_six_check_code");
        }
        return true;
    }

    /** A password of 6 to 20 letters or digits (oldPassword: the one it replaces, "" for none). */
    public boolean isPasswordAllowed(Context context, String oldPassword, String password) {
        if (TextUtils.isEmpty(password)) {
            return refuse(context, "ft_sdk_rule_login_dialog_invalid_password");
        }
        // Length counts chars: 6 and 20 pass, 5 and 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            return refuse(context, "ft_sdk_rule_login_dialog_invalid_password");
        }
        if (!PASSWORD_CHARS.matcher(password).matches()) {
            return refuse(context, "ft_sdk_rule_login_dialog_invalid_password");
        }
        return true;
    }

    public boolean isConfirmPasswordAllowed(Context context, String password, String confirmPassword) {
        // A null confirmation is refused. A null password with a non-null confirmation fails too,
        // since equals(null) is false.
        if (confirmPassword == null || !confirmPassword.equals(password)) {
            return refuse(context, "ft_sdk_rule_login_dialog_confirm_password_unequal");
        }
        return true;
    }

    private boolean refuse(Context context, String key) {
        Context ctx = context != null ? context : appContext;
        if (ctx != null) {
            int id = ctx.getResources().getIdentifier(key, "string", ctx.getPackageName());
            // An id of 0 means no such string exists; the check still answers false, just without
            // a toast.
            if (id != 0) {
                Toast.makeText(ctx, ctx.getString(id), Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }
}
