/*
 * Drives RegisterActivity's sign-up form against a local HttpServer that decodes each form POST
 * into forms and replies with the current status. fill() types the names and email, picks Spain in
 * the CountryPicker fragment and sets a birth date yearsOld years back through the
 * DatePickerDialog. The tests expect an adult's form to be posted, with registration only on a 200
 * reply, a minor's send to start RegisterUnderageActivity with nothing posted, and skip to
 * register with no form. Tests that post sleep and idle the main looper until the activity
 * finishes or an Error toast appears. The server starts with each test instance, and stopServer
 * frees the port afterwards.
 */
package com.dalnoren.mcclient.FCBWorld.settings

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.countrypicker.CountryPicker
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    /**
     * Decoded bodies of every POST, in arrival order. The tests expect at most one.
     */
    private val forms = mutableListOf<Map<String, String>>()
    /**
     * The handler reads this on the server's thread at request time, so a test can switch it to
     * 500 just before sending.
     */
    private var status = 200

    // the server that the build's fcb.server setting names
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
        // Splits the urlencoded body on & and each pair at its first =, decoding both sides. A
        // pair without = becomes a key and value that are both the whole text, and a repeated name
        // keeps its last value.
        createContext("/fcb/back/send_data.php") { exchange ->
            forms += exchange.requestBody.readBytes().decodeToString().split("&")
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = "OK".toByteArray()
            // The body is OK for every status, so the tests tell the two outcomes apart only by
            // the status code.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Runs everything queued on the main looper, including results posted back from background
     * work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns a resumed activity with every field filled in. The birth date is 1 January of the
     * current year minus yearsOld, so 30 in a year Y gives Y-30.
     */
    private fun fill(email: String, yearsOld: Int): RegisterActivity {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.register_name).setText("Ana")
        activity.findViewById<EditText>(R.id.register_surname).setText("Puig")
        activity.findViewById<EditText>(R.id.register_email).setText(email)

        activity.findViewById<Button>(R.id.register_country_button).performClick()
        // Lets the fragment transaction commit, so the picker can be found below and the form is
        // hidden.
        idle()
        // the picker stands in the form's place
        assertFalse(activity.findViewById<EditText>(R.id.register_name).isShown)
        // The picker's root holds the search box at child 0 and the list at child 1. After typing
        // Spain, row 0 is the one clicked.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<CountryPicker>().single().view as LinearLayout
        (picker.getChildAt(0) as EditText).setText("Spain")
        (picker.getChildAt(1) as ListView).performItemClick(null, 0, 0)
        idle()

        activity.findViewById<Button>(R.id.register_birth_button).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Only the year varies with yearsOld. The positive button delivers the date to the
        // activity's listener.
        dialog.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsOld, Calendar.JANUARY, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return activity
    }

    @Test
    fun anAdultsFormIsSentAndRegistersTheUser() {
        val activity = fill("ana@example.org", 30)
        activity.findViewById<Button>(R.id.register_send_button).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits up to 30 seconds for the reply to finish the activity.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }

        // single fails if the form was posted twice or not at all.
        val form = forms.single()
        // ES is the code sent for the Spain picked in fill. origin and fanspalau are expected
        // fixed at android and 0 in this flow.
        assertEquals(listOf("Ana", "Puig", "ana@example.org", "ES", "android", "0"),
            listOf(form["name"], form["surname"], form["email"], form["country"], form["origin"], form["fanspalau"]))
        // Only the year is checked, so the format of bdate is left open.
        assertTrue(form["bdate"]!!.contains((Calendar.getInstance().get(Calendar.YEAR) - 30).toString()))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(RegisterActivity.hasBeenRegistered())
    }

    @Test
    fun anAdultsFormTheServerRefusesDoesNotRegister() {
        val activity = fill("ana@example.org", 30)
        // Set after fill and before send, so the registration POST gets the 500.
        status = 500
        activity.findViewById<Button>(R.id.register_send_button).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for both the POST and the Error toast, so the assertions run after the failure has
        // been handled.
        while ((forms.isEmpty() || ShadowToast.getTextOfLatestToast() != "Error") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }

        assertFalse(activity.isFinishing)
        assertFalse(RegisterActivity.hasBeenRegistered())
    }

    @Test
    fun aCountryChosenInThePickerAfterARotationFillsTheForm() {
        // Opens the picker and then recreates the activity while it shows. The picker found below
        // is therefore the one the fragment manager restored, not one the button created.
        val controller = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        controller.get().findViewById<Button>(R.id.register_country_button).performClick()
        idle()
        val activity = controller.recreate().get()
        idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<CountryPicker>().single().view as LinearLayout
        (picker.getChildAt(0) as EditText).setText("Spain")
        (picker.getChildAt(1) as ListView).performItemClick(null, 0, 0)
        idle()
        // The form is shown again and the button shows the chosen name, so the restored picker
        // still reaches the new activity.
        assertTrue(activity.findViewById<EditText>(R.id.register_name).isShown)
        assertEquals("Spain", activity.findViewById<Button>(R.id.register_country_button).text.toString())
    }

    @Test
    fun aMinorIsSentToTheGuardiansForm() {
        val activity = fill("ana@example.org", 12)
        activity.findViewById<Button>(R.id.register_send_button).performClick()

        // The minor's send starts the guardian form at once, and the empty forms list shows that
        // nothing was posted.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterUnderageActivity::class.java.name, started.component!!.className)
        assertTrue(forms.isEmpty())
        assertFalse(RegisterActivity.hasBeenRegistered())
    }

    @Test
    fun aGuardiansFormTheServerRefusesDoesNotRegister() {
        // Reuses the started intent so the guardian form gets whatever extras the first form
        // passed on.
        val started = shadowOf(fill("ana@example.org", 12).also {
            it.findViewById<Button>(R.id.register_send_button).performClick()
        }).nextStartedActivity
        val activity = Robolectric.buildActivity(RegisterUnderageActivity::class.java, started).setup().get()
        activity.findViewById<EditText>(R.id.register_underage_name).setText("Joan")
        activity.findViewById<EditText>(R.id.register_underage_surname).setText("Puig")
        // Checking the permission box lets the guardian form reach the server.
        activity.findViewById<CheckBox>(R.id.register_underage_allow).isChecked = true
        status = 500
        activity.findViewById<Button>(R.id.register_underage_send_button).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while ((forms.isEmpty() || ShadowToast.getTextOfLatestToast() != "Error") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }

        // The guardian's name is sent as resp_name in the single posted form.
        assertEquals("Joan", forms.single()["resp_name"])
        assertFalse(activity.isFinishing)
        assertFalse(RegisterActivity.hasBeenRegistered())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aTapOnSkipRegistersWithoutAForm() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val skip = activity.findViewById<TextView>(R.id.register_skip)
        assertEquals(listOf("Skip"), StartLauncher.visibleTexts(skip))
        // Window coordinates of the view, because the events are dispatched through the root view.
        val at = IntArray(2).also { skip.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // on the word itself, where its link is
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // x is half the first line's text width, so the touch lands on the word rather than on
            // space after it; y is the view's middle.
            skip.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + skip.layout.getLineWidth(0) / 2, at[1] + skip.height / 2f, 0))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(RegisterActivity.hasBeenRegistered())
        // Skip registers without posting anything.
        assertTrue(forms.isEmpty())
    }

    @Test
    fun anIncompleteFormOrABadEmailIsNotSent() {
        val activity = fill("ana-at-example", 30)
        activity.findViewById<Button>(R.id.register_send_button).performClick()
        // With every field filled but a malformed email, the email toast appears.
        assertEquals("Email is not valid", ShadowToast.getTextOfLatestToast())

        // An empty surname then gives the required-fields toast instead.
        activity.findViewById<EditText>(R.id.register_surname).setText("")
        activity.findViewById<Button>(R.id.register_send_button).performClick()
        assertEquals("Fields name first surname email required", ShadowToast.getTextOfLatestToast())
        assertTrue(forms.isEmpty())
        assertFalse(activity.isFinishing)
    }
}
