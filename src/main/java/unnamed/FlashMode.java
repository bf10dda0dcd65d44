/*
 * ON and OFF are the only flash states the camera switches between.
 */
package unnamed;

/** The camera's flash setting. */
public enum FlashMode {
    ON, OFF
}
