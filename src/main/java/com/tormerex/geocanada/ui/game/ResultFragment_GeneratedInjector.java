/*
 * Interface declaring a single injection method for a ResultFragment.
 */
package com.tormerex.geocanada.ui.game;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(
      com.tormerex.geocanada.ui.game.ResultFragment resultFragment);
}
