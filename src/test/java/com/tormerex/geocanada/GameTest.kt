/*
 * Drives the quiz under Robolectric from the home screen through setup, the rounds and the result,
 * and checks both the screens and what ends up in the preference store and the stats table. Each
 * screen test first seeds the user, topic and counters through prefs inside io. It then calls
 * openSetup, which builds a fresh MainActivity and taps through to setup, and every later tap
 * idles the main looper so clicks and posted work finish before the assertions. Rounds are awaited
 * with waitForRound, and the right answer is found by its background colour, not its text. The
 * rule test calls ResultFragment's functions directly, with no activity.
 */
package com.tormerex.geocanada

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.tormerex.geocanada.data.datastore.Topic
import com.tormerex.geocanada.data.datastore.User
import com.tormerex.geocanada.ui.game.QuestionFragment
import com.tormerex.geocanada.ui.game.ResultFragment
import com.tormerex.geocanada.ui.game.TestConfigFragment
import com.tormerex.geocanada.ui.home.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * J4, J5, J7 and J8 from MainActivity through taps on the game screens, then the rules of the
 * result and the branches of setup and play that can break.
 */
@RunWith(RobolectricTestRunner::class)
class GameTest {

    /**
     * Evaluated on every access, so prefs always comes from whatever app() returns at that moment.
     */
    private val prefs get() = app().component.prefs
    /**
     * Set by openSetup, and every view helper below reads it, so none of them may run before
     * openSetup in a test.
     */
    private lateinit var activity: MainActivity

    /**
     * Same order as the checked states asserted in the first test and as the arguments of topic():
     * index 1 is regions and index 2 is towns.
     */
    private val switchIds = listOf(
        R.id.switch_general, R.id.switch_regions, R.id.switch_towns, R.id.switch_islands,
        R.id.switch_mountains, R.id.switch_rivers, R.id.switch_places, R.id.switch_geographical
    )
    /**
     * answers() maps these to buttons in this order.
     */
    private val answerIds = listOf(
        R.id.button_answer_1, R.id.button_answer_2, R.id.button_answer_3, R.id.button_answer_4
    )

    @Test
    fun setupShowsSavedTopicsAndSavesToggleAndNumber() {
        // Seeded before the activity is built, so setup reads these as its starting state.
        io {
            prefs.saveUser(User(name = "Test", level = 1))
            prefs.saveTopic(topic(regions = true, towns = true))
        }
        openSetup()
        // The switches are checked only once the saved topic has been read, so this waits for it
        // instead of asserting at once.
        waitFor("the saved topic") { switch(R.id.switch_towns).isChecked }
        assertEquals(
            listOf(false, true, true, false, false, false, false, false),
            switchIds.map { switch(it).isChecked }
        )

        tap(R.id.switch_rivers)
        // The toggle is written in the background; waiting for rivers in the store keeps the
        // full-topic comparison from racing the write.
        waitFor("the toggle saved") { io { prefs.topic.first() }.rivers }
        assertEquals(topic(regions = true, towns = true, rivers = true), io { prefs.topic.first() })

        tap(R.id.radio_25)
        tap(R.id.button_start)
        waitForRound()
        // Choosing radio_25 shows as 1 of 25 on the first round.
        assertEquals(app().getString(R.string.game_progress, 1, 25), text(R.id.text_progress))
    }

