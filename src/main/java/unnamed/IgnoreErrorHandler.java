/*
 * Error handler that discards every reported throwable without logging or rethrowing it.
 */
package unnamed;

public class IgnoreErrorHandler implements ErrorDispatcher.Handler {
   @Override
   public void onError(Throwable e) {
   }
}
