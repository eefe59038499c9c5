/*
 * Sets the prefs field of a ResultFragment. injectMembers asks the stored provider for a
 * UserPreferencesManager on every call and passes it to the static injectPrefs, which callers may
 * also use with a manager they already hold.
 */
package com.tormerex.geocanada.ui.game;

import com.tormerex.geocanada.data.datastore.UserPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<UserPreferencesManager> prefsProvider;

  public ResultFragment_MembersInjector(Provider<UserPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ResultFragment> create(
      Provider<UserPreferencesManager> prefsProvider) {
    return new ResultFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(ResultFragment instance, UserPreferencesManager prefs) {
    instance.prefs = prefs;
  }
}
