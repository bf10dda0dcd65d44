// Stand-in for an image library's source of request headers.
package unnamed;

import java.util.Map;

public interface HeaderSource {
    Map<String, String> getHeaders();
}
