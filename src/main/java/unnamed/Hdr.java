package unnamed;

/** Whether the camera takes HDR pictures. */
public enum Hdr {
    ON, OFF
}
