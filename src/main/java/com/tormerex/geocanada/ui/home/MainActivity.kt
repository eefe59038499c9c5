/*
 * The single host of the screens in R.id.container. HomeFragment is put there only on first
 * creation; after a recreation, the fragment manager restores the current screen. navigate
 * replaces the screen and pushes a back-stack entry, and goHome pops every entry. On a first
 * creation, askForRate reads the rating flags once and may show a dialog. Every onStart asks
 * MainViewModel to count the daily login.
 */
package com.tormerex.geocanada.ui.home

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.tormerex.geocanada.GeoCanada
import com.tormerex.geocanada.R
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The only activity: swaps the screens in R.id.container, counts the daily login and asks to be
 * rated.
 */
class MainActivity : FragmentActivity() {

    /**
     * Injected at the start of onCreate.
     */
    lateinit var prefs: UserPreferencesManager

    private val component get() = (application as GeoCanada).component

    private val viewModel: MainViewModel by viewModels { component.viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so prefs is set before anything restored during it can
        // reach the activity.
        component.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // savedInstanceState is null only on a first creation, so a rotation neither adds a second
        // HomeFragment nor asks again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HomeFragment())
                .commit()
            askForRate()
        }
    }

    override fun onStart() {
        super.onStart()
        // Counts at most once a day, so every start may ask.
        viewModel.countDailyLogin(prefs)
    }

    /**
     * addToBackStack(null) lets Back return to the previous screen.
     */
    fun navigate(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun goHome() {
        // A null name with INCLUSIVE pops every back-stack entry, leaving the HomeFragment that
        // onCreate added without one.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun askForRate() {
        lifecycleScope.launch {
            // first() reads the stored rate values once.
            val rateData = prefs.rateFlow.first()
            // The dialog appears only when the app is not rated, reminders are on and the activity
            // is not finishing.
            if (!rateData.rated && rateData.remind && !isFinishing) {
                AlertDialog.Builder(this@MainActivity)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate_now) { _, _ -> rate() }
                    .setNeutralButton(R.string.rate_later, null)
                    .setNegativeButton(R.string.rate_never) { _, _ ->
                        lifecycleScope.launch { prefs.saveBooleanValue("remindMeLater", false) }
                    }
                    .show()
            }
        }
    }

    private fun rate() {
        // "rated" is saved before the store is opened, and it is saved even when no app can open
        // the link.
        lifecycleScope.launch { prefs.saveBooleanValue("rated", true) }
        try {
            // When no app handles the market URI, startActivity throws ActivityNotFoundException,
            // which is only logged.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }
}
