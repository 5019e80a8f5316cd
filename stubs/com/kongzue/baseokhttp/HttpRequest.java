// Stand-in for BaseOkHttp (Kongzue), which no registry here serves. Written from the app's
// callers: only what they use. It really sends the request, with HttpURLConnection.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request, sent on a worker thread; the listener gets the reply on the main thread. A
 * POST with a File parameter goes as multipart/form-data, otherwise as a url-encoded form.
 */
public class HttpRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private ResponseListener listener;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    public HttpRequest addHeaders(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpRequest addParameter(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public void doGet() {
        send("GET");
    }

    public void doPost() {
        send("POST");
    }

    private void send(String method) {
        new Thread(() -> {
            String body = null;
            Exception error = null;
            try {
                body = request(method);
            } catch (Exception e) {
                error = e;
            }
            String response = body;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onResponse(response, failure);
                }
            });
        }).start();
    }

    private String request(String method) throws IOException {
        String target = url;
        if (method.equals("GET") && !parameters.isEmpty()) {
            target += (url.contains("?") ? "&" : "?") + formBody();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                if (parameters.values().stream().anyMatch(v -> v instanceof File)) {
                    writeMultipart(connection);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(formBody().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " from " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private String formBody() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> p : parameters.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private void writeMultipart(HttpURLConnection connection) throws IOException {
        String boundary = "----BaseOkHttp" + System.nanoTime();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, Object> p : parameters.entrySet()) {
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                        .append("Content-Disposition: form-data; name=\"").append(p.getKey()).append('"');
                byte[] content;
                if (p.getValue() instanceof File) {
                    File file = (File) p.getValue();
                    head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                            .append("Content-Type: application/octet-stream");
                    try (InputStream in = new FileInputStream(file)) {
                        content = readAll(in);
                    }
                } else {
                    content = String.valueOf(p.getValue()).getBytes(StandardCharsets.UTF_8);
                }
                head.append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                out.write(content);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
