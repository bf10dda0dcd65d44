// Stand-in for the camera library's gesture that starts auto focus.
package unnamed;

public enum FocusGesture {
    TAP
}
