/*
 * Builds ActivityLifeCycleObserver instances for Dagger from one ApplicationStateRepository
 * provider. The provider is kept unresolved until get() runs; each get() call then fetches a
 * repository from it and passes it to newInstance, which constructs a new observer.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ActivityLifeCycleObserver_Factory implements Factory<ActivityLifeCycleObserver> {
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public ActivityLifeCycleObserver_Factory(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public ActivityLifeCycleObserver get() {
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static ActivityLifeCycleObserver_Factory create(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new ActivityLifeCycleObserver_Factory(applicationStateRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; the argument goes straight to the
   * constructor with no checks.
   */
  public static ActivityLifeCycleObserver newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new ActivityLifeCycleObserver(applicationStateRepository);
  }
}
