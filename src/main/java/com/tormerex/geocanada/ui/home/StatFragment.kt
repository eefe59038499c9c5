/*
 * Observes StatViewModel.stats and rebuilds the list of TextViews on each value; each view
 * creation triggers a new loadStats. An empty list shows the no-stats message and leaves the list
 * empty. Each row formats date, answers, questions, level and completion with the stat_row string.
 */
package com.tormerex.geocanada.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.ui.viewmodel.StatViewModel
import java.text.DateFormat

/**
 * One line per row of getStats, or a message when there is none.
 */
class StatFragment : Fragment() {

    private val component get() = (requireActivity().application as GeoCanada).component

    private val viewModel: StatViewModel by viewModels { component.viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs through the component before the view is created.
        component.injectStatFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_stat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.stat_list)!!
        val empty = view.findViewById<TextView>(R.id.text_no_stats)!!
        // One medium-date formatter serves every row of this view.
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)

        viewModel.stats.observe(viewLifecycleOwner) { stats ->
            list.removeAllViews()
            empty.visibility = if (stats.isEmpty()) View.VISIBLE else View.GONE
            stats.forEach { stat ->
                list.addView(TextView(requireContext()).apply {
                    text = getString(
                        R.string.stat_row,
                        stat.date?.let { format.format(it) } ?: "",
                        stat.answers,
                        stat.questions,
                        stat.level,
                        getString(if (stat.completed) R.string.stat_completed else R.string.stat_not_completed)
                    )
                    // These values are raw pixels, not dp.
                    setPadding(0, 8, 0, 8)
                })
            }
        }
        // Called after observe is set up; the value is posted later from the IO dispatcher.
        viewModel.loadStats()
    }
}