    /** J5 + J7 + J8: ten questions answered on screen with the jokers, then the saved result. */
    @Test
    fun playedTestSpendsJokersAndSavesTheResult() {
        // With ten right answers, experience goes from 95 to the 105 asserted later, and level
        // goes from 2 to 3.
        io {
            prefs.saveUser(
                User(name = "Test", level = 2, experience = 95, jokerTime = 5, jokerFifty = 3,
                    jokerHint = 2, jokerAnswer = 10)
            )
            prefs.saveTopic(topic(general = true, regions = true))
            // The played count starts at 0 and should end at 1; the record starts at 3, so a score
            // of 10 replaces it.
            prefs.saveIntValue(ResultFragment.KEY_TOURNAMENTS_PLAYED, 0)
            prefs.saveIntValue(ResultFragment.KEY_RECORD_TOURNAMENT, 3)
            // Cleared so that the status read after play reflects only this test.
            listOf("AC_WIN_10_QUESTIONS", "AC_PLAY_1_TOURNAMENT", "AC_WIN_10_NO_ERROR", "AC_FAIL_ALL",
                "AC_WIN_10_NO_JOKERS").forEach { prefs.saveBooleanValue(it, false) }
            // An empty stats table lets single() later find exactly the row this test writes.
            app().component.database.openHelper.writableDatabase.execSQL("DELETE FROM stats")
        }
        openSetup()
        waitFor("the saved topic") { switch(R.id.switch_general).isChecked && switch(R.id.switch_regions).isChecked }
        tap(R.id.radio_10)
        tap(R.id.button_start)

        // The hint joker is not enabled on every question, so it is spent on the first round where
        // its button is enabled, and only once.
        var hintUsed = false
        repeat(10) { round ->
            waitForRound()
            assertEquals(app().getString(R.string.game_progress, round + 1, 10), text(R.id.text_progress))
            assertTrue(text(R.id.text_question).isNotBlank())
            assertEquals(4, answers().map { it.text.toString() }.filter { it.isNotBlank() }.distinct().size)
            // Time and fifty-fifty are spent only in the first round: time shows 45 on the timer,
            // and fifty-fifty hides two of the four answers.
            if (round == 0) {
                tap(R.id.button_joker_time)
                assertEquals(app().getString(R.string.game_timer, 45), text(R.id.text_timer))
                tap(R.id.button_joker_fifty)
                assertEquals(2, answers().count { it.visibility == View.INVISIBLE })
            }
            if (!hintUsed && button(R.id.button_joker_hint).isEnabled) {
                tap(R.id.button_joker_hint)
                assertEquals(View.VISIBLE, view(R.id.image_hint).visibility)
                hintUsed = true
            }
            // Before the answer joker no button has the right-answer colour; afterwards exactly
            // one does, and it must be one that fifty-fifty left visible.
            assertTrue(answers().none { marked(it) })
            tap(R.id.button_joker_answer)
            val right = answers().single { marked(it) }
            assertEquals(View.VISIBLE, right.visibility)
            right.performClick()
            assertEquals(app().getString(R.string.game_right), text(R.id.text_verdict))
            // Running the clock for VERDICT_MS lets the verdict time pass before the next round or
            // the result is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuestionFragment.VERDICT_MS))
        }
        assertTrue("a round with a hint", hintUsed)

        // text_player is filled only after the result is saved, so the wait covers both views.
        waitFor("the saved result") { shown(R.id.text_score) && text(R.id.text_player).isNotEmpty() }
        assertEquals(app().getString(R.string.game_result_score, 10, 10), text(R.id.text_score))
        assertEquals(app().getString(R.string.game_result_player, 3, 105), text(R.id.text_player))

        val user = io { prefs.user.first() }
        // Each joker used once drops by one (time 5 to 4, fifty 3 to 2, hint 2 to 1); the answer
        // joker was used in all ten rounds, so it goes from 10 to 0.
        assertEquals(listOf(4, 2, 1, 0), listOf(user.jokerTime, user.jokerFifty, user.jokerHint, user.jokerAnswer))
        assertEquals(105, user.experience)
        assertEquals(3, user.level)
        assertEquals(1, io { prefs.tournamentsPlayed.first() })
        assertEquals(10, io { prefs.recordTournament.first() })
        val status = io { prefs.achievementStatus.first() }
        // achievementStatus order: 0 WIN_10, 4 PLAY_1, 7 WIN_10_NO_ERROR, 11 FAIL_ALL, 12 WIN_10_NO_JOKERS.
        assertEquals(listOf(true, true, true, false, false), listOf(0, 4, 7, 11, 12).map { status[it] })

        val dao = app().component.database.statDao()
        // The stat row is written apart from the preferences, so it gets its own wait.
        waitFor("the stat row") { io { dao.getStats() }.isNotEmpty() }
        val stat = io { dao.getStats() }.single()
        // The stat keeps the level the test was played at, 2, not the new level 3.
        assertEquals(listOf(10, 10, 10, 2), listOf(stat.answers, stat.questions, stat.total, stat.level))
        assertTrue(stat.completed && stat.date != null)

        tap(R.id.button_result_home)
        // Home counts as reached once the back stack is empty and the profile is shown.
        waitFor("home") { activity.supportFragmentManager.backStackEntryCount == 0 && shown(R.id.layout_profile) }
    }

