/*
 * Shows a user's profile screen: a header with avatar, name, role line, bio and follower counts,
 * plus follow, unfollow, block, unblock and report actions, avatar replacement, and a tab pager of
 * the user's books, videos, audio and articles. Each request goes to a view model with a numeric
 * code, and the observers in getResponse branch on that same code to route the reply. The pager is
 * built only after all five shelf and history replies have arrived, as tracked by
 * loadDataIsComplete. An avatar change runs pick, size check, compress, upload, and then a profile
 * edit that carries the uploaded file id.
 */
package mam.reader.ilibrary.profile.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.FileUtilsPath
import com.zalvivio.core.utils.MocoHelpers
import com.zalvivio.core.utils.RequestBodyParams
import com.zalvivio.core.utils.fileSizeAllowed
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.loadAvatarNoCache
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.zalvivio.ilibrarycore.model.ReportType
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import com.zalvivio.ilibrarycore.model.SuccessModel
import com.zalvivio.ilibrarycore.model.UploadFileStorageClientModel
import com.zalvivio.ilibrarycore.utils.PickImage
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentProfileInfoBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetWithIcon
import mam.reader.ilibrary.profile.ProfileEditAct
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoArticleFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoAudioFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoBookFragment
import mam.reader.ilibrary.profile.profileinfo_tab.ProfileInfoVideoFragment
import mam.reader.ilibrary.profile.userfollow.UserFollowAct
import mam.reader.ilibrary.profile.viewmodel.ProfileViewModel
import mam.reader.ilibrary.reporting.ReportContentAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.uploadviewmodel.UploadFileViewModel
import mam.reader.ilibrary.util.formatAsNumber
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the tab listener to bold the selected tab title and switch pages, the popup menu
 * listener for report and block, and IPickResult for the image picker dialog used below API 33.
 */
class ProfileInfoFragment : BaseBindingFragment(), TabLayout.OnTabSelectedListener,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, IPickResult {

    /**
     * Inflated by the view binding delegate, and bindFragment hands its root back as the
     * fragment's view.
     */
    internal val binding: FragmentProfileInfoBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * All three view models are scoped to this fragment through viewModels, and each is built by
     * its own factory supplier.
     */
    private val viewModel by viewModels<ProfileViewModel>(factoryProducer = ProfileInfoFragmentViewModelFactory)
    private val uploadFileViewModel by viewModels<UploadFileViewModel>(factoryProducer = ProfileInfoFragmentUploadFileViewModelFactory)
    private val shelfViewModel by viewModels<ShelfViewModel>(factoryProducer = ShelfViewModelFactorySupplier)

    /**
     * Filled from the "user_id" argument in initExtras. Every request method reads it, so reading
     * it before initExtras runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var userId: String
    /**
     * Holds the follow or unfollow confirmation sheet, so that its listener callbacks can dismiss
     * the same instance.
     */
    var bottomSheet: BottomSheetWithIcon? = null

    /**
     * The block or unblock confirmation. It is set back to null after either button, so a later
     * tap builds a fresh one.
     */
    private var dialog: BottomSheetConfirm? = null
    /**
     * Taken from profile replies 11 and 12, and sent as the "id" when unfollowing.
     */
    var followId: String? = null

    /**
     * The last full profile from reply 11. It prefills the edit screen, fills the follow dialogs,
     * decides follow button state, and restores the avatar after a failed upload.
     */
    private var profileModel: ProfileModel? = null
    /**
     * Book history from reply 18 and donated books from reply 17, handed to the tab fragments
     * through the bundle in setFragment.
     */
    private var bookHistory: ShelfHistoryModel? = null
    private var bookDonation: BookMoreModel? = null

    /**
     * Created anew on every setFragment call, and all four share one arguments bundle.
     */
    private lateinit var profileInfoBook: ProfileInfoBookFragment
    private lateinit var profileInfoAudio: ProfileInfoAudioFragment
    private lateinit var profileInfoVideo: ProfileInfoVideoFragment
    private lateinit var profileInfoArticle: ProfileInfoArticleFragment
    /**
     * Video, audio and article lists from replies 20, 19 and 21. Each one decides whether its tab
     * appears.
     */
    private var audio: MoreMultimediaModel? = null
    private var video: MoreMultimediaModel? = null
    private var article: ArticleListModel? = null
    private var loadType = 0

    /**
     * Set by the "FollowCount" notification. onResume reloads the profile when it is true, then
     * clears it.
     */
    private var profileUpdated: Boolean = false
    /**
     * The camera target path with a "file:" prefix. It is written by createImageFile and read by
     * cameraIntent.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Output of compressImage, which uploadFile reads as the request body.
     */
    private var compressedImageFile: File? = null

    /**
     * The pager pages. They are cleared and refilled in step with bookTabs inside setFragment, so
     * the index of a page matches the index of its title.
     */
    private var fragment = arrayListOf<Fragment>()
    /**
     * Holds the getNotify subscription from initNotify, which onDestroy clears.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Request code passed with the camera permission request.
     */
    private val permissionOfCamera = 1

    /**
     * The audio, video and article history requests ask for the first page: limit 10 at offset 0.
     */
    private var limit = 10
    private var total: Int? = 0
    private var offset = 0
    /**
     * One flag per shelf reply: 0 donated books (17), 1 book history (18), 2 video (20), 3 audio
     * (19), 4 articles (21). The flags are never reset, so once all are true, every later reply
     * rebuilds the pager.
     */
    private var loadDataIsComplete = arrayOf(false, false, false, false, false)

