/*
 * When run, attaches a success continuation to the chain's pending task, scheduled on the chain's
 * background executor.
 */
package unnamed;

public class OnSuccessTaskRunnable implements Runnable {
    public final TaskChain chain;

    public OnSuccessTaskRunnable(TaskChain taskChain) {
        this.chain = taskChain;
    }

    @Override
    public void run() {
        TaskChain.getPendingTask(this.chain).onSuccessTask(this.chain.executors.background, new SuccessTaskContinuation(this));
    }
}
