/*
 * Shows the signed-in user's profile, lets each field be edited one at a time, changes the avatar,
 * opens the password, district and privacy screens, and logs out. setupUI attaches the observers,
 * subscribes to notifications and asks for the profile; when the profile arrives it fills a local
 * copy and the view, and only then wires the click handlers. Every field edit goes through
 * editProfile, which remembers the property and value so that the success response can update the
 * local copy and its field. An avatar goes from picker to size check, compression and upload, and
 * the upload result is itself sent as an avatar_file_id edit. Logout asks for confirmation, calls
 * the server, and on success or a revoked token clears tokens and caches and restarts at IntroAct.
 */
package mam.reader.ilibrary.profile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.FileUtilsPath
import com.zalvivio.core.utils.MocoHelpers
import com.zalvivio.core.utils.RequestBodyParams
import com.zalvivio.core.utils.fileSizeAllowed
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.loadAvatarNoCache
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.UpdateProfileResponse
import com.zalvivio.ilibrarycore.model.UploadFileStorageClientModel
import com.bumptech.glide.Glide
import com.github.ybq.android.spinkit.style.Circle
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.initialize
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default

import io.reactivex.disposables.CompositeDisposable

import isfaaghyth.app.notify.Notify
import isfaaghyth.app.notify.NotifyProvider

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.databinding.ActivityEditProfileBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetWithAutoCompleteTextView
import mam.reader.ilibrary.dialog.BottomSheetWithEditText
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.uploadviewmodel.UploadFileViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import mam.reader.ilibrary.webview.WebviewTermAct

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the listener for the logout confirmation sheet (onYes, onCancel) and for the image
 * picker dialog used below API 33 (onPickResult).
 */
class ProfileEditAct : BaseBindingActivity(), BottomSheetFragment.OnClickListener, IPickResult {

    /**
     * All view models come from the same ViewModelFactory; each request passes a number that comes
     * back as the response code, so editProfile uses 1, profile uses 3, uploadFile uses 2 and
     * logout uses 2 on its own LiveData.
     */
    private val viewModel: ProfileViewModel by viewModels { ViewModelFactory.getInstance() }
    private val landingViewModel: LandingViewModel by viewModels { ViewModelFactory.getInstance() }

    private val uploadFileViewModel: UploadFileViewModel by viewModels { ViewModelFactory.getInstance() }

    internal val shelfViewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * Set by createImageFile with a "file:" prefix so that the camera result callback can rebuild
     * a file Uri from it with Uri.parse.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Written inside the compressImage coroutine and read by uploadFile, which runs right after it
     * in the same coroutine.
     */
    private var compressedImageFile: File? = null

    /**
     * True only between the user confirming logout and a failed logout; handleError reads it to
     * decide whether a string error gets a failure toast or is only logged.
     */
    private var logoutClick: Boolean = false

    /**
     * Holds the logout confirmation sheet so that onYes and onCancel can dismiss it; reset to null
     * after either button.
     */
    private var bottomSheet: BottomSheetFragment? = null

    /**
     * Set from the district picker result and read later by the "district_id" branch of the code-1
     * response, because lastEditedValue holds only the id.
     */
    private var districtModel: DistrictModel.Data? = null

    /**
     * Property name of the most recent editProfile call; the code-1 response branches on it to
     * know which field to update.
     */
    private var requestCode = "name"

    /**
     * Assigned in initView; the click handlers that read it are attached only after initView has
     * run, so they never see it uninitialised.
     */
    private lateinit var profileEditModel: ProfileModel.Data

