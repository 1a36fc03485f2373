/*
 * Stand-in for the OneTrust consent SDK, which the registry doesn't serve: the parameters of startSDK.
 */
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {

    private final OTProfileSyncParams profileSyncParams;
    private final String createProfile;
    private final OTUXParams otUXParams;

    OTSdkParams(SdkParamsBuilder builder) {
        this.profileSyncParams = builder.profileSyncParams;
        this.createProfile = builder.createProfile;
        this.otUXParams = builder.otUXParams;
    }

    public OTProfileSyncParams getProfileSyncParams() {
        return profileSyncParams;
    }

    public String getCreateProfile() {
        return createProfile;
    }

    public OTUXParams getOTUXParams() {
        return otUXParams;
    }

    public static class SdkParamsBuilder {

        private OTProfileSyncParams profileSyncParams;
        private String createProfile;
        private OTUXParams otUXParams;

        public SdkParamsBuilder() {
        }

        public SdkParamsBuilder setProfileSyncParams(OTProfileSyncParams profileSyncParams) {
            this.profileSyncParams = profileSyncParams;
            return this;
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams otUXParams) {
            this.otUXParams = otUXParams;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
