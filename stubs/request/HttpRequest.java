// Stand-in for the Apache-style request type used by N_SpeedCheck (HttpUriRequest): a GET with a public address.
package request;

public abstract class HttpRequest extends BaseRequest {
    protected HttpRequest() {
        super("GET");
    }
}
