/*
 * Shows a logo splash screen and then sends the user to the intro, login or main screen. onCreate
 * reads an optional "base" extra. First-time users wait on a walkthrough request. On status "200"
 * with a non-empty list, IntroActivity opens after 2000 ms; in every other case the user goes to
 * login after 2000 ms. Returning users hit mRunnable after 3000 ms, which picks MainActivity or
 * LoginActivity from sessionManager's isLoggedIn. Every delayed launch is posted on mDelayHandler,
 * so the cleanup in onDestroy covers all of them.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.beans.splash.WalkThroughResponse
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_splash.*
import org.json.JSONObject
import java.io.Serializable

class SplashActivity : BaseActivity() {

    private var mDelayHandler: Handler? = null
    /**
     * Used only on the returning-user path.
     */
    private val SPLASH_DELAY: Long = 3000
    /**
     * Stays empty unless the launching intent carries "base", so mRunnable takes the id 0 route by
     * default.
     */
    private var base = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (intent != null && intent.extras != null)
        {
            // Any exception while reading the extras is printed and leaves base empty.
            try {

                if (intent.extras!!.containsKey("base"))
                {
                    base = intent.extras!!.getString("base")!!
                }
            } catch (e: Exception) {
                print(e.printStackTrace())
            }
        }
        Picasso.get().load(R.drawable.logo_splash).fit().into(splash_image)
        // A no-argument Handler binds to the looper of the calling thread, which here is the main
        // thread, so posted runnables can start activities.
        mDelayHandler = Handler()
        // First-time users skip the 3000 ms timer and wait on the walkthrough request instead.
        // That path posts its 2000 ms runnables on the same handler, which onDestroy clears.
        if (introSession?.isFirstTime!!) {
            getWalkThroughData()
        } else {
            mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
        }
    }

    private val mRunnable: Runnable = Runnable {
        // This check stops a launch once finish has begun.
        if (!isFinishing) {
            if (sessionManager?.isLoggedIn!!) {
                try {
                    // Example: base "cat_details" with no "cat" extra makes getString return null.
                    // The !! then throws a NullPointerException, and the catch below opens
                    // MainActivity with id 0 and an empty cat.
                    if (base == "cat_details")
                    {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // Assigning flags replaces any earlier ones, and NEW_TASK is then added on
                        // top.
                        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("id", 1)
                        intent.putExtra("cat", getIntent()!!.extras!!.getString("cat")!!)
                        startActivity(intent)
                        // Passing zeros turns off the transition animation.
                        overridePendingTransition(0, 0)

                        // Finishing removes the splash from the back stack.
                        finish()
                    }
                    else
                    {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("id", 0)
                        intent.putExtra("cat", "")
                        startActivity(intent)
                        overridePendingTransition(0, 0)

                        finish()
                    }
                } catch (e:NullPointerException)
                {
                    // Fallback for a NullPointerException; it launches exactly as the else branch
                    // does.
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("id", 0)
                    intent.putExtra("cat", "")
                    startActivity(intent)
                    overridePendingTransition(0, 0)

                    finish()
                }
            } else {
                // A user who is not logged in goes to login whatever base holds.
                val intent = Intent(applicationContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }

    /**
     * Method to fetch walkthrough screen data.
     *
     */
    fun getWalkThroughData() {
        // The response arrives through the NetworkListener callbacks, either onSuccess or onError.
        onNetworkGetMethod(Constants.GET_WALK_THROUGH, object : NetworkListener {

            override fun onSuccess(response: JSONObject) {
                val model = Gson().fromJson(response.toString(), WalkThroughResponse::class.java)
                // The status is compared as the string "200". Any other value shows a toast and
                // goes to login.
                if (model.status == "200") {
                    val walkThroughList = model.walkThroughData!!

                    if (!walkThroughList.isEmpty()) {

                        mDelayHandler!!.postDelayed(object: Runnable {
                            override fun run() {
                                val bundle = Bundle()
                                // IntroActivity receives the list as a Serializable under "data",
                                // inside a bundle stored under "intro_data".
                                bundle.putSerializable("data", model.walkThroughData as Serializable)
                                startActivity(
                                    Intent(applicationContext, IntroActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra("intro_data", bundle)
                                )
                                // This is the only route here that uses slide animations.
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
                                finish()
                            }
                        }, 2000)

                    } else {
                        // An empty list skips the intro and goes to login.
                        redirectToLoginActivity()
                    }
                } else {
                    Utility.showToast("Connection Error")
                    redirectToLoginActivity()
                }
            }

            // A network failure shows the same toast and follows the same login route as a non-200
            // status.
            override fun onError(error: VolleyError) {
                Utility.showToast("Connection Error")
                redirectToLoginActivity()
            }
        })
    }

    /**
     * Opens login after 2000 ms, posted on mDelayHandler.
     */
    internal fun redirectToLoginActivity() {
        // Because it is posted on mDelayHandler, onDestroy can still cancel it.
        mDelayHandler!!.postDelayed(object: Runnable {
            override fun run() {
                startActivity(
                    Intent(applicationContext, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                overridePendingTransition(0, 0)
                finish()
            }
        }, 2000)
    }

    public override fun onDestroy() {
        if (mDelayHandler != null) {
            // Drops any pending runnable so a destroyed splash cannot launch a screen.
            mDelayHandler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }
}
