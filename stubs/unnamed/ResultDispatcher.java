// Stand-in for a library's result dispatcher and its callback type.
package unnamed;

public interface ResultDispatcher {
    interface Callback {
        void onResult(DeliveryResult result);
    }
}
