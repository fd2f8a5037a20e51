/* Stand-in: Facebook SDK access token (com.facebook.AccessToken): the token of the logged-in user. */
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final long expires;

    public AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expires = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        // Held in memory only; the real SDK also caches and broadcasts it.
        current = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
