/*
 * Completion callback whose result and completion hooks both do nothing.
 */
package unnamed;

public class NoOpCallback implements CompletionCallback {
     public void onResult(int responseCode, ApiResult apiDataResult) {}

     @Override
     public void onComplete() {
    }
}
