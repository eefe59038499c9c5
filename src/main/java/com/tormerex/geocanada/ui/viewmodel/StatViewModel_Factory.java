/*
 * Builds StatViewModel objects from a StatRepository provider, fetching a repository on each get
 * call and passing it to newInstance, which calls the constructor.
 */
package com.tormerex.geocanada.ui.viewmodel;

import com.tormerex.geocanada.data.repository.StatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatViewModel_Factory implements Factory<StatViewModel> {
  private final Provider<StatRepository> statRepositoryProvider;

  public StatViewModel_Factory(Provider<StatRepository> statRepositoryProvider) {
    this.statRepositoryProvider = statRepositoryProvider;
  }

  @Override
  public StatViewModel get() {
    return newInstance(statRepositoryProvider.get());
  }

  public static StatViewModel_Factory create(Provider<StatRepository> statRepositoryProvider) {
    return new StatViewModel_Factory(statRepositoryProvider);
  }

  /**
   * Direct path when a StatRepository is already available; no caching, so every call gives a new
   * instance.
   */
  public static StatViewModel newInstance(StatRepository statRepository) {
    return new StatViewModel(statRepository);
  }
}
