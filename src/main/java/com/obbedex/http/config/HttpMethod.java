/*
 * Selects in HttpUtility.execute: GET sends a query string, POST a form.
 */
package com.obbedex.http.config;

public enum HttpMethod {
    GET, POST
}
