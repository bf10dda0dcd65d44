// Stand-in for a library's delivered result.
package unnamed;

public class DeliveryResult {
}
