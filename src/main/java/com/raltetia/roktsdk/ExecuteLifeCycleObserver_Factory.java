/*
 * Assembles ExecuteLifeCycleObserver objects for Dagger from five providers: an Android Context,
 * the ApplicationStateRepository, PartnerDataInfo and two androidx Lifecycle values. Nothing is
 * fetched in the constructor; get() asks each provider for its value and hands all five to
 * newInstance, which calls the observer's constructor.
 */
package com.raltetia.roktsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ExecuteLifeCycleObserver_Factory implements Factory<ExecuteLifeCycleObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<PartnerDataInfo> partnerInfoProvider;

  /**
   * Both Lifecycle providers share one type, so only their position separates them: this one fills
   * the processLifecycle argument, the next one the lifecycle argument.
   */
  private final Provider<Lifecycle> processLifecycleProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public ExecuteLifeCycleObserver_Factory(Provider<Context> contextProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<Lifecycle> processLifecycleProvider, Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.partnerInfoProvider = partnerInfoProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ExecuteLifeCycleObserver get() {
    // Arguments are read left to right in constructor order; swapping the two Lifecycle providers
    // would still compile but would pass each lifecycle into the other's slot.
    return newInstance(contextProvider.get(), applicationStateRepositoryProvider.get(), partnerInfoProvider.get(), processLifecycleProvider.get(), lifecycleProvider.get());
  }

  public static ExecuteLifeCycleObserver_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<PartnerDataInfo> partnerInfoProvider,
      Provider<Lifecycle> processLifecycleProvider, Provider<Lifecycle> lifecycleProvider) {
    return new ExecuteLifeCycleObserver_Factory(contextProvider, applicationStateRepositoryProvider, partnerInfoProvider, processLifecycleProvider, lifecycleProvider);
  }

  public static ExecuteLifeCycleObserver newInstance(Context context,
      ApplicationStateRepository applicationStateRepository, PartnerDataInfo partnerDataInfo,
      Lifecycle processLifecycle, Lifecycle lifecycle) {
    return new ExecuteLifeCycleObserver(context, applicationStateRepository, partnerDataInfo, processLifecycle, lifecycle);
  }
}
