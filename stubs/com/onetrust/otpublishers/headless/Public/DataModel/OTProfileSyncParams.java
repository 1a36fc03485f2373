/*
 * Stand-in for the OneTrust consent SDK, which the registry doesn't serve: the profile to sync
 * consent with.
 */
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTProfileSyncParams {

    private final String identifier;
    private final String syncProfileAuth;
    private final String syncProfile;

    OTProfileSyncParams(OTProfileSyncParamsBuilder builder) {
        this.identifier = builder.identifier;
        this.syncProfileAuth = builder.syncProfileAuth;
        this.syncProfile = builder.syncProfile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSyncProfileAuth() {
        return syncProfileAuth;
    }

    public String getSyncProfile() {
        return syncProfile;
    }

    public static class OTProfileSyncParamsBuilder {

        private String identifier;
        private String syncProfileAuth;
        private String syncProfile;

        private OTProfileSyncParamsBuilder() {
        }

        public static OTProfileSyncParamsBuilder newInstance() {
            return new OTProfileSyncParamsBuilder();
        }

        public OTProfileSyncParamsBuilder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public OTProfileSyncParamsBuilder setSyncProfileAuth(String syncProfileAuth) {
            this.syncProfileAuth = syncProfileAuth;
            return this;
        }

        public OTProfileSyncParamsBuilder setSyncProfile(String syncProfile) {
            this.syncProfile = syncProfile;
            return this;
        }

        public OTProfileSyncParams build() {
            return new OTProfileSyncParams(this);
        }
    }
}
