/*
 * Checks the first-run path and login. The splash is launched, and the intro it starts is built
 * from the recorded intent and paged through with its buttons. Login is driven through a helper
 * that types the three form fields. Results are read from the session classes and, for
 * registration, from the stub server's answer to a repeat call.
 */
package com.renvera.reselling

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.renvera.reselling.activities.IntroActivity
import com.renvera.reselling.activities.LoginActivity
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.activities.SplashActivity
import com.renvera.reselling.session.CustomerSession
import com.renvera.reselling.session.IntroSession
import com.renvera.reselling.session.NameSession
import com.renvera.reselling.session.PhoneSession
import com.renvera.reselling.session.SessionManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class IntroLoginTest : ShopTest() {
    @Test
    fun `J2 next pages through the slides to done, which opens Login and ends the first run`() {
        // On a first run, the splash starts the intro. The intro is built from that intent because
        // the start is only recorded.
        launch(SplashActivity::class.java)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, waitForStart(IntroActivity::class.java)).setup().get()
        val next = intro.findViewById<Button>(R.id.btn_next)
        val done = intro.findViewById<Button>(R.id.btn_done)
        val pager = intro.findViewById<ViewPager2>(R.id.vp_intro_slides)
        // Two Nexts from slide 0 reach slide 2, the last one. There, Next is gone, Done shows and
        // Skip is invisible rather than gone.
        click(next)
        settle()
        click(next)
        settle()
        assertEquals(2, pager.currentItem)
        assertEquals(View.GONE, next.visibility)
        assertEquals(View.VISIBLE, done.visibility)
        assertEquals(View.INVISIBLE, intro.findViewById<View>(R.id.btn_skip).visibility)
        pager.currentItem = 1 // back from the last slide: Next and Skip return
        settle()
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.GONE, done.visibility)
        // The test returns to the last slide so that Done is shown again before it is tapped.
        pager.currentItem = 2
        settle()
        click(done)
        waitForStart(LoginActivity::class.java)
        // Done clears the first-run flag, starts login and finishes the intro.
        assertFalse(IntroSession(app).isFirstTime)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun `J3 login registers the reseller, saves the sessions and opens Main`() {
        val login = launch(LoginActivity::class.java)
        type(login, "Meera Nair", "meera@example.com", "9110000001")
        click(login.findViewById(R.id.btn))
        waitForStart(MainActivity::class.java)
        // After login, the name, mobile and logged-in state are all saved in their sessions.
        val id = CustomerSession(app).customerID!!
        assertEquals("Meera Nair", NameSession(app).name)
        assertEquals("9110000001", PhoneSession(app).phoneNO)
        assertTrue(SessionManager(app).isLoggedIn)
        // the same mobile again is the same user at the server
        val again = server("userRegistration", JSONObject().put("c_name", "Meera Nair").put("c_email", "meera@example.com").put("c_mobile", "9110000001"))
        assertEquals(id, again.getJSONArray("data").getJSONObject(0).getString("user_id"))
    }

    @Test
    fun `login refuses an empty name, email or mobile and stays`() {
        val login = launch(LoginActivity::class.java)
        // A lone space counts as an empty name.
        type(login, " ", "meera@example.com", "9110000002")
        click(login.findViewById(R.id.btn))
        waitForToast("Please enter your name")
        type(login, "Meera", "", "9110000002")
        click(login.findViewById(R.id.btn))
        waitForToast("Please enter your email")
        type(login, "Meera", "meera@example.com", "")
        click(login.findViewById(R.id.btn))
        waitForToast("Please enter your mobile number")
        // After the three refusals, no activity has been started and the user is not logged in.
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(SessionManager(app).isLoggedIn)
    }

    /**
     * The ids do not match the fields' contents: R.id.email takes the name, email_id takes the
     * email and shiv takes the mobile.
     */
    private fun type(login: LoginActivity, name: String, email: String, mobile: String) {
        login.findViewById<EditText>(R.id.email).setText(name)
        login.findViewById<EditText>(R.id.email_id).setText(email)
        login.findViewById<EditText>(R.id.shiv).setText(mobile)
    }
}
