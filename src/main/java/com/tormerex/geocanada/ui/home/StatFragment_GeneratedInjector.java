/*
 * Interface with one method that takes a StatFragment to inject.
 */
package com.tormerex.geocanada.ui.home;

public interface StatFragment_GeneratedInjector {
  void injectStatFragment(
      com.tormerex.geocanada.ui.home.StatFragment statFragment);
}
