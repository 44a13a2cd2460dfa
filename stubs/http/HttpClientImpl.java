// Stand-in for the Apache-style HTTP client as N_SpeedCheck names it (DefaultHttpClient).
package http;

public class HttpClientImpl extends web.HttpClientImpl implements HttpClient {
}
