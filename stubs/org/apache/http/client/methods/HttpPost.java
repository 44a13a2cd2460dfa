// Stand-in for Apache HttpClient's POST request (HttpPost).
package org.apache.http.client.methods;

public class HttpPost extends HttpRequestBase {
    public HttpPost() {
        super("POST");
    }
}
