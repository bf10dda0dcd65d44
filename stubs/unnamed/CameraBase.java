// Stand-in for the camera library's engine base: the picture recorder reports to it, and it holds
// the callback (the view's) that engine events go to.
package unnamed;

public class CameraBase implements ResultTask.Callback {
    public Callback callback;

    @Override
    public void onComplete(Result.ResultEntry resultEntry, Exception e) {
    }

    public interface Callback {
    }
}
