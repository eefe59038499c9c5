package com.tormerex.geocanada

import com.tormerex.geocanada.data.entities.Parameter
import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.data.repository.FixedQuestionRepository
import com.tormerex.geocanada.data.repository.IslandRepository
import com.tormerex.geocanada.data.repository.MountainRepository
import com.tormerex.geocanada.data.repository.ParameterRepository
import com.tormerex.geocanada.data.repository.RegionRepository
import com.tormerex.geocanada.data.repository.StatRepository
import com.tormerex.geocanada.data.repository.TownRepository
import com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel
import com.tormerex.geocanada.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * The data layer through the app's own wiring (AppComponent's database and view model factory) on
 * the shipped database. The database and the preferences outlive a test in this JVM, so each test
 * sets the rows it needs.
 */
@RunWith(RobolectricTestRunner::class)
class DataTest {

    private val database get() = app().component.database

    private fun viewModel() =
        app().component.viewModelFactory.create(ShowQuestionViewModel::class.java)

    /** The rows of an integer [sql] query, each as a list of its columns. */
    private fun ints(sql: String): List<List<Int>> = io {
        database.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getInt(it) } else null }
                .toList()
        }
    }

    /** Like waitFor, but answers whether [condition] came true instead of failing. */
    private fun delivered(what: String, condition: () -> Boolean): Boolean = try {
        waitFor(what, seconds = 3, condition = condition)
        true
    } catch (e: AssertionError) {
        false
    }

    /**
     * J5: every question type that ShowQuestionViewModel's `when` blocks list, asked at its own
     * level and topic, goes getQuestions -> getQuestion -> createStatement -> createCorrectAnswer ->
     * createIncorrectAnswers and ends with a statement, a right answer and three wrong answers with
     * distinct names, none the right one's.
     */
    @Test
    fun everyQuestionTypeGivesStatementRightAndThreeWrongAnswers() {
        val types = listOf(4, 5, 6, 8, 9, 10, 14) + (17..36) + listOf(38, 39) + (41..46) +
            (48..55) + (58..71)
        val rows = ints("SELECT id, level, category FROM questions").associate { it[0] to it }
        val failures = types.mapNotNull { type ->
            val row = rows[type] ?: return@mapNotNull "$type: no row in questions"
            roundProblem(type, level = row[1], category = row[2])?.let { "$type (level ${row[1]}): $it" }
        }
        assertTrue("Types without a full round:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** Plays one round of [type]; returns what went wrong, or null. */
    private fun roundProblem(type: Int, level: Int, category: Int): String? {
        val vm = viewModel()
        var offered = false
        for (attempt in 1..10) {
            val before = vm.questions.value
            vm.getQuestions(level, listOf(category))
            if (!delivered("questions") { vm.questions.value !== before }) return "getQuestions posted nothing"
            if (vm.questions.value!!.any { it.id == type }) {
                offered = true
                break
            }
        }
        if (!offered) return "not offered by getQuestions($level, [$category])"
        vm.getQuestion(type, level)
        if (!delivered("question") { vm.question.value?.id == type }) return "getQuestion posted nothing"
        vm.createStatement(level)
        if (!delivered("statement") { vm.statement.value != null }) return "no statement"
        val statement = vm.statement.value!!
        if (statement.id == ShowQuestionViewModel.UNMAPPED_ID || statement.name.isBlank()) return "bad statement $statement"
        vm.createCorrectAnswer(level)
        if (!delivered("right answer") { vm.correctAnswer.value != null }) return "no right answer for $statement"
        val right = vm.correctAnswer.value!!
        if (right.name.isBlank()) return "blank right answer for $statement"
        vm.createIncorrectAnswers(level)
        if (!delivered("wrong answers") { vm.incorrectAnswers.value != null }) {
            return "no wrong answers for $statement / $right"
        }
        val wrong = vm.incorrectAnswers.value!!.map { it.name }
        return when {
            wrong.size != 3 -> "${wrong.size} wrong answers $wrong for $statement / $right"
            wrong.toSet().size != 3 || wrong.any { it.isBlank() } -> "wrong answers not distinct: $wrong"
            right.name in wrong -> "right answer '${right.name}' among the wrong ones $wrong"
            else -> null
        }
    }

    /**
     * J6: question id 0 posts a fixed question with its text, right answer and three wrong ones;
     * once incrementFixedQuestion has marked it, getFixedQuestion never returns it again, and the
     * level runs out.
     */
    @Test
    fun fixedQuestionIsShownThenNeverAgain() {
        val reset = "UPDATE fixed_questions SET uses = 0 WHERE level = 1"
        io { database.openHelper.writableDatabase.execSQL(reset) }
        try {
            val vm = viewModel()
            vm.getQuestion(0, 1)
            waitFor("the fixed question") { vm.fixedQuestion.value != null }
            val fixed = vm.fixedQuestion.value!!
            val wrong = listOf(fixed.incorrectAnswer1, fixed.incorrectAnswer2, fixed.incorrectAnswer3)
            assertTrue("$fixed", fixed.question.isNotBlank() && fixed.correctAnswer.isNotBlank())
            assertTrue("$fixed", wrong.toSet().size == 3 && wrong.none { it.isBlank() || it == fixed.correctAnswer })

            vm.incrementFixedQuestion(fixed.id)
            waitFor("its use counted") {
                ints("SELECT uses FROM fixed_questions WHERE id = ${fixed.id}").single()[0] > 0
            }
            val repository = FixedQuestionRepository(database.fixedQuestionsDao())
            val seen = mutableSetOf(fixed.id)
            while (true) {
                val next = io { repository.getFixedQuestion(1) } ?: break
                assertTrue("fixed question ${next.id} came back after its use", seen.add(next.id))
                io { repository.incrementUse(next.id) }
            }
            assertNull(io { repository.getFixedQuestion(1) })
        } finally {
            io { database.openHelper.writableDatabase.execSQL(reset) }
        }
    }

    /** J10 (and J8's write): a Stat that saveStats stores is among those getStats returns. */
    @Test
    fun savedStatIsReadBackByGetStats() {
        // getStats gives the 10 oldest rows, so the stat is dated in January 1970.
        val stat = Stat(
            date = Date(1_000L + Random.nextLong(1_000_000L)), answers = 7, questions = 10,
            total = 70, level = 2, completed = true,
        )
        viewModel().saveStats(stat)
        val stats = StatRepository(database.statDao())
        waitFor("the stat in getStats") { io { stats.getStats() }.any { it.copy(id = 0) == stat } }
    }

    /** J3: the date that updateParameter stores under "last_login" is what getParameter reads. */
    @Test
    fun updatedParameterReadsBack() {
        val parameters = ParameterRepository(database.parameterDao())
        val old: Date? = io { parameters.getParameter("last_login") }
        val date = Date(if (old?.time == 1_700_000_000_000L) 1_700_000_086_400L else 1_700_000_000_000L)
        try {
            io { parameters.updateParameter(Parameter("last_login", date)) }
            assertEquals(date, io { parameters.getParameter("last_login") })
        } finally {
            io { parameters.updateParameter(Parameter("last_login", old)) }
        }
    }

    /**
     * The language: a repository built while the device is in French, Spanish or English gives the
     * names in that language; any other language falls back to English.
     */
    @Test
    fun namesFollowTheDeviceLanguage() {
        val saved = Locale.getDefault()
        val cases = listOf(
            Triple(Locale.FRENCH, 6, "Québec"),
            Triple(Locale.ENGLISH, 6, "Quebec"),
            Triple(Locale("es"), 1, "Columbia Británica"),
            Triple(Locale.FRENCH, 1, "Colombie-Britannique"),
            Triple(Locale.GERMAN, 1, "British Columbia"),
        )
        try {
            for ((locale, id, name) in cases) {
                Locale.setDefault(locale)
                val regions = RegionRepository(database.regionsDao())
                assertEquals("region $id in $locale", name, io { regions.getRegionById(id) }?.name)
            }
        } finally {
            Locale.setDefault(saved)
        }
    }

    /**
     * The filters and limits behind wrong answers: getRegionsBorder gives only real neighbours, up
     * to its limit, never the region itself; getRegionsNotBorder none of them; getThreeNumbers stays
     * above zero at its lower edge.
     */
    @Test
    fun neighbourFiltersAndLimits() {
        val neighbours = mapOf(
            1 to setOf(2, 11, 12), 2 to setOf(1, 3, 12), 3 to setOf(2, 4, 12), 4 to setOf(3, 5, 13),
            5 to setOf(4, 6), 6 to setOf(5, 7, 10), 7 to setOf(6, 8), 8 to setOf(7), 9 to emptySet(),
            10 to setOf(6), 11 to setOf(1, 12), 12 to setOf(1, 2, 3, 11, 13), 13 to setOf(4, 12),
        )
        val regions = RegionRepository(database.regionsDao())
        for ((region, real) in neighbours) {
            val border = io { regions.getRegionsBorder(region, 3) }.orEmpty().map { it.id }
            assertEquals("neighbours of $region: $border", minOf(3, real.size), border.toSet().size)
            assertTrue("neighbours of $region: $border", border.size == border.toSet().size && real.containsAll(border))
            val notBorder = io { regions.getRegionsNotBorder(region, 3) }.orEmpty().map { it.id }
            assertEquals("non-neighbours of $region: $notBorder", 3, notBorder.toSet().size)
            assertTrue("non-neighbours of $region: $notBorder", notBorder.none { it in real || it == region })
        }
        val numbers = Utilities.getThreeNumbers(1).map { it.name.toInt() }
        assertTrue("$numbers", numbers.toSet().size == 3 && numbers.all { it > 1 })
    }

    /**
     * The rules behind statements and answers: getCapital gives the region's capital even when it
     * is not the region's first town; the most and least populous towns come from the 14 with the
     * most or the fewest people; the hard "less" distractors of mountains and islands are shorter
     * or smaller than the statement, and the hard "more" ones of islands larger.
     */
    @Test
    fun statementsAndAnswersFollowTheirColumn() {
        val towns = TownRepository(database.townsDao())
        val db = database.openHelper.writableDatabase
        io { db.execSQL("UPDATE towns SET capital = (id = 2) WHERE id_region = 1") }
        try {
            assertEquals(2, io { towns.getCapital(1) }.id)
        } finally {
            io { db.execSQL("UPDATE towns SET capital = (id = 1) WHERE id_region = 1") }
        }
        val most = ints("SELECT id FROM towns ORDER BY population DESC LIMIT 14").flatten()
        val fewest = ints("SELECT id FROM towns ORDER BY population ASC LIMIT 14").flatten()
        repeat(50) {
            assertTrue(io { towns.getTownByPopulationDesc() }.id in most)
            assertTrue(io { towns.getTownByPopulationAsc() }.id in fewest)
        }

        val shorter = ints("SELECT a.id, b.id FROM mountains a, mountains b WHERE b.height < a.height")
        val mountains = MountainRepository(database.mountainDao())
        for (id in ints("SELECT id FROM mountains").flatten()) {
            val hard = io { mountains.getMountainsLessHeightHard(id) }.map { listOf(id, it.id) }
            assertTrue("mountain $id: $hard", shorter.containsAll(hard))
        }
        val smaller = ints("SELECT a.id, b.id FROM islands a, islands b WHERE b.area < a.area")
        val islands = IslandRepository(database.islandDao())
        for (id in ints("SELECT id FROM islands").flatten()) {
            val less = io { islands.getIslandsLessAreaHard(id) }.map { listOf(id, it.id) }
            val more = io { islands.getIslandsMoreAreaHard(id) }.map { listOf(it.id, id) }
            assertTrue("island $id: $less $more", smaller.containsAll(less + more))
        }
    }
}
