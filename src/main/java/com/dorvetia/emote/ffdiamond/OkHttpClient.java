/*
 * A small HTTP client over HttpURLConnection that only POSTs. The constructor copies the Builder's
 * timeouts, given in milliseconds. post writes the RequestBody with its content type and exact
 * length and rejects any status outside 2xx. It then wraps the response stream in a
 * BufferedSource, together with the MediaType parsed from the response's Content-Type.
 */
package com.dorvetia.emote.ffdiamond;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** Sends requests over the JDK's HttpURLConnection with the builder's timeouts. */
public class OkHttpClient {
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public OkHttpClient(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }

    /** POSTs the body to url; a status outside 2xx throws. */
    public ResponseBody post(HttpUrl url, RequestBody body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.uri.toURL().openConnection();
        connection.setConnectTimeout(connectTimeout);
        // HttpURLConnection has no write timeout, so the larger of the read and write values
        // covers both; with the defaults that is 10000 ms.
        connection.setReadTimeout(Math.max(readTimeout, writeTimeout));
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (body.contentType != null) {
            connection.setRequestProperty("Content-Type", body.contentType.toString());
        }
        // Fixed-length mode streams the body unbuffered with Content-Length set, so byteCount must
        // match exactly what writeTo writes.
        connection.setFixedLengthStreamingMode(body.byteCount);
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            // No body is handed back on this path, so the connection is released here.
            connection.disconnect();
            throw new IOException("HTTP " + code + " from " + url);
        }
        String type = connection.getContentType();
        // The returned stream stays open; the caller of post is left to close it.
        return new ResponseBody(new BufferedSource(connection.getInputStream()), type == null ? null : MediaType.parse(type));
    }

    public static class Builder {
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public int writeTimeout = 10_000;
    }
}
