/*
 * A small HTTP client. get and post turn RequestParams into a URL or a body and call send, which
 * snapshots the headers and timeout and submits a task to a shared thread pool. The task opens an
 * HttpURLConnection, writes the body, reads the status, headers and body, and passes them to
 * deliver. deliver posts to the main looper and calls onSuccess or onFailure, then onFinish.
 * cancel raises a generation counter; each task carries the value it started with, and deliver
 * drops the result when the two differ.
 */
package com.lannorix.tcmmgr.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The HTTP client: sends GET and POST requests over HttpURLConnection on a background thread and
 * hands the answer to the response handler on the main thread. Headers and timeout set on it
 * apply to every request it sends after that.
 */
public class RequestHandle {
    private static final int DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Shared by all clients; a cached pool starts a new thread when none is idle, so requests are
     * not queued behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final Map<String, String> headers = new HashMap<String, String>();
    /**
     * Futures of submitted requests, kept so cancel can stop them; finished ones are pruned on the
     * next send.
     */
    private final List<Future<?>> requests = new ArrayList<Future<?>>();
    private int timeout = DEFAULT_TIMEOUT;
    /**
     * volatile because deliver reads it without the lock, on both worker and main threads.
     */
    private volatile int generation; // raised by cancel; requests sent before it stay silent

    public RequestHandle() {
    }

    /**
     * Sets a header for later requests; a header of the same name is replaced.
     */
    public synchronized void addHeader(String header, String value) {
        headers.put(header, value);
    }

    /**
     * Connect and read timeout in milliseconds.
     */
    public synchronized void setTimeout(int value) {
        timeout = value;
    }

    public void get(String url, RequestParams params, BytesResponseHandler responseHandler) {
        String paramString = params == null ? "" : params.getParamString();
        if (paramString.length() > 0) {
            // Example: url a/b with params k=v becomes a/b?k=v, and a?x=1 becomes a?x=1&k=v.
            url += (url.contains("?") ? "&" : "?") + paramString;
        }
        send("GET", url, null, null, responseHandler);
    }

    public void post(String url, RequestParams params, BytesResponseHandler responseHandler) {
        byte[] body = null;
        String contentType = null;
        // With null params the POST has no body and no Content-Type; empty params give a
        // zero-length body that still has a content type.
        if (params != null) {
            try {
                // getBytes("UTF-8") declares UnsupportedEncodingException, an IOException; Java
                // always supports UTF-8, so the catch is not expected to run.
                if (params.isUseJsonStreamer()) {
                    body = params.getJsonString().getBytes("UTF-8");
                    contentType = "application/json; charset=UTF-8";
                } else {
                    body = params.getParamString().getBytes("UTF-8");
                    contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        send("POST", url, body, contentType, responseHandler);
    }

    /**
     * Stops every request this client has sent; their handlers are not called any more.
     */
    public synchronized void cancel(Context context, boolean mayInterruptIfRunning) {
        // Raising the counter first also silences requests that have already finished and are
        // waiting in deliver, which Future.cancel cannot reach.
        generation++;
        for (Future<?> request : requests) {
            // Requests still queued never run; with mayInterruptIfRunning a running one is
            // interrupted, and either way the generation check drops its result.
            request.cancel(mayInterruptIfRunning);
        }
        requests.clear();
    }

    private synchronized void send(final String method, final String url, final byte[] body,
                                   final String contentType, final BytesResponseHandler handler) {
        // Captured under the lock together with the headers and timeout, so a later addHeader or
        // setTimeout leaves this request as it is, while a later cancel still silences it.
        final int requestGeneration = generation;
        // Pruning here keeps the list from growing with every completed request.
        for (Iterator<Future<?>> it = requests.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        // Copied so the worker thread never reads the shared map outside the lock.
        final Map<String, String> requestHeaders = new HashMap<String, String>(headers);
        final int requestTimeout = timeout;
        requests.add(executor.submit(new Runnable() {
            @Override
            public void run() {
                int statusCode = 0;
                Header[] responseHeaders = null;
                byte[] responseBody = null;
                Throwable error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(requestTimeout);
                    connection.setReadTimeout(requestTimeout);
                    for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", contentType);
                        // Fixed-length streaming sends a Content-Length and avoids buffering the
                        // whole body inside the connection.
                        connection.setFixedLengthStreamingMode(body.length);
                        OutputStream out = connection.getOutputStream();
                        try {
                            out.write(body);
                        } finally {
                            out.close();
                        }
                    }
                    // getResponseCode sends the request; statusCode stays 0 if anything before it
                    // throws, which is how handlers recognise that no answer came.
                    statusCode = connection.getResponseCode();
                    responseHeaders = readHeaders(connection);
                    // For 4xx and 5xx getInputStream throws, so the body comes from the error
                    // stream, which can be null.
                    InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    responseBody = in == null ? null : readAll(in);
                    // Any status outside 200 to 299, for example 304, becomes an error, while
                    // statusCode, headers and body are kept.
                    if (statusCode < 200 || statusCode >= 300) {
                        error = new IOException("HTTP " + statusCode + " " + connection.getResponseMessage());
                    }
                } catch (IOException e) {
                    // An IOException thrown after the status was read keeps the status and headers
                    // already collected.
                    error = e;
                } finally {
                    if (connection != null) {
                        // disconnect runs on success and on failure alike, once the body has been
                        // fully read or reading has failed.
                        connection.disconnect();
                    }
                }
                // Called outside the try, so a failed request reaches its handler too.
                deliver(requestGeneration, handler, statusCode, responseHeaders, responseBody, error);
            }
        }));
    }

    private void deliver(final int requestGeneration, final BytesResponseHandler handler, final int statusCode, final Header[] responseHeaders,
                         final byte[] responseBody, final Throwable error) {
        // Example: a request sent at generation 0 followed by a cancel that raises it to 1 fails
        // this check (0 != 1) and is dropped. The check is repeated on the main thread because
        // cancel can run between the post and its execution.
        if (requestGeneration != generation) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (requestGeneration != generation) {
                    return;
                }
                try {
                    if (error == null) {
                        handler.onSuccess(statusCode, responseHeaders, responseBody);
                    } else {
                        handler.onFailure(statusCode, responseHeaders, responseBody, error);
                    }
                } finally {
                    // onFinish runs even if onSuccess or onFailure throws.
                    handler.onFinish();
                }
            }
        });
    }

    private static Header[] readHeaders(HttpURLConnection connection) {
        List<Header> result = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() == null) {
                continue; // the status line
            }
            for (String value : field.getValue()) {
                // A header with several values gives one Header per value, all under the same
                // name.
                result.add(new BasicHeader(field.getKey(), value));
            }
        }
        return result.toArray(new Header[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8192-byte chunks; the whole body is held in memory.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even if reading fails.
            in.close();
        }
    }

    private static class BasicHeader implements Header {
        private final String name;
        private final String value;

        BasicHeader(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
