// Stand-in for Apache HttpClient's client interface (org.apache.http.client.HttpClient).
package org.apache.http.client;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

public interface HttpClient {
    HttpResponse execute(HttpRequestBase request) throws IOException;
}
