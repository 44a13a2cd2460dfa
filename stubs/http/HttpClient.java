// Stand-in for the Apache-style HTTP client interface as N_SpeedCheck names it (HttpClient).
package http;

public interface HttpClient extends web.RequestExecutor {
}
