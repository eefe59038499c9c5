/*
 * Serves the StatViewModel key string as a Factory, delegating to KeyModule.provide and keeping
 * one stateless instance.
 */
package com.tormerex.geocanada.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises an exception here.
    return Preconditions.checkNotNullFromProvides(StatViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
