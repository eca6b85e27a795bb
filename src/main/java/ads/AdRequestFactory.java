/*
 * Adds deviceId to the caller's set, which must be mutable, then returns the builder's build()
 * result.
 */
package ads;

import java.util.Set;

import a4.e_2;

public class AdRequestFactory {

    /** Marks the device as a test device and builds the request. */
    public static e_2 build(Set<String> testDevices, String deviceId, e_2.a_2 builder) {
        testDevices.add(deviceId);
        return builder.build();
    }
}
