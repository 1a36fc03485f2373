package com.jalnera.androidsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the brand's Attentive domain, the mode and the user last identified with this config.
 */
public class AttentiveConfig {

    public enum Mode {
        PRODUCTION
    }

    private final String domain;
    private final Mode mode;
    private final Context context;
    @Nullable
    private UserIdentifiers userIdentifiers;

    public AttentiveConfig(@NonNull String domain, @NonNull Mode mode, @NonNull Context context) {
        this.domain = domain;
        this.mode = mode;
        this.context = context.getApplicationContext();
    }

    public String getDomain() {
        return domain;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * Replaces any user identified before.
     */
    public void identify(@NonNull UserIdentifiers userIdentifiers) {
        this.userIdentifiers = userIdentifiers;
    }

    @Nullable
    public UserIdentifiers getUserIdentifiers() {
        return userIdentifiers;
    }
}
