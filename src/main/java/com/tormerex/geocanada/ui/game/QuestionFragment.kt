/*
 * Runs a quiz of numberOfQuestions rounds over the chosen categories, sending the view model one
 * request at a time and acting only on the LiveData it is waiting for. onResume loads the user and
 * the question pool; each round picks a random pool entry and collects its parts through the
 * observers, then showRound lays out four shuffled options and starts a one-second countdown.
 * judge closes the round, updates the counters and schedules the next one, while a failed or
 * timed-out step goes through roundFailed, which tries another question and drops question types
 * that keep failing. Spent jokers lower the user's stored counts in background saves, and endTest
 * waits for those saves before opening ResultFragment with the totals.
 */
package com.tormerex.geocanada.ui.game

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.data.datastore.User
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.data.entities.QuestionModel
import com.tormerex.geocanada.ui.home.MainActivity
import com.tormerex.geocanada.ui.viewmodel.ShowQuestionViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Plays a test: each round drives ShowQuestionViewModel's chain one step at a time
 * (question -> statement -> correct answer -> incorrect answers, or the fixed question for id 0)
 * and shows the statement with four answers in random order, under a time limit.
 */
class QuestionFragment : Fragment(R.layout.fragment_question) {

    /**
     * Set by component.injectQuestionFragment in onAttach, so it is ready before onResume reads
     * the user.
     */
    lateinit var prefs: UserPreferencesManager

    /**
     * Requires the application to be GeoCanada and the fragment to be attached, since
     * requireActivity throws otherwise.
     */
    private val component
        get() = (requireActivity().application as GeoCanada).component

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive a recreated view.
     */
    private val viewModel: ShowQuestionViewModel by viewModels { component.viewModelFactory }

    /**
     * The LiveData the test waits for. The view model keeps its last values, so a delivery of any
     * other LiveData (an earlier round's, or a value replayed to a new observer) is ignored.
     */
    private enum class Step { NONE, QUESTIONS, QUESTION, FIXED, STATEMENT, CORRECT, INCORRECT }

    /**
     * Each joker can be used at most once per round, and only while the user's count for it is
     * above zero.
     */
    private enum class Joker { TIME, FIFTY, HINT, ANSWER }

    /**
     * Carries every timer of the test (step timeout, countdown, next round), so one
     * removeCallbacksAndMessages call stops them all.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only one step is awaited at a time; while it is NONE, every chain delivery is ignored.
     */
    private var step = Step.NONE
    /**
     * Keeps onResume from starting the load twice for one view; onDestroyView clears it, so a new
     * view starts a fresh load.
     */
    private var started = false
    /**
     * Loaded in onResume and then replaced locally as jokers are spent, so the counts shown don't
     * wait for the saves.
     */
    private lateinit var user: User
    private var pool = mutableListOf<QuestionModel>()
    /**
     * Failure counts per question id over the whole test; they are not reset between rounds.
     */
    private val failures = mutableMapOf<Int, Int>()

    private var questionId = 0
    private var questionText = ""
    private var statement: QuestionModel? = null
    private var answerIsStatement = false
    private var correctAnswer = ""
    /**
     * Stays -1 until the first showRound; judge and the ANSWER joker use it only after roundOpen
     * has been set, which happens after it is assigned.
     */
    private var correctIndex = -1
    /**
     * True from showRound until judge; it gates answer taps, the countdown's verdict and every
     * joker.
     */
    private var roundOpen = false
    private var secondsLeft = 0
    /**
     * The hint observer ignores deliveries until the current round has called hasHint; startRound
     * clears it.
     */
    private var hintRequested = false
    private var hintAvailable = false
    private val jokersThisRound = mutableSetOf<Joker>()
    /**
     * Never pruned, so it holds every joker save of the test for endTest to join.
     */
    private val saveJobs = mutableListOf<Job>()

    /**
     * Only these three counters survive a recreated fragment, through onSaveInstanceState.
     */
    private var roundsPlayed = 0
    private var rightAnswers = 0
    private var jokersUsed = 0

