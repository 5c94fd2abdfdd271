/*
 * Dagger factory that builds a new ComplianceEnvironment on every get call. It pulls the consent
 * manager from a provider and the environment info from an EnvironmentInfoProvider, and it caches
 * neither value between calls.
 */
package app.service;

import app.ads.config.ConsentManager;

import app.buildinfo.EnvironmentInfo;

import app.migration.EnvironmentInfoProvider;

public final class ComplianceEnvironmentProvider implements dagger.internal.Factory {

  public final javax.inject.Provider complianceProvider;
  public final EnvironmentInfoProvider environmentProvider;

  public ComplianceEnvironmentProvider(javax.inject.Provider provider, EnvironmentInfoProvider environmentInfoProvider) {
    complianceProvider = provider;
    environmentProvider = environmentInfoProvider;
  }

  @Override
  public Object get() {
    // Both values are resolved before construction, so a failure in either provider stops the
    // build.
    ConsentManager consentManager = (ConsentManager) complianceProvider.get();
    EnvironmentInfo environmentInfo = (EnvironmentInfo) environmentProvider.get();
    return new ComplianceEnvironment(consentManager, environmentInfo);
  }
}
