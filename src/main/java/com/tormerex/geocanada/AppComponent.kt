/*
 * Constructs the database and the preferences store as soon as the component is built, so both
 * exist before any screen is injected or any view model is requested. Screens receive that one
 * prefs instance through the inject methods. View models receive repositories that
 * viewModelFactory wraps around DAOs of the one database. Every create call builds new repository
 * objects, so two view models share the database but never a repository instance. A class the
 * factory does not list fails at once with IllegalArgumentException rather than yielding a model.
 */
package com.tormerex.geocanada

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormerex.geocanada.data.datastore.UserPreferencesImpl
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.data.local.AppDatabase
import com.tormerex.geocanada.data.repository.CommonQuestionRepository
import com.tormerex.geocanada.data.repository.FixedQuestionRepository
import com.tormerex.geocanada.data.repository.IslandRepository
import com.tormerex.geocanada.data.repository.MountainRepository
import com.tormerex.geocanada.data.repository.ParameterRepository
import com.tormerex.geocanada.data.repository.QuestionRepository
import com.tormerex.geocanada.data.repository.RegionRepository
import com.tormerex.geocanada.data.repository.RiverRepository
import com.tormerex.geocanada.data.repository.StatRepository
import com.tormerex.geocanada.data.repository.TownRepository
import com.tormerex.geocanada.ui.game.QuestionFragment
import com.tormerex.geocanada.ui.game.QuestionFragment_GeneratedInjector
import com.tormerex.geocanada.ui.game.QuestionFragment_MembersInjector
import com.tormerex.geocanada.ui.game.ResultFragment
import com.tormerex.geocanada.ui.game.ResultFragment_GeneratedInjector
import com.tormerex.geocanada.ui.game.ResultFragment_MembersInjector
import com.tormerex.geocanada.ui.game.TestConfigFragment
import com.tormerex.geocanada.ui.game.TestConfigFragment_GeneratedInjector
import com.tormerex.geocanada.ui.game.TestConfigFragment_MembersInjector
import com.tormerex.geocanada.ui.home.AchievementFragment
import com.tormerex.geocanada.ui.home.AchievementFragment_GeneratedInjector
import com.tormerex.geocanada.ui.home.AchievementFragment_MembersInjector
import com.tormerex.geocanada.ui.home.HomeFragment
import com.tormerex.geocanada.ui.home.HomeFragment_GeneratedInjector
import com.tormerex.geocanada.ui.home.HomeFragment_MembersInjector
import com.tormerex.geocanada.ui.home.MainActivity
import com.tormerex.geocanada.ui.home.MainActivity_GeneratedInjector
import com.tormerex.geocanada.ui.home.MainActivity_MembersInjector
import com.tormerex.geocanada.ui.home.StatFragment
import com.tormerex.geocanada.ui.home.StatFragment_GeneratedInjector
import com.tormerex.geocanada.ui.viewmodel.HomeViewModel
import com.tormerex.geocanada.ui.viewmodel.HomeViewModel_Factory
import com.tormerex.geocanada.ui.viewmodel.MainViewModel
import com.tormerex.geocanada.ui.viewmodel.MainViewModel_Factory
import com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel
import com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel_Factory
import com.tormerex.geocanada.ui.viewmodel.StatViewModel
import com.tormerex.geocanada.ui.viewmodel.StatViewModel_Factory

/**
 * The application-wide holder that stands where Hilt's generated component would: built once by
 * GeoCanada, it keeps the one database and preferences store, fills the screens' injected members
 * through their *_MembersInjector classes and builds the view models through their *_Factory
 * classes.
 */
class AppComponent(context: Context) : MainActivity_GeneratedInjector, HomeFragment_GeneratedInjector,
    AchievementFragment_GeneratedInjector, StatFragment_GeneratedInjector,
    TestConfigFragment_GeneratedInjector, QuestionFragment_GeneratedInjector,
    ResultFragment_GeneratedInjector {

    /**
     * Opened during construction from the given Context. Every DAO the factory below reads comes
     * from this instance, so all repositories query the same database.
     */
    val database: AppDatabase = AppDatabase.getDatabase(context)

    /**
     * One store for all screens: each inject method below passes this same object, so every screen
     * reads and writes preferences through the same instance.
     */
    val prefs: UserPreferencesManager = UserPreferencesImpl(context)

    /**
     * ViewModelProvider calls create only when no model of the requested class is kept yet for
     * that owner. Each call here builds its repositories afresh.
     */
    val viewModelFactory = object : ViewModelProvider.Factory {
        // The when yields a plain ViewModel. The cast to T holds because each branch builds
        // exactly the class it is matched against; for example, modelClass StatViewModel yields a
        // StatViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // HomeViewModel and MainViewModel both read parameters, but each gets its own
            // ParameterRepository over the parameterDao of the shared database.
            HomeViewModel::class.java -> HomeViewModel_Factory.newInstance(ParameterRepository(database.parameterDao()))
            MainViewModel::class.java -> MainViewModel_Factory.newInstance(ParameterRepository(database.parameterDao()))
            StatViewModel::class.java -> StatViewModel_Factory.newInstance(StatRepository(database.statDao()))
            // Arguments are positional and must follow the order newInstance declares: region,
            // town, island, mountain, question, river, common question, fixed question and stat
            // repositories, nine in all.
            ShowQuestionViewModel::class.java -> ShowQuestionViewModel_Factory.newInstance(
                RegionRepository(database.regionsDao()),
                TownRepository(database.townsDao()),
                IslandRepository(database.islandDao()),
                MountainRepository(database.mountainDao()),
                QuestionRepository(database.questionsDao()),
                RiverRepository(database.riverDao()),
                CommonQuestionRepository(database.commonQuestionDao()),
                FixedQuestionRepository(database.fixedQuestionsDao()),
                StatRepository(database.statDao()),
            )
            else -> throw IllegalArgumentException("Unknown view model $modelClass")
        } as T
    }

    /**
     * Hands the shared prefs to the screen's MembersInjector, which places it on the screen. The
     * other inject methods below do the same for their own screen types.
     */
    override fun injectMainActivity(activity: MainActivity) =
        MainActivity_MembersInjector.injectPrefs(activity, prefs)

    override fun injectHomeFragment(fragment: HomeFragment) =
        HomeFragment_MembersInjector.injectPrefs(fragment, prefs)

    override fun injectAchievementFragment(fragment: AchievementFragment) =
        AchievementFragment_MembersInjector.injectPrefs(fragment, prefs)

    /** StatFragment has no member to inject. */
    override fun injectStatFragment(fragment: StatFragment) = Unit

    override fun injectTestConfigFragment(fragment: TestConfigFragment) =
        TestConfigFragment_MembersInjector.injectPrefs(fragment, prefs)

    override fun injectQuestionFragment(fragment: QuestionFragment) =
        QuestionFragment_MembersInjector.injectPrefs(fragment, prefs)

    override fun injectResultFragment(fragment: ResultFragment) =
        ResultFragment_MembersInjector.injectPrefs(fragment, prefs)
}
