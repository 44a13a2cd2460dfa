// Stand-in for Apache HttpClient's GET request (HttpGet).
package org.apache.http.client.methods;

public class HttpGet extends HttpRequestBase {
    public HttpGet() {
        super("GET");
    }
}
