package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;

/** Obtains the image type of the file wrapped by a {@link ParcelFileRewinder}. */
public class FileImageTypeParser implements ImageTypeParser {
  public final ParcelFileRewinder parcelFileRewinder;
  public final ArrayPool byteArrayPool;

  public FileImageTypeParser(ParcelFileRewinder parcelFileRewinder,
                      ArrayPool byteArrayPool) {
    this.parcelFileRewinder = parcelFileRewinder;
    this.byteArrayPool = byteArrayPool;
  }

  /**
   * Obtain the image type of the file wrapped by the {@link ParcelFileRewinder}; the file is
   * rewound afterwards.
   */
  @Override
  public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;
    try {
      // Rewinding first makes parsing start at the beginning of the file.
      FileInputStream fis =
          new FileInputStream(parcelFileRewinder.rewindAndGet().getFileDescriptor());
      bufferedStream = new RecyclableBufferedInputStream(fis, byteArrayPool);
      return parser.getType(bufferedStream);
    } finally {
      // Null if opening failed; a close failure is ignored so it does not hide the result or an
      // earlier exception.
      if (bufferedStream != null) {
        try {
          bufferedStream.close();
        } catch (IOException e) {
          // Ignored.
        }
      }
      // Rewinds again in every case, even on failure, so the next reader starts at the beginning
      // of the file.
      parcelFileRewinder.rewindAndGet();
    }
  }
}
