// Stand-in for the camera library's engine state that a request is applied to.
package unnamed;

public interface CameraState {
}
