package com.valvirex.velmedex.config;

import ki0.a_2;
import mi0.g_2;
import webview2.ComponentBase;

public final class DaggerAppComponent {

    public static final class Builder {
        private Builder() {
        }

        @Deprecated
        public Builder appModule(a_2 applicationModule) {
            g_2.b(applicationModule);
            return this;
        }

        /**
         * Every call returns a new component instance.
         */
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
