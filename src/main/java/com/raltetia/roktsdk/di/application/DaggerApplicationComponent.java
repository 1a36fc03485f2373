/*
 * Assembles the application-level object graph from two dependency objects and a map of event
 * listeners. It then hands out parts of that graph through accessor methods, or by setting the
 * fields of a RoktInternalImplementation. Factory.create checks its three arguments and builds
 * ApplicationComponentImpl, whose constructor wires every provider once in initialize. Providers
 * wrapped in DoubleCheck create their object on the first get() and return that same object
 * afterwards, so one component shares a single ApplicationStateRepository, FontManager and the
 * like. Values owned by the dependency objects are fetched from them again on each request, and
 * each one is null-checked every time.
 */
package com.raltetia.roktsdk.di.application;

import app.android.helpers.AssetUtilFactory;
import app.android.helpers.Clock;
import app.android.helpers.FileStorage;
import app.android.helpers.PreferenceUtilFactory;
import app.android.helpers.RoktPreferences;
import app.android.helpers.TimeProviderFactory;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Provider;

import font.FontLoader;
import font.FontRepository;

import rokt.sdk.RoktDataProvider;
import rokt.sdk.RoktDiagnosticRepository;
import rokt.sdk.RoktEventRepository;
import rokt.sdk.RoktFontRepository;
import rokt.sdk.RoktInitRepository;
import rokt.sdk.RoktLayoutRepository;
import rokt.sdk.RoktSignalTimeOnSiteRepository;
import rokt.sdk.RoktSignalViewedRepository;
import rokt.sdk.RoktTimingsRepository;

import com.raltetia.roktsdk.ActivityLifeCycleObserver;
import com.raltetia.roktsdk.ActivityLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.DeviceConfigurationProvider_Factory;
import com.raltetia.roktsdk.FontManager;
import com.raltetia.roktsdk.FontManager_Factory;
import com.raltetia.roktsdk.InitRequestHandler;
import com.raltetia.roktsdk.InitRequestHandler_Factory;
import com.raltetia.roktsdk.RoktEventListener;
import com.raltetia.roktsdk.RoktInternalImplementation;
import com.raltetia.roktsdk.RoktInternalImplementation_MembersInjector;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import app.di.FontSdkDependencies;

import config.SdkConfig;

