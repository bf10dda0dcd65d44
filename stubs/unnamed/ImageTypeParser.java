// Stand-in for Glide's type reader: gets an image type through a header parser.
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageTypeParser {
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
