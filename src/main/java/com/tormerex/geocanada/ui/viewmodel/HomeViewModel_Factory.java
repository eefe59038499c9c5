/*
 * Produces HomeViewModel objects from a ParameterRepository provider. get resolves the provider on
 * every call and forwards the repository to newInstance, the only place here that calls the
 * HomeViewModel constructor.
 */
package com.tormerex.geocanada.ui.viewmodel;

import com.tormerex.geocanada.data.repository.ParameterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ParameterRepository> parameterRepositoryProvider;

  public HomeViewModel_Factory(Provider<ParameterRepository> parameterRepositoryProvider) {
    this.parameterRepositoryProvider = parameterRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(parameterRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ParameterRepository> parameterRepositoryProvider) {
    return new HomeViewModel_Factory(parameterRepositoryProvider);
  }

  /**
   * Usable without a factory when a repository is already at hand; each call builds a new view
   * model.
   */
  public static HomeViewModel newInstance(ParameterRepository parameterRepository) {
    return new HomeViewModel(parameterRepository);
  }
}
