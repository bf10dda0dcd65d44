/*
 * Abstract unit of work that carries a result entry and an optional callback; subclasses run it in
 * execute and report the entry or an exception through Callback.onComplete, either of which may be
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public abstract class ResultTask {
    @VisibleForTesting
    public Callback callback;

    @VisibleForTesting(otherwise = 4)
    public Result.ResultEntry result;
    public Exception exception;

    public ResultTask(@NonNull Result.ResultEntry resultEntry, @Nullable Callback callback) {
        this.result = resultEntry;
        this.callback = callback;
    }

    public abstract void execute();

    public interface Callback {
        void onComplete(@Nullable Result.ResultEntry resultEntry, @Nullable Exception e);
    }
}
