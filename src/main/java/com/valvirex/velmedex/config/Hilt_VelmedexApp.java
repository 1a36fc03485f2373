/*
 * Base application class that builds the app component on demand and injects the app once. The
 * component manager calls the supplier, which goes through DaggerAppComponent's builder. onCreate
 * runs injectIfNecessary before the superclass's onCreate, and attachBaseContext starts FS before
 * the base context is attached.
 */
package com.valvirex.velmedex.config;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.fullstory.FS;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.UnsafeCasts;

import webview2.AppComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VelmedexApp extends MultiDexApplication {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.newBuilder().appModule(new ApplicationContextModule(Hilt_VelmedexApp.this)).build();
        }
    });

    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated or re-entrant call returns early instead
        // of injecting twice.
        this.injected = true;
        ((AppComponent) generatedComponent()).injectApp((VelmedexApp) UnsafeCasts.unsafeCast(this));
    }

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void attachBaseContext(Context base) {
        // FS.init receives both the app and the raw base context before super attaches that
        // context.
        FS.init(this, base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
