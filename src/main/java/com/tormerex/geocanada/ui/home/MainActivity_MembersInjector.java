/*
 * Gives MainActivity its UserPreferencesManager through the prefs field. Nothing is fetched at
 * construction; injectMembers gets a value from the provider per call, and injectPrefs assigns it
 * without checks.
 */
package com.tormerex.geocanada.ui.home;

import com.tormerex.geocanada.data.datastore.UserPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserPreferencesManager> prefsProvider;

  public MainActivity_MembersInjector(Provider<UserPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserPreferencesManager> prefsProvider) {
    return new MainActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MainActivity instance, UserPreferencesManager prefs) {
    // Direct access requires prefs to be visible from this package.
    instance.prefs = prefs;
  }
}
