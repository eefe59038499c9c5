/*
 * Shows either the profile or the new-player name form, depending on whether the stored user's
 * name is empty. It does this by collecting prefs.user while the view is STARTED. Saving a name
 * writes a new User into prefs, and the next emission switches the view to the profile. Each
 * emission also asks HomeViewModel to reload the last-login date, which lastLogin then shows. The
 * buttons open the other screens through MainActivity.navigate.
 */
package com.tormerex.geocanada.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.data.datastore.User
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.ui.game.TestConfigFragment
import com.tormerex.geocanada.ui.viewmodel.HomeViewModel
import java.text.DateFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The player's profile, or the name entry of a new player (empty name).
 */
class HomeFragment : Fragment() {

    /**
     * Injected in onAttach through the component.
     */
    lateinit var prefs: UserPreferencesManager

    /**
     * A getter that is evaluated on each access, so it needs an attached activity.
     */
    private val component get() = (requireActivity().application as GeoCanada).component

    /**
     * The view model is created lazily on first access, using the component's factory.
     */
    private val viewModel: HomeViewModel by viewModels { component.viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects prefs before onViewCreated reads it.
        component.injectHomeFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profile = view.findViewById<View>(R.id.layout_profile)!!
        val newPlayer = view.findViewById<View>(R.id.layout_new_player)!!
        val editName = view.findViewById<EditText>(R.id.edit_name)!!
        val nameError = view.findViewById<TextView>(R.id.text_name_error)!!
        val lastLogin = view.findViewById<TextView>(R.id.text_last_login)!!

        view.findViewById<Button>(R.id.button_save_name)!!.setOnClickListener {
            // trim makes a name of only spaces count as empty, which shows the error.
            val name = editName.text.toString().trim()
            if (name.isEmpty()) {
                nameError.visibility = View.VISIBLE
            } else {
                nameError.visibility = View.GONE
                viewLifecycleOwner.lifecycleScope.launch {
                    // Keeps the stored login count; only name and login are passed, so every other
                    // User field takes its constructor default.
                    prefs.saveUser(User(name = name, login = prefs.user.first().login))
                }
            }
        }
        view.findViewById<Button>(R.id.button_play)!!.setOnClickListener {
            (requireActivity() as MainActivity).navigate(TestConfigFragment())
        }
        view.findViewById<Button>(R.id.button_achievements)!!.setOnClickListener {
            (requireActivity() as MainActivity).navigate(AchievementFragment())
        }
        view.findViewById<Button>(R.id.button_statistics)!!.setOnClickListener {
            (requireActivity() as MainActivity).navigate(StatFragment())
        }

        // A null date, or one at or before the epoch (time not above 0), shows home_never; for
        // example, Date(0) shows home_never.
        viewModel.lastLogin.observe(viewLifecycleOwner) { date ->
            lastLogin.text = date?.takeIf { it.time > 0 }
                ?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
                ?: getString(R.string.home_never)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                prefs.user.collect { user ->
                    val known = user.name.isNotEmpty()
                    profile.visibility = if (known) View.VISIBLE else View.GONE
                    newPlayer.visibility = if (known) View.GONE else View.VISIBLE
                    // The views are looked up again on every emission, and each gets the new
                    // user's value.
                    view.findViewById<TextView>(R.id.text_name)!!.text = user.name
                    view.findViewById<TextView>(R.id.text_level)!!.text = user.level.toString()
                    view.findViewById<TextView>(R.id.text_experience)!!.text = user.experience.toString()
                    view.findViewById<TextView>(R.id.text_joker_time)!!.text = user.jokerTime.toString()
                    view.findViewById<TextView>(R.id.text_joker_fifty)!!.text = user.jokerFifty.toString()
                    view.findViewById<TextView>(R.id.text_joker_hint)!!.text = user.jokerHint.toString()
                    view.findViewById<TextView>(R.id.text_joker_answer)!!.text = user.jokerAnswer.toString()
                    // The daily login saves the date before the user, so this reads the new one.
                    viewModel.loadLastLogin()
                }
            }
        }
    }
}
