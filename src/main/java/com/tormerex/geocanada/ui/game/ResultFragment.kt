/*
 * Shows a finished test's score and the player's level and experience, and records the test once.
 * On first creation saveResult runs in the view model's scope: it stores a Stat, adds one
 * experience point per right answer and raises the level if earned, bumps the tournament counters
 * and marks the achievements earned. The player line and both home exits wait for that job, so
 * they come after the save. The companion holds the scoring, level and achievement rules as plain
 * functions.
 */
package com.tormerex.geocanada.ui.game

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.ui.home.MainActivity
import com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The end of a test: shows the score and, once per test, saves the Stat, the raised experience
 * and level, the tournament counters and the achievements earned.
 */
class ResultFragment : Fragment(R.layout.fragment_result) {

    /**
     * Set by component.injectResultFragment in onAttach, before any view code reads it.
     */
    lateinit var prefs: UserPreferencesManager

    private val component
        get() = (requireActivity().application as GeoCanada).component

    private val viewModel: ShowQuestionViewModel by viewModels { component.viewModelFactory }

    /**
     * Stays null in an instance recreated from saved state, whose joins then return at once.
     */
    private var saving: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.injectResultFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Missing arguments read as 0, since getInt defaults to 0.
        val right = args.getInt(ARG_RIGHT)
        val total = args.getInt(ARG_TOTAL)
        val jokersUsed = args.getInt(ARG_JOKERS)
        val player = ViewCompat.requireViewById<TextView>(view, R.id.text_player)
        ViewCompat.requireViewById<TextView>(view, R.id.text_score).text =
            getString(R.string.game_result_score, right, total)

        ViewCompat.requireViewById<Button>(view, R.id.button_result_home)
            .setOnClickListener { goHome() }
        // Back is routed through goHome too, and the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = goHome()
            }
        )

        if (savedInstanceState == null) {
            // The view model's scope survives a rotation, so the saving is done exactly once.
            saving = viewModel.viewModelScope.launch { saveResult(right, total, jokersUsed) }
        }
        // Reads the user after the save, so the level and experience shown include this test's
        // gain.
        viewLifecycleOwner.lifecycleScope.launch {
            saving?.join()
            val user = prefs.user.first()
            player.text = getString(R.string.game_result_player, user.level, user.experience)
        }
    }

    private suspend fun saveResult(right: Int, total: Int, jokersUsed: Int) {
        // Read once; the experience update below writes a copy of this snapshot.
        val user = prefs.user.first()
        viewModel.saveStats(
            Stat(
                date = Date(),
                answers = right,
                questions = total,
                total = score(right),
                level = user.level,
                completed = true
            )
        )
        // For example, experience 45 plus 8 right gives 53, levelFor(53) is 2, and max keeps a
        // higher current level.
        val experience = user.experience + right
        prefs.saveUser(
            user.copy(experience = experience, level = max(user.level, levelFor(experience)))
        )
        // Read-then-write increment: 0 becomes 1, which earns the first tournament milestone.
        val played = prefs.tournamentsPlayed.first() + 1
        prefs.saveIntValue(KEY_TOURNAMENTS_PLAYED, played)
        val record = prefs.recordTournament.first()
        // The record keeps the highest number of right answers in any test.
        prefs.saveIntValue(KEY_RECORD_TOURNAMENT, max(record, right))
        // Every earned key is set to true, including keys earned in earlier tests.
        earnedAchievements(right, total, jokersUsed, played).forEach {
            prefs.saveBooleanValue(it, true)
        }
    }

    /** Waits for the saving started by this instance, so leaving doesn't cut it short. */
    private fun goHome() {
        // Uses the fragment's scope rather than the view's, so the wait still runs while the view
        // is being torn down.
        lifecycleScope.launch {
            saving?.join()
            (activity as? MainActivity)?.goHome()
        }
    }

    companion object {
        private const val ARG_RIGHT = "rightAnswers"
        private const val ARG_TOTAL = "totalQuestions"
        private const val ARG_JOKERS = "jokersUsed"

        const val KEY_TOURNAMENTS_PLAYED = "tournamentsPlayed"
        const val KEY_RECORD_TOURNAMENT = "recordTournament"

        /** Experience needed for each level above the first. */
        const val EXPERIENCE_PER_LEVEL = 50
        /**
         * Caps levelFor: with 50 per level, experience 200 and above all give level 5.
         */
        const val MAX_LEVEL = 5

        /** The test lengths that have achievements. */
        val TEST_SIZES = listOf(10, 25, 50, 100)

        /** tournamentsPlayed counts that earn AC_PLAY_k_TOURNAMENT. */
        val TOURNAMENT_MILESTONES = listOf(1, 50, 100)

        const val AC_FAIL_ALL = "AC_FAIL_ALL"
        fun acWinQuestions(n: Int) = "AC_WIN_${n}_QUESTIONS"
        fun acNoError(n: Int) = "AC_WIN_${n}_NO_ERROR"
        fun acNoJokers(n: Int) = "AC_WIN_${n}_NO_JOKERS"
        fun acPlayTournament(k: Int) = "AC_PLAY_${k}_TOURNAMENT"

        /** The Stat's `total`: the score of a test is its right answers. */
        fun score(right: Int) = right

        /** A test is won with at least half the answers right. */
        fun isWon(right: Int, total: Int) = total > 0 && right * 2 >= total

        /** The level that [experience] gives; callers never lower a player's level. */
        fun levelFor(experience: Int) = min(MAX_LEVEL, 1 + experience / EXPERIENCE_PER_LEVEL)

        /** The achievement keys (achievementStatus's names) that a test earns. */
        fun earnedAchievements(
            right: Int,
            total: Int,
            jokersUsed: Int,
            tournamentsPlayed: Int
        ): List<String> {
            // For example, total 10, right 10, no jokers and 50 tournaments give the three
            // 10-question keys and the play keys for 1 and 50.
            val keys = mutableListOf<String>()
            // Lengths outside TEST_SIZES, such as 12, can only earn AC_FAIL_ALL and the tournament
            // keys.
            if (total in TEST_SIZES) {
                val won = isWon(right, total)
                if (won) keys += acWinQuestions(total)
                // No-error does not check jokers; since total is above 0 here, it also implies a
                // win.
                if (right == total) keys += acNoError(total)
                if (won && jokersUsed == 0) keys += acNoJokers(total)
            }
            // Applies to any test length with at least one question.
            if (total > 0 && right == 0) keys += AC_FAIL_ALL
            // Every milestone reached is returned each time, not only the one just crossed.
            TOURNAMENT_MILESTONES.filter { tournamentsPlayed >= it }.forEach {
                keys += acPlayTournament(it)
            }
            return keys
        }

        /**
         * The only place the arguments read in onViewCreated are set.
         */
        fun newInstance(right: Int, total: Int, jokersUsed: Int) = ResultFragment().apply {
            arguments = bundleOf(
                ARG_RIGHT to right,
                ARG_TOTAL to total,
                ARG_JOKERS to jokersUsed
            )
        }
    }
}
