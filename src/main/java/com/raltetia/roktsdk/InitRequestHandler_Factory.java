package com.raltetia.roktsdk;

import config.SdkConfig;

import factory.Factory;

import provider.Provider;

import repository.DiagnosticRepository;
import repository.InitRepository;

/**
 * Depends on a FontManager provider, so each get() may also pull FontManager's own eight
 * dependencies when that provider builds a fresh one.
 */
public final class InitRequestHandler_Factory implements Factory<InitRequestHandler> {
  private final Provider<InitRepository> roktInitRepositoryProvider;

  private final Provider<DiagnosticRepository> diagnosticRepositoryProvider;

  private final Provider<FontManager> fontManagerProvider;

  private final Provider<SdkConfig> roktSdkConfigProvider;

  public InitRequestHandler_Factory(Provider<InitRepository> roktInitRepositoryProvider,
      Provider<DiagnosticRepository> diagnosticRepositoryProvider,
      Provider<FontManager> fontManagerProvider, Provider<SdkConfig> roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    // Resolution follows constructor order: repository, diagnostics, font manager, then config.
    return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      Provider<InitRepository> roktInitRepositoryProvider,
      Provider<DiagnosticRepository> diagnosticRepositoryProvider,
      Provider<FontManager> fontManagerProvider, Provider<SdkConfig> roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  /**
   * Takes collaborators that are already built. SdkConfig also reaches FontManager, but it is one
   * object only if both providers return the same instance.
   */
  public static InitRequestHandler newInstance(InitRepository roktInitRepository,
      DiagnosticRepository diagnosticRepository, FontManager fontManager,
      SdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
