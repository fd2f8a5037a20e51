/* Stand-in: Google sign-in result (play-services-auth GoogleSignInResult). */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {

    private final GoogleSignInAccount account;
    private final String statusMessage;

    GoogleSignInResult(GoogleSignInAccount account, String statusMessage) {
        this.account = account;
        this.statusMessage = statusMessage;
    }

    /**
     * Success here only means an account is present; the library's result decides it from its
     * Status.
     */
    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
