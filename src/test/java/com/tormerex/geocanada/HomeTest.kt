/*
 * Starts MainActivity under Robolectric to test the new-player form, the daily login count, the
 * achievements and statistics screens, and the rate prompt. Each test seeds the rate flags and the
 * user, and sometimes the last_login parameter, a stat row or the achievement flags, before
 * start() builds the activity that reads them. Positive checks poll with waitFor, while checks
 * that something did not happen use settle, which keeps idling for a fixed time. Most tests set
 * rated to true so no prompt appears; the prompt tests compare dialog instances to tell a new
 * prompt from an old one.
 */
package com.tormerex.geocanada

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tormerex.geocanada.data.datastore.User
import com.tormerex.geocanada.data.entities.Parameter
import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.data.repository.ParameterRepository
import com.tormerex.geocanada.data.repository.StatRepository
import com.tormerex.geocanada.ui.home.MainActivity
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J2, J3, J9, J10 and J11, driven from MainActivity as a player does. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val prefs get() = app().component.prefs
    /**
     * A new repository on each access, over the current database's parameter DAO.
     */
    private val parameters get() = ParameterRepository(app().component.database.parameterDao())

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * last_login drives the daily count: a date from yesterday, or Date(0), makes the next start
     * count one login.
     */
    private fun setLastLogin(date: Date) = io { parameters.updateParameter(Parameter("last_login", date)) }

    /**
     * Read back together as the rated and remind fields of rateFlow.
     */
    private fun setRate(rated: Boolean, remind: Boolean) = io {
        prefs.saveBooleanValue("rated", rated)
        prefs.saveBooleanValue("remindMeLater", remind)
    }

    /** Starts the app and waits until the home screen has read the stores. */
    private fun startHome(): MainActivity = start().also { activity ->
        waitFor("the home screen") {
            // Either layout being visible means the user has been read: profile for a named
            // player, new_player for an empty name.
            activity.findViewById<View>(R.id.layout_profile)?.visibility == View.VISIBLE ||
                activity.findViewById<View>(R.id.layout_new_player)?.visibility == View.VISIBLE
        }
    }

    /** Lets background work run for [millis], for checks that something did NOT happen. */
    private fun settle(millis: Long = 700) {
        // Uses wall-clock time, not the looper's clock, so background threads really get time to
        // run; the looper is idled every 20 ms to run what they post.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns the latest showing dialog that is not [after], so a prompt from a second start can
     * be told apart from the first one.
     */
    private fun waitForPrompt(after: AlertDialog? = null): AlertDialog {
        var dialog: AlertDialog? = null
        waitFor("the rate prompt") {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            // dialog is a captured var, so it cannot be smart-cast and needs !!.
            dialog != null && dialog !== after && dialog!!.isShowing
        }
        return dialog!!
    }

    @Test
    fun newPlayerEntersANameAndSeesTheProfile() {
        setRate(rated = true, remind = false)
        setLastLogin(Date(0)) // a first start: the daily login counts one
        io { prefs.saveUser(User(name = "")) }
        val activity = startHome()
        waitFor("the first login") { io { prefs.user.first() }.login == 1 }
        // With an empty name the form shows and the profile stays gone, yet the login has still
        // been counted.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_new_player)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_profile)!!.visibility)

        val edit = activity.findViewById<EditText>(R.id.edit_name)!!
        val save = activity.findViewById<Button>(R.id.button_save_name)!!
        // A name of only spaces is refused: the empty-name error shows and the stored name stays
        // empty.
        edit.setText("   ")
        save.performClick()
        settle(300)
        val error = activity.findViewById<TextView>(R.id.text_name_error)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app().getString(R.string.home_name_empty), error.text.toString())
        assertEquals("", io { prefs.user.first() }.name)

        edit.setText("Bea")
        save.performClick()
        waitFor("the saved name") { io { prefs.user.first() }.name == "Bea" }
        // The last-login text is today's date in the default medium format, which shows the login
        // date was written on this start.
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        waitFor("the profile") {
            activity.findViewById<View>(R.id.layout_profile)!!.visibility == View.VISIBLE &&
                text(activity, R.id.text_last_login) == today
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_new_player)!!.visibility)
        assertEquals("Bea", text(activity, R.id.text_name))
        assertEquals(1, io { prefs.user.first() }.login)
        // What a user saved with only a name shows: level 1, experience 0, and joker counts 5, 3,
        // 2 and 2.
        assertEquals(
            listOf("1", "0", "5", "3", "2", "2"),
            listOf(R.id.text_level, R.id.text_experience, R.id.text_joker_time, R.id.text_joker_fifty,
                R.id.text_joker_hint, R.id.text_joker_answer).map { text(activity, it) }
        )
    }

    @Test
    fun firstStartOfADayCountsOneLoginAndASecondStartDoesNot() {
        setRate(rated = true, remind = false)
        io { prefs.saveUser(User(name = "Ada", login = 7)) }
        // Yesterday's date, so this start should take login from 7 to 8 and store a last_login no
        // earlier than before.
        setLastLogin(Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000))
        val before = System.currentTimeMillis()

        startHome()
        waitFor("the login count") { io { prefs.user.first() }.login == 8 }
        val stored = io { parameters.getParameter("last_login") }
        assertTrue("stored $stored, expected now", stored.time >= before)

        // A second start on the same day must leave login at 8; settle gives it time to change if
        // it were going to.
        startHome()
        settle()
        assertEquals(8, io { prefs.user.first() }.login)
    }

    @Test
    fun achievementsScreenShowsTheSixteenWithTheEarnedOnesMarked() {
        setRate(rated = true, remind = false)
        io { prefs.saveUser(User(name = "Ada")) }
        val earnedKeys = setOf("AC_WIN_10_QUESTIONS", "AC_PLAY_1_TOURNAMENT", "AC_WIN_10_NO_ERROR", "AC_FAIL_ALL")
        // All sixteen keys are written, four of them true, so no value left from another test can
        // show.
        io { ACHIEVEMENT_KEYS.forEach { prefs.saveBooleanValue(it, it in earnedKeys) } }

        val activity = startHome()
        activity.findViewById<Button>(R.id.button_achievements)!!.performClick()
        waitFor("16 achievements") {
            (activity.findViewById<LinearLayout>(R.id.achievement_list)?.childCount ?: 0) == 16
        }
        val list = activity.findViewById<LinearLayout>(R.id.achievement_list)!!
        val earned = app().getString(R.string.achievement_earned)
        val locked = app().getString(R.string.achievement_locked)
        // Each row has three shown texts, the third being the earned or locked label, and its
        // first child is an image whose content description repeats that label.
        val marked = (0 until 16).map { i ->
            val row = list.getChildAt(i) as ViewGroup
            val texts = shownTexts(row)
            assertEquals("row $i: $texts", 3, texts.size)
            assertTrue("row $i: $texts", texts[2] == earned || texts[2] == locked)
            val image = row.getChildAt(0) as ImageView
            assertNotNull("row $i image", image.drawable)
            assertEquals("row $i image", texts[2], image.contentDescription)
            texts[2] == earned
        }
        val earnedRows = marked.indices.filter { marked[it] }
        // Rows follow the order of ACHIEVEMENT_KEYS: 0 is win 10, 4 is play 1, 7 is win 10 with no
        // error, and 11 is fail all.
        assertEquals(listOf(0, 4, 7, 11), earnedRows)
        assertEquals(
            listOf(R.string.achievement_win_10_questions, R.string.achievement_play_1_tournament,
                R.string.achievement_win_10_no_error, R.string.achievement_fail_all).map { app().getString(it) },
            earnedRows.map { shownTexts(list.getChildAt(it))[0] }
        )
    }

    @Test
    fun statisticsScreenShowsAStoredStat() {
        setRate(rated = true, remind = false)
        io { prefs.saveUser(User(name = "Ada")) }
        // An old date, so it is among the 10 oldest rows that getStats returns.
        val date = Date(631_152_000_000L + 12L * 3_600_000) // 1990-01-01 noon UTC
        io {
            StatRepository(app().component.database.statDao())
                .insertStat(Stat(date = date, answers = 7, questions = 13, total = 13, level = 4, completed = false))
        }

        val activity = startHome()
        activity.findViewById<Button>(R.id.button_statistics)!!.performClick()
        // The expected line is built with stat_row from the formatted date, 7, 13, level 4 and the
        // not-completed label.
        val line = app().getString(
            R.string.stat_row, DateFormat.getDateInstance(DateFormat.MEDIUM).format(date), 7, 13, 4,
            app().getString(R.string.stat_not_completed)
        )
        waitFor("the stat line") {
            activity.findViewById<LinearLayout>(R.id.stat_list)?.let { line in shownTexts(it) } == true
        }
        // With a stored row, the no-statistics text stays gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_no_stats)!!.visibility)
    }

    @Test
    fun ratePromptRateStoresRatedOpensTheStoreAndStopsAsking() {
        setRate(rated = false, remind = true)
        io { prefs.saveUser(User(name = "Ada")) }
        val activity = start()
        val dialog = waitForPrompt()
        // Positive rates: rated becomes true, remind is left as seeded, and a VIEW intent for the
        // store is started.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("rated saved") { io { prefs.rateFlow.first() }.rated }
        assertTrue(io { prefs.rateFlow.first() }.remind)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.tormerex.geocanada", intent.dataString)

        // After rating, a new start shows no dialog: the latest dialog is still the old one.
        startHome()
        settle()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun ratePromptLaterChangesNothingAndAsksAgain() {
        setRate(rated = false, remind = true)
        io { prefs.saveUser(User(name = "Ada")) }
        val activity = start()
        val dialog = waitForPrompt()
        // Neutral is "later": both flags stay as seeded and nothing is started, so the next start
        // shows a new prompt.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        settle(300)
        val rate = io { prefs.rateFlow.first() }
        assertFalse(rate.rated)
        assertTrue(rate.remind)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        start()
        assertNotSame(dialog, waitForPrompt(after = dialog))
    }

    @Test
    fun ratePromptNeverStopsReminding() {
        setRate(rated = false, remind = true)
        io { prefs.saveUser(User(name = "Ada")) }
        start()
        val dialog = waitForPrompt()
        // Negative clears remindMeLater while rated stays false, and that alone stops the prompt
        // on the next start.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("remindMeLater saved") { !io { prefs.rateFlow.first() }.remind }
        assertFalse(io { prefs.rateFlow.first() }.rated)

        startHome()
        settle()
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    companion object {
        /**
         * Sixteen keys in display order, so a row index here is also the achievement position that
         * GameTest checks.
         */
        private val ACHIEVEMENT_KEYS = listOf(
            "AC_WIN_10_QUESTIONS", "AC_WIN_25_QUESTIONS", "AC_WIN_50_QUESTIONS", "AC_WIN_100_QUESTIONS",
            "AC_PLAY_1_TOURNAMENT", "AC_PLAY_50_TOURNAMENT", "AC_PLAY_100_TOURNAMENT",
            "AC_WIN_10_NO_ERROR", "AC_WIN_25_NO_ERROR", "AC_WIN_50_NO_ERROR", "AC_WIN_100_NO_ERROR",
            "AC_FAIL_ALL",
            "AC_WIN_10_NO_JOKERS", "AC_WIN_25_NO_JOKERS", "AC_WIN_50_NO_JOKERS", "AC_WIN_100_NO_JOKERS",
        )
    }
}
