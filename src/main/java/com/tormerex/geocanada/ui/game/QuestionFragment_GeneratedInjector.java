/*
 * Interface with one method that takes a QuestionFragment to inject.
 */
package com.tormerex.geocanada.ui.game;

public interface QuestionFragment_GeneratedInjector {
  void injectQuestionFragment(
      com.tormerex.geocanada.ui.game.QuestionFragment questionFragment);
}
