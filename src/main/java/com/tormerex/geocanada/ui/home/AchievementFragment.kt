/*
 * Collects achievementStatus while the view is at least STARTED and rebuilds the whole list on
 * every emission. For each ACHIEVEMENTS entry it reads the flag at the same index, builds an
 * Achievement with the earned or locked bitmap and adds a row made in code by row(). The two
 * bitmaps are decoded once per view and shared by every row and emission.
 */
package com.tormerex.geocanada.ui.home

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.data.datastore.Achievement
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import kotlinx.coroutines.launch

/**
 * The 16 achievements, one row each, in achievementStatus's order.
 */
class AchievementFragment : Fragment() {

    /**
     * Injected in onAttach through the application component before the view uses it.
     */
    lateinit var prefs: UserPreferencesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as GeoCanada).component.injectAchievementFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_achievement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! turns a missing achievement_list in the layout into an immediate exception.
        val list = view.findViewById<LinearLayout>(R.id.achievement_list)!!
        // Both bitmaps are decoded once here rather than once per row. Every row of every emission
        // points at these two objects.
        val earned = BitmapFactory.decodeResource(resources, R.drawable.achievement_earned)
        val locked = BitmapFactory.decodeResource(resources, R.drawable.achievement_locked)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on the next
            // start. Each restart re-collects and redraws the list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                prefs.achievementStatus.collect { status ->
                    list.removeAllViews()
                    ACHIEVEMENTS.forEachIndexed { index, (nameId, descriptionId) ->
                        val done = status.getOrElse(index) { false }
                        val achievement = Achievement(
                            name = getString(nameId),
                            description = getString(descriptionId),
                            status = done,
                            image = if (done) earned else locked
                        )
                        // Rows are added in ACHIEVEMENTS order, so row i shows status[i].
                        list.addView(row(achievement))
                    }
                }
            }
        }
    }

    private fun row(achievement: Achievement): View {
        val context = requireContext()
        // Converts 48 dp to pixels; at density 2.0 this gives a 96 px square image and 16 px
        // padding.
        val size = (48 * resources.displayMetrics.density).toInt()
        val padding = (8 * resources.displayMetrics.density).toInt()
        val image = ImageView(context).apply {
            setImageBitmap(achievement.image)
            layoutParams = LinearLayout.LayoutParams(size, size)
            // The earned or locked state is given as the content description, because the image
            // alone shows it only visually.
            contentDescription = getString(
                if (achievement.status) R.string.achievement_earned else R.string.achievement_locked
            )
        }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, 0, 0, 0)
            addView(TextView(context).apply {
                text = achievement.name
                textSize = 18f
            })
            addView(TextView(context).apply { text = achievement.description })
            // A third line repeats the state as text, with the same strings as the content
            // description.
            addView(TextView(context).apply {
                text = getString(
                    if (achievement.status) R.string.achievement_earned else R.string.achievement_locked
                )
            })
        }
        // The row places the image on the left and the column of three texts on its right.
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(image)
            addView(texts)
        }
    }

    /**
     * ACHIEVEMENTS pairs a name and a description string id, and onViewCreated destructures each
     * pair.
     */
    companion object {
        /** Name and description of each achievement, in achievementStatus's order. */
        private val ACHIEVEMENTS = listOf(
            R.string.achievement_win_10_questions to R.string.achievement_win_10_questions_desc,
            R.string.achievement_win_25_questions to R.string.achievement_win_25_questions_desc,
            R.string.achievement_win_50_questions to R.string.achievement_win_50_questions_desc,
            R.string.achievement_win_100_questions to R.string.achievement_win_100_questions_desc,
            R.string.achievement_play_1_tournament to R.string.achievement_play_1_tournament_desc,
            R.string.achievement_play_50_tournament to R.string.achievement_play_50_tournament_desc,
            R.string.achievement_play_100_tournament to R.string.achievement_play_100_tournament_desc,
            R.string.achievement_win_10_no_error to R.string.achievement_win_10_no_error_desc,
            R.string.achievement_win_25_no_error to R.string.achievement_win_25_no_error_desc,
            R.string.achievement_win_50_no_error to R.string.achievement_win_50_no_error_desc,
            R.string.achievement_win_100_no_error to R.string.achievement_win_100_no_error_desc,
            R.string.achievement_fail_all to R.string.achievement_fail_all_desc,
            R.string.achievement_win_10_no_jokers to R.string.achievement_win_10_no_jokers_desc,
            R.string.achievement_win_25_no_jokers to R.string.achievement_win_25_no_jokers_desc,
            R.string.achievement_win_50_no_jokers to R.string.achievement_win_50_no_jokers_desc,
            R.string.achievement_win_100_no_jokers to R.string.achievement_win_100_no_jokers_desc,
        )
    }
}
