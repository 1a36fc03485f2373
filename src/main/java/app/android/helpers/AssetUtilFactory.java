/*
 * Dagger factory that builds a new FileStorage on every get call, reading the Context from its
 * provider at that moment; create only wraps the constructor.
 */
package app.android.helpers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the SDK's FileStorage from the component's Context.
 */
public final class AssetUtilFactory implements Factory<FileStorage> {
  private final Provider<Context> contextProvider;

  public AssetUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileStorage get() {
    // Nothing is cached here, so two get calls give two separate instances.
    return new FileStorage(contextProvider.get());
  }

  public static AssetUtilFactory create(Provider<Context> contextProvider) {
    return new AssetUtilFactory(contextProvider);
  }
}
