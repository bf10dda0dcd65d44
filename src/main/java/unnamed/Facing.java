/*
 * BACK and FRONT are the two camera directions the preview can use.
 */
package unnamed;

/** Which camera the preview uses. */
public enum Facing {
    BACK, FRONT
}
