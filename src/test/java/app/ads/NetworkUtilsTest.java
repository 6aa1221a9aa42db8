/*
 * Checks that NetworkUtils.isNetworkAvailable reports online only when a Wi-Fi or mobile network
 * is connected. The Network helper sets Robolectric's connectivity state before each check.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void onlyConnectedWifiOrMobileCountsAsOnline() {
        Context context = RuntimeEnvironment.getApplication();
        Network.only("WIFI", true);
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        Network.only("MOBILE", true);
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        // With Wi-Fi disconnected and mobile also marked down, the device counts as offline.
        Network.only("WIFI", false);
        assertFalse(NetworkUtils.isNetworkAvailable(context));
        // A connected Ethernet network on its own does not count as online.
        Network.only("ETHERNET", true);
        assertFalse(NetworkUtils.isNetworkAvailable(context));
    }
}
