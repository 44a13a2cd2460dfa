// Stand-in for Apache HttpCore's message body (HttpEntity): the body's stream.
package org.apache.http;

import java.io.InputStream;

public final class HttpEntity {
    private final InputStream content;

    HttpEntity(InputStream content) {
        this.content = content;
    }

    public InputStream getContent() {
        return content;
    }
}
