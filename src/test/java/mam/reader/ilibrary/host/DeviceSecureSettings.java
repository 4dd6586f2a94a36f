/*
 * A Robolectric shadow of Settings.Secure.getString. It returns whatever the stock shadow holds,
 * but replaces a null ANDROID_ID with a fixed value, so code reading the device id never receives
 * null.
 */
package mam.reader.ilibrary.host;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host device's secure settings: like Robolectric's, but the device has an ANDROID_ID, as every
 * real device does (the app's encrypted preferences are keyed on it from Application.onCreate on).
 * Registered in robolectric.properties.
 */
@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {
    static final String ANDROID_ID = "5e1f0a27";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        // Only a null result for the ANDROID_ID key is replaced, so an id that a test stores
        // itself is still returned, and every other key passes through unchanged.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}
