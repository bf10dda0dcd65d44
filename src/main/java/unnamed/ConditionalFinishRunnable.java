/*
 * Runs the owner's update with forceUpdate only while the owner's state phase equals 2, then
 * signals the owner's completion with null in every case.
 */
package unnamed;

public class ConditionalFinishRunnable implements Runnable {
    public final boolean forceUpdate;
    public final UpdateStore owner;

    public ConditionalFinishRunnable(UpdateStore store, boolean forceUpdate) {
        this.owner = store;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        if (this.owner.state.phase == 2) {
            UpdateStore.runUpdate(this.owner, this.forceUpdate);
        }
        // Completion happens even when the phase check skipped the update, so anything waiting on
        // it is released either way.
        this.owner.completion.complete(null);
    }
}
