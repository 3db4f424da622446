/*
 * Turns the raw body from RequestHandle into org.json values and routes them to typed callbacks,
 * which subclasses override and which all do nothing by default. The two byte[] methods are final.
 * They parse once with parse() and choose the overload by the type that comes out, so a subclass
 * only ever sees the JSONObject, JSONArray or String variants.
 */
package com.lannorix.tcmmgr.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.UnsupportedEncodingException;

/**
 * Parses the body as JSON and passes it on as a JSONObject or a JSONArray. A body that is JSON
 * text but neither (a bare string, number or literal) goes to onFailure(int, Header[], String,
 * Throwable), also for a 2xx status, and a body that cannot be parsed goes to the JSONObject
 * onFailure with a null object.
 */
public class JsonResponseHandler extends BytesResponseHandler {

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
    }

    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    }

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A 204 No Content or a missing body counts as success with an empty object, so the
        // success callbacks never get null.
        if (statusCode == 204 || responseBody == null) {
            onSuccess(statusCode, headers, new JSONObject());
            return;
        }
        try {
            // parse returns null, a JSONObject, a JSONArray, or the trimmed text itself.
            Object json = parse(responseBody);
            if (json == null) {
                onSuccess(statusCode, headers, new JSONObject());
            } else if (json instanceof JSONObject) {
                onSuccess(statusCode, headers, (JSONObject) json);
            } else if (json instanceof JSONArray) {
                onSuccess(statusCode, headers, (JSONArray) json);
            } else {
                // Example: a body of true or 42 comes back from parse as the String "true" or "42"
                // and lands here despite the 2xx status.
                onFailure(statusCode, headers, String.valueOf(json),
                        new JSONException("Response cannot be parsed as JSON data"));
            }
        } catch (JSONException e) {
            // A malformed body such as {"a": reaches the JSONObject onFailure with the
            // JSONException as the error and the status code kept.
            onFailure(statusCode, headers, e, (JSONObject) null);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure without an answer (statusCode 0), or without an error stream, has no body and
        // gets a null object.
        if (responseBody == null) {
            onFailure(statusCode, headers, error, (JSONObject) null);
            return;
        }
        try {
            Object json = parse(responseBody);
            if (json instanceof JSONObject) {
                onFailure(statusCode, headers, error, (JSONObject) json);
            } else if (json instanceof JSONArray) {
                onFailure(statusCode, headers, error, (JSONArray) json);
            } else if (json != null) {
                onFailure(statusCode, headers, String.valueOf(json), error);
            } else {
                onFailure(statusCode, headers, error, (JSONObject) null);
            }
        } catch (JSONException e) {
            // When the error body itself cannot be parsed, the parse exception is passed on in
            // place of the original error.
            onFailure(statusCode, headers, e, (JSONObject) null);
        }
    }

    /**
     * Returns null for an empty body.
     */
    private static Object parse(byte[] responseBody) throws JSONException {
        String text;
        try {
            // Trimming first means whitespace around the JSON is ignored, and a body of only
            // whitespace counts as empty.
            text = new String(responseBody, "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            throw new JSONException(e.toString());
        }
        // A leading byte order mark would stop the { or [ test below from matching.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        if (text.length() == 0) {
            return null;
        }
        // Only text starting with { or [ goes to the tokener; anything else is returned as plain
        // text without parsing, which is why bare literals never throw here.
        if (text.startsWith("{") || text.startsWith("[")) {
            return new JSONTokener(text).nextValue();
        }
        return text;
    }
}
