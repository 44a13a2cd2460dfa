// Stand-in for the Apache-style form field (BasicNameValuePair).
package form;

public class FormField {
    public final String name;
    public final String value;

    public FormField(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
