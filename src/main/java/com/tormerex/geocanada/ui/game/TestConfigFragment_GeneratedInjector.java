/*
 * Interface with one method taking a TestConfigFragment to inject.
 */
package com.tormerex.geocanada.ui.game;

public interface TestConfigFragment_GeneratedInjector {
  void injectTestConfigFragment(
      com.tormerex.geocanada.ui.game.TestConfigFragment testConfigFragment);
}
