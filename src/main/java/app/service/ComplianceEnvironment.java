/*
 * Immutable pair that holds the consent manager and the environment info;
 * ComplianceEnvironmentProvider builds it from its two providers.
 */
package app.service;

import Nd.s;

import app.ads.config.ConsentManager;

import app.buildinfo.EnvironmentInfo;

public final class ComplianceEnvironment {

  public final ConsentManager compliance;
  public final EnvironmentInfo environmentInfo;

  public ComplianceEnvironment(ConsentManager consentManager, EnvironmentInfo environmentInfo) {
    s.f(consentManager, "compliance");
    s.f(environmentInfo, "environmentInfo");
    compliance = consentManager;
    this.environmentInfo = environmentInfo;
  }
}
