/*
 * Exercises the account settings screen from start to finish. Each test signs in, opens settings
 * from the account tab and drives its editors, then checks both what the screen shows and what the
 * backend's users row holds. Plain text fields are edited in a bottom sheet whose input and yes/no
 * buttons are reached through Drive.sheet. The photo, district and password flows go through
 * started intents, with results handed back by hand because the started screens are not really
 * launched.
 */
package mam.reader.ilibrary.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.AppTest
import mam.reader.ilibrary.intro.IntroAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Editing my account: details (PROF-6), photo (PROF-7), district (PROF-8), password (PROF-9), e-mail (PROF-10). */
class ProfileEditTest : AppTest() {

    /**
     * Reads the stored row afresh on every call; first throws when no row has the id. The default
     * is the signed-in account's id.
     */
    private fun user(id: String = "u-1"): JsonObject = Drive.held("users").first { it.get("id").asString == id }

    /**
     * The screen is opened from the gear icon; waiting for a non-empty full name means the profile
     * has loaded, so the assertions do not race that load.
     */
    private fun settings(): Activity = Drive.open(Drive.accountTab("ani@example.test").findViewById(R.id.iv_setting), 4000)
        .also { edit -> Drive.until { text(edit, R.id.et_full_name).isNotEmpty() } }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Opens the field's sheet, types the value and saves it. */
    private fun edit(screen: Activity, field: Int, value: String) {
        screen.findViewById<View>(field).performClick()
        AppRunner.settle(1000)
        Drive.sheet<EditText>(R.id.et_input_text).setText(value)
        AppRunner.settle(500)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        // Returns once the field shows exactly the typed value, which means the sheet's save has
        // gone through and the screen has refreshed.
        Drive.until { text(screen, field) == value }
    }