    private lateinit var textMessage: TextView
    private lateinit var buttonHome: Button
    private lateinit var layoutRound: View
    private lateinit var textProgress: TextView
    private lateinit var textTimer: TextView
    private lateinit var textQuestion: TextView
    private lateinit var textStatement: TextView
    private lateinit var imageStatement: ImageView
    private lateinit var textVerdict: TextView
    private lateinit var imageHint: ImageView
    private lateinit var answerButtons: List<Button>
    private lateinit var answerBackgrounds: List<Drawable?>
    private lateinit var jokerButtons: Map<Joker, Button>

    /**
     * Read from the arguments on each access; requireArguments throws unless the fragment was
     * built with newInstance.
     */
    private val numberOfQuestions
        get() = requireArguments().getInt(ARG_NUMBER)

    /**
     * A missing array is read as no categories.
     */
    private val categories
        get() = requireArguments().getIntArray(ARG_CATEGORIES) ?: IntArray(0)

    private val stepTimeout = Runnable { stepFailed() }

    /**
     * Counts down one second per run and reposts itself; at 0 it judges the round as unanswered,
     * so 30 seconds give 30 ticks before judge(NO_ANSWER).
     */
    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            showTimer()
            if (secondsLeft <= 0) judge(NO_ANSWER) else handler.postDelayed(this, TICK_MS)
        }
    }

    private val nextRound = Runnable { startRound() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes before the view exists, so prefs is set by the time onResume uses it.
        component.injectQuestionFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pool, the failures and the open round are not restored; the new load in onResume
        // builds them again and play resumes from the saved roundsPlayed.
        savedInstanceState?.let {
            roundsPlayed = it.getInt(STATE_ROUNDS)
            rightAnswers = it.getInt(STATE_RIGHT)
            jokersUsed = it.getInt(STATE_JOKERS)
        }
        textMessage = ViewCompat.requireViewById(view, R.id.text_message)
        buttonHome = ViewCompat.requireViewById(view, R.id.button_home)
        layoutRound = ViewCompat.requireViewById(view, R.id.layout_round)
        textProgress = ViewCompat.requireViewById(view, R.id.text_progress)
        textTimer = ViewCompat.requireViewById(view, R.id.text_timer)
        textQuestion = ViewCompat.requireViewById(view, R.id.text_question)
        textStatement = ViewCompat.requireViewById(view, R.id.text_statement)
        imageStatement = ViewCompat.requireViewById(view, R.id.image_statement)
        textVerdict = ViewCompat.requireViewById(view, R.id.text_verdict)
        imageHint = ViewCompat.requireViewById(view, R.id.image_hint)
        answerButtons = ANSWER_IDS.map { ViewCompat.requireViewById<Button>(view, it) }
        // The original backgrounds, kept so showRound can undo the colors that judge and the
        // ANSWER joker set.
        answerBackgrounds = answerButtons.map { it.background }
        jokerButtons = mapOf(
            Joker.TIME to ViewCompat.requireViewById<Button>(view, R.id.button_joker_time),
            Joker.FIFTY to ViewCompat.requireViewById<Button>(view, R.id.button_joker_fifty),
            Joker.HINT to ViewCompat.requireViewById<Button>(view, R.id.button_joker_hint),
            Joker.ANSWER to ViewCompat.requireViewById<Button>(view, R.id.button_joker_answer)
        )

        // Each button passes its own index, which judge compares with correctIndex.
        answerButtons.forEachIndexed { index, button ->
            button.setOnClickListener { judge(index) }
        }
        jokerButtons.forEach { (joker, button) -> button.setOnClickListener { useJoker(joker) } }
        // The cast assumes the host activity is MainActivity.
        buttonHome.setOnClickListener { (activity as MainActivity).goHome() }

        // Observers are attached here, before onResume sends the first request, so no delivery is
        // missed.
        observeViewModel()
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Started here, after the observers have been handed the view model's old values.
        if (!started) {
            started = true
            // Tied to the view's lifecycle, so the load is cancelled if the view goes away first.
            viewLifecycleOwner.lifecycleScope.launch {
                user = prefs.user.first()
                // The step is set before the request, so the answer is already awaited when it
                // arrives.
                expect(Step.QUESTIONS)
                viewModel.getQuestions(user.level, categories.toList())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_ROUNDS, roundsPlayed)
        outState.putInt(STATE_RIGHT, rightAnswers)
        outState.putInt(STATE_JOKERS, jokersUsed)
    }

    override fun onDestroyView() {
        // Stops pending timers so none of them touches the destroyed views; the cleared flags let
        // a new view start over.
        handler.removeCallbacksAndMessages(null)
        step = Step.NONE
        started = false
        roundOpen = false
        super.onDestroyView()
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        viewModel.questions.observe(owner) { questions ->
            if (!delivered(Step.QUESTIONS)) return@observe
            // Duplicates by id are removed, so every question type is equally likely in
            // pool.random and roundFailed removes a type in one pass.
            pool = questions.distinctBy { it.id }.toMutableList()
            if (pool.isEmpty()) showNoQuestions() else startRound()
        }
        viewModel.fixedQuestion.observe(owner) { fixed ->
            if (!delivered(Step.FIXED)) return@observe
            // A missing fixed question counts as a failure of FIXED_QUESTION_ID like any other
            // round.
            if (fixed == null) {
                roundFailed()
                return@observe
            }
            val shown = showRound(
                question = fixed.question,
                statementText = "",
                photo = fixed.photo,
                correct = fixed.correctAnswer,
                wrong = listOf(fixed.incorrectAnswer1, fixed.incorrectAnswer2, fixed.incorrectAnswer3)
            )
            // Counted only when the round really showed; a false result means roundFailed has
            // already started another round.
            if (shown) viewModel.incrementFixedQuestion(fixed.id)
        }
        viewModel.question.observe(owner) { question ->
            if (!delivered(Step.QUESTION)) return@observe
            questionText = question.name
            // Set before hasHint so that the hint observer accepts the answer to this round's
            // request.
            hintRequested = true
            viewModel.hasHint()
            expect(Step.STATEMENT)
            viewModel.createStatement(user.level)
        }
        viewModel.statement.observe(owner) { value ->
            if (!delivered(Step.STATEMENT)) return@observe
            // A missing statement, one with UNMAPPED_ID or one with a blank name cannot be shown,
            // so another round replaces it.
            if (value == null || value.id == ShowQuestionViewModel.UNMAPPED_ID || value.name.isBlank()) {
                roundFailed()
                return@observe
            }
            statement = value
            expect(Step.CORRECT)
            viewModel.createCorrectAnswer(user.level)
        }
        viewModel.correctAnswer.observe(owner) { value ->
            if (!delivered(Step.CORRECT)) return@observe
            if (value == null || value.name.isBlank()) {
                roundFailed()
                return@observe
            }
            correctAnswer = value.name
            // Where the statement itself is the right answer, its name would give the answer away.
            answerIsStatement = value === statement
            expect(Step.INCORRECT)
            viewModel.createIncorrectAnswers(user.level)
        }
        viewModel.incorrectAnswers.observe(owner) { answers ->
            if (!delivered(Step.INCORRECT)) return@observe
            // statement is set in the STATEMENT step; a null here ends this round as a failure.
            val current = statement ?: return@observe roundFailed()
            // Null answers become an empty list, which showRound rejects because it needs three
            // wrong answers; its false result needs no handling here.
            showRound(
                question = questionText,
                statementText = if (answerIsStatement) "" else current.name,
                photo = current.photo,
                correct = correctAnswer,
                wrong = answers.orEmpty().map { it.name }
            )
        }
        // Not part of the step chain: the hint result may arrive at any time after hasHint, and a
        // retained value delivered before that request is ignored.
        viewModel.hint.observe(owner) { has ->
            if (!hintRequested) return@observe
            hintAvailable = has
            showJokers()
        }
    }

    /** Waits for [next]; nothing delivered within STEP_TIMEOUT_MS counts as a failed step. */
    private fun expect(next: Step) {
        // Each call restarts the STEP_TIMEOUT_MS window, so only one timeout is ever pending.
        step = next
        handler.removeCallbacks(stepTimeout)
        handler.postDelayed(stepTimeout, STEP_TIMEOUT_MS)
    }

    /** True when [current] is the step being waited for; the wait then ends. */
    private fun delivered(current: Step): Boolean {
        // A delivery for another step returns false without touching the wait or its timeout.
        if (step != current) return false
        step = Step.NONE
        handler.removeCallbacks(stepTimeout)
        return true
    }

    /**
     * Reached only through stepTimeout; a failed QUESTIONS step has no pool to retry from, so it
     * shows the message, while a round step counts as a failed round.
     */
    private fun stepFailed() {
        val failed = step
        step = Step.NONE
        when (failed) {
            Step.NONE -> Unit
            Step.QUESTIONS -> showNoQuestions()
            else -> roundFailed()
        }
    }

    private fun startRound() {
        // Checked before each round: with numberOfQuestions 10, the tenth verdict makes
        // roundsPlayed 10 and the next call ends the test.
        if (roundsPlayed >= numberOfQuestions) {
            endTest()
            return
        }
        showLoading()
        // Clears the previous round's state so stale answers, hints or jokers don't carry over.
        roundOpen = false
        hintRequested = false
        hintAvailable = false
        jokersThisRound.clear()
        statement = null
        correctAnswer = ""
        // Callers only get here with a non-empty pool, since random throws on an empty list; the
        // same question may come up in consecutive rounds.
        val question = pool.random()
        questionId = question.id
        // The fixed question is answered in one step; every other id goes through the statement
        // chain.
        if (questionId == ShowQuestionViewModel.FIXED_QUESTION_ID) {
            expect(Step.FIXED)
        } else {
            expect(Step.QUESTION)
        }
        viewModel.getQuestion(questionId, user.level)
    }

    /**
     * A round that can't be shown is replaced by another; a question type that fails
     * MAX_FAILURES_PER_QUESTION times is dropped, and with none left the test ends.
     */
    private fun roundFailed() {
        // With MAX_FAILURES_PER_QUESTION 3, the third failure of an id removes it from the pool
        // for the rest of the test.
        val count = (failures[questionId] ?: 0) + 1
        failures[questionId] = count
        if (count >= MAX_FAILURES_PER_QUESTION) pool.removeAll { it.id == questionId }
        // An empty pool ends the test, which shows the no-questions message if no round was
        // played.
        if (pool.isEmpty()) endTest() else startRound()
    }

    /** Shows the round, or replaces it (returns false) when it has fewer than 3 wrong answers. */
    private fun showRound(
        question: String,
        statementText: String,
        photo: String?,
        correct: String,
        wrong: List<String>
    ): Boolean {
        // Blank answers, copies of the correct answer and duplicates are dropped first; for
        // example wrong = ["A", "", "A", "B"] with correct "B" leaves only ["A"], which is too
        // few.
        val distractors = wrong.filter { it.isNotBlank() && it != correct }.distinct()
        if (correct.isBlank() || distractors.size < WRONG_ANSWERS) {
            roundFailed()
            return false
        }
        correctAnswer = correct
        // Three random distractors plus the correct answer, shuffled again, give exactly one
        // option per answer button; indexOf is exact because no distractor equals the correct
        // answer.
        val options = (distractors.shuffled().take(WRONG_ANSWERS) + correct).shuffled()
        correctIndex = options.indexOf(correct)

        // roundsPlayed counts finished rounds, so the first round shows 1 of numberOfQuestions.
        textProgress.text = getString(R.string.game_progress, roundsPlayed + 1, numberOfQuestions)
        textQuestion.text = question
        textStatement.text = statementText
        // An empty statement text, as for fixed questions or when the statement is the answer,
        // hides the view instead of leaving a blank line.
        textStatement.visibility = if (statementText.isEmpty()) View.GONE else View.VISIBLE
        showImage(imageStatement, photo)
        answerButtons.forEachIndexed { index, button ->
            button.text = options[index]
            // Restores the background that the last verdict or the ANSWER joker may have colored.
            button.background = answerBackgrounds[index]
            button.visibility = View.VISIBLE
            button.isEnabled = true
        }
        textVerdict.visibility = View.GONE
        imageHint.visibility = View.GONE
        textMessage.visibility = View.GONE
        layoutRound.visibility = View.VISIBLE

        // The round opens only after the layout is filled, and the first tick comes one TICK_MS
        // later.
        roundOpen = true
        secondsLeft = SECONDS_PER_QUESTION
        showTimer()
        handler.postDelayed(tick, TICK_MS)
        showJokers()
        return true
    }

    /** [chosen] is the tapped answer's index, or NO_ANSWER when the time ran out. */
    private fun judge(chosen: Int) {
        // Makes a second tap, a tap during the verdict, or the countdown reaching zero after a tap
        // do nothing.
        if (!roundOpen) return
        roundOpen = false
        handler.removeCallbacks(tick)
        // NO_ANSWER is -1 and never equals correctIndex, so a timeout always counts as wrong.
        val right = chosen == correctIndex
        if (right) rightAnswers++
        roundsPlayed++

        answerButtons.forEach { it.isEnabled = false }
        // The right answer is always highlighted, and a wrongly tapped one is colored as well.
        answerButtons[correctIndex].setBackgroundColor(color(R.color.right_answer))
        if (chosen != NO_ANSWER && !right) {
            answerButtons[chosen].setBackgroundColor(color(R.color.wrong_answer))
        }
        textVerdict.text = when {
            right -> getString(R.string.game_right)
            chosen == NO_ANSWER -> getString(R.string.game_time_up, correctAnswer)
            else -> getString(R.string.game_wrong, correctAnswer)
        }
        textVerdict.visibility = View.VISIBLE
        // roundOpen is now false, so this disables every joker button until the next round.
        showJokers()
        handler.postDelayed(nextRound, VERDICT_MS)
    }

    private fun useJoker(joker: Joker) {
        if (!jokerUsable(joker)) return
        when (joker) {
            Joker.TIME -> {
                // For example, 12 seconds left become 27; the running countdown simply continues
                // from there.
                secondsLeft += JOKER_TIME_SECONDS
                showTimer()
            }
            // Hides two of the three visible wrong answers, leaving the correct one and one wrong;
            // INVISIBLE keeps the buttons' places in the layout.
            Joker.FIFTY -> answerButtons.indices
                .filter { it != correctIndex && answerButtons[it].visibility == View.VISIBLE }
                .shuffled()
                .take(FIFTY_HIDES)
                .forEach { answerButtons[it].visibility = View.INVISIBLE }
            Joker.HINT -> {
                // setupHint's result is looked up as a drawable name, and 0 means no such resource
                // exists.
                val image = drawableId(viewModel.setupHint())
                if (image == 0) {
                    // Nothing to show: the joker is not spent.
                    hintAvailable = false
                    showJokers()
                    return
                }
                imageHint.setImageResource(image)
                imageHint.visibility = View.VISIBLE
            }
            // Only marks the right answer; the round stays open until the player taps or time runs
            // out.
            Joker.ANSWER -> answerButtons[correctIndex].setBackgroundColor(color(R.color.right_answer))
        }
        jokersThisRound += joker
        jokersUsed++
        val spent = when (joker) {
            // Lowers only the spent joker's count; the local user is replaced at once so
            // jokerCount reflects it before the save finishes.
            Joker.TIME -> user.copy(jokerTime = user.jokerTime - 1)
            Joker.FIFTY -> user.copy(jokerFifty = user.jokerFifty - 1)
            Joker.HINT -> user.copy(jokerHint = user.jokerHint - 1)
            Joker.ANSWER -> user.copy(jokerAnswer = user.jokerAnswer - 1)
        }
        user = spent
        // The fragment's scope, so the save outlives the view; endTest waits for it.
        saveJobs += lifecycleScope.launch { prefs.saveUser(spent) }
        showJokers()
    }

    private fun jokerCount(joker: Joker): Int = when (joker) {
        Joker.TIME -> user.jokerTime
        Joker.FIFTY -> user.jokerFifty
        Joker.HINT -> user.jokerHint
        Joker.ANSWER -> user.jokerAnswer
    }

    /**
     * Usable only while the round is open, with a count above zero, not yet used this round, and
     * for the hint only when one exists.
     */
    private fun jokerUsable(joker: Joker): Boolean =
        roundOpen && jokerCount(joker) > 0 && joker !in jokersThisRound &&
                (joker != Joker.HINT || hintAvailable)

    private fun showJokers() {
        // Skipped until onResume has loaded the user, because the labels show its counts.
        if (!::user.isInitialized) return
        jokerButtons.forEach { (joker, button) ->
            button.text = getString(JOKER_LABELS.getValue(joker), jokerCount(joker))
            button.isEnabled = jokerUsable(joker)
        }
    }

    private fun endTest() {
        // Cancels the pending verdict delay, countdown and step timeout before leaving the round.
        handler.removeCallbacksAndMessages(null)
        step = Step.NONE
        roundOpen = false
        // With no finished round, as when every question failed, the message replaces the result
        // screen.
        if (roundsPlayed == 0) {
            showNoQuestions()
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The result screen reads the user again, so the spent jokers must be saved first.
            saveJobs.joinAll()
            // Navigation waits until the view is resumed, so it does not happen while the fragment
            // is stopped.
            viewLifecycleOwner.withResumed {
                (activity as MainActivity).navigate(
                    ResultFragment.newInstance(rightAnswers, roundsPlayed, jokersUsed)
                )
            }
        }
    }

    private fun showLoading() {
        layoutRound.visibility = View.GONE
        // The home button stays hidden while loading, so the only exit is the system back action.
        buttonHome.visibility = View.GONE
        textMessage.setText(R.string.game_loading)
        textMessage.visibility = View.VISIBLE
    }

    private fun showNoQuestions() {
        // Clears all timers, so no timeout or round starts behind the message; the home button
        // becomes the way out.
        handler.removeCallbacksAndMessages(null)
        layoutRound.visibility = View.GONE
        textMessage.setText(R.string.game_no_questions)
        textMessage.visibility = View.VISIBLE
        buttonHome.visibility = View.VISIBLE
    }

    private fun showTimer() {
        textTimer.text = getString(R.string.game_timer, secondsLeft)
    }

    /**
     * A blank or unknown name hides the view and clears the image left from an earlier round.
     */
    private fun showImage(view: ImageView, name: String?) {
        val image = drawableId(name)
        if (image == 0) {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.setImageResource(image)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * getIdentifier returns 0 for a name with no drawable, and a blank name gives 0 without a
     * lookup.
     */
    private fun drawableId(name: String?): Int =
        if (name.isNullOrBlank()) 0
        else resources.getIdentifier(name, "drawable", requireContext().packageName)

    private fun color(id: Int): Int = ContextCompat.getColor(requireContext(), id)

    companion object {
        private const val ARG_NUMBER = "numberOfQuestions"
        private const val ARG_CATEGORIES = "categories"
        private const val STATE_ROUNDS = "roundsPlayed"
        private const val STATE_RIGHT = "rightAnswers"
        private const val STATE_JOKERS = "jokersUsed"

        // Outside the button indexes 0 to 3, so it can mark a timeout in judge.
        private const val NO_ANSWER = -1
        // Three wrong answers plus the correct one fill the four ANSWER_IDS buttons.
        private const val WRONG_ANSWERS = 3
        private const val FIFTY_HIDES = 2

        /** Time limit of one question. */
        const val SECONDS_PER_QUESTION = 30

        /** What the time joker adds to the running question. */
        const val JOKER_TIME_SECONDS = 15

        /** How long the verdict stays before the next round. */
        const val VERDICT_MS = 1500L

        /** A chain step that delivers nothing within this time failed. */
        const val STEP_TIMEOUT_MS = 10_000L

        private const val TICK_MS = 1000L
        private const val MAX_FAILURES_PER_QUESTION = 3

        // The list order sets each button's index, which is the option index in showRound and
        // judge.
        private val ANSWER_IDS = listOf(
            R.id.button_answer_1,
            R.id.button_answer_2,
            R.id.button_answer_3,
            R.id.button_answer_4
        )

        private val JOKER_LABELS = mapOf(
            Joker.TIME to R.string.game_joker_time,
            Joker.FIFTY to R.string.game_joker_fifty,
            Joker.HINT to R.string.game_joker_hint,
            Joker.ANSWER to R.string.game_joker_answer
        )

        // The only place the arguments read by numberOfQuestions and categories are set.
        fun newInstance(numberOfQuestions: Int, categories: IntArray) = QuestionFragment().apply {
            arguments = bundleOf(
                ARG_NUMBER to numberOfQuestions,
                ARG_CATEGORIES to categories
            )
        }
    }
}
