// Stand-in for the HTTP request library's request queue: one worker thread takes requests in
// their order (priority, then sequence), makes the HTTP GET with HttpURLConnection and hands the
// body or the error to the request on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public final AtomicInteger sequence = new AtomicInteger();
    public final Set<Request<?>> current = Collections.synchronizedSet(new HashSet<>());
    public final PriorityBlockingQueue<Request<?>> waiting = new PriorityBlockingQueue<>();

    public RequestQueue() {
        // One worker thread is started at construction and there is no cache; Volley's queue
        // starts only when start() is called and runs a cache dispatcher plus, by default, four
        // network dispatcher threads.
        Thread worker = new Thread(() -> {
            try {
                while (true) perform(waiting.take());
            } catch (InterruptedException e) {
                // Stopped.
            }
        }, "RequestQueue");
        worker.setDaemon(true);
        worker.start();
    }

    public <T> Request<T> add(Request<T> request) {
        request.queue = this;
        request.sequence = sequence.incrementAndGet();
        current.add(request);
        waiting.add(request);
        return request;
    }

    public void finish(Request<?> request) {
        current.remove(request);
    }

    <T> void perform(Request<T> request) {
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        NetworkResponse response = null;
        VolleyError error = null;
        int timeout = request.retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                response = fetch(request, timeout);
                if (response.statusCode >= 300) error = new VolleyError("HTTP " + response.statusCode);
                break;
            } catch (VolleyError e) {
                error = e;
                break;
            } catch (IOException e) {
                // Any I/O failure is retried here, unlike Volley's network, which retries socket
                // timeouts but by default not other connection errors.
                if (attempt >= request.retryPolicy.maxRetries) {
                    error = new VolleyError(e.toString());
                    break;
                }
                timeout += (int) (timeout * request.retryPolicy.backoffMultiplier);
            }
        }
        final NetworkResponse result = response;
        final VolleyError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            finish(request);
            // A request cancelled meanwhile hears nothing.
            if (request.isCanceled()) return;
            Response<T> parsed = failure == null ? request.parseNetworkResponse(result) : new Response<>(null, request.preprocessResponse(failure));
            if (parsed.error != null) {
                request.deliverError(parsed.error);
            } else {
                request.markDelivered();
                request.deliverResponse(parsed.result);
            }
        });
    }

    static NetworkResponse fetch(Request<?> request, int timeout) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                in.close();
            }
            return new NetworkResponse(code, body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
