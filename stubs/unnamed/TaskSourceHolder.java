// Stand-in for a task library's holder of a request and its completion source.
package unnamed;

public class TaskSourceHolder {
    public final Call request = new Call();

    public static class Call {
        public final CompletionSource completionSource = new CompletionSource();
    }

    public static class CompletionSource {
        public Exception exception;
        public boolean complete;

        // Fails the source unless it has already completed.
        public boolean trySetException(Exception e) {
            if (complete) return false;
            exception = e;
            complete = true;
            return true;
        }
    }
}
