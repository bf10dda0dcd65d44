// Stand-in for a task library's continuation run after a task succeeds.
package unnamed;

public class SuccessTaskContinuation implements Runnable {
    public final OnSuccessTaskRunnable owner;

    public SuccessTaskContinuation(OnSuccessTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
