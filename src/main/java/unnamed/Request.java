/*
 * Base request for a queued network call, holding the method, URL, a host-based hash, retry
 * settings and listeners. Fields marked GuardedBy are only read or written inside
 * synchronized(lock), so cancel, error delivery and response hand-off can run on different
 * threads. Subclasses supply parseNetworkResponse and deliverResponse; responses and the
 * no-usable-response signal are passed to a listener that must be a
 * CacheDispatcher.WaitingRequestManager.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.Map;

public abstract class Request<T> implements Comparable {
   
    @Nullable
    @GuardedBy("mLock")
    public Response.ErrorListener errorListener;
   
    /**
     * Hash of the URL host only, or 0 when the URL is empty, unparseable or hostless; two URLs on
     * the same host share it.
     */
    public final int urlHash;
   
    public final String url;
    public final int method;
   
    @GuardedBy("mLock")
    public boolean canceled;
   
    @GuardedBy("mLock")
    public boolean responseDelivered;
    @GuardedBy("mLock")
    public Listener listener;

    public boolean networkError;
    public final VolleyLog.MarkerLog markerLog;
   
    public Integer sequence;

    public RequestQueue queue;
    public boolean shouldCache;
    public DefaultRetryPolicy retryPolicy;
    public RetryConfig.RetryPolicy customRetryPolicy;
    /**
     * Monitor for errorListener, canceled, responseDelivered and listener.
     */
    public final Object lock;

    public Request(int method, String url, @Nullable Response.ErrorListener listener) {
        this.markerLog = VolleyLog.MarkerLog.DEBUG ? new VolleyLog.MarkerLog() : null;
        this.lock = new Object();
        this.shouldCache = true;
        this.canceled = false;
        this.responseDelivered = false;
        this.networkError = false;
        this.customRetryPolicy = null;
        this.method = method;
        this.url = url;
        this.errorListener = listener;
        // Every request starts with a DefaultRetryPolicy of 2500, 1 and 1.0F; setRetryPolicy
        // stores a separate custom policy and leaves this one unchanged.
        this.retryPolicy = new DefaultRetryPolicy(2500, 1, 1.0F);

        int edu_hash  = 0;
        if (!TextUtils.isEmpty(url)) {
            Uri parsedUrl = Uri.parse(url);
            if (parsedUrl != null) {
                String host = parsedUrl.getHost();
                if (host != null) {
                    edu_hash = host.hashCode();
                }
            }
        }

        this.urlHash = edu_hash;
    }

    public int getUrlHash() {
        return this.urlHash;
    }

    public Request<?> setRetryPolicy(RetryConfig.RetryPolicy retryConfig) {
        this.customRetryPolicy = retryConfig;
        return this;
    }

    /**
     * If attached to a queue, the request is first handed to queue.finish. In debug mode, marker
     * entries are written on the main thread: calls from other threads post a runnable carrying
     * the original thread id and return.
     */
    public void addMarker(String str) {
        RequestQueue queue = this.queue;
        if (queue != null) {
            queue.finish(this);
        }
        if (VolleyLog.MarkerLog.DEBUG) {
            final long id = Thread.currentThread().getId();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new RequestMarkerRunnable(this, str, id));
                return;
            }
            this.markerLog.add(str, id);
            this.markerLog.finish(toString());
        }
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public String getCacheKey() {
        int i = this.method;
        String str = this.url;
        return (i == 0 || i == -1) ? str : Integer.toString(i) + '-' + str;
    }

    /**
     * Clearing errorListener under the lock means a later deliverError finds null and reports
     * nothing.
     */
    @CallSuper
    public void cancel() {
        synchronized (this.lock) {
            this.canceled = true;
            this.errorListener = null;
        }
    }

    /**
     * The listener is copied under the lock and invoked outside it, so the callback never runs
     * while holding lock.
     */
    public void deliverError(VolleyError volleyError) {
        Response.ErrorListener errorListener;
        synchronized (this.lock) {
            errorListener = this.errorListener;
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }

    public boolean isCanceled() {
        boolean z;
        synchronized (this.lock) {
            z = this.canceled;
        }
        return z;
    }

    /**
     * This side's priority is taken as NORMAL. Equal priorities order by sequence, which must be
     * set or intValue throws; otherwise the result is other ordinal minus NORMAL, so a HIGH
     * request (2) against this gives 1 and sorts ahead.
     */
    @Override
    public int compareTo(Object obj) {
        Request request = (Request) obj;
        Priority priority = Priority.NORMAL;
        Priority otherPriority = request.getPriority();
        return priority == otherPriority ? this.sequence.intValue() - request.sequence.intValue() : otherPriority.ordinal() - priority.ordinal();
    }

    public static VolleyLog.MarkerLog getMarkerLog(Request request) {
        return request.markerLog;
    }

    public void logMarker(String str) {
        if (VolleyLog.MarkerLog.DEBUG) {
            this.markerLog.add(str, Thread.currentThread().getId());
        }
    }

    public abstract void deliverResponse(T t);

    public void setListener(Listener listener) {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }

    /**
     * Any non-null listener is cast to CacheDispatcher.WaitingRequestManager; another Listener
     * type would throw ClassCastException.
     */
    public void notifyRequestFinished() {
        Listener listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            ((CacheDispatcher.WaitingRequestManager) listener).onNoUsableResponseReceived(this);
        }
    }

    public boolean isResponseDelivered() {
        boolean z;
        synchronized (this.lock) {
            z = this.responseDelivered;
        }
        return z;
    }

    public void markDelivered() {
        synchronized (this.lock) {
            this.responseDelivered = true;
        }
    }

    public void postResponse(Response<?> response) {
        Listener listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            ((CacheDispatcher.WaitingRequestManager) listener).onResponseReceived(this, response);
        }
    }

    @Override
    public String toString() {
        String str = "0x" + Integer.toHexString(this.urlHash);
        StringBuilder sb = new StringBuilder();
        sb.append(isCanceled() ? "[X] " : "[ ] ");
        sb.append(this.url);
        sb.append(" ");
        sb.append(str);
        sb.append(" ");
        sb.append(Priority.NORMAL);
        sb.append(" ");
        sb.append(this.sequence);
        return sb.toString();
    }

    /**
     * Returns null, meaning no extra headers, unless a subclass overrides it.
     */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return null;
    }

    public final boolean getShouldCache() {
        return this.shouldCache;
    }

    /**
     * Hook for subclasses to replace a network error before delivery; the default returns it
     * unchanged.
     */
    public VolleyError preprocessResponse(VolleyError volleyError) {
        return volleyError;
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse networkResponse);

    interface Listener {
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
