package unnamed;

import android.content.Context;

/**
 * An image load that also takes options and can deliver to any target, not only an ImageView.
 */
public class LoadRequest<T> extends ImageRequestBuilder<T> {
    public LoadRequest(Context context, Class<T> type) {
        super(context, type);
    }

    public LoadRequest<T> apply(LoadOptions options) {
        this.options = options;
        return this;
    }

    public void intoTarget(Target<T> target) {
        start(target);
    }
}
