// Stand-in for the Apache-style GET request (HttpGet).
package request;

public class GetRequest extends BaseRequest {
    public GetRequest(int unused) {
        super("GET");
    }
}
