/*
 * Runnable that hands a fixed result to its callback when run, so delivery happens on whatever
 * thread executes it.
 */
package unnamed;

public final class ResultDeliveryRunnable implements Runnable {
   public final ResultDispatcher.Callback callback;
   public final DeliveryResult result;

   public ResultDeliveryRunnable(ResultDispatcher.Callback callback, DeliveryResult result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public void run() {
      this.callback.onResult(this.result);
   }
}
