/*
 * Collects request parameters as strings in a ConcurrentHashMap and renders them for
 * RequestHandle: getParamString for a query string or form body, getJsonString for a JSON body.
 * setUseJsonStreamer picks which of the two post uses. The map's iteration order is unspecified,
 * so the order of parameters in the output is not fixed.
 */
package com.lannorix.tcmmgr.http;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request parameters, all kept as text. They are sent as the query string of a GET, and as a
 * form body (or, with setUseJsonStreamer(true), a JSON object body) of a POST.
 */
public class RequestParams {
    private final ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();
    private boolean useJsonStreamer;

    public RequestParams() {
    }

    /**
     * A null key or value is ignored.
     */
    public void put(String key, String value) {
        // ConcurrentHashMap rejects null keys and values; this check avoids that by dropping them
        // without error.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        // Numbers are stored as text: put("page", 2) stores "2".
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void setUseJsonStreamer(boolean useJsonStreamer) {
        this.useJsonStreamer = useJsonStreamer;
    }

    boolean isUseJsonStreamer() {
        return useJsonStreamer;
    }

    public Map<String, String> getUrlParams() {
        // Returns the live map, not a copy, so changes made through it affect later requests.
        return urlParams;
    }

    /**
     * key1=value1&key2=value2, URL-encoded in UTF-8.
     */
    String getParamString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (result.length() > 0) {
                result.append('&');
            }
            try {
                // Example: key a b with value x&y encodes to a+b=x%26y.
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return result.toString();
    }

    /**
     * The JSON body sent when setUseJsonStreamer(true) was called; every value is a JSON string.
     */
    String getJsonString() {
        // Example: page stored as "2" gives {"page":"2"}, a string rather than a number.
        return new JSONObject(urlParams).toString();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (result.length() > 0) {
                result.append('&');
            }
            // Unlike getParamString, nothing is encoded here.
            result.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return result.toString();
    }
}