    @Test
    fun resultRulesGiveAchievementsAndLevel() {
        // Half right wins: 5 of 10 does, 4 of 10 does not.
        assertTrue(ResultFragment.isWon(5, 10))
        assertFalse(ResultFragment.isWon(4, 10))
        // Traced: 0 and 49 give level 1, 50 gives 2, and 1000 gives only 5.
        assertEquals(listOf(1, 1, 2, 5), listOf(0, 49, 50, 1000).map { ResultFragment.levelFor(it) })

        fun earned(right: Int, total: Int, jokers: Int, played: Int) =
            ResultFragment.earnedAchievements(right, total, jokers, played).toSet()
        // A perfect 25 with no jokers earns the 25-size win, no-error and no-jokers keys, and 50
        // played earns both the 1 and the 50 play keys.
        assertEquals(
            setOf("AC_WIN_25_QUESTIONS", "AC_WIN_25_NO_ERROR", "AC_WIN_25_NO_JOKERS",
                "AC_PLAY_1_TOURNAMENT", "AC_PLAY_50_TOURNAMENT"),
            earned(25, 25, 0, 50)
        )
        // 50 of 100 wins the 100 size, but errors block no-error and two jokers block no-jokers.
        assertEquals(setOf("AC_WIN_100_QUESTIONS", "AC_PLAY_1_TOURNAMENT"), earned(50, 100, 2, 1))
        // 4 of 10 loses, so only the play key is earned, and 49 played stays below 50.
        assertEquals(setOf("AC_PLAY_1_TOURNAMENT"), earned(4, 10, 0, 49))
        // No right answers earns fail-all, and 100 played earns all three play keys.
        assertEquals(
            setOf("AC_FAIL_ALL", "AC_PLAY_1_TOURNAMENT", "AC_PLAY_50_TOURNAMENT", "AC_PLAY_100_TOURNAMENT"),
            earned(0, 10, 0, 100)
        )
        // A test cut short by missing questions has no size achievement.
        assertEquals(setOf("AC_PLAY_1_TOURNAMENT"), earned(7, 7, 0, 1))
    }

