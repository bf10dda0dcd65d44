/*
 * White balance modes, each mapped to an int from 0 (AUTO) to 4 (CLOUDY).
 */
package unnamed;

/**
 * Sets the camera's white balance.
 *
 */
public enum WhiteBalance implements ValueProvider {

    AUTO(0),

    INCANDESCENT(1),

    FLUORESCENT(2),

    DAYLIGHT(3),

    CLOUDY(4);

    /** Default WhiteBalance mode.*/
    public static final WhiteBalance DEFAULT = AUTO;

    private WhiteBalance(int value) {
        this.value = value;
    }

    public int value;

    /**
     * Returns the int code given to this constant.
     */
    public int getValue() {
        return value;
    }
}
