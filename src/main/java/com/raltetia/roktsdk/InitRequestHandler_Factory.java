/*
 * Builds InitRequestHandler objects for Dagger from providers of RoktInitRepository,
 * RoktDiagnosticRepository, FontManager and SdkConfig. get() resolves the four providers when
 * called and passes the values to newInstance, which calls the InitRequestHandler constructor in
 * the same order.
 */
package com.raltetia.roktsdk;

import config.SdkConfig;

import dagger.internal.Factory;

import dagger.internal.Provider;

import rokt.sdk.RoktDiagnosticRepository;
import rokt.sdk.RoktInitRepository;

public final class InitRequestHandler_Factory implements Factory<InitRequestHandler> {
  private final Provider<RoktInitRepository> roktInitRepositoryProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  /**
   * Held as a provider like the others, so the FontManager it yields is obtained only when get()
   * runs, not when this factory is built.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<SdkConfig> roktSdkConfigProvider;

  public InitRequestHandler_Factory(Provider<RoktInitRepository> roktInitRepositoryProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<FontManager> fontManagerProvider, Provider<SdkConfig> roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      Provider<RoktInitRepository> roktInitRepositoryProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider,
      Provider<FontManager> fontManagerProvider, Provider<SdkConfig> roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  /**
   * Lets a caller with all four objects in hand build a handler without providers; the arguments
   * are passed through unchanged.
   */
  public static InitRequestHandler newInstance(RoktInitRepository roktInitRepository,
      RoktDiagnosticRepository diagnosticRepository, FontManager fontManager,
      SdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
