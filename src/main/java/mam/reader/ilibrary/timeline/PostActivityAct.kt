/*
 * Builds a timeline post with a text message and an optional image, sent either as the signed-in
 * user or as an e-pustaka, depending on the "load_from" extra. A picked image is stored in file
 * and compressed in the background into compressedImageFile. The action button either uploads the
 * image through UploadFileViewModel and then posts with the returned object id, or posts text only
 * through TimeLineViewModel. Both view models report back through observers registered in
 * getResponse. A success code from TimeLineViewModel sets RESULT_OK and closes the screen.
 */
package mam.reader.ilibrary.timeline

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.FileUtilsPath
import com.zalvivio.core.utils.Permissions
import com.zalvivio.core.utils.RequestBodyParams
import com.zalvivio.core.utils.fileSizeAllowed
import com.zalvivio.core.utils.generateUUID
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.UploadFileStorageClientModel
import com.zalvivio.ilibrarycore.utils.PickImage
import com.google.gson.JsonObject
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityPostActivityBinding
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.uploadviewmodel.UploadFileViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Also acts as the IPickResult callback for PickImageDialog, so picks made in that dialog arrive
 * in onPickResult.
 */
class PostActivityAct : BaseBindingActivity(), IPickResult {
    /**
     * Inflated lazily by the delegate; setLayout hands its root to the base activity.
     */
    private val binding: ActivityPostActivityBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModel by viewModels<TimeLineViewModel> { ViewModelFactory.getInstance() }
    private val uploadFileViewModel by viewModels<UploadFileViewModel> { ViewModelFactory.getInstance() }
    /**
     * Request code passed with the camera and storage permission request.
     */
    private val permissionOfCamera = 1

    /**
     * Stays null until compression of the current pick finishes; uploadFile falls back to file in
     * the meantime.
     */
    private var compressedImageFile: File? = null
    /**
     * Current picked image; being non-null is what sends the action button down the upload path.
     */
    private var file: File? = null

