// Stand-in for the Apache-style GET request used by N_SpeedCheck (HttpGet).
package request;

public class HttpRequestImpl extends HttpRequest {
}
