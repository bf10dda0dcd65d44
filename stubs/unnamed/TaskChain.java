// Stand-in for a task library's chain: a pending task and the executors its continuations run on.
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class TaskChain {
    public final Executors executors = new Executors();
    public final PendingTask pendingTask = new PendingTask();

    public static PendingTask getPendingTask(TaskChain chain) {
        return chain.pendingTask;
    }

    public static class Executors {
        public Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    // The stand-in's pending task has already succeeded, so a success continuation runs at once on its executor.
    public static class PendingTask {
        public PendingTask onSuccessTask(Executor executor, Runnable continuation) {
            executor.execute(continuation);
            return this;
        }
    }
}
