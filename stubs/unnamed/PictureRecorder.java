// Stand-in for the camera library's picture recorder: holds whom the picture result goes to.
package unnamed;

public class PictureRecorder {
    public ResultTask.Callback listener;
}