    @Test
    fun setupWithNoTopicRefusesToStart() {
        io {
            prefs.saveUser(User(name = "Test"))
            prefs.saveTopic(topic(regions = true))
        }
        openSetup()
        waitFor("the saved topic") { switch(R.id.switch_regions).isChecked }
        // Switching off the only saved topic leaves none selected, so start shows the message and
        // the setup fragment stays in the container.
        tap(R.id.switch_regions)
        tap(R.id.button_start)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view(R.id.text_config_message).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is TestConfigFragment)
    }

    @Test
    fun timeRunningOutCountsAsWrong() {
        io {
            prefs.saveUser(User(name = "Test", level = 1))
            prefs.saveTopic(topic(general = true, regions = true))
        }
        openSetup()
        waitFor("the saved topic") { switch(R.id.switch_general).isChecked }
        tap(R.id.radio_10)
        tap(R.id.button_start)
        repeat(10) {
            waitForRound()
            // Second by second, as the timer reposts itself each second.
            repeat(QuestionFragment.SECONDS_PER_QUESTION - 1) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            // One second short of the limit there is no verdict yet; the last second brings the
            // time-up verdict, which names the right answer that is now marked.
            assertFalse(shown(R.id.text_verdict))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val right = answers().single { marked(it) }.text.toString()
            assertEquals(app().getString(R.string.game_time_up, right), text(R.id.text_verdict))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuestionFragment.VERDICT_MS))
        }
        waitFor("the saved result") { shown(R.id.text_score) && text(R.id.text_player).isNotEmpty() }
        // All ten rounds timed out, so the score is 0 of 10.
        assertEquals(app().getString(R.string.game_result_score, 0, 10), text(R.id.text_score))
    }

    @Test
    fun jokerAtZeroCannotBeUsed() {
        io {
            // Only the time joker has a count; every other joker is seeded at 0.
            prefs.saveUser(User(name = "Test", level = 1, jokerTime = 1, jokerFifty = 0, jokerHint = 0, jokerAnswer = 0))
            prefs.saveTopic(topic(general = true, regions = true))
        }
        openSetup()
        waitFor("the saved topic") { switch(R.id.switch_general).isChecked }
        // No radio is tapped, so setup's default question count is used.
        tap(R.id.button_start)
        waitForRound()
        assertTrue(button(R.id.button_joker_time).isEnabled)
        assertFalse(button(R.id.button_joker_fifty).isEnabled)
        assertFalse(button(R.id.button_joker_answer).isEnabled)

        // Tapping jokers whose count is 0 must change nothing: every answer stays visible and
        // unmarked, the label still shows 0, and the stored counts stay 0 instead of going
        // negative.
        tap(R.id.button_joker_fifty)
        tap(R.id.button_joker_answer)
        assertTrue(answers().all { it.visibility == View.VISIBLE && !marked(it) })
        assertEquals(app().getString(R.string.game_joker_answer, 0), button(R.id.button_joker_answer).text.toString())
        val user = io { prefs.user.first() }
        assertEquals(listOf(0, 0), listOf(user.jokerFifty, user.jokerAnswer))
    }

    /**
     * Positions follow switchIds, so the four fixed false values are islands, mountains, places
     * and geographical.
     */
    private fun topic(
        general: Boolean = false, regions: Boolean = false, towns: Boolean = false, rivers: Boolean = false
    ) = Topic(general, regions, towns, false, false, rivers, false, false)

    /** From the home screen of a named player to the test setup. */
    private fun openSetup() {
        // A new activity on each call, so each test starts from home.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the profile") { shown(R.id.layout_profile) }
        // Dismisses a dialog shown at start, such as the rate prompt that HomeTest covers, so it
        // cannot block the taps.
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        tap(R.id.button_play)
        waitFor("the setup") { shown(R.id.button_start) }
    }

    /** A new round is on screen: no verdict yet. */
    private fun waitForRound() =
        waitFor("a round") { shown(R.id.layout_round) && !shown(R.id.text_verdict) }

    /**
     * A button counts as marked only when its background is a plain colour equal to right_answer;
     * any other drawable counts as unmarked.
     */
    private fun marked(button: Button) =
        (button.background as? ColorDrawable)?.color == app().getColor(R.color.right_answer)

    /**
     * These helpers throw when the id is not in the current layout, except shown, which returns
     * false.
     */
    private fun view(id: Int): View = activity.findViewById(id)!!
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true
    private fun switch(id: Int): Switch = activity.findViewById(id)!!
    private fun button(id: Int): Button = activity.findViewById(id)!!
    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
    private fun answers() = answerIds.map { button(it) }

    /**
     * Idling after the click runs whatever the click posted to the main looper before the next
     * assertion.
     */
    private fun tap(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
