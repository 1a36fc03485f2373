/*
 * Supplies ApplicationStateRepository objects to Dagger, built from a map of RoktEventListener
 * values keyed by String. The map provider is held until get() runs; each get() call fetches the
 * map then and constructs a new repository around it through newInstance.
 */
package com.raltetia.roktsdk;

import dagger.internal.Factory;

import java.util.Map;

import dagger.internal.Provider;

public final class ApplicationStateRepository_Factory implements Factory<ApplicationStateRepository> {
  private final Provider<Map<String, RoktEventListener>> roktEventListenersProvider;

  public ApplicationStateRepository_Factory(
      Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
    this.roktEventListenersProvider = roktEventListenersProvider;
  }

  @Override
  public ApplicationStateRepository get() {
    return newInstance(roktEventListenersProvider.get());
  }

  public static ApplicationStateRepository_Factory create(
      Provider<Map<String, RoktEventListener>> roktEventListenersProvider) {
    return new ApplicationStateRepository_Factory(roktEventListenersProvider);
  }

  /**
   * Whatever map the provider returns, an empty one included, is handed unchanged to the
   * constructor.
   */
  public static ApplicationStateRepository newInstance(
      Map<String, RoktEventListener> roktEventListeners) {
    return new ApplicationStateRepository(roktEventListeners);
  }
}
