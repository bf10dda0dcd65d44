/*
 * Groups small checks on PointValue, HttpHeader, CrashLogFilter, PhysicsSimulation and a few
 * single-purpose helpers. They cover value equality and hashing, file-name matching, interpolation
 * of particle positions, and a result-receiver proxy that carries a call through a Parcel. Each
 * test builds its own objects; only Flags.enabled is static state.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {

    @Test
    public void pointValueComparesEveryFieldByValue() {
        // The two-argument constructor and setValues give equal points, and the constructor also
        // copies y into secondY.
        PointValue a = new PointValue(1f, 2f), b = new PointValue().setValues(1f, 2f);
        assertEquals(2f, a.secondY, 0f);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // secondOffset takes part in equality, and charData is compared by content, since the two
        // arrays are separate objects.
        b.secondOffset = 3f;
        assertNotEquals(a, b);
        a.secondOffset = 3f;
        a.charData = "ab".toCharArray();
        b.charData = "ab".toCharArray();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // NaN equals NaN while 0 and -0 differ, and the point (-0, 0) still hashes to 0.
        assertEquals(new PointValue(Float.NaN, 0f), new PointValue(Float.NaN, 0f));
        assertNotEquals(new PointValue(0f, 0f), new PointValue(-0f, 0f));
        assertEquals(0, new PointValue(-0f, 0f).hashCode());
        assertEquals("PointValue [x=1.0, y=2.0]", new PointValue(1f, 2f).toString());
    }

    @Test
    public void httpHeaderComparesByContent() {
        HttpHeader h = new HttpHeader("a", "b");
        assertEquals(h, new HttpHeader(new String("a"), new String("b")));
        // Hash is 31 times the name hash plus the value hash: 31 * 97 + 98 = 3105 for "a" and "b".
        assertEquals(3105, h.hashCode());
        assertNotEquals(h, new HttpHeader("a", "c"));
        assertNotEquals(h, new HttpHeader("b", "a"));
        // A String is never equal to a header, even one matching its toString.
        assertNotEquals(h, "Header[name=a,value=b]");
        assertEquals(new HttpHeader("a", null), new HttpHeader("a", null));
        assertEquals("Header[name=a,value=b]", h.toString());
    }

    @Test
    public void crashLogFilterWantsDigitsAndJson() {
        CrashLogFilter f = new CrashLogFilter();
        // Only crash_log_, then one or more digits, then .json, matching the whole name, is
        // accepted.
        assertTrue(f.accept(null, "crash_log_12.json"));
        for (String n : new String[]{"crash_log_.json", "crash_log_12xjson", "crash_log_12.json.bak",
                "crash_log_1a.json", "x_crash_log_1.json", "anr_log_1.json"}) {
            assertFalse(n, f.accept(null, n));
        }
    }

    @Test
    public void physicsSimulationInterpolatesAndFinishes() {
        PhysicsSimulation s = PhysicsSimulation.createDefault();
        assertEquals(5, s.particles.size());
        assertEquals(1f, s.getSpeed(), 0f);
        Particle p = s.particles.get(1);
        // Each coordinate is its base plus delta times the fraction. update(0) shows base x 3, and
        // finish shows bases y 22 and z 20000. So 0.5 gives 3 + 4 * 0.5 = 5, 22 - 2 * 0.5 = 21 and
        // 20000 + 10 * 0.5 = 20005.
        p.deltaX = 4f;
        p.deltaY = -2f;
        p.deltaZ = 10f;
        s.speed = 2f;
        s.update(0.5f);
        assertEquals(5f, p.x, 1e-4f);
        assertEquals(21f, p.y, 1e-4f);
        assertEquals(20005f, p.z, 1e-4f);
        s.update(0f);
        assertEquals(3f, p.x, 0f);
        // finish applies the whole delta: 7, 20 and 20010.
        s.finish();
        assertEquals(7f, p.x, 1e-4f);
        assertEquals(20f, p.y, 1e-4f);
        assertEquals(20010f, p.z, 1e-4f);
        assertEquals(11f, s.particles.get(4).x, 0f);
    }

    @Test
    public void smallFragmentsKeepTheirRules() throws Exception {
        StreamBitmapDecoder refuses = new StreamBitmapDecoder() {
            @Override
            public boolean handles(Object source) {
                return false;
            }
        };
        // ByteBufferDecoder defers to the wrapped decoder, so a refusing decoder makes it refuse
        // too.
        assertFalse(new ByteBufferDecoder(refuses).handles(java.nio.ByteBuffer.allocate(4), new Options()));
        assertEquals("null", new ConstantValue<String>(null).toString());
        EventNameMap names = new EventNameMap();
        assertEquals("MOBILE_APP_INSTALL", names.get(AppEventsUtility.ActivityType.MOBILE_INSTALL_EVENT));
        assertEquals(2, names.size());
        Flags.enabled = false;
        // A true call sets the flag, and a later false call leaves it set.
        new EnabledFlagListener().onEnabled(true);
        new EnabledFlagListener().onEnabled(false);
        assertTrue(Flags.enabled);
        assertTrue(new EmptyHeadersProvider().getHeaders().isEmpty());
        // Run with false, the runnable completes the store in both phase 0 and phase 2.
        for (int phase : new int[]{0, 2}) {
            UpdateStore store = new UpdateStore();
            store.state.phase = phase;
            new ConditionalFinishRunnable(store, false).run();
            assertTrue(store.completion.isDone());
        }
    }

    @Test
    public void resultReceiverProxyDeliversCodeAndBundle() throws Exception {
        Object[] got = new Object[2];
        IResultReceiver.Stub stub = new IResultReceiver.Stub() {
            @Override
            public void send(int code, Bundle data) {
                got[0] = code;
                got[1] = data;
            }
        };
        // asInterface on the local stub returns the stub itself with no proxy.
        assertSame(stub, IResultReceiver.Stub.asInterface(stub));
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
                return stub.onTransact(code, data, reply, flags);
            }
        };
        // Wrapping the stub in a plain Binder forces asInterface to build a proxy, so send travels
        // through Parcels into stub.onTransact.
        IResultReceiver proxy = IResultReceiver.Stub.asInterface(remote);
        assertNotSame(stub, proxy);
        Bundle b = new Bundle();
        b.putString("k", "v");
        proxy.send(7, b);
        assertEquals(7, got[0]);
        assertEquals("v", ((Bundle) got[1]).getString("k"));
        // A null bundle arrives as null rather than as an empty bundle.
        proxy.send(3, null);
        assertEquals(3, got[0]);
        assertNull(got[1]);
    }
}
