// Stand-in for the Apache-style HTTP response (HttpResponse/HttpEntity): the body's stream under both names.
package response;

import java.io.InputStream;

public class HttpResponse {
    private final Body body;

    public HttpResponse(InputStream content) {
        body = new Body(content);
    }

    public Body getEntity() {
        return body;
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private final InputStream content;

        Body(InputStream content) {
            this.content = content;
        }

        public InputStream getContent() {
            return content;
        }

        public InputStream openStream() {
            return content;
        }
    }
}
