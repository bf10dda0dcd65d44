/*
 * A HandlingFilter that rejects every input: both handle checks return false, and it reports
 * itself neither reusable nor optional.
 */
package unnamed;

public class NeverHandlingFilter extends HandlingFilter {

    @Override
    public boolean canHandle(SourceType data) {
        return false;
    }

    @Override
    public boolean canHandleWith(boolean flag, SourceType data, HandlingOptions options) {
        return false;
    }

    @Override
    public boolean isReusable() {
        return false;
    }

    @Override
    public boolean isOptional() {
        return false;
    }
}
