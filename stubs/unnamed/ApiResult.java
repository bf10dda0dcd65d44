// Stand-in for a library's API result data.
package unnamed;

public class ApiResult {
}
