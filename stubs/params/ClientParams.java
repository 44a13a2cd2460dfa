// Stand-in for the Apache-style client parameters (BasicHttpParams): named values such as the timeouts.
package params;

import java.util.HashMap;

public class ClientParams {
    public HashMap values = new HashMap();

    public void set(Object value, String name) {
        values.put(name, value);
    }
}
