/*
 * Holds one RequestHandle for the whole process, so headers set by one caller apply to every later
 * request.
 */
package com.lannorix.tcmmgr.http;

/**
 * The one client shared by the uploads. Its headers and timeout stay set between requests.
 */
public class SharedHttpClient {
    private static final RequestHandle client = new RequestHandle();

    private SharedHttpClient() {
    }

    public static RequestHandle getClient() {
        return client;
    }
}
