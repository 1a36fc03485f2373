/*
 * Supplies the application component: newBuilder returns a Builder, and its build creates an
 * AppComponentImpl, a ComponentBase whose injectApp does nothing with the app it receives.
 */
package com.valvirex.velmedex.config;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import webview2.ComponentBase;

public final class DaggerAppComponent {

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder appModule(ApplicationContextModule applicationModule) {
            // Only rejects a null module; the module is not stored, so build never sees it.
            Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public ComponentBase build() {
            return new AppComponentImpl();
        }
    }

    private static final class AppComponentImpl extends ComponentBase {
        private final AppComponentImpl self = this;

        @Override
        public void injectApp(VelmedexApp velmedexApp) {
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
