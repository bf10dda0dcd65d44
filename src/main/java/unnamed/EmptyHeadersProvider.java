/*
 * Supplies no headers: every call returns the immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class EmptyHeadersProvider implements HeaderSource {

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
