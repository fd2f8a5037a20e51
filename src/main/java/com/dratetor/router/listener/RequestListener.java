/*
 * Single callback that receives a request's response as a String.
 */
package com.dratetor.router.listener;

public interface RequestListener {

    void callback(String response);
}
