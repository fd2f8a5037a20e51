package com.obbedex.google.utils.google;

/** The Play store details of products: a JSON array, or an error code and message. */
public interface GoogleShopInfoCallback {
    void onSuccess(String json);

    void onError(String code, String message);
}
