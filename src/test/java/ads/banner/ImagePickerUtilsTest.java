/*
 * Exercises ImagePickerUtils' static helpers under Robolectric, one test per group: permission
 * checks, clamped counters that report underflow to RxJava's global error hook, gRPC
 * load-balancing and status-code parsing, context cancellation statuses, provider loading and
 * ordering, a Flowable shortcut for single-value sources, geometry and easing maths, and
 * preference, settings, camera and texture probes. The tests share no fields. The RxJava error
 * handler is the one global each test changes, and a finally block restores it.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;
import android.provider.Settings;

import com.google.common.base.VerifyException;

import h.a.z0;

import io.grpc.Context;
import io.grpc.Status;
import io.grpc.internal.ServiceConfigUtil.LbConfig;
import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerUtilsTest {

    @Test
    public void permissionsAreCheckedOneByOne() {
        Application app = RuntimeEnvironment.getApplication();
        String[] both = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
        // Robolectric starts with no permissions granted, so checking the camera permission alone
        // gives false.
        assertFalse(ImagePickerUtils.hasPermission(app, both[0]));
        // Granting only the second entry must not satisfy the array check, which needs every
        // permission rather than any of them.
        shadowOf(app).grantPermissions(both[1]);
        assertFalse(ImagePickerUtils.hasPermissions(app, both));
        shadowOf(app).grantPermissions(both[0]);
        assertTrue(ImagePickerUtils.hasPermissions(app, both));
        // An empty result array counts as all granted, while any non-zero entry makes it false; -1
        // here is PackageManager's denied value.
        assertTrue(ImagePickerUtils.areAllGranted(new int[0]));
        assertFalse(ImagePickerUtils.areAllGranted(new int[]{0, -1}));
    }

    @Test
    public void countersClampAtTheirBounds() {
        // Adding 1 to Long.MAX_VALUE would wrap to Long.MIN_VALUE, so the saturating add pins the
        // result at the maximum instead.
        assertEquals(Long.MAX_VALUE, ImagePickerUtils.saturatedAdd(Long.MAX_VALUE, 1));
        AtomicLong requested = new AtomicLong(5);
        // Get-and-add semantics: the call returns the previous value 5 and stores 5 + 3 = 8.
        assertEquals(5, ImagePickerUtils.getAndAddClamped(requested, 3));
        assertEquals(8, requested.get());
        // Long.MAX_VALUE acts as an unbounded count, so both the clamped add and the clamped
        // subtract return it unchanged.
        requested.set(Long.MAX_VALUE);
        assertEquals(Long.MAX_VALUE, ImagePickerUtils.getAndAddClamped(requested, 3));
        assertEquals(Long.MAX_VALUE, ImagePickerUtils.getAndSubtractClamped(requested, 3));

        List<Throwable> reported = new ArrayList<>();
        // Routes errors sent to RxJava's global handler into a list instead of the default
        // handler; reset() in finally restores the default for the other tests.
        RxJavaPlugins.setErrorHandler(reported::add);
        try {
            requested.set(3);
            // Subtracting 5 from 3 would go negative, so the call returns 0, leaves the counter at
            // 0 and reports exactly one error to the handler.
            assertEquals(0, ImagePickerUtils.getAndSubtractClamped(requested, 5));
            assertEquals(0, requested.get());
            assertEquals(1, reported.size());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void serviceConfigNamesOnePolicyPerEntry() {
        // Each config entry is a map whose single key is the policy name and whose value holds
        // that policy's settings, empty here.
        Map<String, Object> roundRobin = Collections.singletonMap("round_robin", Collections.emptyMap());
        List<LbConfig> configs = ImagePickerUtils.parseLoadBalancingConfigs(Collections.singletonList(roundRobin));
        assertEquals("round_robin", configs.get(0).getPolicyName());
        // An entry that names two policies, round_robin and pick_first, must be rejected with a
        // runtime exception.
        Map<String, Object> two = new HashMap<>(roundRobin);
        two.put("pick_first", Collections.emptyMap());
        try {
            ImagePickerUtils.parseLoadBalancingConfigs(Collections.singletonList(two));
            fail();
        } catch (RuntimeException expected) {
        }
        // The legacy loadBalancingPolicy string becomes one entry keyed by the lower-cased name
        // with empty settings, so ROUND_ROBIN gives round_robin.
        assertEquals(Collections.singletonList(Collections.singletonMap("round_robin", Collections.emptyMap())),
                ImagePickerUtils.getLoadBalancingConfigs(Collections.singletonMap("loadBalancingPolicy", "ROUND_ROBIN")));
    }

    @Test
    public void statusCodesByNumberAndName() {
        // Codes may be JSON numbers, which arrive as doubles and are matched by numeric value (14
        // is UNAVAILABLE), or exact enum names.
        Map<String, Object> params = Collections.singletonMap("codes", Arrays.asList(14.0, "CANCELLED"));
        assertEquals(EnumSet.of(Status.Code.UNAVAILABLE, Status.Code.CANCELLED), ImagePickerUtils.parseStatusCodes(params, "codes"));
        // A key absent from the map gives null rather than an empty set.
        assertNull(ImagePickerUtils.parseStatusCodes(params, "other"));
        try {
            // A fractional number names no code and throws IllegalArgumentException.
            ImagePickerUtils.parseStatusCodes(Collections.singletonMap("codes", Arrays.asList(14.5)), "codes");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Names are matched case-sensitively, so lower-case unavailable fails Guava's verify
            // check.
            ImagePickerUtils.parseStatusCodes(Collections.singletonMap("codes", Arrays.asList("unavailable")), "codes");
            fail();
        } catch (VerifyException expected) {
        }
    }

    @Test
    public void cancellationStatusFollowsTheCause() {
        // The root context is never cancelled, so it has no cancellation status.
        assertNull(ImagePickerUtils.cancellationStatus(Context.ROOT));
        Context.CancellableContext cancelled = Context.ROOT.withCancellation();
        // Cancelling with a null cause maps to CANCELLED.
        cancelled.cancel(null);
        assertEquals(Status.Code.CANCELLED, ImagePickerUtils.cancellationStatus(cancelled).getCode());
        Context.CancellableContext timedOut = Context.ROOT.withCancellation();
        // A TimeoutException cause maps to DEADLINE_EXCEEDED, and the exception's message becomes
        // the status description.
        timedOut.cancel(new TimeoutException("too slow"));
        Status status = ImagePickerUtils.cancellationStatus(timedOut);
        assertEquals(Status.Code.DEADLINE_EXCEEDED, status.getCode());
        assertEquals("too slow", status.getDescription());
    }

    /**
     * Marker types for the provider test: High and Off extend Low so the accessor below can tell
     * them apart with instanceof.
     */
    public static class Low {
    }

    public static class High extends Low {
    }

    public static class Off extends Low {
    }

    @Test
    public void providersComeHighestPriorityFirstAndAvailableOnly() {
        // The accessor's a returns false only for Off instances, and its b returns 10 for High and
        // 1 for every other class.
        z0<Low> accessor = new z0<Low>() {
            public boolean a(Low provider) {
                return !(provider instanceof Off);
            }

            public int b(Low provider) {
                return provider instanceof High ? 10 : 1;
            }
        };
        // Three candidate classes go in; with Off rejected two remain, and the test expects High,
        // the class with the larger b value, first.
        List<Low> providers = ImagePickerUtils.loadProviders(Low.class, Arrays.asList(Low.class, Off.class, High.class),
                getClass().getClassLoader(), accessor);
        assertEquals(2, providers.size());
        assertTrue(providers.get(0) instanceof High);
    }

    @Test
    public void mapAndSubscribeResolvesCallableSources() {
        TestSubscriber<Integer> values = new TestSubscriber<>();
        // Flowable.just is a single-value source, so the helper handles it itself and returns
        // true: 5 is mapped to just(10), which emits 10 and completes.
        assertTrue(ImagePickerUtils.mapAndSubscribe(Flowable.just(5), values, v -> Flowable.just(v * 2)));
        values.assertValue(10).assertComplete();

        TestSubscriber<Integer> empty = new TestSubscriber<>();
        // An empty source is still handled, and the subscriber completes with no values.
        assertTrue(ImagePickerUtils.mapAndSubscribe(Flowable.<Integer>empty(), empty, v -> Flowable.just(v)));
        empty.assertNoValues().assertComplete();

        TestSubscriber<Integer> error = new TestSubscriber<>();
        // A mapper that returns null is reported to the subscriber as a NullPointerException
        // rather than thrown to the caller.
        assertTrue(ImagePickerUtils.mapAndSubscribe(Flowable.just(1), error, v -> null));
        error.assertError(NullPointerException.class);

        // range(1, 2) emits more than one value, so the helper returns false.
        assertFalse(ImagePickerUtils.mapAndSubscribe(Flowable.range(1, 2), new TestSubscriber<Integer>(), v -> Flowable.just(v)));
        assertFalse(ImagePickerUtils.emptyDisposable().isDisposed());
    }

    @Test
    public void geometryAndEasing() {
        // Turning the rectangle into corners and back rounds the 1.04 left edge to 1; the centre x
        // is then (1 + 3) / 2 = 2.
        RectF box = ImagePickerUtils.boundingRect(ImagePickerUtils.rectToCorners(new RectF(1.04f, 2f, 3f, 4f)));
        assertEquals(new RectF(1f, 2f, 3f, 4f), box);
        assertEquals(2f, ImagePickerUtils.centerPoint(box)[0], 0f);
        // Powers of two map to themselves and other values round up, so 5 becomes 8 while 1 and 8
        // are unchanged.
        assertEquals(1, ImagePickerUtils.nextPowerOfTwo(1));
        assertEquals(8, ImagePickerUtils.nextPowerOfTwo(5));
        assertEquals(8, ImagePickerUtils.nextPowerOfTwo(8));
        // With arguments (t, 0, 100, 2) the curve returns 0 at t 0, 50 at t 1 (half of 2) and 100
        // at t 2.
        assertEquals(0f, ImagePickerUtils.easeInOutCubic(0, 0, 100, 2), 0f);
        assertEquals(50f, ImagePickerUtils.easeInOutCubic(1, 0, 100, 2), 0f);
        assertEquals(100f, ImagePickerUtils.easeInOutCubic(2, 0, 100, 2), 0f);
    }

    @Test
    public void prefsSettingsCameraAndTextureProbes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An unset preference reads as true, and once false is written, false is read back.
        assertTrue(ImagePickerUtils.getBooleanPref(activity, "first"));
        ImagePickerUtils.putBooleanPref(activity, "first", false);
        assertFalse(ImagePickerUtils.getBooleanPref(activity, "first"));

        // The started intent opens this app's details screen through a package: URI built from the
        // activity's package name.
        ImagePickerUtils.openAppSettings(activity);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Nothing is installed in Robolectric to take the request, so the probe returns false and
        // shows a toast.
        assertFalse(ImagePickerUtils.hasCameraApp(activity));
        assertEquals("No camera app found", ShadowToast.getTextOfLatestToast());

        // The texture size depends on the GL environment, so only a non-negative result is
        // required.
        assertTrue(ImagePickerUtils.queryMaxTextureSizeGles20() >= 0);
    }
}
