// Stand-in for the Apache-style POST request (HttpPost).
package request;

public class PostRequest extends BaseRequest {
    public PostRequest() {
        super("POST");
    }
}
