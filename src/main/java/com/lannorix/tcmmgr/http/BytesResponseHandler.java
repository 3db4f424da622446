/*
 * Callback contract between RequestHandle and response parsers such as JsonResponseHandler, which
 * receive the unparsed bytes.
 */
package com.lannorix.tcmmgr.http;

import org.apache.http.Header;

/**
 * Receives the raw body of a response sent by RequestHandle. Every method runs on the main
 * thread: onSuccess (status 2xx) or onFailure (any other status, or no answer at all, then
 * statusCode is 0 and headers and body are null), and onFinish after either.
 */
public abstract class BytesResponseHandler {

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    /**
     * Empty by default, so subclasses override it only when they need cleanup.
     */
    public void onFinish() {
    }
}
