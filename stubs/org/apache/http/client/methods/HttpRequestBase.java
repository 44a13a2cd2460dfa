// Stand-in for Apache HttpClient's request base (HttpRequestBase): method, address and an optional form body.
package org.apache.http.client.methods;

import java.net.URI;

import org.apache.http.client.entity.UrlEncodedFormEntity;

public abstract class HttpRequestBase {
    public final String method;
    public URI uri;
    public UrlEncodedFormEntity entity;

    protected HttpRequestBase(String method) {
        this.method = method;
    }
}
