/*
 * only() marks Wi-Fi and mobile disconnected, then writes a NetworkInfo for the named type,
 * storing any name other than WIFI or MOBILE under Ethernet; online() and offline() are shorthands
 * for connected or disconnected Wi-Fi. The connectivity shadow keeps this state until the next
 * call, so tests set it before launching.
 */
package imagetopdf.pdfconverter.jpgtopdf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Sets Robolectric's connectivity service so that only the named network type is connected. */
public final class Network {
    public static void only(String typeName, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both are reset first so that a network connected by an earlier call does not stay
        // active.
        put(cm, ConnectivityManager.TYPE_WIFI, "WIFI", false);
        put(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        // Any other name, such as ETHERNET, is stored under TYPE_ETHERNET while keeping the given
        // type name.
        int type = typeName.equals("MOBILE") ? ConnectivityManager.TYPE_MOBILE
                : typeName.equals("WIFI") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_ETHERNET;
        put(cm, type, typeName, connected);
    }

    public static void online() {
        only("WIFI", true);
    }

    public static void offline() {
        only("WIFI", false);
    }

    private static void put(ConnectivityManager cm, int type, String typeName, boolean connected) {
        // Detailed and coarse state both follow connected; the subtype is fixed at 0 and the
        // network is always marked available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // a device names its networks; Robolectric's default NetworkInfo has no type name
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        shadowOf(cm).setNetworkInfo(type, info);
    }
}
