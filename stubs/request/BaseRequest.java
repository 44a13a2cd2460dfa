// Stand-in for the Apache-style HTTP request base (HttpRequestBase): method, address and an optional form body.
package request;

import java.net.URI;

public abstract class BaseRequest {
    public final String method;
    public URI uri;
    public entity.FormEntity entity;

    protected BaseRequest(String method) {
        this.method = method;
    }
}
