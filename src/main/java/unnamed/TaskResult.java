/*
 * Result carrier holding either a value with its callback or a request error; whichever fields are
 * not used stay null.
 */
package unnamed;

public class TaskResult<T> {
   public final T value;
   public final ResultStore.Callback callback;
   public final RequestError error;
   /**
    * This is the only mutable field; both constructors set it to false, and nothing here sets it
    * true.
    */
   public boolean completed;

   public TaskResult(RequestError error) {
      this.completed = false;
      this.value = null;
      this.callback = null;
      this.error = error;
   }

   public TaskResult(T value, ResultStore.Callback callback) {
      this.completed = false;
      this.value = value;
      this.callback = callback;
      this.error = null;
   }

   public interface ValueCallback<T> {
      void onValue(T value);
   }

   public interface ErrorCallback {
      void onError(RequestError error);
   }
}
