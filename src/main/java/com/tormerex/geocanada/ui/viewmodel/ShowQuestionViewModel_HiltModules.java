/*
 * Adds ShowQuestionViewModel to a map of ViewModel bindings keyed by its class name, and adds that
 * name to a set of strings through a separate module.
 */
package com.tormerex.geocanada.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to bind
 * com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel.
 */
public final class ShowQuestionViewModel_HiltModules {
  private ShowQuestionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel")
    public abstract ViewModel binds(ShowQuestionViewModel vm);
  }

  /**
   * A concrete class with a static provides method, so no module instance is needed to contribute
   * the key.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on binds above, so the set entry and the map key refer to the
      // same view model.
      return "com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel";
    }
  }
}
