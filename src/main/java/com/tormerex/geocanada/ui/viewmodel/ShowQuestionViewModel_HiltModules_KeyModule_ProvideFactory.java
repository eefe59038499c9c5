/*
 * Wraps KeyModule.provide as a String Factory for the ShowQuestionViewModel key, with one shared
 * instance.
 */
package com.tormerex.geocanada.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShowQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning a null from the module method.
    return Preconditions.checkNotNullFromProvides(ShowQuestionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers creating the shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final ShowQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
