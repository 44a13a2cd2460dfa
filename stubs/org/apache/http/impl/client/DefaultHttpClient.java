// Stand-in for Apache HttpClient's DefaultHttpClient: runs a request over HttpURLConnection.
package org.apache.http.impl.client;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.params.BasicHttpParams;

public class DefaultHttpClient implements HttpClient {
    private final int connectTimeout;
    private final int socketTimeout;

    public DefaultHttpClient() {
        this(new BasicHttpParams());
    }

    public DefaultHttpClient(BasicHttpParams params) {
        connectTimeout = timeout(params, "http.connection.timeout");
        socketTimeout = timeout(params, "http.socket.timeout");
    }

    private static int timeout(BasicHttpParams params, String name) {
        Object value = params.values.get(name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public HttpResponse execute(HttpRequestBase request) throws IOException {
        if (request.uri == null) {
            throw new IOException("request has no address");
        }
        HttpURLConnection connection = (HttpURLConnection) request.uri.toURL().openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(socketTimeout);
        connection.setRequestMethod(request.method);
        if (request.entity != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", UrlEncodedFormEntity.CONTENT_TYPE);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.entity.content);
            }
        }
        return new HttpResponse(connection.getInputStream());
    }
}