    /**
     * Collects the notification subscriptions made in initNotify; cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun setLayout(): View = binding.root

    /**
     * Observers are attached before the profile request, and the click handlers wait for the
     * code-3 profile response rather than being attached here.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(
            R.id.toolbar,
            true,
            getString(R.string.label_edit_email),
            android.R.color.white,
            4f
        )

        hiddenKeyboardInFirst(window)

        getResponse()
        initNotify()
        getUserProfile()


    }

    private val binding: ActivityEditProfileBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Result of ProfileEditDistrictAct: the chosen district arrives as the Serializable extra
     * "district", and its id is sent straight to the server as a "district_id" edit.
     */
    private var startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            val value = data?.extras
            districtModel = value?.getSerializable("district") as DistrictModel.Data
            districtModel?.id?.let {
                editProfile("district_id", it, "profile")
            }
        }
    }

    /**
     * Result of the system photo picker opened by selectImageFromGallery; the Uri is resolved to a
     * file only to check its size before upload.
     */
    private val galleryIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data: Intent? = it.data
                val contentURI: Uri? = data?.data
                try {
                    val file = FileUtilsPath.from(this, contentURI)
                    if (fileSizeAllowed(file)) {
                        // Compression and upload run in a coroutine, so the picked image is shown
                        // as the avatar at once; if the upload fails, the upload observer reloads
                        // the stored avatar URL.
                        compressImage(contentURI!!)

                        val imageUri = contentURI.toString()
                        binding.apply {
                            loadAvatarNoCache(
                                imageUri, ivAvatar, profileEditModel.name
                            )
                        }
                    } else {
                        snackBar(
                            this,
                            findViewById(android.R.id.content),
                            getString(R.string.label_file_size_not_allowed)
                        )
                    }
                } catch (e: Exception) {
                    // Any failure to resolve, check or load the image is only printed; the avatar
                    // stays as it was.
                    e.printStackTrace()
                }
            }
        }

    /**
     * Result of the camera intent; the photo has already been written to the file passed as
     * EXTRA_OUTPUT, whose path is kept in mCurrentPhotoPath.
     */
    private val cameraIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                try {
                    // mCurrentPhotoPath starts with "file:", so this yields a file-scheme Uri that
                    // FileUtilsPath and compressImage can read.
                    val file = Uri.parse(mCurrentPhotoPath)
                    val file1 = FileUtilsPath.from(this, file)
                    if (fileSizeAllowed(file1)) {
                        // Upload image
                        compressImage(file)

                        val imageUri = file.toString()
                        binding.apply {
                            loadAvatarNoCache(
                                imageUri, ivAvatar
                                , profileEditModel.name
                            )
                        }
                    } else {
                        snackBar(
                            this,
                            findViewById(android.R.id.content),
                            getString(R.string.label_file_size_not_allowed)
                        )
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Copies the server profile into a new ProfileModel.Data, so that later edits change only this
     * local copy; a null model gives a copy with every field null.
     */
    fun initView(model: ProfileModel.Data?) {
        profileEditModel = ProfileModel.Data(
            address = model?.address,
            avatarUrl = model?.avatarUrl,
            bio = model?.bio,
            districtId = model?.districtId,
            districtName = model?.districtName,
            email = model?.email,
            name = model?.name,
            phone = model?.phone,
            gender = model?.gender
        )

        binding.apply {
            loadAvatarNoCache(
                model?.avatarUrl, ivAvatar,
                model?.name
            )
            etFullName.setText(model?.name)
            etPhoneNumber.setText(model?.phone)
            // The bio may come back as the literal text "null", which is shown as an empty field,
            // just like a missing or empty bio.
            if (model?.bio.isNullOrEmpty() || model?.bio == "null") {
                etBio.setText("")
            } else {
                etBio.setText(model?.bio)
            }
            etAddress.setText(model?.address)
            // The stored gender code is turned into a label: "L" shows the male label, any other
            // code the female one, and a null gender leaves the field empty.
            etGenderUser.setText(model?.gender?.genderConvert())
            etEmail.setText(model?.email)
            etDistrict.setText(model?.districtName)
        }
    }

    /**
     * Request code for the permission request, matched in onRequestPermissionsResult.
     */
    private val permissionOfCamera: Int = 1

    /**
     * Each field has an icon button and a text view that open the same editor, so both listeners
     * are set for every field.
     */
    private fun initOnClick() {
        binding.apply {
            ibFullName.setOnClickListener { fullNameDialog() }
            etFullName.setOnClickListener { fullNameDialog() }

            ibPhoneNumber.setOnClickListener { phoneNumberDialog() }
            etPhoneNumber.setOnClickListener { phoneNumberDialog() }

            ibAddress.setOnClickListener { addressDialog() }
            etAddress.setOnClickListener { addressDialog() }

            // The picker gets the current district id and name, and its result is handled by the
            // startActivityForResult callback above.
            ibDistrict.setOnClickListener {
                val intent = Intent(this@ProfileEditAct, ProfileEditDistrictAct::class.java).apply {
                    putExtra("district_id", profileEditModel.districtId)
                    putExtra("district_name", profileEditModel.districtName)
                }
                startActivityForResult.launch(
                    intent
                )
            }
            etDistrict.setOnClickListener {
                val intent =
                    Intent(this@ProfileEditAct, ProfileEditDistrictAct::class.java).apply {
                        putExtra("district_id", profileEditModel.districtId)
                        putExtra("district_name", profileEditModel.districtName)
                    }
                startActivityForResult.launch(
                    intent
                )
            }
            ibBio.setOnClickListener { bioDialog() }
            etBio.setOnClickListener { bioDialog() }

            ibGenderUser.setOnClickListener { genderDialog() }
            etGenderUser.setOnClickListener { genderDialog() }

            ibChangeAvatar.setOnClickListener {
                // The picker opens only when both CAMERA and READ_MEDIA_VISUAL_USER_SELECTED are
                // granted; otherwise permission is requested and onRequestPermissionsResult
                // continues the flow.
                if (MocoHelpers.getInstance().isPermissionGranted(Manifest.permission.CAMERA) &&
                    MocoHelpers.getInstance()
                        .isPermissionGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                ) {
                    // Below API 33 the library dialog is used and delivers its result to
                    // onPickResult; from API 33 chooseImage offers the camera or the system photo
                    // picker.
                    if(Build.VERSION.SDK_INT < 33) {
                        PickImageDialog.build(
                            PickSetup()
                                .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
                                .setSystemDialog(false)
                                .setGalleryChooserTitle("Camera")
                                .setCameraChooserTitle("Gallery")
                        )
                            .setOnPickResult(this@ProfileEditAct)
                            .show(this@ProfileEditAct)
                    } else {
                        chooseImage(this@ProfileEditAct)
                    }
                } else {
                    try {
                        // From API 34 both permissions are requested; below that only CAMERA, and
                        // onRequestPermissionsResult checks only the first result.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ActivityCompat.requestPermissions(
                                this@ProfileEditAct, arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                ),
                                permissionOfCamera

                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                this@ProfileEditAct,
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                ),
                                permissionOfCamera
                            )
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }

            // The password screen gets the current email as "extra-email"; the icon and the text
            // field open it the same way.
            ibPassword.setOnClickListener {
                val intent = Intent(
                    this@ProfileEditAct,
                    ProfileEditPasswordAct::class.java
                ).apply { putExtra("extra-email", profileEditModel.email) }
                startActivity(intent)
            }
            etPassword.setOnClickListener {
                val intent = Intent(
                    this@ProfileEditAct,
                    ProfileEditPasswordAct::class.java
                ).apply { putExtra("extra-email", profileEditModel.email) }
                startActivity(intent)
            }

            // The privacy text and its icon both open WebviewTermAct with the same "load_from"
            // extra.
            tvPrivacyPolicy.setOnClickListener {
                startActivity(
                    Intent(this@ProfileEditAct, WebviewTermAct::class.java)
                        .putExtra("load_from", 203)
                )
            }
            ibPrivacyPolicy.setOnClickListener {
                startActivity(
                    Intent(this@ProfileEditAct, WebviewTermAct::class.java)
                        .putExtra("load_from", 203)
                )
            }

            btnLogout.setOnClickListener { dialogAction() }
        }
    }

    /**
     * Full name must be at least 3 characters in total, made of letters and apostrophes, with
     * words split by single spaces: "A B" passes (3 characters), "Al" fails on length, and "Ann
     * Lee" fails on the double space.
     */
    private fun fullNameDialog() {
        val bsd = BottomSheetWithEditText.newInstance(
            getString(R.string.label_full_name),
            getString(R.string.label_edit_name),
            getString(R.string.label_edit_name_notice),
            getString(R.string.label_save), getString(R.string.label_cancel),
            "^(?=.{3,})[A-Za-z']+(?:\\s[A-Za-z']+)*$",
            getString(R.string.message_full_name_required)
        )
        getString(
            R.string.hint_complete_your_name
        ).also { bsd.textHint = it }
        // The editor starts with the current name, or empty when it is null.
        bsd.previousValue = profileEditModel.name ?: ""
        bsd.setListener(object : BottomSheetWithEditText.OnClickListener {
            override fun onYes(editTextString: String) {
                editProfile("name", editTextString, "profile")
                bsd.dismiss()
            }

            override fun onCancel() {
                bsd.dismiss()
            }

        })
        bsd.show(supportFragmentManager, bsd.tag)
    }

    /**
     * The phone must be 11 to 15 digits and nothing else: "08123456789" (11 digits) passes, while
     * a leading "+" or any space fails.
     */
    private fun phoneNumberDialog() {

        val bsd = BottomSheetWithEditText.newInstance(
            getString(R.string.label_number_phone),
            getString(R.string.label_edit_number_phone),
            getString(R.string.label_edit_number_phone_notice),
            getString(R.string.label_save),
            getString(R.string.label_cancel),
            "^\\d{11,15}$",
            getString(R.string.label_max_number)
        )

        // Presumably switches the editor to a numeric input field.
        bsd.usingEditTextNumber = true

        getString(R.string.label_input_your_contact_number).also { bsd.textHint = it }

        bsd.previousValue = profileEditModel.phone ?: ""
        bsd.setListener(object : BottomSheetWithEditText.OnClickListener {
            override fun onYes(editTextString: String) {
                editProfile("phone", editTextString, "profile")
                bsd.dismiss()
            }

            override fun onCancel() {
                bsd.dismiss()
            }

        })

        bsd.show(supportFragmentManager, bsd.tag)
    }

    /**
     * No regex is passed here, unlike the name and phone editors.
     */
    private fun addressDialog() {
        val bsd = BottomSheetWithEditText.newInstance(
            getString(R.string.label_address_according_identity),
            getString(R.string.label_edit_your_address),
            getString(R.string.label_edit_your_address_notice),
            getString(R.string.label_save),
            getString(R.string.label_cancel)
        )
        getString(R.string.label_edit_your_address).also { bsd.textHint = it }
        bsd.previousValue = profileEditModel.address ?: ""
        bsd.setListener(object : BottomSheetWithEditText.OnClickListener {
            override fun onYes(editTextString: String) {
                editProfile("address", editTextString, "profile")
                bsd.dismiss()
            }

            override fun onCancel() {
                bsd.dismiss()
            }

        })
        bsd.show(supportFragmentManager, bsd.tag)
    }

    /**
     * The choices come from the R.array.gender resource, shown with adapterItemLayout rows and the
     * tv_list_item text view.
     */
    private fun genderDialog() {
        val bsd = BottomSheetWithAutoCompleteTextView.newInstance(
            getString(R.string.gender),
            getString(R.string.label_edit_your_gender),
            getString(R.string.label_edit_your_district_gender),
            getString(R.string.label_save),
            getString(R.string.label_cancel),
            adapterItemLayout,
            R.id.tv_list_item,
            R.array.gender
        )

        getString(R.string.label_edit_your_gender).also { bsd.textHint = it }

        // Any stored code other than "L", null included, pre-selects "Perempuan".
        bsd.previousValue = if (profileEditModel.gender == "L") "Laki-laki" else "Perempuan"

        bsd.setListener(object : BottomSheetWithAutoCompleteTextView.OnClickListener {
            override fun onYes(editTextString: String?) {
                // No choice (text that is not an entry) leaves the stored gender as it is.
                editTextString?.let { editProfile("gender", it, "profile") }
                bsd.dismiss()
            }

            override fun onCancel() {
                bsd.dismiss()
            }

        })

        bsd.show(supportFragmentManager, bsd.tag)
    }

    /**
     * Regex checks are turned off, so any text, including an empty one, is sent as the new bio.
     */
    private fun bioDialog() {
        val bsd = BottomSheetWithEditText.newInstance(
            getString(R.string.label_biography),
            getString(R.string.label_edit_biography),
            getString(R.string.label_edit_biography_desc),
            getString(R.string.label_save), getString(R.string.label_cancel), isRegexNeedsValidate = false
        )

        getString(R.string.label_your_biography).also { bsd.textHint = it }

        // A null, empty or literal "null" bio all start the editor empty, matching how initView
        // shows it.
        if (profileEditModel.bio.isNullOrEmpty()) {
            bsd.previousValue = ""
        } else {
            if (profileEditModel.bio == "null") {
                bsd.previousValue = ""
            } else {
                bsd.previousValue = profileEditModel.bio.toString()
            }
        }
        bsd.setListener(object : BottomSheetWithEditText.OnClickListener {
            override fun onYes(editTextString: String) {
                editProfile("bio", editTextString, "profile")
                bsd.dismiss()
            }

            override fun onCancel() {
                bsd.dismiss()
            }

        })

        bsd.show(supportFragmentManager, bsd.tag)
    }

    /**
     * Only the latest edit is tracked, so whichever code-1 response arrives is applied using the
     * most recent property and value.
     */
    private var lastEditedValue = ""

    /**
     * Builds the request body {"scope": scope, "data": {property: value}}: editProfile("phone",
     * "08123456789", "profile") sends {"scope":"profile","data":{"phone":"08123456789"}}; the
     * value always goes as a JSON string, district ids included.
     */
    fun editProfile(property: String, value: String, scope: String) {
        lastEditedValue = value
        this.requestCode = property
        val data = JsonObject().apply {
            addProperty(property, value)
        }
        val params = JsonObject().apply {
            addProperty("scope", scope)
            add("data", data)
        }
        // Request code 1 means the result comes back as code 1 in getResponse, where requestCode
        // and lastEditedValue are applied.
        viewModel.editProfile(1, params)
    }

    /**
     * Attaches three observers: profile edits and the profile load, avatar upload, and logout.
     */
    private fun getResponse() {
        viewModel.response.observe(this) {
            when (it.code) {
                -1 -> {
                    // A code of -1 carries a Boolean loading flag, which is only logged here.
                    if (it.response as Boolean) {
                        log("loading", "show")
                    } else {
                        log("loading", "hidden")
                    }
                }

                // Code 0 here is a failed edit or profile request; it only hides the avatar
                // progress bar, which may still be showing after an avatar upload.
                0 -> {
                 progressImageUpdate(false)
                }

                1 -> {
                    val response = it.response as UpdateProfileResponse
                    // Each branch copies lastEditedValue into the local model and its field; only
                    // a name change shows the server's message.
                    when (requestCode) {
                        "name" -> {
                            profileEditModel.name = lastEditedValue
                            binding.etFullName.setText(profileEditModel.name)
                            toast(this, response.data?.message.toString())
                        }

                        "phone" -> {
                            profileEditModel.phone = lastEditedValue
                            binding.etPhoneNumber.setText(profileEditModel.phone)
                        }

                        "address" -> {
                            profileEditModel.address = lastEditedValue
                            binding.etAddress.setText(profileEditModel.address)
                        }

                        "bio" -> {
                            profileEditModel.bio = lastEditedValue
                            binding.etBio.setText(profileEditModel.bio)
                        }

                        "gender" -> {
                            profileEditModel.gender = lastEditedValue
                            binding.etGenderUser.setText(lastEditedValue.genderConvert())
                        }

                        "district_id" -> {
                            // For a district change the id and name come from districtModel,
                            // because lastEditedValue holds only the id.
                            profileEditModel.apply {
                                districtId = districtModel?.id
                                districtName = districtModel?.name
                            }
                            binding.etDistrict.setText(districtModel?.name)
                        }

                        "avatar_file_id" -> {
                            // The picked image is already shown as a preview, so this only hides
                            // the progress bar, announces "AvatarUpdated" and confirms the upload.
                            progressImageUpdate(false)
                            sendNotify("AvatarUpdated", true)
                            toast(this, getString(R.string.message_upload_image_successfully))
                        }
                    }
                    // Any successful edit sets RESULT_OK and sends the "EditProfile" notification,
                    // whichever field changed.
                    setResult(RESULT_OK)
                    sendNotify("EditProfile", true)
                }

                3 -> {
                    // Code 3 is the profile loaded by getUserProfile; the view is filled and the
                    // click handlers are attached only now.
                    val model = it.response as ProfileModel
                    initView(model.data)
                    initOnClick()
                }
            }
        }

        uploadFileViewModel.response.observe(this) {
            when (it.code) {
                0 -> {
                    // An error body is read as JSON with an "errorMessage" key; reading the stream
                    // consumes the body, so it is read only once here.
                    if (it.response is ResponseBody) {
                        val responseBody = it.response as ResponseBody
                        val errorJson = responseBody.byteStream().bufferedReader().readText()
                        try {
                            val responseData = JSONObject(errorJson)
                            val errorMessage = responseData.getString("errorMessage")
                            // A message containing "Quota capacity is exceed" opens an information
                            // sheet about full storage, and any other message is toasted.
                            if (errorMessage.contains("Quota capacity is exceed")) {
                                val dialog = BottomSheetInfo.newInstance(
                                    getString(R.string.label_error_storageclient_full_title),
                                    getString(R.string.label_error_storageclient_full_content),
                                    getString(R.string.close)
                                )
                                dialog.setListener(object : BottomSheetInfo.OnClickListener {
                                    override fun onCancel() {
                                        dialog.dismiss()
                                    }
                                })
                                dialog.show(supportFragmentManager, "QUOTASTORAGE")
                            } else {
                                toast(this, errorMessage)
                            }
                        } catch (t: JSONException) {
                            // A body that is not valid JSON, or has no errorMessage, is only
                            // logged, with no toast.
                            log("Err", errorJson)
                        }
                    } else {
                        val response = it.response as String
                        toast(this, response)
                        log("Err", response)
                    }

                    // On any upload error the avatar is reloaded from the stored URL, which
                    // replaces the preview of the image that failed to upload.
                    progressImageUpdate(false)
                    loadAvatarNoCache(
                        profileEditModel.avatarUrl, binding.ivAvatar,
                        profileEditModel.name
                    )
                }
                2 -> {
                    // A successful upload returns an object id, which is saved to the profile as
                    // "avatar_file_id"; that edit's code-1 response ends the avatar flow.
                    if (it.response is UploadFileStorageClientModel) {
                        val response = it.response as UploadFileStorageClientModel
                        editProfile(
                            "avatar_file_id",
                            response.objId, "profile"
                        )
                    }
                }
            }

        }

        landingViewModel.logoutResponse.observe(this) {
            when (it.code) {
                -1 -> {
                    // Only a true loading flag changes the UI, turning the logout button into its
                    // disabled spinner state.
                    if (it.response as Boolean) {
                        isLoading(true)
                    }
                }
                0 -> {
                    if (it.response is ResponseBody) {
                        val errorJson =
                            (it.response as ResponseBody).byteStream()
                                .bufferedReader().readText()
                        try {
                            // The error body is parsed as an AuthResponse, and its error code
                            // picks the outcome.
                            val errorResponse: AuthResponse =
                                Gson().fromJson(errorJson, AuthResponse::class.java)

                            // A revoked token counts as already logged out on the server, so the
                            // local logout still runs after the message is shown.
                            if (errorResponse.error?.code == "revoked_token") {
                                toast(
                                    this@ProfileEditAct,
                                    errorResponse.error?.message ?: ""
                                )
                                actionLogout()
                            } else if (errorResponse.error?.code == "invalid_token") {
                                log("LOGOUTERR", errorJson)
                                toast(this, getString(R.string.label_failed_to_logout))
                                // Resetting logoutClick stops a later string error from showing
                                // the logout-failure toast again.
                                logoutClick = false
                            } else {
                                log("LOGOUTERR", errorJson)
                                toast(this, getString(R.string.message_network_problem_occurred))
                            }
                        } catch (error: java.lang.Exception) {
                            log(
                                "LOGOUTERR", (it.response as ResponseBody)
                                    .byteStream().bufferedReader().readText()
                            )
                            toast(this, getString(R.string.message_network_problem_occurred))
                        }
                    } else {
                        // A non-body error arrives as a String, such as a status code, and
                        // handleError decides what to show.
                        handleError(it.response as String)
                    }
                }
                2 -> {
                    // Server logout succeeded; its message is shown by actionLogout once local
                    // cleanup has finished.
                    val model = it.response as AuthResponse
                    actionLogout(
                        message = model.data?.message
                    )
                }
            }
        }


    }


    /**
     * true disables the logout button and puts a grey spinning Circle at its left; false enables
     * it again and removes the spinner.
     */
    private fun isLoading(status: Boolean) {
        binding.apply {

            if (status) {
                val mSmallMarging: Float =
                    resources.getDimension(R.dimen.distance_0_3)
                val dimension: Float = resources.getDimension(R.dimen.distance_25dp)
                val progressDrawable = Circle()
                // setCompoundDrawables uses the drawable's current bounds, so the spinner must be
                // given a square size of distance_25dp first or it would not show.
                progressDrawable.setBounds(0, 0, dimension.toInt(), dimension.toInt())
                progressDrawable.setScale(mSmallMarging)
                progressDrawable.setColor(
                    ContextCompat.getColor(
                        this@ProfileEditAct, R.color.colorGray
                    )
                )
                progressDrawable.start()
                btnLogout.isEnabled = false
                btnLogout.setBackgroundResource(R.drawable.button_rounded_grey)
                btnLogout.setTextColor(
                    ContextCompat.getColor(
                        this@ProfileEditAct, R.color.colorGray
                    )
                )
                btnLogout.setCompoundDrawables(progressDrawable, null, null, null)

            } else {
                btnLogout.isEnabled = true
                btnLogout.setBackgroundResource(R.drawable.button_rounded_grey)
                btnLogout.setTextColor(
                    ContextCompat.getColor(
                        this@ProfileEditAct, R.color.colorGray
                    )
                )

                btnLogout.setCompoundDrawables(
                    null, null, null, null
                )
            }
        }
    }

    /**
     * Creates a FirebaseApp named after the stored email from the app's resource options; if
     * creating it throws, for example because an app with that name already exists, the existing
     * instance with that name is returned.
     */
    private fun getFirebaseApp(): FirebaseApp {
        val pref = PreferenceManager.getInstance()
        val profileEmail = pref.getString("email", "") ?: ""
        return try {
            val options = FirebaseOptions.fromResource(applicationContext)
            Firebase.initialize(this, options!!, profileEmail)
        } catch (e: Exception) {
            FirebaseApp.getInstance(profileEmail)
        }
    }

    /**
     * Deletes the messaging token from the email-named app, falling back to the default instance
     * if that throws, and runs the local cleanup once the deletion task completes.
     */
    private fun actionLogout(message: String?= null) {
        var taskMessaging: Task<Void>
        try {
            taskMessaging = getFirebaseApp().get(FirebaseMessaging::class.java).deleteToken()
        } catch (e: Exception) {
            taskMessaging = FirebaseMessaging.getInstance().deleteToken()
        }
        taskMessaging.addOnCompleteListener {
            // isComplete is true for both success and failure inside a completion listener, so
            // cleanup runs even when the token deletion failed.
            if (it.isComplete) {
                val profileSession = PreferenceManager.getInstance()

                // These values are read before googleSignOut and written back after it, so these
                // keys keep the values they had before sign-out; the user id is saved under
                // first_open_schoolservice_userid.
                val isFirstOpen = profileSession.getBool("first_open_schoolservices", false)

                val networkMode = profileSession.getInt("network_mode", 1)

                val hostUrl = profileSession.getString("base_url_host", "")

                val hostUrlDLS = profileSession.getString("dls_base_url_host", "")

                val userId = profileSession.getString("user_id", "")

                GlobalApp.getInstance()?.googleSignOut()

                profileSession.putBoolean("save_welcome_dialog", false)

                profileSession.putInt("network_mode", networkMode)

                profileSession.putString("base_url_host", hostUrl!!)

                profileSession.putString("dls_base_url_host", hostUrlDLS!!)

                profileSession.putBoolean("first_open_schoolservices", isFirstOpen)

                profileSession.putString("first_open_schoolservice_userid", userId!!)

                // The session tokens are removed from the base preferences, so the user is no
                // longer signed in locally.
                val editor = PreferenceManager.getBasePreference().edit()
                editor.remove("token")
                editor.remove("refresh_token")
                editor.remove("notification_token")
                editor.apply()
                editor.apply()
                validateAlarm()
                // runBlocking waits on the main thread for the Glide disk cache and the shelf to
                // clear (Glide clears its disk cache off the main thread only), while file
                // deletion runs on IO and may finish after IntroAct starts.
                runBlocking(Dispatchers.IO) {
                    logoutClearCaches(this@ProfileEditAct)
                }
                CoroutineScope(Dispatchers.IO).launch {
                    logoutClearInternalFiles(this@ProfileEditAct)
                }
                // clearMemory runs on the main thread, after the blocking cache clear above and
                // while the IO file deletion may still be running.
                Glide.get(this@ProfileEditAct).clearMemory()
                cacheDir.deleteRecursively()
                isLoading(false)
                message?.let { toast(this, it) }
                val intent = Intent(this, IntroAct::class.java)
                // finishAffinity closes every activity in this task; if it throws, the intent
                // instead clears the task, this activity finishes, and IntroAct is started in the
                // finally block either way.
                try {
                    finishAffinity()
                } catch (e: Exception) {
                    run {
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        finish()
                    }
                } finally {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * If the stored alarm flag is set, the "alarm_is_active" notification is sent during logout.
     */
    private fun validateAlarm() {
        val preference = PreferenceManager.getInstance()
        val isStatus = preference.getBool("alarm_is_active", false)
        if(isStatus) {
            sendNotify("alarm_is_active", true)
        }
    }

    /**
     * Deletes the top-level entries of the app's files directory; File.delete does not remove a
     * directory that still has files, so only files and empty directories go.
     */
    internal fun clearInternalFiles() {
        val dir = MocoApp.getAppContext().filesDir
        dir.listFiles()?.forEach { file ->
            file.delete()
        }
    }

    /**
     * The file is resolved before the coroutine starts, so resolving errors reach the caller's
     * try; compression, the progress bar and the upload then follow in order inside
     * lifecycleScope, which cancels them if the activity is destroyed.
     */
    @Throws(IOException::class)
    private fun compressImage(file: Uri) {
        val file1 = FileUtilsPath.from(this, file)
        lifecycleScope.launch {
            compressedImageFile = Compressor.compress(applicationContext, file1) { default() }
            progressImageUpdate(true)
            uploadFile()
        }
    }

    /**
     * Sends the compressed image as the multipart field "file" into the "images/avatars" folder
     * with the stored school and user ids; request code 2 makes the upload observer handle the
     * result.
     */
    private fun uploadFile() {
        val requestFile: RequestBody? = RequestBodyParams().requestBody(compressedImageFile)
        val body: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", compressedImageFile?.name, requestFile!!
        )
        uploadFileViewModel.uploadFile(
            2,
            PreferenceManager.getInstance().getString("school_id", "").toString(),
            "images/avatars",
            body,
            PreferenceManager.getInstance().getString("user_id", "").toString()
        )
    }

    /**
     * A "ChangePassword" notification closes this screen and "TokenRevoke" logs out; a plain
     * String "TokenRevoke" from Notify also logs out, and both subscriptions live in
     * compositeDisposable.
     */
    private fun initNotify() {
        getNotify(compositeDisposable) {
            if (it.TAG == "ChangePassword") {
                finish()
            } else {
                if (it.TAG == "TokenRevoke") {
                    actionLogout()
                }
            }
        }

        compositeDisposable.add(
            Notify.listen(
                String::class.java, NotifyProvider(), {
                    if (it == "TokenRevoke") {
                        actionLogout()
                    }
                }, {
                    log("Notify Error:", it.message ?: "")
                })
        )
    }

    /**
     * The subscriptions are cleared before super.onDestroy, so no notification reaches this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar back closes the screen; the item is still passed to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This activity is the sheet's listener, so its buttons land in onYes and onCancel below.
     */
    private fun dialogAction() {
        bottomSheet =
            BottomSheetFragment.newInstance(
                getString(R.string.label_exit_from_app),
                getString(R.string.label_exit_from_app_confirmation),
                getString(R.string.exit),
                getString(R.string.label_cancel)
            )

        this.bottomSheet?.setListener(this@ProfileEditAct)

        this.bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)

    }

    /**
     * Sends the logout request (code 2 on logoutResponse), stops the player through a
     * notification, and marks the logout as started by the user for handleError.
     */
    override fun onYes() {
        landingViewModel.logout(2)
        sendNotify("player_stop", true)
        bottomSheet?.dismiss()
        bottomSheet = null
        logoutClick = true
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * "500" shows a server-error toast; any other string shows the logout-failure toast only while
     * a user-started logout is pending, and otherwise is only logged.
     */
    private fun handleError(error: String) {
        if (error == "500") {
            toast(MocoApp.getAppContext(), getString(R.string.label_server_error))
        } else {
            when (logoutClick) {
                true -> {
                    toast(
                        this,
                        getString(R.string.label_failed_to_logout)
                    )
                    logoutClick = false
                }
                else -> {
                    log("Err", error)
                }
            }

        }
    }

    /**
     * Request code 3: the result is handled by the code-3 branch in getResponse, which fills the
     * view and attaches the click handlers.
     */
    private fun getUserProfile() {
        viewModel.profile(3)
    }

    private fun progressImageUpdate(isUpdating: Boolean) {
        if (isUpdating) {
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Maps the stored gender code to a label: "L" gives the male label, and any other text, ""
     * included, gives the female label.
     */
    private fun String.genderConvert(): String {
        return if (this == "L") {
            getString(R.string.label_gender_male)
        } else {
            getString(R.string.label_gender_female)
        }
    }

    /**
     * Result from the library picker used below API 33; a result with an error is ignored, and
     * otherwise the same size check, upload and preview as the gallery path follow.
     */
    override fun onPickResult(pickResult: PickResult) {
        if (pickResult.error == null) {
            try {
                val file = FileUtilsPath.from(this, pickResult.uri)
                if (fileSizeAllowed(file)) {
                    // Upload image
                    compressImage(pickResult.uri)

                    val imageUri = pickResult.uri.toString()
                    binding.apply {
                        loadAvatarNoCache(
                            imageUri, ivAvatar, profileEditModel.name
                        )
                    }
                } else {
                    snackBar(
                        this,
                        findViewById(android.R.id.content),
                        getString(R.string.label_file_size_not_allowed)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Row layout for the gender choices in genderDialog.
     */
    val adapterItemLayout: Int
        get() = R.layout.item_join_to_school_list

    private fun selectImageFromGallery(){
        // ACTION_PICK_IMAGES opens the system photo picker, which exists from API 33; callers
        // reach this only from the API 33 and above paths.
        val pictureActionIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
        pictureActionIntent.type = "image/*"
        galleryIntent.launch(pictureActionIntent)
    }
    /**
     * The camera writes its photo to the Uri given as EXTRA_OUTPUT; if the first file cannot be
     * created, photoFile stays null and the camera is not launched.
     */
    private fun takePhotoFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }
        // From API 33 the app's own ".fileprovider" authority is used; below it, the authority of
        // the picker library's provider.
        val authorities = if (Build.VERSION.SDK_INT >= 33) {
            applicationContext.packageName + ".fileprovider"
        } else {
            applicationContext.packageName + ".com.vansuita.pickimage.provider"
        }
        photoFile?.also {
            // createImageFile runs again here and sets mCurrentPhotoPath again, so the stored path
            // matches this file, the one handed to the camera.
            val imageUri = FileProvider.getUriForFile(
                applicationContext,
                authorities,
                createImageFile()
            );
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntent.launch(takePictureIntent);
        }
    }
    /**
     * Creates an empty "JPEG_<yyyyMMdd_HHmmss>_<random>.jpg" file in the public DCIM/Camera
     * folder; createTempFile adds random characters, so two photos taken in the same second get
     * different names.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val storageDir: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .absolutePath + "/Camera"
        )
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the file path for the camera result
            mCurrentPhotoPath = "file:" + absolutePath
        }
    }
    /**
     * Offers "Camera" or "Gallery"; the choice is matched by its label text, so the labels and the
     * checks below must stay the same.
     */
    private fun chooseImage(context: Context) {
        val optionsMenu = arrayOf<CharSequence>("Camera", "Gallery") // create a menuOption Array
        // create a dialog for showing the optionsMenu
        val builder = AlertDialog.Builder(context)
        // set the items in builder
        builder.setItems(optionsMenu) { dialogInterface, i ->
            if (optionsMenu[i] == "Camera") {
                // Open the camera and get the photo
                takePhotoFromCamera()
            } else if (optionsMenu[i] == "Gallery"){
                // choose from  external storage
                if(Build.VERSION.SDK_INT >= 33) {
                    selectImageFromGallery()
                }
            }
        }
        builder.show()
    }
    /**
     * Continues the avatar flow after a permission request with code 1; only the first result,
     * CAMERA, decides, and a refusal shows a toast.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == permissionOfCamera) {
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(Build.VERSION.SDK_INT >= 33) {
                    chooseImage(this@ProfileEditAct)
                } else {
                    PickImageDialog.build(
                        PickSetup()
                            .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
                            .setSystemDialog(false)
                            .setGalleryChooserTitle("Camera")
                            .setCameraChooserTitle("Gallery")
                    ).show(this@ProfileEditAct)
                }
            } else {
                toast(this, "Gagal membuka kamera.")
            }
        }
    }

    override fun statusBarColor() = 0


    companion object {

    }
}
