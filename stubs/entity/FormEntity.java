// Stand-in for the Apache-style form body (UrlEncodedFormEntity): the fields as application/x-www-form-urlencoded.
package entity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import form.FormField;

public class FormEntity {
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";
    public final byte[] content;

    public FormEntity(List<FormField> fields) {
        StringBuilder sb = new StringBuilder();
        for (FormField field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field.name, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.value, StandardCharsets.UTF_8));
        }
        content = sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