    // result of the PickImage chooser
    private val getContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Launchers are registered as property initializers so registration happens while
                // the fragment is being constructed, which registerForActivityResult requires.
                val intent = result.data
                // PickImage turns the returned intent into an image Uri. A null Uri ends here
                // without any message.
                val uri = PickImage(requireActivity()).getPickImageResultUri(intent)
                if (uri != null) {
                    try {
                        // The Uri is resolved to a File so its size can be checked before anything
                        // is compressed or uploaded.
                        val file = FileUtilsPath.from(requireActivity(), uri)
                        if (fileSizeAllowed(file)) {
                            // compressImage starts compression and upload in the background. The
                            // local preview is shown at once, and the failure paths put the stored
                            // avatar back.
                            compressImage(uri)
                            loadImage(uri.toString(), binding.ivAvatarProfileInfo, 0)
                        } else {
                            requireActivity()
                                .snackBar(
                                    requireActivity().findViewById(android.R.id.content),
                                    getString(R.string.label_file_size_not_allowed)
                                )
                        }
                    } catch (e: Exception) {
                        // Any failure here is only printed, and the avatar is left unchanged.
                        e.printStackTrace()
                    }
                }
            }
        }


    companion object {
        /**
         * Sets no arguments, so userId ends up empty unless the caller supplies a "user_id"
         * argument.
         */
        fun newInstance(): ProfileInfoFragment {
            return ProfileInfoFragment()
        }
    }

    override fun bindFragment(inflater: LayoutInflater, group: ViewGroup?) = binding.root

    /**
     * Order matters. initExtras runs first because every later request reads userId, observers are
     * attached before the profile request and the five shelf requests go out, and initNotify
     * subscribes last.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        initExtras()
        checkSocialFeature()
        getResponse()
        initOnClick()
        getProfile()
        getBookProfile()
        getAudioHistory()
        getVideoHistory()
        getArticleReadHistory()
        initNotify()
    }

    private fun checkSocialFeature() {
        // A null context gives null here, and only an explicit false hides the social views.
        val socialFeature = context?.resources?.getBoolean(R.bool.social_friendship_feature)
        if (socialFeature == false) {
            // The counters become INVISIBLE and keep their space, while the follow buttons are
            // GONE. initSocialButtons applies the same rule again after each full profile load.
            binding.vFollowerProfileInfo.visibility = View.INVISIBLE
            binding.vFollowingProfileInfo.visibility = View.INVISIBLE
            binding.btnFollowProfileInfo.visibility = View.GONE
            binding.btnCancelFollowProfileInfo.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Clearing disposes the notification subscription before the fragment goes away.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun initExtras() {
        // A missing argument becomes an empty string rather than null.
        userId = arguments?.getString("user_id").orEmpty()
    }

    private fun uploadFile() {
        // Reads compressedImageFile, so it must run only after compressImage has stored the
        // compressed output.
        val reqFile = RequestBodyParams().requestBody(compressedImageFile)
        val multipartBody =
            MultipartBody.Part.createFormData("file", compressedImageFile?.name, reqFile!!)
        val categoryId = "images/avatars"
        val schoolId =
            PreferenceManager.getInstance().getString("school_id", "")
        // This local userId shadows the field, so the upload is tagged with the signed-in user
        // from preferences, not the viewed profile.
        val userId = PreferenceManager.getInstance().getString("user_id", "")
        // Code 14 is answered in the uploadFileViewModel observer, which passes the stored object
        // id on to editProfile.
        uploadFileViewModel.uploadFile(
            14,
            schoolId.toString(),
            categoryId,
            multipartBody,
            userId.toString()
        )
    }

    private fun getBookProfile() {
        // Donated books (17) and read history (18), the first 10 of each. Their replies fill flags
        // 0 and 1.
        shelfViewModel.shelfDonationBookByUser(17, userId, "", 10, 0, "")
        shelfViewModel.shelfHistoryBook(18, null, userId, 10, 0)
    }

    /**
     * Code 21 comes back on newsResponse and sets flag 4.
     */
    private fun getArticleReadHistory() = shelfViewModel.getNewsHistoryList(
        21,
        null,
        userId,
        limit,
        offset
    )

    /**
     * Code 20 comes back on videoResponse and sets flag 2.
     */
    private fun getVideoHistory() = shelfViewModel.getVideoHistoryList(
        20,
        userId,
        limit, offset, ""
    )

    /**
     * Code 19 comes back on audioResponse and sets flag 3.
     */
    private fun getAudioHistory() = shelfViewModel.getAudioHistoryList(
        19,
        userId,
        limit, offset, ""
    )

    private fun initOnClick() {

        // Both counters open UserFollowAct for the viewed user. Only the load_from value differs
        // between them.
        binding.vFollowerProfileInfo.setOnClickListener {
            val intent = Intent(
                activity,
                UserFollowAct::class.java
            )
            intent.putExtra("load_from", 7) // Follower
            intent.putExtra("user_id", userId)
            startActivity(intent)
        }

        binding.vFollowingProfileInfo.setOnClickListener {
            val intent = Intent(
                activity,
                UserFollowAct::class.java
            )
            intent.putExtra("load_from", 8) // Following
            intent.putExtra("user_id", userId)
            startActivity(intent)
        }

        // The edit screen gets the current profileModel. A RESULT_OK return reloads the profile
        // through the startActivityForResult launcher.
        binding.btnShowProfileInfo.setOnClickListener {
            val intent = Intent(
                activity,
                ProfileEditAct::class.java
            )
            intent.putExtra("profile", profileModel)
            loadType = 13
            startActivityForResult.launch(intent)
        }

        binding.ibChangeAvatar.setOnClickListener {

            // Camera permission is checked first because both picker paths can start the camera.
            val permission =
                MocoHelpers.getInstance().isPermissionGranted(Manifest.permission.CAMERA)
            if (permission) {
                // API 33 and above use this fragment's own chooser with the system photo picker.
                // Older versions use PickImageDialog, which reports back through onPickResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    chooseImage(requireContext())
                } else {
                    PickImageDialog.build(
                        PickSetup().setPickTypes(
                            EPickType.GALLERY,
                            EPickType.CAMERA
                        ).setSystemDialog(false)
                            .setGalleryChooserTitle("Camera")
                            .setCameraChooserTitle("Gallery")
                    )
                        .setOnPickResult(this)
                        .show(requireActivity())
                }
            } else {
                // Without the permission, this tap only requests it and opens no picker.
                try {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.CAMERA),
                        permissionOfCamera
                    )
                } catch (exp: IndexOutOfBoundsException) {
                    exp.printStackTrace()
                }
            }
        }

        // The follow confirmation shows the viewed user's avatar and name. Yes shows the spinner
        // and sends code 15, and that reply swaps the buttons.
        binding.btnFollowProfileInfo.setOnClickListener {
            val title = resources.getString(R.string.profile_info_user_follow_title)
            val desc = resources.getString(
                R.string.profile_info_user_follow_desc,
                profileModel?.data?.name
            )
            val confirm = resources.getString(R.string.profile_info_user_follow_confirm)
            val cancel = resources.getString(R.string.profile_info_user_follow_cancel)

            bottomSheet = BottomSheetWithIcon.newInstance(
                title, desc, confirm, cancel, true,
                profileModel?.data?.avatarUrl, profileModel?.data?.name
            )
            bottomSheet?.setListener(object : BottomSheetWithIcon.OnClickListener {
                override fun onYes() {
                    binding.spinKitLoading.visibility = View.VISIBLE
                    createUserFollow(userId)
                    bottomSheet?.dismiss()
                }

                override fun onCancel() {
                    bottomSheet?.dismiss()
                }
            })
            bottomSheet?.show(childFragmentManager, bottomSheet?.tag)

        }

        // The unfollow confirmation sends followId with code 16. Reply 16 hides the spinner and
        // restores the follow button.
        binding.btnCancelFollowProfileInfo.setOnClickListener {

            val title = resources.getString(R.string.profile_info_user_unfollow_title)
            val desc = resources.getString(
                R.string.profile_info_user_unfollow_desc,
                profileModel?.data?.name
            )
            val confirm = resources.getString(R.string.profile_info_user_unfollow_confirm)
            val cancel = resources.getString(R.string.profile_info_user_follow_cancel)

            bottomSheet = BottomSheetWithIcon.newInstance(
                title, desc, confirm, cancel, false,
                profileModel?.data?.avatarUrl, profileModel?.data?.name
            )
            bottomSheet?.setListener(object : BottomSheetWithIcon.OnClickListener {
                override fun onYes() {
                    binding.spinKitLoading.visibility = View.VISIBLE
                    deleteUserFollow(followId)
                    bottomSheet?.dismiss()
                }

                override fun onCancel() {
                    bottomSheet?.dismiss()
                }
            })
            bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
        }

        // Opens the report and block menu, which onMenuItemClick handles.
        binding.btnMoreProfileInfo.setOnClickListener {
            showPopupMenu(it)
        }

        // This button is only visible when the viewed user is blocked, as set by
        // initSocialButtons.
        binding.btnUnblockProfileInfo.setOnClickListener {
            unblockUser()
        }
    }

    /**
     * Creates an empty JPEG file in DCIM/Camera for the camera to write into. The timestamp uses
     * Locale.ENGLISH so its digits stay ASCII whatever the device locale.
     */
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        // createTempFile adds random digits between the prefix and the ".jpg" suffix, which keeps
        // names unique. It throws IOException when the directory cannot be written, and
        // takePhotoFromCamera catches that.
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            File(storageDir, "Camera") /* directory */
        )

        // Save a file: path for the camera result
        mCurrentPhotoPath = "file:" + image.absolutePath
        // The "file:" prefix stored above lets cameraIntent rebuild a file-scheme Uri with
        // Uri.parse.
        return image
    }

    /**
     * Called only on API 33 and above from the avatar button. The chosen row is matched by
     * comparing its label, so renaming an entry in optionsMenu requires changing the matching
     * comparison too.
     */
    private fun chooseImage(context: Context) {
        val optionsMenu = arrayOf<CharSequence>(
            "Camera",
            "Gallery"
        ) // create a menuOption Array
        // create a dialog for showing the optionsMenu
        val builder = AlertDialog.Builder(context)
        // set the items in builder
        builder.setItems(optionsMenu) { dialogInterface, i ->
            if (optionsMenu[i] == "Camera") {
                // start the camera activity to capture image
                takePhotoFromCamera()
            } else if (optionsMenu[i] == "Gallery") {
                // pick an image from the gallery
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    selectImageFromGallery()
                }
            }
        }
        builder.show()
    }

    private fun selectImageFromGallery() {
        // ACTION_PICK_IMAGES opens the system photo picker, and its result arrives in
        // galleryIntent.
        val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
        intent.type = "image/*"
        galleryIntent.launch(intent)
    }

    private val galleryIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // For the photo picker, the chosen image's Uri is the intent data.
                val uri = intent?.data
                try {
                    val file = FileUtilsPath.from(requireContext(), uri)
                    if (fileSizeAllowed(file)) {
                        compressImage(uri!!)
                        // The preview is loaded at once, and the upload failure paths replace it
                        // with the stored avatar.
                        loadAvatarNoCache(
                            uri.toString(),
                            binding.ivAvatarProfileInfo,
                            profileModel?.data?.name
                        )
                    } else {
                        toast(requireContext(), getString(R.string.label_file_size_not_allowed))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    private fun takePhotoFromCamera() {

        // With EXTRA_OUTPUT set, the camera app writes the full image into the given Uri instead
        // of returning it.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        var photoFile: File? = null
        // If the file cannot be created, photoFile stays null and no camera is launched.
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }
        // The authority must name a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException. Below API 33 the picker library's provider authority is
        // used.
        var authorities: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "${requireContext().applicationContext.packageName}.fileprovider"
        } else {
            "${requireContext().applicationContext.packageName}.com.vansuita.pickimage.provider"
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The file is exposed as a content Uri, because a plain file path cannot be handed to
            // another app.
            val photoURI = FileProvider.getUriForFile(
                requireContext(), authorities,
                photoFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            cameraIntent.launch(takePictureIntent)
        }
    }

    private val cameraIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result intent is not read, because the photo is at the path saved before
                // launch. Without that path, the callback returns and does nothing.
                val pUri = mCurrentPhotoPath ?: return@registerForActivityResult
                val uri = Uri.parse(pUri)
                try {
                    val file =
                        FileUtilsPath.from(
                            requireContext(),
                            uri
                        )
                    if (fileSizeAllowed(file)) {
                        compressImage(uri)
                        loadAvatarNoCache(
                            uri.toString(),
                            binding.ivAvatarProfileInfo,
                            profileModel?.data?.name
                        )
                    } else {
                        toast(requireContext(), getString(R.string.label_file_size_not_allowed))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    private fun showPopupMenu(view: View) {
        // The popup is anchored to the more button, shows menu_profile, and routes clicks to
        // onMenuItemClick.
        val popup =
            androidx.appcompat.widget.PopupMenu(requireContext(), view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_profile, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns true for the two handled items. A null item or any other id returns false.
        return when (item?.itemId) {
            R.id.menu_report -> {
                val intent = Intent(requireContext(), ReportContentAct::class.java)
                // The report screen receives the USER type and the viewed user's id.
                intent.putExtra("extra_report_type", ReportType.USER)
                intent.putExtra("extra_object_id", userId)
                requireContext().startActivity(intent)
                return true
            }
            R.id.menu_block -> {
                blockUser()
                true
            }

            else -> false
        }
    }

    private fun blockUser() {
        // The confirmation is shown on parentFragmentManager under the tag "BlockDialog", the same
        // tag that unblockUser uses.
        dialog = BottomSheetConfirm.newInstance(
            getString(R.string.label_block_user),
            getString(R.string.label_desc_blocking_user),
            getString(R.string.label_block_user),
            getString(R.string.label_cancel)
        )

        dialog?.setListener(object : BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                // Code 91 with true blocks the user. Reply 91 shows the server message and reloads
                // the profile, so initSocialButtons then shows only the unblock button.
                viewModel.setBlockUserState(91, true, userId)
                dialog?.dismiss()
                dialog = null
            }

            override fun onCancel() {
                dialog?.dismiss()
                dialog = null
            }

        })
        dialog?.show(parentFragmentManager, "BlockDialog")

    }

    private fun unblockUser() {
        dialog = BottomSheetConfirm.newInstance(
            getString(R.string.label_unblock_user),
            getString(R.string.label_desc_unblocking_user),
            getString(R.string.label_unblock_user),
            getString(R.string.label_cancel)
        )

        dialog?.setListener(object : BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                // Same code 91 with false unblocks the user, and it takes the same reply path.
                viewModel.setBlockUserState(91, false, userId)
                dialog?.dismiss()
                dialog = null
            }

            override fun onCancel() {
                dialog?.dismiss()
                dialog = null
            }
        })
        dialog?.show(parentFragmentManager, "BlockDialog")
    }

    /**
     * Sends {"user_id": userId}. Reply 15 swaps the buttons and then refreshes the header with
     * code 12.
     */
    internal fun createUserFollow(userId: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", userId)
        viewModel.createUserFollow(15, jsonObject)
    }

    /**
     * Sends {"id": followId}. Reply 16 restores the follow button and then refreshes the header
     * with code 12.
     */
    internal fun deleteUserFollow(followId: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", followId)
        viewModel.deleteUserFollow(16, jsonObject)
    }

    /**
     * Rebuilds the whole tab pager from the five stored replies. It is reached only through
     * validateSetupPage once all flags are true.
     */
    private fun setFragment() {
        val bundle = Bundle()
        // One bundle carries every list, and all four tab fragments share it. Each tab reads its
        // own key.
        bundle.putSerializable("user_id", userId)
        bundle.putSerializable("book_history", bookHistory)
        bundle.putSerializable("book_donation", bookDonation)
        bundle.putSerializable("audio_history", audio)
        bundle.putSerializable("video_history", video)
        bundle.putSerializable("article_history", article)

        val bookTabs = arrayListOf<String>()
        // Clearing first means a rebuild replaces the pages instead of adding duplicates.
        fragment.clear()

        fun addBook() {
            // The book tab appears when either list has items. For example, zero donations and
            // three history entries still add it.
            if (bookDonation?.data!!.isEmpty() && bookHistory?.data!!.isEmpty()) {
            } else {
                bookTabs.add(resources.getString(R.string.profile_info_book_tab_title))
                fragment.add(profileInfoBook)
            }
        }

        fun addVideo() {
            // The video, audio and article tabs each appear only when their own list is non-empty.
            if (video?.data!!.isEmpty()) {
            } else {
                bookTabs.add(resources.getString(R.string.profile_info_video_tab_title))
                fragment.add(profileInfoVideo)
            }
        }

        fun addAudio() {
            if (audio?.data!!.isEmpty()) {
            } else {
                bookTabs.add(resources.getString(R.string.profile_info_audio_tab_title))
                fragment.add(profileInfoAudio)
            }
        }

        fun addArticle() {
            if (article?.data!!.isEmpty()) {
            } else {
                bookTabs.add(resources.getString(R.string.profile_info_article_tab_title))
                fragment.add(profileInfoArticle)
            }
        }

        // These are assigned before any add helper is called. The helpers read the lateinit fields
        // when they run, not when they are defined.
        profileInfoBook = ProfileInfoBookFragment()
        profileInfoAudio = ProfileInfoAudioFragment()
        profileInfoVideo = ProfileInfoVideoFragment()
        profileInfoArticle = ProfileInfoArticleFragment()
        profileInfoBook.arguments = bundle
        profileInfoAudio.arguments = bundle
        profileInfoVideo.arguments = bundle
        profileInfoArticle.arguments = bundle

        // The tabNumber resource picks the tab set: 1 gives book, 12 gives book and video, 13
        // gives book and audio, and 1234 gives all four. Tabs are always added in the order book,
        // video, audio, article. For example, with 134 and an empty audio list, article moves to
        // position 1. Any value not listed adds no tab.
        val tabNumber = resources.getInteger(R.integer.profile_detail_tab_number)

        when (tabNumber) {
            1 -> {
                addBook()
            }
            12 -> {
                addBook()
                addVideo()
            }
            13 -> {
                addBook()
                addAudio()
            }
            14 -> {
                addBook()
                addArticle()
            }
            123 -> {
                addBook()
                addVideo()
                addAudio()
            }
            124 -> {
                addBook()
                addVideo()
                addArticle()
            }
            134 -> {
                addBook()
                addAudio()
                addArticle()
            }
            1234 -> {
                addBook()
                addVideo()
                addAudio()
                addArticle()
            }
            else -> {
            }
        }

        // Pages come from the fragment list in order.
        binding.viewPagerProfileInfo.adapter = BaseViewPager2Adapter(requireActivity(), fragment)
        // Each tab is titled from bookTabs at the same position. Both lists grow together, and the
        // four cases cover the largest possible tab count.
        TabLayoutMediator(
            binding.tabLayoutProfileInfo, binding.viewPagerProfileInfo
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> {
                    tab.setText(bookTabs[position])
                }
                1 -> {
                    tab.setText(bookTabs[position])

                }
                2 -> {
                    tab.setText(bookTabs[position])

                }
                3 -> {
                    tab.setText(bookTabs[position])
                }
            }
        }.attach()

        // A page limit equal to the page count keeps every tab page alive once it is created.
        binding.viewPagerProfileInfo.offscreenPageLimit = fragment.size
        // Swiping is off, so pages change only through tab taps handled by onTabSelected.
        binding.viewPagerProfileInfo.isUserInputEnabled = false
        binding.viewPagerProfileInfo.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.tabLayoutProfileInfo.addOnTabSelectedListener(this)
        // Bolds and selects the first tab after the tabs exist.
        binding.tabLayoutProfileInfo.onSelectedView()
    }

    /**
     * true bolds the tab title and false returns it to normal. The code walks TabLayout's view
     * tree: child 0 is the tab strip, the child at the tab's position is the tab view, and that
     * view's child 1 is its text. A cast throws ClassCastException if the layout differs.
     */
    private fun setOnSelectedTab(lanModel: Boolean, tab: TabLayout.Tab) {
        when (lanModel) {
            true -> {
                // get the root container of the tab (LinearLayout)
                val rootContainer = binding.tabLayoutProfileInfo.getChildAt(0) as ViewGroup

                // get the child tab container
                val childTabContainer = rootContainer.getChildAt(tab.position) as LinearLayout

                // get the tab text view appended on container
                val textView = childTabContainer.getChildAt(1) as TextView

                // set a bold of typeface
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }
            // Passing null resets the title to the default typeface, not to the previous font
            // family.
            false -> {
                // get the root container of the tab (LinearLayout)
                val rootContainer = binding.tabLayoutProfileInfo.getChildAt(0) as ViewGroup

                // get the child tab container
                val childTabContainer = rootContainer.getChildAt(tab.position) as LinearLayout

                // get the tab text view appended on container
                val textView = childTabContainer.getChildAt(1) as TextView

                // reset to a normal typeface
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * The first tab can already be selected before the listener is attached, so onTabSelected
     * would never bold it. This bolds tab 0 directly and selects it, and it does nothing when
     * there are no tabs.
     */
    private fun TabLayout.onSelectedView() {
        val tabLayout = getTabAt(0)
        if (tabLayout != null) {

            // get the root container of the tab (LinearLayout)
            val rootContainer = getChildAt(0) as ViewGroup

            // get the child tab container
            val childTabContainer = rootContainer.getChildAt(tabLayout.position) as LinearLayout

            // get the tab text view appended on container
            val textView = childTabContainer.getChildAt(1) as TextView

            // set a bold of typeface
            textView.setTypeface(textView.typeface, Typeface.BOLD)

            tabLayout.select()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setOnSelectedTab(false, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Moves the pager by hand because user swiping is disabled.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPagerProfileInfo.currentItem = tab.position
        setOnSelectedTab(true, tab)
    }

    /**
     * Code 11 returns the full profile, which renders the header, the buttons and the stored
     * profileModel.
     */
    private fun getProfile() {
        viewModel.profile(11, userId)
    }

    /**
     * Code 12 runs after a follow or unfollow. It refreshes the header and followId but not the
     * buttons, because replies 15 and 16 have already set those.
     */
    private fun getProfileUpdate() = viewModel.profile(12, userId)

    /**
     * Sends {"scope":"profile","data":{"avatar_file_id": fileId}} with code 13, the last step of
     * an avatar change.
     */
    private fun editProfile(fileId: String?) {
        val profile = JsonObject()
        val data = JsonObject()
        data.addProperty("avatar_file_id", fileId)

        profile.addProperty("scope", "profile")
        profile.add("data", data)
        viewModel.editProfile(13, profile)
    }


    /**
     * All observers use viewLifecycleOwner, so no reply reaches a destroyed view. Each branch
     * casts the response to the type its code expects, and a different type would throw
     * ClassCastException.
     */
    private fun getResponse() {
        viewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                12 -> {
                    val response = it.response as ProfileModel
                    followId = response.data?.followId.toString()
                    updateView(response)
                }
                11 -> {
                    val response = it.response as ProfileModel
                    profileModel = response
                    followId = profileModel?.data?.followId.toString()
                    // This calls the ProfileModel overload of initView, not the lifecycle one.
                    initView(response)
                    val title = resources.getString(R.string.label_progress_success)
                    sendNotify(title, "update profile success")
                }
                15 -> {
                    requireActivity().snackBar(
                        requireActivity().findViewById(android.R.id.content),
                        resources.getString(R.string.follow_success)
                    )
                    // The buttons are swapped right away, then the profile is fetched again with
                    // code 12 for fresh counts and a fresh followId.
                    binding.spinKitLoading.visibility = View.GONE
                    binding.btnCancelFollowProfileInfo.visibility = View.VISIBLE
                    binding.btnFollowProfileInfo.visibility = View.GONE
                    getProfileUpdate()

                }
                16 -> {
                    requireActivity().snackBar(
                        requireActivity().findViewById(android.R.id.content),
                        resources.getString(R.string.unfollow_success)
                    )
                    binding.spinKitLoading.visibility = View.GONE
                    binding.btnCancelFollowProfileInfo.visibility = View.GONE
                    binding.btnFollowProfileInfo.visibility = View.VISIBLE
                    getProfileUpdate()
                }
                // The avatar change has finished: the progress indicator is hidden and
                // "AvatarUpdated" is posted with true.
                13 -> {
                    progressImageUpdate(false)
                    sendNotify("AvatarUpdated", true)
                    toast(requireActivity(), getString(R.string.message_upload_image_successfully))
                }
                91 -> {
                    val response = it.response as SuccessModel
                    toast(requireContext(), response.data?.message.toString())
                    getProfile()
                }
                0 -> {
                    // Only the text "404" gives the not-found toast. Every code 0 reply hides the
                    // avatar progress.
                    if ((it.response as String) == "404") {
                        toast(
                            requireActivity(),
                            getString(R.string.label_data_not_found)
                        )
                    }
                    progressImageUpdate(false)
                    val title = resources.getString(R.string.label_progress_success)
                    sendNotify(title, "update profile success")
                }
                -1 -> {
                    // Loading state is only logged here.
                    if (it.response as Boolean) {
                        log("loading", "show")
                    } else {
                        log("loading", "hidden")
                    }
                }
            }
        }
        uploadFileViewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                0 -> {
                    if (it.response is ResponseBody) {
                        // readText uses up the body stream, so the text is kept in res for both
                        // the parse and the log.
                        val res = (it.response as ResponseBody).byteStream().bufferedReader()
                            .readText()
                        try {
                            // The body is expected as JSON with an "errorMessage" key. A missing
                            // key or non-JSON text throws JSONException, and the raw text is
                            // logged instead.
                            val jObjError1 = JSONObject(res).getString("errorMessage")
                            // A message containing the quota phrase opens an info sheet. Any other
                            // message is shown as a toast.
                            if (jObjError1.contains("Quota capacity is exceed")) {
                                val title =
                                    getString(R.string.label_error_storageclient_full_title)
                                val content =
                                    getString(R.string.label_error_storageclient_full_content)
                                val cancel = getString(R.string.close)

                                val dialog = BottomSheetInfo.newInstance(title, content, cancel)
                                dialog.setListener(object : BottomSheetInfo.OnClickListener {
                                    override fun onCancel() {
                                        dialog.dismiss()
                                    }
                                })
                                dialog.show(parentFragmentManager, "QUOTASTORAGE")

                            } else {
                                toast(requireContext(), jObjError1)
                            }
                        } catch (e: JSONException) {
                            log("Err", res)
                        }

                    } else {
                        val errorStr = it.response as String
                        toast(requireContext(), errorStr)
                        log("Err", errorStr)
                    }
                    // Every upload failure hides the progress and puts the stored avatar back,
                    // undoing the local preview.
                    progressImageUpdate(false)
                    loadAvatarNoCache(
                        profileModel?.data?.avatarUrl,
                        binding.ivAvatarProfileInfo,
                        profileModel?.data?.name
                    )
                }
                14 -> {
                    // Only a storage model reply goes on to editProfile with its objId.
                    if (it.response is UploadFileStorageClientModel) {
                        val storageClient = it.response as UploadFileStorageClientModel
                        editProfile(storageClient.objId)
                    }
                }
            }
        }
        // Each shelf reply stores its data, sets its flag and calls validateSetupPage, so the
        // order of arrival does not matter.
        shelfViewModel.response.observe(viewLifecycleOwner) {
            when (it.code) {
                18 -> {
                    bookHistory = it.response as ShelfHistoryModel
                    loadDataIsComplete[1] = true
                    validateSetupPage()
                }
                17 -> {
                    bookDonation = it.response as BookMoreModel
                    loadDataIsComplete[0] = true
                    validateSetupPage()
                }
            }
        }

        shelfViewModel.videoResponse.observe(viewLifecycleOwner) {
            when (it.code) {
                20 -> {
                    video = it.response as MoreMultimediaModel
                    loadDataIsComplete[2] = true
                    validateSetupPage()
                }
            }
        }

        shelfViewModel.newsResponse.observe(viewLifecycleOwner) {
            when (it.code) {
                21 -> {
                    article = it.response as ArticleListModel
                    loadDataIsComplete[4] = true
                    validateSetupPage()
                }
            }
        }
        shelfViewModel.audioResponse.observe(viewLifecycleOwner) {
            when (it.code) {
                19 -> {
                    audio = it.response as MoreMultimediaModel
                    loadDataIsComplete[3] = true
                    validateSetupPage()
                }
            }
        }
    }

    /**
     * A full render after reply 11. It swaps sfProfileDetail for the header, hides the status row,
     * and is the only path that sets up the social buttons.
     */
    fun initView(profile: ProfileModel) {
        binding.sfProfileDetail.visibility = View.GONE
        binding.ablDetailProfile.visibility = View.VISIBLE
        loadAvatarNoCache(
            profile.data?.avatarUrl,
            binding.ivAvatarProfileInfo,
            profile.data?.name
        )
        binding.tvUsernameProfileInfo.text = profile.data?.name
        binding.llStatusProfileInfo.visibility = View.GONE
        bindRoleStatus(binding, profile)
        // A missing isBlocked value is treated as not blocked.
        initSocialButtons(profile.data?.isBlocked ?: false)
        bindBio(binding, profile)
        bindCounts(binding, profile)
    }

    /**
     * Refreshes the header after reply 12 with the same bindings as initView, except that the
     * status row and the buttons are left untouched.
     */
    private fun updateView(data: ProfileModel) {
        binding.sfProfileDetail.visibility = View.GONE
        binding.ablDetailProfile.visibility = View.VISIBLE
        loadAvatarNoCache(
            data.data?.avatarUrl,
            binding.ivAvatarProfileInfo,
            data.data?.name
        )
        binding.tvUsernameProfileInfo.text = data.data?.name
        bindRoleStatus(binding, data)
        bindBio(binding, data)
        bindCounts(binding, data)
    }

    /**
     * Each listed role code gets its label ahead of the organization name. For example, code 304
     * with organization "North" gives the teacher label, then " - North". Code 303 uses the grade
     * name instead, or the organization alone when there is no grade. Any other code leaves the
     * previous text.
     */
    private fun bindRoleStatus(binding: FragmentProfileInfoBinding, data: ProfileModel) {
        var statusText = data.data?.organization?.organizationName
        when (data.data?.role?.roleCode) {
            301-> binding.tvStatusProfileInfo.text =
                "${getString(R.string.label_guest_user)} - $statusText"
            302-> binding.tvStatusProfileInfo.text =
                "${getString(R.string.parent)} - $statusText"
            303-> {
                var class_name = data.data?.grade?.gradeName
                when {
                    class_name.isNullOrEmpty() -> binding.tvStatusProfileInfo.text =
                        statusText
                    else -> binding.tvStatusProfileInfo.text =
                        "$class_name - $statusText"
                }
            }
            304-> binding.tvStatusProfileInfo.text =
                "${getString(R.string.teacher)} - $statusText"
            305-> binding.tvStatusProfileInfo.text =
                "${getString(R.string.school_admin)} - $statusText"
            316-> binding.tvStatusProfileInfo.text =
                "${getString(R.string.label_librarian)} - $statusText"
        }
    }

    private fun bindBio(binding: FragmentProfileInfoBinding, data: ProfileModel) {
        // A null or empty bio, or the literal text "null", hides the bio. Anything else is shown.
        val bio = data.data?.bio
        if (!bio.isNullOrEmpty()) {
            if (data.data?.bio == "null") {
                binding.tvAboutProfileInfo.visibility = View.GONE
            } else {
                binding.tvAboutProfileInfo.text = data.data?.bio
                binding.tvAboutProfileInfo.visibility = View.VISIBLE
            }
        } else {
            binding.tvAboutProfileInfo.visibility = View.GONE
        }
    }

    private fun bindCounts(binding: FragmentProfileInfoBinding, data: ProfileModel) {
        // A missing count shows as "0".
        binding.tvFollowerProfileInfo.text = data.data?.follower?.formatAsNumber() ?: "0"
        binding.tvFollowingProfileInfo.text = data.data?.following?.formatAsNumber() ?: "0"
    }

    /**
     * Decides the action buttons by comparing the signed-in user id from preferences with the
     * viewed userId. The own profile gets the edit and change-avatar buttons. A blocked user gets
     * only unblock. Anyone else gets the more button plus follow or unfollow, depending on
     * followed.
     */
    private fun initSocialButtons(isBlockingUser: Boolean) {
        val userId = PreferenceManager.getInstance().getString("user_id", "")
        if (userId == this.userId) {
            binding.btnFollowProfileInfo.visibility = View.GONE
            binding.btnCancelFollowProfileInfo.visibility = View.GONE
            binding.btnMoreProfileInfo.visibility = View.GONE
            binding.btnShowProfileInfo.visibility = View.VISIBLE
            binding.btnUnblockProfileInfo.visibility = View.GONE
            binding.ibChangeAvatar.visibility = View.VISIBLE

        } else {
            if (isBlockingUser) {
                binding.btnShowProfileInfo.visibility = View.GONE
                binding.btnMoreProfileInfo.visibility = View.GONE
                binding.btnCancelFollowProfileInfo.visibility = View.GONE
                binding.btnFollowProfileInfo.visibility = View.GONE
                binding.btnUnblockProfileInfo.visibility = View.VISIBLE
            } else {
                binding.btnShowProfileInfo.visibility = View.GONE
                binding.btnMoreProfileInfo.visibility = View.VISIBLE
                binding.btnUnblockProfileInfo.visibility = View.GONE
                binding.btnFollowProfileInfo.visibility = View.GONE
                binding.btnCancelFollowProfileInfo.visibility = View.GONE

                if (profileModel?.data?.followed!!) {
                    binding.btnCancelFollowProfileInfo.visibility = View.VISIBLE

                } else {
                    binding.btnFollowProfileInfo.visibility = View.VISIBLE
                }
            }
        }

        // Applied last because the branches above may have made the follow buttons visible.
        val socialFeature = context?.resources?.getBoolean(R.bool.social_friendship_feature)
        if (socialFeature == false) {
            binding.btnFollowProfileInfo.visibility = View.GONE
            binding.btnCancelFollowProfileInfo.visibility = View.GONE
        }
    }

    /**
     * Returning from the edit screen with RESULT_OK reloads the full profile.
     */
    private var startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getProfile()
            }
        }

    @Throws(IOException::class)
    private fun compressImage(uri: Uri) {
        // This lookup runs before the coroutine starts, so its errors reach the caller, and every
        // caller catches Exception.
        val actualImageFile: File = FileUtilsPath.from(activity, uri)
        // The coroutine runs in lifecycleScope, so destroying the fragment cancels it. The
        // progress shows only once compression has finished, just before the upload starts.
        lifecycleScope.launch {
            try {
                compressedImageFile = Compressor.compress(
                    requireActivity(),
                    actualImageFile
                ) {
                    // Applies Compressor's default constraint set to the picked image.
                    default()
                }
                progressImageUpdate(true)
                uploadFile()
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of running the failure UI on
                // a fragment being torn down.
                throw e
            } catch (e: Exception) {
                // On failure the progress is hidden, the exception text is shown, and the stored
                // avatar is restored.
                e.printStackTrace()
                progressImageUpdate(false)
                toast(requireContext(), e.toString())
                loadAvatarNoCache(
                    profileModel?.data?.avatarUrl,
                    binding.ivAvatarProfileInfo,
                    profileModel?.data?.name
                )
            }
        }
    }

    private fun progressImageUpdate(progress: Boolean) {
        if (progress) {
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * "ChangePassword" closes the hosting activity. "FollowCount" stores its boolean in
     * profileUpdated, and onResume acts on it later.
     */
    private fun initNotify() {
        getNotify(compositeDisposable) {
            when (it.TAG) {
                "ChangePassword" -> {
                    activity?.finish()
                }
                "FollowCount" -> {
                    profileUpdated = it.response as Boolean
                }
            }
        }
    }

    override fun onResume() {
        // Reloads at most once per notification, since the flag is cleared right after.
        if (profileUpdated) {
            getProfile()
        }
        profileUpdated = false
        super.onResume()
    }

    private fun validateSetupPage() {
        // Builds the pager only when all five replies have arrived.
        if (loadDataIsComplete.all { it }) {
            setFragment()
        }
    }

    /**
     * The PickImageDialog callback, used below API 33. A result with an error is ignored.
     * Otherwise it runs the same size check, compression and preview as the other pickers.
     */
    override fun onPickResult(pickResult: PickResult?) {
        if (pickResult!!.error == null) {
            try {
                val file: File =
                    FileUtilsPath.from(requireActivity(), pickResult.uri)
                if (fileSizeAllowed(file)) {
                    val uri: Uri = pickResult.uri
                    compressImage(uri)
                    loadImage(pickResult.uri.toString(), binding.ivAvatarProfileInfo, 0)
                } else {
                    requireActivity()
                        .snackBar(
                            requireActivity().findViewById(android.R.id.content),
                            getString(R.string.label_file_size_not_allowed)
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun unbindFragment() {
    }

}