/**
 * Has no instances; the only way in is factory().
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Returns a new stateless Factory on each call. Every create call on it builds a separate
     * component with its own cached objects.
     */
    public static ApplicationComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ApplicationComponent.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public ApplicationComponent create(
            FontSdkDependencies commonProvider,
            RoktDataProvider dataProvider,
            Map<String, ? extends RoktEventListener> roktEventListenerMap
        ) {
            // Each check throws NullPointerException on a null argument before anything is wired,
            // so code below uses these three references without checking them again.
            Preconditions.checkNotNull(commonProvider);
            Preconditions.checkNotNull(dataProvider);
            Preconditions.checkNotNull(roktEventListenerMap);
            // The unchecked cast changes only the static type and does not copy the map. The
            // caller's own map object is what the component keeps and later returns.
            return new ApplicationComponentImpl(commonProvider, dataProvider, (Map<String, RoktEventListener>) roktEventListenerMap);
        }
    }

    /**
     * Accessors here come in two kinds. Those backed by a DoubleCheck provider return one instance
     * shared for the life of this component. The rest call commonProvider or dataProvider on every
     * request.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        private final FontSdkDependencies commonProvider;

        private final RoktDataProvider dataProvider;

        /**
         * Returned as is by getRoktEventListenerMap and also wrapped by
         * roktEventListenerMapProvider, so both refer to the same map object.
         */
        private final Map<String, RoktEventListener> roktEventListenerMap;

        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Every Provider field below is null until initialize assigns it.
         */
        private Provider<CoroutineDispatcher> getCoroutineIODispatcherProvider;

        private Provider<Context> getContextProvider;

        private Provider<SdkConfig> getRoktSdkConfigProvider;

        private Provider<RoktFontRepository> getFontRepositoryProvider;

        private Provider<FontRepository> getFontFamilyStoreProvider;

        private Provider<FontManager> fontManagerProvider;

        private Provider<RoktPreferences> preferenceUtilProvider;

        private Provider<FileStorage> assetUtilProvider;

        private Provider<Clock> timeProvider;

        private Provider<RoktInitRepository> getInitRepositoryProvider;

        private Provider<RoktDiagnosticRepository> getDiagnosticRepositoryProvider;

        private Provider<Map<String, RoktEventListener>> roktEventListenerMapProvider;

        private Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

        private Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

        private Provider<InitRequestHandler> initRequestHandlerProvider;

        private Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

        /**
         * The three references are stored before initialize runs, and initialize receives the same
         * references as arguments.
         */
        private ApplicationComponentImpl(
            FontSdkDependencies commonProvider,
            RoktDataProvider dataProvider,
            Map<String, RoktEventListener> roktEventListenerMap
        ) {
            this.dataProvider = dataProvider;
            this.commonProvider = commonProvider;
            this.roktEventListenerMap = roktEventListenerMap;
            initialize(commonProvider, dataProvider, roktEventListenerMap);
        }

        /**
         * The order of assignments matters. Each factory is passed the provider fields it needs as
         * they stand at that moment, so a field must be assigned before any line that passes it.
         * For example, deviceConfigurationProvider is built from
         * applicationStateRepositoryProvider, which is built from roktEventListenerMapProvider.
         * Moving the device configuration line above the application state line would pass null.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
            final FontSdkDependencies commonProvider,
            final RoktDataProvider dataProvider,
            Map<String, RoktEventListener> roktEventListenerMap
        ) {
            // Wraps the map that Factory.create already checked as a provider of that same map.
            this.roktEventListenerMapProvider = InstanceFactory.create(roktEventListenerMap);
            // DoubleCheck turns this into one cached ApplicationStateRepository per component.
            // getApplicationStateRepository, the injected RoktInternalImplementation, and the
            // device configuration and lifecycle observer factories all go through this single
            // provider.
            this.applicationStateRepositoryProvider = DoubleCheck.provider(ApplicationStateRepository_Factory.create(roktEventListenerMapProvider));
            this.deviceConfigurationProvider = DoubleCheck.provider(DeviceConfigurationProvider_Factory.create(applicationStateRepositoryProvider));
            // Unscoped pass-through providers: each get() asks dataProvider or commonProvider
            // again, so nothing is cached at this level.
            this.getInitRepositoryProvider = new GetInitRepositoryProvider(dataProvider);
            this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(dataProvider);
            this.getCoroutineIODispatcherProvider = new GetCoroutineIODispatcherProvider(commonProvider);
            this.getContextProvider = new GetContextProvider(commonProvider);
            // Both helpers take the unscoped Context provider as input, and each is cached after
            // its first creation.
            this.preferenceUtilProvider = DoubleCheck.provider(PreferenceUtilFactory.create(getContextProvider));
            this.assetUtilProvider = DoubleCheck.provider(AssetUtilFactory.create(getContextProvider));
            // Needs no inputs; like the other DoubleCheck providers, it yields a single Clock for
            // this component.
            this.timeProvider = DoubleCheck.provider(TimeProviderFactory.create());
            this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(commonProvider);
            this.getFontRepositoryProvider = new GetFontRepositoryProvider(dataProvider);
            this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(commonProvider);
            // FontManager takes eight providers as inputs. In this class it appears only as an
            // input to initRequestHandlerProvider and is not returned by any accessor.
            this.fontManagerProvider = DoubleCheck.provider(FontManager_Factory.create(getCoroutineIODispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, getRoktSdkConfigProvider, getFontRepositoryProvider, getFontFamilyStoreProvider, getDiagnosticRepositoryProvider));
            // Reuses the cached FontManager and the same diagnostic and SdkConfig providers that
            // FontManager was given.
            this.initRequestHandlerProvider = DoubleCheck.provider(InitRequestHandler_Factory.create(getInitRepositoryProvider, getDiagnosticRepositoryProvider, fontManagerProvider, getRoktSdkConfigProvider));
            // The observer gets application state through the same cached provider as every other
            // consumer.
            this.activityLifeCycleObserverProvider = DoubleCheck.provider(ActivityLifeCycleObserver_Factory.create(applicationStateRepositoryProvider));
        }

        @Override
        public void inject(RoktInternalImplementation roktInternalImplementation) {
            injectRoktInternalImplementation(roktInternalImplementation);
        }

        @Override
        public ApplicationStateRepository getApplicationStateRepository() {
            // Creates the instance on the first call from this component and returns the same one
            // afterwards.
            return applicationStateRepositoryProvider.get();
        }

        @Override
        public String getBaseUrl() {
            // This and the other dependency-backed accessors call the dependency anew on each
            // call. Each throws NullPointerException if the dependency returns null, and that
            // failure happens when the value is requested, not when the component is built.
            return Preconditions.checkNotNullFromComponent(dataProvider.getBaseUrl());
        }

        @Override
        public Context getContext() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
        }

        @Override
        public CoroutineDispatcher getCoroutineIODispatcher() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
        }

        @Override
        public CoroutineDispatcher getCoroutineMainDispatcher() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher());
        }

        @Override
        public DeviceConfigurationProvider getDeviceConfigurationProvider() {
            // Cached in the same way as getApplicationStateRepository.
            return deviceConfigurationProvider.get();
        }

        @Override
        public RoktDiagnosticRepository getDiagnosticRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository());
        }

        @Override
        public CoroutineScope getDiagnosticScope() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getDiagnosticScope());
        }

        @Override
        public RoktEventRepository getEventRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository());
        }

        @Override
        public FontRepository getFontFamilyStore() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getFontFamilyStore());
        }

        @Override
        public Map<String, String> getFontMap() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getFontMap());
        }

        @Override
        public RoktFontRepository getFontRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getFontRepository());
        }

        @Override
        public String getHeader() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getHeader());
        }

        @Override
        public RoktInitRepository getInitRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getInitRepository());
        }

        @Override
        public RoktLayoutRepository getLayoutRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository());
        }

        @Override
        public Lifecycle getLifecycle() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getLifecycle());
        }

        @Override
        public CoroutineScope getRoktCoroutineApplicationScope() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getRoktCoroutineApplicationScope());
        }

        @Override
        public Map<String, RoktEventListener> getRoktEventListenerMap() {
            // The only accessor without a null check. The map was checked once in Factory.create,
            // and the field is final.
            return roktEventListenerMap;
        }

        @Override
        public FontLoader getRoktLifeCycleObserver() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getRoktLifeCycleObserver());
        }

        @Override
        public SdkConfig getRoktSdkConfig() {
            return Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig());
        }

        @Override
        public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalTimeOnSiteRepository());
        }

        @Override
        public RoktSignalViewedRepository getRoktSignalViewedRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getRoktSignalViewedRepository());
        }

        @Override
        public RoktTimingsRepository getTimingsRepository() {
            return Preconditions.checkNotNullFromComponent(dataProvider.getTimingsRepository());
        }

        /**
         * Sets twelve members in a fixed order and returns the same instance it was given. The
         * scoped objects (InitRequestHandler, ActivityLifeCycleObserver,
         * ApplicationStateRepository and DeviceConfigurationProvider) are the component's shared
         * ones, so two injected instances receive identical objects. The remaining values are read
         * from the dependencies at the moment of injection.
         */
        private RoktInternalImplementation injectRoktInternalImplementation(
            RoktInternalImplementation instance
        ) {
            RoktInternalImplementation_MembersInjector.injectRoktCoroutineApplicationScope(instance, Preconditions.checkNotNullFromComponent(dataProvider.getRoktCoroutineApplicationScope()));
            RoktInternalImplementation_MembersInjector.injectRoktLayoutRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getLayoutRepository()));
            // No accessor returns InitRequestHandler, so injection is the only place its cached
            // instance is requested.
            RoktInternalImplementation_MembersInjector.injectInitRequestHandler(instance, initRequestHandlerProvider.get());
            RoktInternalImplementation_MembersInjector.injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
            RoktInternalImplementation_MembersInjector.injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
            RoktInternalImplementation_MembersInjector.injectRoktEventRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getEventRepository()));
            RoktInternalImplementation_MembersInjector.injectRoktDiagnosticRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository()));
            RoktInternalImplementation_MembersInjector.injectTimingsRepository(instance, Preconditions.checkNotNullFromComponent(dataProvider.getTimingsRepository()));
            // Both dispatchers come straight from commonProvider. They are the same objects that
            // getCoroutineMainDispatcher and getCoroutineIODispatcher return only if
            // commonProvider keeps returning the same objects.
            RoktInternalImplementation_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineMainDispatcher()));
            RoktInternalImplementation_MembersInjector.injectIoDispatcher(instance, Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher()));
            RoktInternalImplementation_MembersInjector.injectRoktSdkConfig(instance, Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig()));
            RoktInternalImplementation_MembersInjector.injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
            return instance;
        }

        /**
         * Adapts one commonProvider method to the Provider interface, so factories can take it as
         * an input. get() delegates on every call and caches nothing.
         */
        private static final class GetCoroutineIODispatcherProvider implements Provider<CoroutineDispatcher> {
            private final FontSdkDependencies commonProvider;

            GetCoroutineIODispatcherProvider(FontSdkDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }

            @Override
            public CoroutineDispatcher get() {
                // A null from commonProvider becomes a NullPointerException here, raised when a
                // consumer first asks for the dispatcher.
                return Preconditions.checkNotNullFromComponent(commonProvider.getCoroutineIODispatcher());
            }
        }

        /**
         * The same pass-through pattern for Context, which is the input of the preference and
         * asset helpers.
         */
        private static final class GetContextProvider implements Provider<Context> {
            private final FontSdkDependencies commonProvider;

            GetContextProvider(FontSdkDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(commonProvider.getContext());
            }
        }

        /**
         * SdkConfig reaches both FontManager and InitRequestHandler through this one unscoped
         * provider.
         */
        private static final class GetRoktSdkConfigProvider implements Provider<SdkConfig> {
            private final FontSdkDependencies commonProvider;

            GetRoktSdkConfigProvider(FontSdkDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }

            @Override
            public SdkConfig get() {
                return Preconditions.checkNotNullFromComponent(commonProvider.getRoktSdkConfig());
            }
        }

        /**
         * The same pattern, but reading from dataProvider instead of commonProvider.
         */
        private static final class GetFontRepositoryProvider implements Provider<RoktFontRepository> {
            private final RoktDataProvider dataProvider;

            GetFontRepositoryProvider(RoktDataProvider dataProvider) {
                this.dataProvider = dataProvider;
            }

            @Override
            public RoktFontRepository get() {
                return Preconditions.checkNotNullFromComponent(dataProvider.getFontRepository());
            }
        }

        /**
         * Supplies the FontRepository input of FontManager, asking commonProvider on each get().
         */
        private static final class GetFontFamilyStoreProvider implements Provider<FontRepository> {
            private final FontSdkDependencies commonProvider;

            GetFontFamilyStoreProvider(FontSdkDependencies commonProvider) {
                this.commonProvider = commonProvider;
            }

            @Override
            public FontRepository get() {
                return Preconditions.checkNotNullFromComponent(commonProvider.getFontFamilyStore());
            }
        }

        /**
         * Appears only as an input to InitRequestHandler.
         */
        private static final class GetInitRepositoryProvider implements Provider<RoktInitRepository> {
            private final RoktDataProvider dataProvider;

            GetInitRepositoryProvider(RoktDataProvider dataProvider) {
                this.dataProvider = dataProvider;
            }

            @Override
            public RoktInitRepository get() {
                return Preconditions.checkNotNullFromComponent(dataProvider.getInitRepository());
            }
        }

        /**
         * Passed to both FontManager and InitRequestHandler. Because it is unscoped, each get()
         * asks dataProvider again, and the two may receive different objects if dataProvider
         * returns new ones.
         */
        private static final class GetDiagnosticRepositoryProvider implements Provider<RoktDiagnosticRepository> {
            private final RoktDataProvider dataProvider;

            GetDiagnosticRepositoryProvider(RoktDataProvider dataProvider) {
                this.dataProvider = dataProvider;
            }

            @Override
            public RoktDiagnosticRepository get() {
                return Preconditions.checkNotNullFromComponent(dataProvider.getDiagnosticRepository());
            }
        }
    }
}
