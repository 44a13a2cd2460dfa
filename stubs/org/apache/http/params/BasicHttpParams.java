// Stand-in for Apache HttpCore's client parameters (BasicHttpParams): named values such as the timeouts.
package org.apache.http.params;

import java.util.HashMap;

public class BasicHttpParams {
    public HashMap values = new HashMap();

    public void setParameter(String name, Object value) {
        values.put(name, value);
    }
}
