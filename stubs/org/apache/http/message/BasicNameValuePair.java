// Stand-in for Apache HttpCore's form field (BasicNameValuePair).
package org.apache.http.message;

public class BasicNameValuePair {
    public final String name;
    public final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
