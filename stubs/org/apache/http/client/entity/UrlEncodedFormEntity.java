// Stand-in for Apache HttpClient's form body (UrlEncodedFormEntity): the fields as application/x-www-form-urlencoded.
package org.apache.http.client.entity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UrlEncodedFormEntity {
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
    public final byte[] content;

    public UrlEncodedFormEntity(List<BasicNameValuePair> fields) {
        StringBuilder sb = new StringBuilder();
        for (BasicNameValuePair field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field.name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.value, StandardCharsets.UTF_8));
        }
        content = sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
