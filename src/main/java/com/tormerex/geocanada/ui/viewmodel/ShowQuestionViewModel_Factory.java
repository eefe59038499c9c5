/*
 * Creates ShowQuestionViewModel objects from nine repository providers. The providers are held
 * from construction; get resolves all nine, one after another, and passes the results to
 * newInstance, which is the only spot that calls the ShowQuestionViewModel constructor. create and
 * the public constructor are interchangeable ways to build the factory.
 */
package com.tormerex.geocanada.ui.viewmodel;

import com.tormerex.geocanada.data.repository.CommonQuestionRepository;
import com.tormerex.geocanada.data.repository.FixedQuestionRepository;
import com.tormerex.geocanada.data.repository.IslandRepository;
import com.tormerex.geocanada.data.repository.MountainRepository;
import com.tormerex.geocanada.data.repository.QuestionRepository;
import com.tormerex.geocanada.data.repository.RegionRepository;
import com.tormerex.geocanada.data.repository.RiverRepository;
import com.tormerex.geocanada.data.repository.StatRepository;
import com.tormerex.geocanada.data.repository.TownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowQuestionViewModel_Factory implements Factory<ShowQuestionViewModel> {
  /**
   * One provider per constructor parameter of ShowQuestionViewModel; each is final and set once,
   * so the factory can serve many get calls.
   */
  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<TownRepository> townRepositoryProvider;

  private final Provider<IslandRepository> islandRepositoryProvider;

  private final Provider<MountainRepository> mountainRepositoryProvider;

  private final Provider<QuestionRepository> questionRepositoryProvider;

  private final Provider<RiverRepository> riverRepositoryProvider;

  private final Provider<CommonQuestionRepository> commonQuestionRepositoryProvider;

  private final Provider<FixedQuestionRepository> fixedQuestionRepositoryProvider;

  private final Provider<StatRepository> statRepositoryProvider;

  /**
   * Stores the providers without calling them, so no repository is obtained until get runs.
   */
  public ShowQuestionViewModel_Factory(Provider<RegionRepository> regionRepositoryProvider,
      Provider<TownRepository> townRepositoryProvider,
      Provider<IslandRepository> islandRepositoryProvider,
      Provider<MountainRepository> mountainRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<RiverRepository> riverRepositoryProvider,
      Provider<CommonQuestionRepository> commonQuestionRepositoryProvider,
      Provider<FixedQuestionRepository> fixedQuestionRepositoryProvider,
      Provider<StatRepository> statRepositoryProvider) {
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.townRepositoryProvider = townRepositoryProvider;
    this.islandRepositoryProvider = islandRepositoryProvider;
    this.mountainRepositoryProvider = mountainRepositoryProvider;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.riverRepositoryProvider = riverRepositoryProvider;
    this.commonQuestionRepositoryProvider = commonQuestionRepositoryProvider;
    this.fixedQuestionRepositoryProvider = fixedQuestionRepositoryProvider;
    this.statRepositoryProvider = statRepositoryProvider;
  }

  @Override
  public ShowQuestionViewModel get() {
    // Resolves providers in the order region, town, island, mountain, question, river, common
    // question, fixed question, stat; if any provider throws, the exception leaves get and no view
    // model is returned.
    return newInstance(regionRepositoryProvider.get(), townRepositoryProvider.get(), islandRepositoryProvider.get(), mountainRepositoryProvider.get(), questionRepositoryProvider.get(), riverRepositoryProvider.get(), commonQuestionRepositoryProvider.get(), fixedQuestionRepositoryProvider.get(), statRepositoryProvider.get());
  }

  /**
   * Same as the constructor; its parameter list has to stay in step with it when a repository is
   * added or removed.
   */
  public static ShowQuestionViewModel_Factory create(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<TownRepository> townRepositoryProvider,
      Provider<IslandRepository> islandRepositoryProvider,
      Provider<MountainRepository> mountainRepositoryProvider,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<RiverRepository> riverRepositoryProvider,
      Provider<CommonQuestionRepository> commonQuestionRepositoryProvider,
      Provider<FixedQuestionRepository> fixedQuestionRepositoryProvider,
      Provider<StatRepository> statRepositoryProvider) {
    return new ShowQuestionViewModel_Factory(regionRepositoryProvider, townRepositoryProvider, islandRepositoryProvider, mountainRepositoryProvider, questionRepositoryProvider, riverRepositoryProvider, commonQuestionRepositoryProvider, fixedQuestionRepositoryProvider, statRepositoryProvider);
  }

  /**
   * Every parameter has a distinct type, so a reordering slip here or at the call sites shows up
   * as a type error rather than silently swapping repositories.
   */
  public static ShowQuestionViewModel newInstance(RegionRepository regionRepository,
      TownRepository townRepository, IslandRepository islandRepository,
      MountainRepository mountainRepository, QuestionRepository questionRepository,
      RiverRepository riverRepository, CommonQuestionRepository commonQuestionRepository,
      FixedQuestionRepository fixedQuestionRepository, StatRepository statRepository) {
    // A fresh view model is made on each call; nothing here caches or shares instances.
    return new ShowQuestionViewModel(regionRepository, townRepository, islandRepository, mountainRepository, questionRepository, riverRepository, commonQuestionRepository, fixedQuestionRepository, statRepository);
  }
}
