/*
 * Creates MainViewModel instances: get pulls a ParameterRepository from the stored provider each
 * time and hands it to newInstance, which calls the constructor. create builds the factory the
 * same way as the public constructor.
 */
package com.tormerex.geocanada.ui.viewmodel;

import com.tormerex.geocanada.data.repository.ParameterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ParameterRepository> parameterRepositoryProvider;

  public MainViewModel_Factory(Provider<ParameterRepository> parameterRepositoryProvider) {
    this.parameterRepositoryProvider = parameterRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(parameterRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ParameterRepository> parameterRepositoryProvider) {
    return new MainViewModel_Factory(parameterRepositoryProvider);
  }

  /**
   * Skips the provider entirely; each call returns a new MainViewModel.
   */
  public static MainViewModel newInstance(ParameterRepository parameterRepository) {
    return new MainViewModel(parameterRepository);
  }
}
