/*
 * Supplies AchievementFragment with its preferences manager. injectMembers takes a value from the
 * stored provider once per injection and forwards it; injectPrefs does the actual field write and
 * can also be given a manager directly, bypassing the provider.
 */
package com.tormerex.geocanada.ui.home;

import com.tormerex.geocanada.data.datastore.UserPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementFragment_MembersInjector implements MembersInjector<AchievementFragment> {
  private final Provider<UserPreferencesManager> prefsProvider;

  public AchievementFragment_MembersInjector(Provider<UserPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AchievementFragment> create(
      Provider<UserPreferencesManager> prefsProvider) {
    return new AchievementFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AchievementFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AchievementFragment instance, UserPreferencesManager prefs) {
    // Needs prefs to be non-private.
    instance.prefs = prefs;
  }
}
