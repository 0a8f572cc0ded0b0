/*
 * Checks where the splash screen sends a user. With no login on record it goes through the
 * walkthrough to the intro screen. A logged-in user goes to Main, and once the login flag is
 * cleared, to Login.
 */
package com.renvera.reselling

import com.renvera.reselling.activities.IntroActivity
import com.renvera.reselling.activities.LoginActivity
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.activities.SplashActivity
import com.renvera.reselling.beans.splash.WalkThroughData
import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchTest : ShopTest() {
    @Test
    fun `J1 a first run goes through the walkthrough to the intro`() {
        launch(SplashActivity::class.java)
        // waitForStart returns the started intent, not the activity, so the slides are read from
        // that intent's extras.
        val intro = waitForStart(IntroActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val slides = intro.getBundleExtra("intro_data")!!.getSerializable("data") as List<WalkThroughData>
        assertEquals(3, slides.size)
    }

    @Test
    fun `J1 a logged-in user goes to Main, others to Login`() {
        login("9000000001")
        launch(SplashActivity::class.java)
        waitForStart(MainActivity::class.java)
        // Only the login flag is cleared. The customer and first-time sessions that login wrote
        // are left as they were, so the second launch depends on that flag alone.
        com.renvera.reselling.session.SessionManager(app).setLogin(false)
        launch(SplashActivity::class.java)
        waitForStart(LoginActivity::class.java)
    }
}
