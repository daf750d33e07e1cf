// Stand-in for the ad service's AdRequest, which is not rebuilt here: a request that asks for no ad.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The device id is ignored here, unlike the ad library, which registers it as a test
         * device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
