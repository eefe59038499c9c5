/*
 * Starts MainActivity for a named user with Robolectric's native graphics, draws the decor view
 * into a bitmap, saves it as a PNG and prints the shown texts. The assertions check the
 * application class and that the name is shown.
 */
package com.tormerex.geocanada

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.tormerex.geocanada.data.datastore.User
import com.tormerex.geocanada.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * J1: the app starts from its manifest and shows the home screen. Also the README's start command:
 * it saves target/home-screen.png and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun startShowsTheHomeScreen() {
        io { app().component.prefs.saveUser(User(name = "Ada")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.findViewById<View>(R.id.layout_profile)!!
        waitFor("the profile") { home.visibility == View.VISIBLE }

        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the decor view has
        // not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val texts = shownTexts(root)
        println("Home screen shows: " + texts.joinToString(" | "))
        // Shows that the application class declared in the manifest was used.
        assertEquals(GeoCanada::class.java, activity.application.javaClass)
        assertTrue(texts.contains("Ada"))
    }
}
