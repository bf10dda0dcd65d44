/*
 * Checks Request's shared behaviour through a minimal concrete subclass: ordering by priority and
 * then by sequence, cancel() stopping later error delivery, the cache key and URL host hash, and
 * the toString format. Each test builds its own TestRequest, so the tests share no state;
 * Robolectric runs them on the JVM.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * Fixes the priority per instance and writes the inherited sequence field directly; parsing
     * returns null and delivery does nothing, so only Request's own logic is exercised.
     */
    static class TestRequest extends Request<String> {
        final Priority priority;

        TestRequest(int method, String url, Response.ErrorListener errors, Priority priority, int sequence) {
            super(method, url, errors);
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public Priority getPriority() {
            return priority;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            return null;
        }

        @Override
        public void deliverResponse(String s) {
        }
    }

    /**
     * Method 0, a fixed URL and no error listener; only priority and sequence vary between calls.
     */
    static TestRequest request(Request.Priority priority, int sequence) {
        return new TestRequest(0, "http://host.test/a", null, priority, sequence);
    }

    @Test
    public void ordersHigherPriorityFirstThenBySequence() {
        TestRequest first = request(Request.Priority.NORMAL, 1), second = request(Request.Priority.NORMAL, 2);
        // Both are NORMAL, so sequence decides: 1 sorts ahead of 2, and the reverse comparison
        // gives the opposite sign.
        assertTrue(first.compareTo(second) < 0);
        assertTrue(second.compareTo(first) > 0);
        // Priority outranks sequence: HIGH with sequence 9 still sorts ahead of NORMAL 1, and LOW
        // with sequence 0 still sorts behind it.
        assertTrue(first.compareTo(request(Request.Priority.HIGH, 9)) > 0);
        assertTrue(first.compareTo(request(Request.Priority.LOW, 0)) < 0);
    }

    @Test
    public void cancelDropsTheErrorListener() {
        List<VolleyError> errors = new ArrayList<>();
        // The listener records each error, so the list size shows how many deliveries got through.
        TestRequest r = new TestRequest(0, "http://host.test/a", errors::add, Request.Priority.NORMAL, 1);
        r.deliverError(new VolleyError("first"));
        r.cancel();
        r.deliverError(new VolleyError("second"));
        assertTrue(r.isCanceled());
        // Only the error delivered before cancel() reached the listener.
        assertEquals(1, errors.size());
        assertEquals("first", errors.get(0).getMessage());
    }

    @Test
    public void cacheKeyAndHostHash() {
        String url = "http://host.test/a?b=1";
        assertEquals(url, new TestRequest(0, url, null, null, 1).getCacheKey());
        assertEquals(url, new TestRequest(-1, url, null, null, 1).getCacheKey());
        assertEquals("1-" + url, new TestRequest(1, url, null, null, 1).getCacheKey());
        // The hash covers only the host, not the path or query, and an empty URL yields 0.
        assertEquals("host.test".hashCode(), new TestRequest(0, url, null, null, 1).getUrlHash());
        assertEquals(0, new TestRequest(0, "", null, null, 1).getUrlHash());
    }

    @Test
    public void toStringShowsCancelUrlHashPriorityAndSequence() {
        TestRequest r = request(Request.Priority.HIGH, 7);
        // The text after the cancel marker is the same before and after cancel(); only "[ ]" turns
        // into "[X]".
        String rest = "http://host.test/a 0x" + Integer.toHexString("host.test".hashCode()) + " NORMAL 7";
        assertEquals("[ ] " + rest, r.toString());
        r.cancel();
        assertEquals("[X] " + rest, r.toString());
    }
}
