// Stand-in for the CameraView library's CameraLogger: writes tagged lines to the Android log.
package com.otaliastudios.cameraview;

import android.util.Log;

public class CameraLogger {
    public final String tag;

    public CameraLogger(String tag) {
        this.tag = tag;
    }

    // Level 0 verbose, 1 info, 2 warning, 3 error; the parts are joined by spaces.
    public void log(int level, Object... parts) {
        // Every level is written here, unlike the library's CameraLogger, which drops messages
        // below the level set with CameraLogger.setLogLevel.
        StringBuilder line = new StringBuilder();
        for (Object part : parts) line.append(part).append(' ');
        Log.println(level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : level == 1 ? Log.INFO : Log.VERBOSE, tag, line.toString().trim());
    }
}
