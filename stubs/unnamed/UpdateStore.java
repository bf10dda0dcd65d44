// Stand-in for a library's update store: a phase, a completion waiters wait on, and the update step.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class UpdateStore {
    public final State state = new State();
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    // Runs the update: the store moves past phase 2 (updating) to 3 (updated).
    public static void runUpdate(UpdateStore store, boolean force) {
        store.state.phase = 3;
    }

    public static class State {
        public int phase;
    }
}
