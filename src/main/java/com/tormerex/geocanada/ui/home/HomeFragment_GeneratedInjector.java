/*
 * Interface with a single method to inject a HomeFragment.
 */
package com.tormerex.geocanada.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(
      com.tormerex.geocanada.ui.home.HomeFragment homeFragment);
}
