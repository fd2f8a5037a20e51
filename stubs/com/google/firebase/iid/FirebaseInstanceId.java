// Stand-in for Firebase's FirebaseInstanceId: issues this install's push token (made once, kept in the app's preferences).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Never null here, and made locally; Firebase's getToken returns null until its servers have
     * issued a token.
     */
    public synchronized String getToken() {
        SharedPreferences sp = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + Long.toHexString(System.nanoTime());
            sp.edit().putString("token", token).apply();
        }
        return token;
    }
}
