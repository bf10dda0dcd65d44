/*
 * Stream opener that opens files as FileInputStream, reports InputStream as its stream type, and
 * closes a stream by casting it back to InputStream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileInputStreamFactory implements FileStreamLoader.StreamOpener {
   @Override
   public Class<InputStream> getStreamClass() {
      return InputStream.class;
   }

   /**
    * FileInputStream throws FileNotFoundException when the file is missing or cannot be opened for
    * reading.
    */
   @Override
   public Object openStream(File file) throws FileNotFoundException {
      return new FileInputStream(file);
   }

   @Override
   public void closeStream(Object stream) throws IOException {
      ((InputStream)stream).close();
   }
}
