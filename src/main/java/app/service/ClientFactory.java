/*
 * Dagger factory that builds a new RemoteService on every get call. It resolves six providers in
 * constructor order, casts each result to the type RemoteService expects, and passes them straight
 * to its constructor. Read the fields by what they yield: the settings provider gives the
 * AppConfig, storage the ConsentManager, analytics the RequestSigner and metrics the
 * ConnectivityObserver.
 */
package app.service;

import android.content.Context;

import app.buildinfo.EnvironmentInfo;

import app.ads.config.ConsentManager;

import app.connectivity.ConnectivityObserver;

import app.migration.EnvironmentInfoProvider;

import app.remoteconfig.AppConfig;

import logging.category.RequestSigner;

public final class ClientFactory implements dagger.internal.Factory {

  public final dagger.internal.InstanceFactory contextProvider;
  /**
   * As a DelegateFactory, this throws IllegalStateException if get runs before its delegate is
   * set.
   */
  public final dagger.internal.DelegateFactory settingsProvider;
  public final javax.inject.Provider storageProvider;
  public final EnvironmentInfoProvider environmentInfo;
  public final javax.inject.Provider analyticsProvider;
  public final javax.inject.Provider metricsProvider;

  public ClientFactory(dagger.internal.InstanceFactory instanceFactory, dagger.internal.DelegateFactory delegateFactory, javax.inject.Provider provider, EnvironmentInfoProvider environmentInfoProvider, javax.inject.Provider provider2, javax.inject.Provider provider3) {
    contextProvider = instanceFactory;
    settingsProvider = delegateFactory;
    storageProvider = provider;
    environmentInfo = environmentInfoProvider;
    analyticsProvider = provider2;
    metricsProvider = provider3;
  }

  @Override
  public Object get() {
    // The instance factory hands back the context fixed at wiring time.
    Context context = (Context) contextProvider.get();
    AppConfig appConfig = (AppConfig) settingsProvider.get();
    ConsentManager consentManager = (ConsentManager) storageProvider.get();
    EnvironmentInfo environment = (EnvironmentInfo) environmentInfo.get();
    RequestSigner requestSigner = (RequestSigner) analyticsProvider.get();
    ConnectivityObserver connectivityObserver = (ConnectivityObserver) metricsProvider.get();
    // A provider that yields the wrong type fails with ClassCastException at its cast, before the
    // service is built.
    return new RemoteService(context, appConfig, consentManager, environment, requestSigner, connectivityObserver);
  }
}
