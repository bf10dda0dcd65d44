// Stand-in for Glide's ImageHeaderParser: tells an image's type from its first bytes.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    /**
     * Fewer types than Glide, which also has WEBP and alpha variants.
     */
    enum ImageType { GIF, JPEG, PNG, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;
}
