/*
 * Fills twelve fields of an existing RoktInternalImplementation instead of constructing it: the
 * coroutine scope, two dispatchers, SdkConfig, several repositories, the init request handler, the
 * activity lifecycle observer and the device configuration provider. It keeps one provider per
 * field; injectMembers asks each provider for its value and writes it through a matching static
 * inject method, which sets the field directly. Because the fields are assigned after the object
 * exists, any use of them before injectMembers has run finds them without the injected values.
 */
package com.raltetia.roktsdk;

import config.SdkConfig;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

import rokt.sdk.RoktDiagnosticRepository;
import rokt.sdk.RoktEventRepository;
import rokt.sdk.RoktLayoutRepository;
import rokt.sdk.RoktTimingsRepository;

public final class RoktInternalImplementation_MembersInjector implements MembersInjector<RoktInternalImplementation> {
  /**
   * Supplies the CoroutineScope written to roktCoroutineApplicationScope; this class only passes
   * it through and never launches work on it.
   */
  private final Provider<CoroutineScope> roktCoroutineApplicationScopeProvider;

  private final Provider<RoktLayoutRepository> roktLayoutRepositoryProvider;

  private final Provider<InitRequestHandler> initRequestHandlerProvider;

  /**
   * ActivityLifeCycleObserver and ApplicationStateRepository are injected separately here,
   * although the observer's own factory also takes a repository; whether both refer to one
   * repository depends on the bindings behind these providers.
   */
  private final Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<RoktEventRepository> roktEventRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final Provider<RoktTimingsRepository> timingsRepositoryProvider;

  /**
   * Two providers of the same CoroutineDispatcher type: this one feeds mainDispatcher and the next
   * feeds ioDispatcher, so they are told apart only by which field each is wired to.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SdkConfig> roktSdkConfigProvider;

  /**
   * Named without the Provider suffix used by the other fields, yet it holds a Provider of
   * DeviceConfigurationProvider; its get() returns the DeviceConfigurationProvider itself.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  public RoktInternalImplementation_MembersInjector(
      Provider<CoroutineScope> roktCoroutineApplicationScopeProvider,
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<RoktEventRepository> roktEventRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    // Only stores the providers; none is queried until injectMembers runs.
    this.roktCoroutineApplicationScopeProvider = roktCoroutineApplicationScopeProvider;
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.activityLifeCycleObserverProvider = activityLifeCycleObserverProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.roktEventRepositoryProvider = roktEventRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and the
   * static inject methods.
   */
  public static MembersInjector<RoktInternalImplementation> create(
      Provider<CoroutineScope> roktCoroutineApplicationScopeProvider,
      Provider<RoktLayoutRepository> roktLayoutRepositoryProvider,
      Provider<InitRequestHandler> initRequestHandlerProvider,
      Provider<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<RoktEventRepository> roktEventRepositoryProvider,
      Provider<RoktDiagnosticRepository> roktDiagnosticRepositoryProvider,
      Provider<RoktTimingsRepository> timingsRepositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SdkConfig> roktSdkConfigProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new RoktInternalImplementation_MembersInjector(roktCoroutineApplicationScopeProvider, roktLayoutRepositoryProvider, initRequestHandlerProvider, activityLifeCycleObserverProvider, applicationStateRepositoryProvider, roktEventRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, roktSdkConfigProvider, deviceConfigurationProvider);
  }

  /**
   * Fields are set in declaration order with one provider lookup each; no assignment reads another
   * field, so the order carries no dependency between them. Calling it again on the same instance
   * overwrites all twelve fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(RoktInternalImplementation instance) {
    injectRoktCoroutineApplicationScope(instance, roktCoroutineApplicationScopeProvider.get());
    injectRoktLayoutRepository(instance, roktLayoutRepositoryProvider.get());
    injectInitRequestHandler(instance, initRequestHandlerProvider.get());
    injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
    // Resolved from its own provider, independent of any repository the observer fetched above
    // through its factory.
    injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
    injectRoktEventRepository(instance, roktEventRepositoryProvider.get());
    injectRoktDiagnosticRepository(instance, roktDiagnosticRepositoryProvider.get());
    injectTimingsRepository(instance, timingsRepositoryProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
    injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so those fields must be visible to this
   * class in the same package; making any of them private would break these assignments.
   */
  public static void injectRoktCoroutineApplicationScope(RoktInternalImplementation instance,
      CoroutineScope roktCoroutineApplicationScope) {
    instance.roktCoroutineApplicationScope = roktCoroutineApplicationScope;
  }

  public static void injectRoktLayoutRepository(RoktInternalImplementation instance,
      RoktLayoutRepository roktLayoutRepository) {
    instance.roktLayoutRepository = roktLayoutRepository;
  }

  public static void injectInitRequestHandler(RoktInternalImplementation instance,
      InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  public static void injectActivityLifeCycleObserver(RoktInternalImplementation instance,
      ActivityLifeCycleObserver activityLifeCycleObserver) {
    instance.activityLifeCycleObserver = activityLifeCycleObserver;
  }

  public static void injectApplicationStateRepository(RoktInternalImplementation instance,
      ApplicationStateRepository applicationStateRepository) {
    instance.applicationStateRepository = applicationStateRepository;
  }

  public static void injectRoktEventRepository(RoktInternalImplementation instance,
      RoktEventRepository roktEventRepository) {
    instance.roktEventRepository = roktEventRepository;
  }

  public static void injectRoktDiagnosticRepository(RoktInternalImplementation instance,
      RoktDiagnosticRepository roktDiagnosticRepository) {
    instance.roktDiagnosticRepository = roktDiagnosticRepository;
  }

  public static void injectTimingsRepository(RoktInternalImplementation instance,
      RoktTimingsRepository timingsRepository) {
    instance.timingsRepository = timingsRepository;
  }

  public static void injectMainDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectIoDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * The SdkConfig type is also taken by the FontManager and InitRequestHandler factories; this
   * setter only records the value this injector's provider returns.
   */
  public static void injectRoktSdkConfig(RoktInternalImplementation instance,
      SdkConfig roktSdkConfig) {
    instance.roktSdkConfig = roktSdkConfig;
  }

  /**
   * Passing null stores null; none of these setters check their argument.
   */
  public static void injectDeviceConfigurationProvider(RoktInternalImplementation instance,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    instance.deviceConfigurationProvider = deviceConfigurationProvider;
  }
}
