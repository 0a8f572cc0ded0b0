package com.renvera.reselling

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import com.renvera.reselling.session.CustomerSession
import com.renvera.reselling.session.IntroSession
import com.renvera.reselling.session.NameSession
import com.renvera.reselling.session.PhoneSession
import com.renvera.reselling.session.SessionManager
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Base of the app's tests: the host started as in Host, and what a user does and sees. */
@RunWith(RobolectricTestRunner::class)
abstract class ShopTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() = Host.start()

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    /** Runs the main looper and the app's clock until [done] holds; network replies arrive meanwhile. */
    fun waitUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the app never got there")
    }

    /** Lets the app run about a second, so pending requests are answered. */
    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(15)
    }

    /** A tap, after long enough that OnSingleClickListener takes it. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** Waits for the app to start an activity of [type] and returns its intent. */
    fun waitForStart(type: Class<out Activity>): Intent {
        var started: Intent? = null
        waitUntil {
            started = shadowOf(app).nextStartedActivity ?: started
            started?.component?.className == type.name
        }
        return started!!
    }

    fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Asks the stub shop server directly, as another client would. */
    fun server(endpoint: String, body: JSONObject): JSONObject {
        val connection = URL(Host.server.baseUrl() + endpoint + "/API-KEY/YOUR_API_KEY").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** Registers [mobile] at the server and writes the sessions a login leaves; returns the customer id. */
    fun login(mobile: String, name: String = "Asha Rao"): String {
        val reply = server("userRegistration", JSONObject().put("c_name", name).put("c_email", "asha@example.com").put("c_mobile", mobile))
        val id = reply.getJSONArray("data").getJSONObject(0).getString("user_id")
        CustomerSession(app).customerID = id
        NameSession(app).name = name
        PhoneSession(app).phoneNO = mobile
        SessionManager(app).setLogin(true)
        IntroSession(app).setFirstTime(false)
        return id
    }
}
