/*
 * Single callback that delivers a version-check result as a URL string.
 */
package com.dratetor.router.listener;

public interface CheckVersionListener {

    void callback(String url);
}
