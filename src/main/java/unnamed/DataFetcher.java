package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides data of type {@code T}.
 *
 * @param <T> The type of data provided.
 */
public interface DataFetcher<T> {
    /**
     * A factory interface for creating {@link DataFetcher DataFetchers}.
     *
     * @param <T> The type of data provided.
     */
    interface Factory<T> {
        /**
         * Returns a new {@link DataFetcher} for the given data.
         *
         * @param data The data to wrap.
         */
        @NonNull
        DataFetcher<T> build(@NonNull T data);

        /** Returns the data class handled by this factory. */
        @NonNull
        Class<T> getDataClass();
    }

    /**
     * Must return non-null data. I/O failures surface as IOException.
     */
    @NonNull
    T fetch() throws IOException;

    /**
     * Releases resources held by this fetcher.
     */
    void cleanup();
}
