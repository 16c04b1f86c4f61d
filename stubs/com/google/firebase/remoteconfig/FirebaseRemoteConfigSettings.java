// Stands in for firebase-config's com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Google Maven only,
// not served here): the fetch interval and timeout settings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long mMinimumFetchIntervalInSeconds;
    private final long mFetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        mMinimumFetchIntervalInSeconds = builder.mMinimumFetchIntervalInSeconds;
        mFetchTimeoutInSeconds = builder.mFetchTimeoutInSeconds;
    }

    public static class Builder {
        private long mMinimumFetchIntervalInSeconds = 12 * 60 * 60;
        private long mFetchTimeoutInSeconds = 60;

        /**
         * Negative seconds are kept as given here and in setFetchTimeoutInSeconds, unlike
         * Firebase, whose builder throws IllegalArgumentException for either.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            mMinimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            mFetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
