/*
 * Tells whether a point is absolute or relative to the sensor.
 */
package unnamed;

public enum PointReference {

    ABSOLUTE,

    RELATIVE_TO_SENSOR
}
