// Stand-in for the Apache-style HTTP client interface (HttpClient).
package web;

import java.io.IOException;

import request.BaseRequest;
import response.HttpResponse;

public interface RequestExecutor {
    HttpResponse execute(BaseRequest request) throws IOException;
}
