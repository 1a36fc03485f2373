package com.jalnera.androidsdk;

import androidx.annotation.Nullable;

/**
 * Identifiers of a user; only the client user id is set by the app.
 */
public class UserIdentifiers {

    @Nullable
    private final String clientUserId;

    private UserIdentifiers(@Nullable String clientUserId) {
        this.clientUserId = clientUserId;
    }

    @Nullable
    public String getClientUserId() {
        return clientUserId;
    }

    public static class Builder {
        private String clientUserId;

        public Builder withClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
            return this;
        }

        public UserIdentifiers build() {
            return new UserIdentifiers(clientUserId);
        }
    }
}
