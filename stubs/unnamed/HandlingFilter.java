// Stand-in for an image library's filter deciding whether it can handle a source.
package unnamed;

public abstract class HandlingFilter {
    public abstract boolean canHandle(SourceType data);

    public abstract boolean canHandleWith(boolean flag, SourceType data, HandlingOptions options);

    public abstract boolean isReusable();

    public abstract boolean isOptional();
}
