package com.renvera.reselling

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.renvera.reselling.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: not a test. `mvn test -Dtest=AppStart` starts the stub shop server, then the app as Android
 * starts it (the manifest's application and launcher activity), lets it run as a user who just opened it
 * would wait, saves a PNG of each screen it reaches under target/screens and prints each screen's class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {
    @Test
    fun start() {
        Host.start()
        println("shop server: " + Host.server.baseUrl())
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(application, SplashActivity::class.java)
        var screen = 0
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            screen++
            intent = null
            for (step in 0 until 100) { // up to 10 s of the app's time
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                if (step == 10) save(activity, screen)
                intent = shadowOf(application).nextStartedActivity
                if (intent != null) break
            }
            if (intent == null) save(activity, screen, quiet = true)
        }
        Host.server.stop()
    }

    private fun save(activity: Activity, screen: Int, quiet: Boolean = false) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (!quiet) println("screen $screen: ${activity.javaClass.name} -> $file")
    }
}