    @Test
    fun myDetailsAreEditedOneByOneAndAnEmptyNameIsRefused() {
        val edit = settings()
        assertEquals("Ani Lestari", text(edit, R.id.et_full_name))
        // The e-mail is shown; no screen of the app changes it (PROF-10).
        assertEquals("ani@example.test", text(edit, R.id.et_email))

        edit.findViewById<View>(R.id.et_full_name).performClick()
        AppRunner.settle(1000)
        // Clearing the name must disable the yes button and show the required-name error; the
        // sheet is then dismissed with no.
        Drive.sheet<EditText>(R.id.et_input_text).setText("")
        AppRunner.settle(500)
        assertFalse(Drive.sheet<View>(R.id.btn_yes).isEnabled)
        assertEquals(edit.getString(R.string.message_full_name_required), Drive.sheet<TextInputLayout>(R.id.til_add_text).error.toString())
        Drive.sheet<View>(R.id.btn_no).performClick()
        AppRunner.settle(1000)
        // Confirms that cancelling wrote nothing to the backend.
        assertEquals("Ani Lestari", user().get("name").asString)

        edit(edit, R.id.et_full_name, "Ani Wulandari")
        edit(edit, R.id.et_phone_number, "081298765432")
        edit(edit, R.id.et_address, "Jl. Flamboyan 9")
        edit(edit, R.id.et_bio, "Pecinta buku sejarah")
        assertEquals("Ani Wulandari", text(edit, R.id.et_full_name))
        assertEquals("081298765432", text(edit, R.id.et_phone_number))
        with(user()) {
            assertEquals("Ani Wulandari", get("name").asString)
            assertEquals("081298765432", get("phone").asString)
            assertEquals("Jl. Flamboyan 9", get("address").asString)
            assertEquals("Pecinta buku sejarah", get("bio").asString)
        }

        edit.findViewById<View>(R.id.et_gender_user).performClick()
        AppRunner.settle(1000)
        // The gender is typed as its label into the sheet's auto-complete field.
        Drive.sheet<AutoCompleteTextView>(R.id.act_input_text).setText("Laki-laki")
        AppRunner.settle(500)
        Drive.sheet<View>(R.id.btn_yes).performClick()
        Drive.until { text(edit, R.id.et_gender_user) == edit.getString(R.string.label_gender_male) }
        // The backend stores a one-letter code, while the screen shows the label string resource.
        assertEquals("L", user().get("gender").asString)
        assertEquals(edit.getString(R.string.label_gender_male), text(edit, R.id.et_gender_user))
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesMyAvatar() {
        // Permissions are granted up front, so choosing the gallery does not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val edit = settings()
        val picked = File(edit.cacheDir, "picked.png")
        // A 120 by 120 PNG is written to the cache directory so that a real file can be returned
        // as the picked image.
        picked.outputStream().use { Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        edit.findViewById<View>(R.id.ib_changeAvatar).performClick()
        AppRunner.settle(500)
        // Drains earlier intents so that awaitStarted returns the picker intent that the Gallery
        // entry starts.
        while (AppRunner.nextStarted() != null) Unit
        Drive.clickPopup("Gallery")
        val pick = AppRunner.awaitStarted()!!
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        // The picker never runs; its result is delivered directly, with a file URI pointing at the
        // image written above.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // single throws until there is exactly one upload, which until counts as false, so this
        // waits for one upload whose URL is the avatar and for the progress bar to be hidden.
        Drive.until { Drive.held("uploads").single().get("url").asString == user().get("avatar_url").asString && edit.findViewById<View>(R.id.progress).visibility == View.GONE }

        val upload = Drive.held("uploads").single()
        assertEquals(upload.get("url").asString, user().get("avatar_url").asString)
        assertEquals(View.GONE, edit.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun myDistrictIsPickedFromTheList() {
        val edit = settings()
        assertEquals("Menteng", text(edit, R.id.et_district))
        // The district is chosen two screens deep: the district screen opens a selection list.
        val districtScreen = Drive.open(edit.findViewById(R.id.et_district))
        val select = Drive.open(districtScreen.findViewById(R.id.act_input_text))
        val list = Drive.rows(select.findViewById<View>(R.id.inc_rv_districts).findViewById<RecyclerView>(R.id.rv_content))
        Drive.until { Drive.rows(list).childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { Drive.withText(it, "Gubeng") != null }.performClick()
        AppRunner.settle(1000)
        // The selection screen has finished with its result; returnResult hands that result to the
        // district screen and resumes it.
        Drive.returnResult(districtScreen, select)
        assertEquals("Gubeng", text(districtScreen, R.id.act_input_text))
        districtScreen.findViewById<View>(R.id.btn_yes).performClick()
        // Confirming with yes finishes the district screen, and its result goes back to settings
        // in the same way.
        Drive.returnResult(edit, districtScreen)
        Drive.until { text(edit, R.id.et_district) == "Gubeng" }

        // The backend keeps the chosen district's id, not its name.
        assertEquals("d-3", user().get("district_id").asString)
        assertEquals("Gubeng", text(edit, R.id.et_district))
    }

    @Test
    fun myPasswordChangesOnlyWithALongEnoughConfirmedOne() {
        val edit = settings()
        val screen = Drive.open(edit.findViewById(R.id.et_password))
        val update = screen.findViewById<View>(R.id.btn_update_change_password)
        screen.findViewById<EditText>(R.id.et_old_password_change_password).setText("secret123")
        // A new password that is too short and a confirmation that differs must each show an error
        // and keep update disabled.
        screen.findViewById<EditText>(R.id.et_new_password_change_password).setText("abc")
        screen.findViewById<EditText>(R.id.et_new_password_confirmed_change_password).setText("abcd")
        AppRunner.settle(500)
        assertEquals(screen.getString(R.string.message_max_password),
            screen.findViewById<TextInputLayout>(R.id.til_new_password_change_password).error.toString())
        assertEquals(screen.getString(R.string.message_password_incorrect),
            screen.findViewById<TextInputLayout>(R.id.til_new_password_confirmed_change_password).error.toString())
        assertFalse(update.isEnabled)

        screen.findViewById<EditText>(R.id.et_new_password_change_password).setText("rahasia456")
        screen.findViewById<EditText>(R.id.et_new_password_confirmed_change_password).setText("rahasia456")
        AppRunner.settle(500)
        assertTrue(update.isEnabled)
        // Drains earlier intents so that the awaitStarted below returns the screen started after
        // the update.
        while (AppRunner.nextStarted() != null) Unit
        update.performClick()
        AppRunner.settle(2000)
        // Polls the stored row until its password field holds the new value.
        Drive.until { user().get("password").asString == "rahasia456" }

        assertEquals("rahasia456", user().get("password").asString)
        // The user signs in again from the start.
        val next = AppRunner.awaitStarted()!!
        assertEquals(IntroAct::class.java.name, next.component!!.className)
        // The intro screen is started with load_from set to 3.
        assertEquals(3, next.getIntExtra("load_from", 0))
    }
}
