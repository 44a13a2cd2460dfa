// Stand-in for Apache HttpCore's HTTP response (HttpResponse): the body as its entity.
package org.apache.http;

import java.io.InputStream;

public class HttpResponse {
    private final HttpEntity entity;

    public HttpResponse(InputStream content) {
        entity = new HttpEntity(content);
    }

    public HttpEntity getEntity() {
        return entity;
    }
}
