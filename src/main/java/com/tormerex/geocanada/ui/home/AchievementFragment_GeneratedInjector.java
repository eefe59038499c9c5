/*
 * Interface whose one method injects a given AchievementFragment.
 */
package com.tormerex.geocanada.ui.home;

public interface AchievementFragment_GeneratedInjector {
  void injectAchievementFragment(
      com.tormerex.geocanada.ui.home.AchievementFragment achievementFragment);
}
