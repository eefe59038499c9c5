package com.tormerex.geocanada

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotation on the Application class to generate the app-level component.
 */
@HiltAndroidApp
class GeoCanada: Application() {

    /** Stands in for Hilt's component: the one holder of the database, preferences and view models. */
    lateinit var component: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = AppComponent(this)
    }
}
