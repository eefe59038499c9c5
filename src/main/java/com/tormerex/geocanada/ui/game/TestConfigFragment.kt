/*
 * Loads the stored Topic once and copies its eight flags onto the switches, then attaches
 * listeners that save all eight switch states on every toggle. The start button turns the checked
 * switches into 1-based category numbers and, together with the chosen question count, opens
 * QuestionFragment through MainActivity.navigate. topicShown keeps the start button inactive until
 * the stored flags are on screen, so a tap during loading cannot start from the layout's default
 * states.
 */
package com.tormerex.geocanada.ui.game

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.data.datastore.Topic
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.ui.home.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Test setup: one switch per Topic field (saved on each toggle) and the number of questions.
 */
class TestConfigFragment : Fragment(R.layout.fragment_test_config) {

    /**
     * Injected in onAttach through the application component, so it is set before onViewCreated
     * reads it.
     */
    lateinit var prefs: UserPreferencesManager

    /** In Topic's field order, so switch i is category i + 1. */
    private lateinit var switches: List<Switch>
    /**
     * Becomes true only after the coroutine has applied the stored flags and attached the
     * listeners. It is reset for every new view.
     */
    private var topicShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as GeoCanada).component.injectTestConfigFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws when an id is missing, so SWITCH_IDS must match the layout.
        switches = SWITCH_IDS.map { ViewCompat.requireViewById<Switch>(view, it) }
        val numberGroup = ViewCompat.requireViewById<RadioGroup>(view, R.id.radio_number)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.text_config_message)
        topicShown = false

        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes only the current value, so later changes to the preferences do not
            // move the switches.
            val topic = prefs.topic.first()
            val flags = listOf(
                topic.generalQuestions, topic.regions, topic.towns, topic.islands,
                topic.mountains, topic.rivers, topic.interestPlaces, topic.geographical
            )
            // The states are set before any listener exists, so restoring them does not call
            // saveTopic. flags must stay in SWITCH_IDS order.
            switches.forEachIndexed { index, switch -> switch.isChecked = flags[index] }
            switches.forEach { switch ->
                switch.setOnCheckedChangeListener { _, _ ->
                    message.visibility = View.GONE
                    // Every toggle rewrites the whole Topic from all switches, not only the one
                    // that changed.
                    saveTopic()
                }
            }
            topicShown = true
        }

        ViewCompat.requireViewById<Button>(view, R.id.button_start).setOnClickListener {
            if (!topicShown) return@setOnClickListener
            // For example, with only towns and rivers checked, indices 2 and 5 become categories
            // [3, 6].
            val categories = switches.indices.filter { switches[it].isChecked }.map { it + 1 }
            if (categories.isEmpty()) {
                message.visibility = View.VISIBLE
                return@setOnClickListener
            }
            message.visibility = View.GONE
            // With no radio button checked the id is -1, which is not a key of NUMBERS, so the
            // count falls back to 10.
            val number = NUMBERS[numberGroup.checkedRadioButtonId] ?: DEFAULT_NUMBER
            (activity as MainActivity).navigate(
                QuestionFragment.newInstance(number, categories.toIntArray())
            )
        }
    }

    private fun saveTopic() {
        // on[i] follows SWITCH_IDS order, which is what maps each index to its Topic field.
        val on = switches.map { it.isChecked }
        val topic = Topic(
            generalQuestions = on[0],
            regions = on[1],
            towns = on[2],
            islands = on[3],
            mountains = on[4],
            rivers = on[5],
            interestPlaces = on[6],
            geographical = on[7]
        )
        // The fragment's scope, not the view's: a toggle right before "start" is still saved.
        lifecycleScope.launch { prefs.saveTopic(topic) }
    }

    companion object {
        private const val DEFAULT_NUMBER = 10

        /**
         * Index i is the Topic field in onViewCreated's and saveTopic's order, and i + 1 is the
         * category number sent to QuestionFragment.
         */
        private val SWITCH_IDS = listOf(
            R.id.switch_general,
            R.id.switch_regions,
            R.id.switch_towns,
            R.id.switch_islands,
            R.id.switch_mountains,
            R.id.switch_rivers,
            R.id.switch_places,
            R.id.switch_geographical
        )

        /**
         * Maps each radio button id to its question count.
         */
        private val NUMBERS = mapOf(
            R.id.radio_10 to 10,
            R.id.radio_25 to 25,
            R.id.radio_50 to 50,
            R.id.radio_100 to 100
        )
    }
}
