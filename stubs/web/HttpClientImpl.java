// Stand-in for the Apache-style HTTP client (DefaultHttpClient): runs a request over HttpURLConnection.
package web;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import params.ClientParams;
import request.BaseRequest;
import response.HttpResponse;

public class HttpClientImpl implements RequestExecutor {
    private final int connectTimeout;
    private final int socketTimeout;

    public HttpClientImpl() {
        this(new ClientParams());
    }

    public HttpClientImpl(ClientParams params) {
        connectTimeout = timeout(params, "http.connection.timeout");
        socketTimeout = timeout(params, "http.socket.timeout");
    }

    private static int timeout(ClientParams params, String name) {
        Object value = params.values.get(name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public HttpResponse execute(BaseRequest request) throws IOException {
        if (request.uri == null) {
            throw new IOException("request has no address");
        }
        HttpURLConnection connection = (HttpURLConnection) request.uri.toURL().openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(socketTimeout);
        connection.setRequestMethod(request.method);
        if (request.entity != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", entity.FormEntity.CONTENT_TYPE);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.entity.content);
            }
        }
        return new HttpResponse(connection.getInputStream());
    }
}
