/*
 * Lifecycle events implementation that ignores start, stop and destroy.
 */
package unnamed;

public class NoOpLifecycleEvents implements LifecycleEvents {
   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onDestroy() {
   }
}
