/*
 * Fills a QuestionFragment's prefs field from a UserPreferencesManager provider held since
 * construction. The provider is queried only inside injectMembers, once per call, so building the
 * injector does not yet touch the preferences object.
 */
package com.tormerex.geocanada.ui.game;

import com.tormerex.geocanada.data.datastore.UserPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<UserPreferencesManager> prefsProvider;

  public QuestionFragment_MembersInjector(Provider<UserPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<UserPreferencesManager> prefsProvider) {
    return new QuestionFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(QuestionFragment instance, UserPreferencesManager prefs) {
    // Assigns the field directly, so prefs must not become private.
    instance.prefs = prefs;
  }
}