    // 124: posting as the user, 125: posting as an e-pustaka
    private var loadFrom = 0
    /**
     * Set only when an "epustaka" extra is present, so any read while loadFrom is 125 needs that
     * extra, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var epustakaModel: EpustakaModel.Data


    /**
     * Only RESULT_OK is handled, and it runs the same validate, compress and preview steps as
     * onPickResult.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val pickResult = PickImage(this)
                val uriImage = pickResult.getPickImageResultUri(data)

                if (uriImage != null) {
                    try {
                        val pickedFile = FileUtilsPath.from(this, uriImage)
                        // A null from FileUtilsPath.from makes !! throw; the catch below only
                        // prints it, leaving the previous pick untouched.
                        if (pickedFile!!.fileSizeAllowed()) {
                            // Assigned before compressImage so the currency check inside the
                            // compression job sees this pick.
                            file = pickedFile
                            compressImage(pickedFile)
                            binding.ivImagePostActivity.visibility = View.VISIBLE
                            binding.ivDeleteImageActivity.visibility = View.VISIBLE
                            loadImage(uriImage.toString(), binding.ivImagePostActivity, 0)
                        } else {
                            val vContextView: View = findViewById(android.R.id.content)
                            val errMsg = getString(R.string.label_file_size_not_allowed)
                            snackBar(this, vContextView, errMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

    override fun setLayout() = binding.root

    override fun setupUI(instance: Bundle?) {
        setupToolbar(
            R.id.toolbar,
            true,
            getString(R.string.title_post_activity),
            android.R.color.white, 4f
        )
        // initExtras must run before setContent, which reads loadFrom and epustakaModel. Observers
        // are registered before any click can start a request.
        initExtras()
        getResponse()
        initOnClick()
        setContent()
    }


    private fun initExtras() {
        // Without the extra, loadFrom stays 0, and neither sender branch in setContent or
        // postActivity applies.
        if (this.intent.extras != null && this.intent.hasExtra("load_from")) {
            loadFrom =
                intent.getIntExtra("load_from", 0)
        }

        if (this.intent.extras != null && this.intent.hasExtra("epustaka")) {
            // The cast throws ClassCastException if the extra holds another type.
            epustakaModel =
                intent.getSerializableExtra("epustaka") as EpustakaModel.Data
        }
    }


    private fun setContent() {
        // Posting as the user takes the avatar and display name from stored preferences.
        if (loadFrom == 124) {
            loadAvatar(
                PreferenceManager.getInstance().getString("avatar_url", "")
                    .toString(),
                binding.ivAvatarPostActivity,
                PreferenceManager.getInstance().getString("username", "")
                    .toString()
            )
            binding.tvUsernamePostActivity.text =
                PreferenceManager.getInstance().getString("username", "").toString()
        }

        if (loadFrom == 125) {
            // The stored username is still passed as the third argument, even though the logo and
            // name come from the e-pustaka.
            loadAvatar(
                epustakaModel.epustakaLogo,
                binding.ivAvatarPostActivity,
                PreferenceManager.getInstance().getString("username", "")
                    .toString()
            )
            binding.tvUsernamePostActivity.text = epustakaModel.epustakaName
        }

    }

    private fun initOnClick() {
        binding.btnUploadImagePostActivity.setOnClickListener {
            val pickSetup = PickSetup()
                .setPickTypes(EPickType.GALLERY, EPickType.CAMERA)
                .setSystemDialog(true)
                .setGalleryChooserTitle("Camera")
                .setCameraChooserTitle("Gallery")
            val permissions = Permissions()
            // Both permissions must already be granted for the picker to open; otherwise this
            // click only asks for them, and the user has to tap again.
            if (permissions.isPermissionGranted(
                    this,
                    Manifest.permission.CAMERA
                ) && permissions.isPermissionGranted(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                PickImageDialog.build(pickSetup).show(this)
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ), permissionOfCamera
                )
            }
        }

        // With an image, the flow is upload then post. Without one, the message must be non-empty:
        // "  " passes, "" shows a toast instead.
        binding.btnActionPostActivity.setOnClickListener {
            if (file != null)
                uploadFile()
            else {
                if (!binding.etMessagePostActivity.text.isNullOrEmpty()) {
                    // Shown here because uploadFile calls progressUpload itself, but postActivity
                    // does not.
                    progressUpload(true)
                    postActivity(null)
                } else {
                    toast(this, getString(R.string.there_is_no_content_to_upload))
                }
            }
        }

        binding.ivDeleteImageActivity.setOnClickListener {
            binding.ivDeleteImageActivity.visibility = View.GONE
            binding.ivImagePostActivity.visibility = View.GONE
            // Clearing file makes the action button take the text-only path.
            file = null
        }
    }

    /**
     * Hiding the spinner on false shows the action button again with its current label.
     */
    private fun progressUpload(status: Boolean) {
        if (status) {
            binding.spinKitLoading.visibility = View.VISIBLE
            binding.btnActionPostActivity.visibility = View.GONE
        } else {
            binding.spinKitLoading.visibility = View.GONE
            binding.btnActionPostActivity.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on lifecycleScope, so the job is cancelled if the activity is destroyed;
     * compressedImageFile is cleared at once and set only if this file is still the current pick.
     */
    private fun compressImage(file: File) {
        // Cleared first so an upload started mid-compression sends the raw new pick, not an older
        // compressed image.
        compressedImageFile = null
        this.lifecycleScope.launch {
            // Output is bounded to 480 by 480 at quality 30.
            val compressed = Compressor.compress(applicationContext, file) {
                resolution(480, 480)
                quality(30)

            }
            // File equality compares paths. If another image was picked or the pick was deleted
            // meanwhile, this result is dropped.
            if (this@PostActivityAct.file == file) compressedImageFile = compressed
        }

    }

    /**
     * Sends compressedImageFile when compression of the current pick has finished, otherwise the
     * picked file itself.
     */
    private fun uploadFile() {
        progressUpload(true)

        // requestBody!! below throws if no body was built.
        val requestBody = RequestBodyParams().requestMultipartBody(compressedImageFile ?: file)
        val schoolId =
            PreferenceManager.getInstance().getString("school_id", "").toString()

        // A new UUID is generated on every call, so retries are not tied together.
        uploadFileViewModel.uploadFile(
            2,
            schoolId,
            "images/posting",
            requestBody!!,
            generateUUID()
        )
    }

    private fun getResponse() {
        // TimeLineViewModel codes: -1 carries a Boolean loading flag, 0 an error String, 1
        // success. The casts throw if a payload has another type.
        viewModel.response.observe(this) { response ->
            when (response.code) {
                -1 -> {
                    val code = response.response as Boolean
                    if (code) log("loading", "show")
                    else {
                        log("loading", "hidden")
                        // Only the loading-ended signal restores the button. A true signal just
                        // logs, because progressUpload(true) was already called before posting.
                        progressUpload(false)
                    }
                }
                0 -> {
                    val code = response.response as String
                    log("Err", code)
                    progressUpload(false)
                }

                1 -> {
                    // Lets the caller see that a post was created.
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                }

            }
        }

        // UploadFileViewModel codes: 0 is an error carried as a ResponseBody or a String, 2 is
        // success with an UploadFileStorageClientModel.
        uploadFileViewModel.response.observe(this) { response ->
            when (response.code) {
                0 -> {
                    if (response.response is ResponseBody) {
                        // Reading the body consumes its stream, so the text is kept in string for
                        // both parsing and logging.
                        val string = (response.response as ResponseBody).byteStream().bufferedReader(
                            Charsets.UTF_8
                        ).readText()

                        try {
                            val jsonObjFile = JSONObject(string)
                            val message = jsonObjFile.getString("errorMessage")
                            // A substring match on the server message picks the storage-full
                            // bottom sheet; any other message becomes a toast.
                            if (message.contains("Quota capacity is exceed")) {
                                val bottomSheetHelp =
                                    BottomSheetInfo.newInstance(
                                        getString(R.string.label_error_storageclient_full_title),
                                        getString(R.string.label_error_storageclient_full_content),
                                        getString(R.string.close)
                                    )

                                bottomSheetHelp.setListener(object :
                                    BottomSheetInfo.OnClickListener {
                                    override fun onCancel() {
                                        bottomSheetHelp.dismiss()
                                    }

                                })

                                bottomSheetHelp.show(supportFragmentManager, "QUOTASTORAGE")
                            } else toast(this, message)
                        } catch (e: JSONException) {
                            log("Err", string)
                        }

                    } else {
                        val code = response.response as String
                        toast(this, code)
                        log("Err", code)
                    }

                    // Runs for every error shape above, so the button returns after any upload
                    // failure.
                    progressUpload(false)
                }

                2 -> {
                    val status = response.response as UploadFileStorageClientModel
                    // The spinner stays up while the post is sent; the TimeLineViewModel observer
                    // hides it on error or when loading ends.
                    postActivity(status.objId)
                }
            }
        }
    }


    private fun postActivity(objId: String?) {
        // For example, a user post with an image gives
        // {"message":"Hi","image_file_id":"<objId>","sender_type":"USER","sender_id":"<user_id>"}.
        val jsonBody = JsonObject()
        jsonBody.addProperty("message", binding.etMessagePostActivity.text.toString())
        if (objId != null) jsonBody.addProperty("image_file_id", objId)

        // Any other loadFrom value leaves sender_type and sender_id out of the body.
        if (loadFrom == 124) {
            jsonBody.addProperty("sender_type", "USER")
            jsonBody.addProperty(
                "sender_id",
                PreferenceManager.getInstance().getString("user_id", "")
            )
        } else if (loadFrom == 125) {
            jsonBody.addProperty("sender_type", "EPUSTAKA")
            jsonBody.addProperty("sender_id", epustakaModel.id)
        }

        viewModel.postActivity(1, jsonBody)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // onBackPressed runs, and super.onOptionsItemSelected is still called and its result
            // returned for every item.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun statusBarColor() = R.color.mocoColorPrimary

    override fun onPickResult(r: PickResult?) {
        // A null result throws here. A result carrying an error is ignored, with no message shown.
        if (r!!.error == null) {
            try {
                // Same validation and preview steps as the activity-result callback, using the
                // dialog's uri.
                val pickedFile = FileUtilsPath.from(this, r.uri)
                if (pickedFile!!.fileSizeAllowed()) {
                    file = pickedFile
                    compressImage(pickedFile)
                    binding.ivImagePostActivity.visibility = View.VISIBLE
                    binding.ivDeleteImageActivity.visibility = View.VISIBLE
                    loadImage(r.uri.toString(), binding.ivImagePostActivity, 0)
                } else {
                    val vContextView: View = findViewById(android.R.id.content)
                    val errMsg = getString(R.string.label_file_size_not_allowed)
                    snackBar(this, vContextView, errMsg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {}

}
