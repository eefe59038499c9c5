/*
 * Interface declaring one method to inject a MainActivity instance.
 */
package com.tormerex.geocanada.ui.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(
      com.tormerex.geocanada.ui.home.MainActivity mainActivity);
}
