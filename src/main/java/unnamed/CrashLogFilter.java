/*
 * Filename filter accepting names made of crash_log_, one or more digits and .json, such as
 * crash_log_42.json; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {
   @Override
   public boolean accept(File dir, String name) {
      String reg = "^%s[0-9]+\\.json$";
      Object[] args = new Object[]{"crash_log_"};
      return name.matches(String.format(reg, args));
   }
}
