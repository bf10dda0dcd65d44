// Stand-in for the HTTP request library's marker runnable: adds a request's marker on the main thread.
package unnamed;

public class RequestMarkerRunnable implements Runnable {
    public final Request request;
    public final String name;
    public final long threadId;

    public RequestMarkerRunnable(Request request, String name, long threadId) {
        this.request = request;
        this.name = name;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        Request.getMarkerLog(request).add(name, threadId);
        Request.getMarkerLog(request).finish(request.toString());
    }
}
