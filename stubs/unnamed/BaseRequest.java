// Stand-in for the camera library's request applied to an engine state, sent at most requestLimit times.
package unnamed;

public abstract class BaseRequest {
    public CameraState state;
    public int requestLimit;

    public abstract void applyState(CameraState cameraState);

    public void setRequestLimit(int limit) {
        requestLimit = limit;
    }
}
