/*
 * Creates DeviceConfigurationProvider instances for Dagger, each wired to the
 * ApplicationStateRepository returned by the stored provider. The provider is only queried inside
 * get(), so every get() call asks it again and then builds a new DeviceConfigurationProvider via
 * newInstance.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class DeviceConfigurationProvider_Factory implements Factory<DeviceConfigurationProvider> {
  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  public DeviceConfigurationProvider_Factory(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    return newInstance(applicationStateRepositoryProvider.get());
  }

  public static DeviceConfigurationProvider_Factory create(
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider) {
    return new DeviceConfigurationProvider_Factory(applicationStateRepositoryProvider);
  }

  /**
   * Static entry that skips the provider, for callers already holding a repository.
   */
  public static DeviceConfigurationProvider newInstance(
      ApplicationStateRepository applicationStateRepository) {
    return new DeviceConfigurationProvider(applicationStateRepository);
  }
}
