/*
 * A two-state camera option, chosen as ON or OFF.
 */
package unnamed;

/** Whether the camera records audio. */
public enum Audio {
    ON, OFF
}
