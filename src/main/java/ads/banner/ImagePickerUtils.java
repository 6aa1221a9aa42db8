/*
 * Static helpers with no fields of their own: clamped request counters for reactive streams, gRPC
 * service-config and cancellation parsing, provider discovery, Android runtime-permission checks,
 * rectangle geometry, EGL texture-size queries, an easing curve and boolean preferences.
 * getAndAddClamped builds on saturatedAdd, and mapAndSubscribe passes every failure through
 * rethrowFatal before reporting it. hasPermission, hasPermissions and requestPermissions gate on
 * isRuntimePermissionSupported, so below API 23 the checks report granted and the request does
 * nothing. putBooleanPref and getBooleanPref share the ImagePicker preferences file.
 * getLoadBalancingConfigs returns single-key maps, the shape parseLoadBalancingConfigs requires.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.google.common.base.VerifyException;

import h.a.g1.e2;
import h.a.g1.j1;
import h.a.y0;
import h.a.z0;

import io.grpc.Status;
import io.grpc.internal.JsonUtil;
import io.grpc.internal.ServiceConfigUtil.LbConfig;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class ImagePickerUtils {
    /**
     * Sums two longs and clamps to Long.MAX_VALUE when the result is negative, which is how an
     * overflow past the top shows after wrapping. For example, Long.MAX_VALUE plus 1 wraps to
     * Long.MIN_VALUE and is returned as Long.MAX_VALUE, while 5 plus 3 is 8.
     */
    public static long saturatedAdd(long joinedTime, long teamTime) {
        long joined = joinedTime + teamTime;
        if(joined < 0)
            joined = Long.MAX_VALUE;

        return joined;
    }
    /**
     * Null input returns null rather than an empty list. Each map's single key becomes the name of
     * an LbConfig entry, and the result is unmodifiable.
     */
    public static List<LbConfig> parseLoadBalancingConfigs(List<Map<String, ?>> rawLoadBalancingConfigs) {
        if (rawLoadBalancingConfigs == null) {
            return null;
        }
        ArrayList<LbConfig> lbConfigs = new ArrayList<>();
        for (Map<String, ?> rawLbConfig : rawLoadBalancingConfigs) {
            // Each map must hold exactly one key. An empty or multi-key map aborts the whole
            // parse, so no partial list is returned.
            if (rawLbConfig.size() != 1) {
                throw new RuntimeException("There are " + rawLbConfig.size()
                        + " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + rawLbConfig);
            }
            // The sole key names the policy, and its value is read back as a JSON object under
            // that key.
            Map.Entry<String, ?> entry = rawLbConfig.entrySet().iterator().next();
            lbConfigs.add(
                    new LbConfig(entry.getKey(), JsonUtil.getObject(rawLbConfig, entry.getKey())));
        }
        return Collections.unmodifiableList(lbConfigs);
    }
    public static j1 newProvider() {
        boolean longAdderAvailable = e2.e == null;
        return longAdderAvailable ? new e2() : new h.a.g1.h_2();
    }
    /**
     * Returns the reference itself so the check can sit inside an assignment or argument. Null
     * throws NullPointerException with errorMessage as its message.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if(reference == null) {
            throw new NullPointerException(errorMessage);
        } else {
            return reference;
        }
    }
    /**
     * Each call returns a new Disposable that is not yet disposed. Its dispose runs an empty
     * action, so disposing only flips isDisposed.
     */
    public static Disposable emptyDisposable() {
        return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    }
    /**
     * Adds n to a request counter with a compare-and-set loop and returns the value seen before
     * the add. Long.MAX_VALUE marks an unbounded counter: it is returned at once and never
     * changed. If another thread changes the counter between get and compareAndSet, the loop
     * retries with the fresh value. For example, 5 plus 3 stores 8 and returns 5, and
     * Long.MAX_VALUE minus 1 plus 2 stores Long.MAX_VALUE through saturatedAdd.
     */
    public static long getAndAddClamped(AtomicLong requested, long n) {
        long r;
        do {
            r = requested.get();
            if(r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while(!requested.compareAndSet(r, saturatedAdd(r, n)));
        return r;
    }
    /**
     * Converts a gRPC Context's cancellation into a Status, or returns null while the context is
     * still live. When a cause is present, it is kept on the returned Status.
     */
    public static Status cancellationStatus(io.grpc.Context context) {
        Preconditions.checkNotNull(context, "context must not be null");
        if (!context.isCancelled()) {
            return null;
        }
        Throwable cancellationCause = context.cancellationCause();
        if (cancellationCause == null) {
            return Status.CANCELLED.withDescription("io.grpc.Context was cancelled without error");
        }
        // Checked before the generic mapping so that deadline expiry becomes DEADLINE_EXCEEDED
        // rather than UNKNOWN.
        if (cancellationCause instanceof TimeoutException) {
            return Status.DEADLINE_EXCEEDED.withDescription(cancellationCause.getMessage()).withCause(cancellationCause);
        }
        Status s = Status.fromThrowable(cancellationCause);
        // Status.fromThrowable yields UNKNOWN with the same throwable as cause when no Status is
        // found in the cause chain, and that case is reported as CANCELLED. A Status embedded in
        // the cause is kept as found.
        if (Status.Code.UNKNOWN.equals(s.getCode()) && s.getCause() == cancellationCause) {
            return Status.CANCELLED.withDescription("Context cancelled").withCause(cancellationCause);
        }
        return s.withCause(cancellationCause);
    }
    /**
     * Reads a JSON list of status codes under name and returns null when the key is absent.
     * Entries may be numbers or enum names, and any bad entry throws, discarding the rest.
     */
    public static Set<Status.Code> parseStatusCodes(Map<String, ?> params, String name) {
        List<?> codes = JsonUtil.getList(params, name);
        if (codes == null) {
            return null;
        }
        // EnumSet drops duplicates and iterates in enum order, so [14, "UNAVAILABLE"] gives a
        // one-element set.
        EnumSet<Status.Code> statusCodes = EnumSet.noneOf(Status.Code.class);
        for (Object rawCode : codes) {
            Status.Code code;
            // JSON numbers arrive as Double, so 14.0 is accepted while 14.5 fails the integral
            // check.
            if (rawCode instanceof Double) {
                Preconditions.checkArgument(
                        ((Double) rawCode).intValue() == ((Double) rawCode).doubleValue(),
                        "Status code %s is not integral", rawCode);
                code = Status.fromCodeValue(((Double) rawCode).intValue()).getCode();
                // fromCodeValue turns an out-of-range number into UNKNOWN, whose value 2 differs
                // from the input, so a number such as 99 is rejected here.
                Preconditions.checkArgument(
                        code.value() == ((Double) rawCode).intValue(),
                        "Status code %s is not valid", rawCode);
            } else if (rawCode instanceof String) {
                try {
                    // Names must match the enum constant exactly; "unavailable" in lowercase
                    // throws VerifyException.
                    code = Status.Code.valueOf((String) rawCode);
                } catch (IllegalArgumentException ex) {
                    throw new VerifyException("Status code " + rawCode + " is not valid", ex);
                }
            } else {
                throw new VerifyException(
                        "Can not convert status code " + rawCode + " to Status.Code, because its "
                                + "type is " + rawCode.getClass());
            }
            statusCodes.add(code);
        }
        return Collections.unmodifiableSet(statusCodes);
    }
    /**
     * Collects raw load-balancing configs from a service config. An explicit loadBalancingConfig
     * list comes first, and only when it gives nothing is the loadBalancingPolicy string turned
     * into one config. The result is unmodifiable and empty when neither key yields anything.
     */
    public static List<Map<String, ?>> getLoadBalancingConfigs(Map<String, ?> mcsConfig) {
        ArrayList<Map<String, ?>> lbConfigs = new ArrayList<>();
        if (mcsConfig.containsKey("loadBalancingConfig")) {
            List configs = JsonUtil.getList(mcsConfig, "loadBalancingConfig");
            if (configs == null) {
                configs = null;
            } else {
                // Verifies every element is a map before any element is added.
                JsonUtil.checkObjectList(configs);
            }
            lbConfigs.addAll(configs);
        }
        // An explicitly empty list also falls through to the policy string.
        if (lbConfigs.isEmpty()) {
            String policy = JsonUtil.getString(mcsConfig, "loadBalancingPolicy");
            if (policy != null) {
                // The policy name is lowercased under Locale.ROOT and paired with an empty config,
                // so "ROUND_ROBIN" becomes a map from round_robin to an empty map.
                Map<String, ?> fakeConfig =
                        Collections.singletonMap(
                                policy.toLowerCase(Locale.ROOT),
                                (Map<String, ?>) Collections.<String, Object>emptyMap());
                lbConfigs.add(fakeConfig);
            }
        }
        return Collections.unmodifiableList(lbConfigs);
    }
    /**
     * Before API 23 permissions are granted at install, so true is returned without asking the
     * context.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (isRuntimePermissionSupported()) {
            return isGranted(context.checkSelfPermission(permission));
        }
        return true;
    }
    public static boolean isRuntimePermissionSupported() {
        int Build_VERSION_M = 23;
        return Build.VERSION.SDK_INT >= Build_VERSION_M;
    }
    /**
     * Stops at the first denied permission. An empty array, or any array below API 23, returns
     * true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (isRuntimePermissionSupported()) {
            for (String permission : permissions) {
                final int permissionState = context.checkSelfPermission(permission);
                if (!isGranted(permissionState)) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError and returns normally for anything
     * else. This lets callers such as mapAndSubscribe pass only the remaining throwables on to
     * onError.
     */
    public static void rethrowFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError)e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath)e;
        } else if (e instanceof LinkageError) {
            throw (LinkageError)e;
        }
    }
    public static boolean isGranted(int permissionState) {
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * True only when every entry equals PERMISSION_GRANTED; an empty array also gives true.
     */
    public static boolean areAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (!isGranted(grantResult)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Finds provider instances of klass and returns them, filtered and ordered, in an unmodifiable
     * list.
     */
    public static <T> List<T> loadProviders(Class<T> klass, Iterable<Class<?>> hardcoded,
        ClassLoader classLoader, z0<T> priorityAccessor) {
        boolean android_present;
        try {
            // Android is detected by resolving android.app.Application without running its static
            // initializer. Any failure to load it selects the ServiceLoader path.
            Class.forName("android.app.Application", /*initialize=*/ false, classLoader);
            android_present = true;
        } catch (Exception e) {
            android_present = false;
        }
        final Iterable<T> candidates;
        if (android_present) {
            List<T> list = new ArrayList<>();
            // On Android only the hardcoded classes are used, each built through its public
            // no-argument constructor. A class that is not a subtype of klass, or fails to
            // construct, aborts the load with ServiceConfigurationError.
            for (Class<?> candidate : hardcoded) {
                T t;
                try {
                    t = candidate.asSubclass(klass).getConstructor().newInstance();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(
                            String.format("Provider %s could not be instantiated %s", candidate.getName(), e)
                            , e);
                }
                list.add(t);
            }
            candidates = list;
        } else {
            ServiceLoader<T> candidatesServiceLoader = ServiceLoader.load(klass, classLoader);
            // If the given class loader finds no provider, the lookup is repeated with
            // ServiceLoader's default, the thread context class loader.
            if (!candidatesServiceLoader.iterator().hasNext()) {
                candidatesServiceLoader = ServiceLoader.load(klass);
            }
            candidates = candidatesServiceLoader;
        }
        ArrayList<T> result = new ArrayList<>();
        for (T current : candidates) {
            // Candidates for which priorityAccessor.a returns false are dropped before sorting.
            if (!priorityAccessor.a(current)) {
                continue;
            }
            result.add(current);
        }
        // Sorted by the reverse of the y0 ordering built from priorityAccessor.
        Collections.sort(result, Collections.reverseOrder(new y0(priorityAccessor)));
        return Collections.unmodifiableList(result);
    }

    /**
     * Below API 23 this does nothing, so a null activity throws IllegalArgumentException only on
     * API 23 and up.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (isRuntimePermissionSupported()) {
            if (activity == null) {
                throw new IllegalArgumentException("Given activity is null.");
            }

            activity.requestPermissions(permissions, requestCode);
        }
    }
    /**
     * Returns false below API 23.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        boolean result = false;
        final int marshmallow = 23;
        if (Build.VERSION.SDK_INT >= marshmallow) {
            result = activity.shouldShowRequestPermissionRationale(permission);
        }
        return result;
    }
    /**
     * Takes a flat x, y array and returns the smallest rectangle that holds every point. The loop
     * starts at index 1 in steps of 2, so a trailing odd value is ignored. For example, {1.04, 2,
     * 3.06, 0.5} gives left 1.0, top 0.5, right 3.1, bottom 2.0.
     */
    public static RectF boundingRect(final float[] corners) {
        RectF boundingBox = new RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        for (int i = 1; i < corners.length; i += 2) {
            float x = corners[i-1];
            x = Math.round(x * 10f) / 10f; // round to nearest tenth
            float y = corners[i];
            y = Math.round(y * 10f) / 10f; // round to nearest tenth
            boundingBox.left = x < boundingBox.left ? x : boundingBox.left;
            boundingBox.top = y < boundingBox.top ? y : boundingBox.top;
            boundingBox.right = x > boundingBox.right ? x : boundingBox.right;
            boundingBox.bottom = y > boundingBox.bottom ? y : boundingBox.bottom;
        }

        // With at least one point, left never exceeds right, so sort only matters for empty input.
        // There it swaps the infinities to give (-inf, -inf, +inf, +inf).
        boundingBox.sort();
        return boundingBox;
    }
    /**
     * Reads GL_MAX_TEXTURE_SIZE from an OpenGL ES 1 context, which must be current. It builds a
     * throwaway 64x64 pbuffer surface for that and tears everything down afterward. Returns 0 when
     * no matching config exists.
     */
    public static int queryMaxTextureSize() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] totalConfigurations = new int[1];
        int[] configurationAttributes = {
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };
        EGLConfig[] configurations = new EGLConfig[1];
        egl.eglChooseConfig(display, configurationAttributes, configurations, 1,
                totalConfigurations);
        if (totalConfigurations[0] == 0) {
            return 0;
        }

        EGLConfig configuration = configurations[0];
        int[] attributeList = {
                EGL10.EGL_WIDTH, 64,
                EGL10.EGL_HEIGHT, 64,
                EGL10.EGL_NONE
        };
        EGLSurface surface = egl.eglCreatePbufferSurface(display, configuration, attributeList);
        int[] contextAttributes = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL10.EGL_NONE
        };
        EGLContext context = egl.eglCreateContext(display, configuration, EGL10.EGL_NO_CONTEXT,
                contextAttributes);
        // glGetIntegerv reads from the context current on this thread, so the context must be
        // bound before the query and unbound before it is destroyed.
        egl.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        return maxSize[0];
    }
    /**
     * Same query as queryMaxTextureSize through the EGL14 API. The config here must support OpenGL
     * ES 2 rendering and the context is created for client version 2, so the limit reported is the
     * ES 2 one.
     */
    public static int queryMaxTextureSizeGles20() {
        android.opengl.EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);

        int[] configAttr = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        android.opengl.EGLConfig[] configs = new android.opengl.EGLConfig[1];
        int[] numConfig = new int[1];
        EGL14.eglChooseConfig(eglDisplay, configAttr, 0, configs, 0, 1, numConfig, 0);
        if (numConfig[0] == 0) {
            return 0;
        }

        android.opengl.EGLConfig config = configs[0];
        int[] surfAttr = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        android.opengl.EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, config, surfAttr, 0);

        int[] ctxAttrib = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        android.opengl.EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, config, EGL14.EGL_NO_CONTEXT,
                ctxAttrib, 0);

        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);

        return maxSize[0];
    }

    public static float[] centerPoint(final RectF rect) {
        return new float[]{rect.centerX(), rect.centerY()};
    }
    /**
     * Lists corners clockwise from top-left as flat x, y pairs, the layout boundingRect reads. For
     * a sorted rectangle, boundingRect of this output gives the rectangle back, up to rounding to
     * tenths.
     */
    public static float[] rectToCorners(final RectF rect) {
        float[] corners = new float[8];

        // Top left
        corners[0] = rect.left;
        corners[1] = rect.top;

        // Top right
        corners[2] = rect.right;
        corners[3] = rect.top;

        // Bottom right
        corners[4] = rect.right;
        corners[5] = rect.bottom;

        // Bottom left
        corners[6] = rect.left;
        corners[7] = rect.bottom;

        return corners;
    }
    /**
     * Subtracts n from a request counter by compare-and-set and, unlike getAndAddClamped, returns
     * the new value. Long.MAX_VALUE counts as unbounded and is returned unchanged. For example, 10
     * minus 4 stores and returns 6.
     */
    public static long getAndSubtractClamped(AtomicLong requested, long n) {
        long r1;
        long u;
        do {
            r1 = requested.get();
            if(r1 == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }

            u = r1 - n;
            // Producing more than requested is passed to RxJavaPlugins.onError and the count is clamped to 0.
            // For example, 3 minus 5 reports -2 and stores 0.
            if(u < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                u = 0L;
            }
        } while(!requested.compareAndSet(r1, u));

        return u;
    }

    /**
     * Tries a synchronous shortcut for flat-mapping a source that is a Callable. When source is
     * not a Callable it returns false without touching the subscriber, so the caller must
     * subscribe normally; otherwise it fully serves the subscriber and returns true. The source
     * value, and the mapped Publisher's value when that is also Callable, are computed on the
     * calling thread.
     */
    public static <T, R> boolean mapAndSubscribe(Publisher<T> source, Subscriber<? super R> subscriber,
            Function<? super T, ? extends Publisher<? extends R>> mapper) {
        Object v;
        EmptySubscription sd = EmptySubscription.INSTANCE;
        if(!(source instanceof Callable)) {
            return false;
        } else {
            try {
                v = ((Callable)source).call();
            } catch (Throwable e) {
                // Every terminal path calls onSubscribe with sd before onError or onComplete, so
                // onSubscribe always reaches the subscriber first.
                rethrowFatal(e);
                subscriber.onSubscribe(sd);
                subscriber.onError(e);
                return true;
            }

            // A null value means empty: the subscriber gets onComplete, not an error.
            if(v == null) {
                subscriber.onSubscribe(sd);
                subscriber.onComplete();
                return true;
            } else {
                Publisher p;
                try {
                    // A null Publisher from mapper becomes a NullPointerException that goes to
                    // onError like any other mapper failure.
                    Publisher apply = (Publisher)ObjectHelper.requireNonNull(mapper.apply((T) v), "The mapper returned a null Publisher");
                    p = apply;
                } catch (Throwable e) {
                    rethrowFatal(e);
                    subscriber.onSubscribe(sd);
                    subscriber.onError(e);
                    return true;
                }

                // A Callable result is read directly and delivered through a ScalarSubscription without subscribing
                // to p.
                if(p instanceof Callable) {
                    try {
                        v = ((Callable)p).call();
                    } catch (Throwable e) {
                        rethrowFatal(e);
                        subscriber.onSubscribe(sd);
                        subscriber.onError(e);
                        return true;
                    }

                    if(v == null) {
                        subscriber.onSubscribe(sd);
                        subscriber.onComplete();
                    } else {
                        // ScalarSubscription emits v and completes only once the subscriber
                        // requests, so backpressure is still honored.
                        subscriber.onSubscribe(new ScalarSubscription(subscriber, v));
                    }
                } else {
                    p.subscribe(subscriber);
                }

                return true;
            }
        }
    }
    /**
     * Stores the flag in the private ImagePicker preferences file; apply writes it to disk in the
     * background.
     */
    public static void putBooleanPref(Context activity, String pref, boolean value) {
        final String prefKey = "ImagePicker";
        SharedPreferences preferences = activity.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(pref, value).apply();
    }
    /**
     * Gives the smallest power of two that is at least num, for num from 1 to 2^30. For 100, 99
     * has 25 leading zeros, so the result is 1 shifted by 7, which is 128; 64 gives 64. For 1, 0
     * has 32 leading zeros and the shift is 0, giving 1. For 0, -1 has no leading zeros, and the
     * shift of 32 is masked by Java to 0, also giving 1.
     */
    public static int nextPowerOfTwo(int num) {
        int int_MAX_VALUE = 32;
        return 1 << (int_MAX_VALUE - Integer.numberOfLeadingZeros(num - 1));
    }
    /**
     * Cubic ease-in-out from start to start plus change as time runs from 0 to duration. temp
     * counts half-durations, so the first half accelerates and the second, shifted by 2,
     * decelerates. With start 0, change 100 and duration 10, time 2.5 gives 6.25, time 5 gives 50
     * and time 10 gives 100.
     */
    public static float easeInOutCubic(float time, float start, float change, float duration) {
        float temp = time / (duration / 2);

        if (temp < 1) {
            return change / 2 * temp * temp * temp + start;
        }

        temp -= 2;
        return change / 2 * (temp * temp * temp + 2) + start;
    }
    /**
     * Opens the system details page for this app's package in a new task, kept out of history and
     * recents.
     */
    public static void openAppSettings(final Activity activity) {
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        settings.addCategory(Intent.CATEGORY_DEFAULT);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        settings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(settings);
    }
    /**
     * True when some activity can handle ACTION_IMAGE_CAPTURE. Otherwise it also shows a long
     * toast through the application context before returning false.
     */
    public static boolean hasCameraApp(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = context.getPackageManager();
        boolean isSupported = intent.resolveActivity(packageManager) != null;
        if (!isSupported) {
            final Context applicationContext = context.getApplicationContext();
            final int duration = Toast.LENGTH_LONG;
            String errorMessage = applicationContext.getString(imagetopdf.pdfconverter.jpgtopdf.R.string.image_picker_error_no_camera);
            Toast.makeText(applicationContext, errorMessage, duration).show();
        }
        return isSupported;
    }

    /**
     * Reads from the same ImagePicker file putBooleanPref writes; a key never stored reads as
     * true.
     */
    public static boolean getBooleanPref(Context activity, String pref) {
        final String prefKey = "ImagePicker";
        SharedPreferences preferences = activity.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        return preferences.getBoolean(pref, true);
    }
}
