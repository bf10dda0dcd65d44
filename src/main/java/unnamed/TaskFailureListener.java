/*
 * Failure listener that forwards the exception to the holder's request completion source through
 * trySetException, which leaves an already completed task unchanged instead of throwing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskFailureListener implements OnFailureListener {
   public final TaskSourceHolder sourceHolder;

   public TaskFailureListener(TaskSourceHolder holder) {
      this.sourceHolder = holder;
   }

   @Override
   public void onFailure(@NonNull Exception e) {
      this.sourceHolder.request.completionSource.trySetException(e);
   }
}
