package com.valvirex.velmedex.config;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.fullstory.FS;

import webview2.AppComponent;

public abstract class Hilt_VelmedexApp extends MultiDexApplication {
    private boolean injected = false;
    private final ji0.a_2 componentManager = new ji0.a_2(new ji0.b_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.newBuilder().appModule(new ki0.a_2(Hilt_VelmedexApp.this)).build();
        }
    });

    /**
     * Sets the flag before injecting, so a repeated or re-entrant call returns at once and
     * injection runs at most once per instance.
     */
    protected void injectIfNecessary() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AppComponent) generatedComponent()).injectApp((VelmedexApp) li0.a_2.a(this));
    }

    public final ji0.a_2 componentManager() {
        return this.componentManager;
    }

    public final Object generatedComponent() {
        return componentManager().a();
    }

    @Override
    public void attachBaseContext(Context base) {
        FS.init(this, base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate so the injected members are already set when superclass
        // startup runs.
        injectIfNecessary();
        super.onCreate();
    }
}
