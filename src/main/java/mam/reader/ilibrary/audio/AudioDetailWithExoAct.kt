/*
 * Shows one audio item: it loads the item's details, plays it through the inherited song player,
 * and lists related audio and comments. Startup runs in this order: set up the view models, read
 * the intent, check the login, then parse any deep link. After that it either asks which library
 * holds the item (request 7) or goes straight to the detail request (request 1). The detail
 * response fills the shared fields `mediaModel`, `isPrivate`, `hasJoin` and `memberStatus`, and
 * these decide whether playback starts, whether seeking is shown and whether a tap opens the join
 * dialog. Every network result comes back through the LiveData observers set up in `getResponse`.
 * Each observer switches on the request code the call was sent with.
 */
package mam.reader.ilibrary.audio

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.model.BaseErrorApi
import com.zalvivio.core.model.BaseModel
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.token.ErrorModel
import com.zalvivio.core.utils.getHtml
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.parseDate
import com.zalvivio.core.utils.reclaimMemory
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.Comment
import com.zalvivio.ilibrarycore.model.CommentModelNew
import com.zalvivio.ilibrarycore.model.DetailMultimediaModel
import com.zalvivio.ilibrarycore.model.EpustakaAvailableModel
import com.zalvivio.ilibrarycore.model.JoinMemberEpustaka
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.ReportType
import com.zalvivio.ilibrarycore.model.local.MediaTable
import com.android.amplayer.AMPBaseSongPlayerActivity
import com.android.amplayer.baseview.AMPBaseBindingActivity
import com.android.amplayer.model.ASong
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.io.InputStreamReader
import kotlin.io.readText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.audio.adapter.RelatedAudioAdapter
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityAudioDetailStreamBinding
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.dialog.BottomSheetWithChoiceCustom
import mam.reader.ilibrary.dialog.BottomSheetWithLogo
import mam.reader.ilibrary.dls.handleCheckDLSUDP
import mam.reader.ilibrary.dls.handleCheckEmail
import mam.reader.ilibrary.dls.handleLoginSwitch
import mam.reader.ilibrary.dls.observeConnectionLiveData
import mam.reader.ilibrary.dls.rollbackMode
import mam.reader.ilibrary.dls.setupDLSBar
import mam.reader.ilibrary.dls.updateDLSToolbar
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.landing.viewmodel.CommentViewModel
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.landing.viewmodel.QrScanViewModel
import mam.reader.ilibrary.localdb.viewmodel.MediaLocalViewModel
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.reporting.ReportContentAct
import mam.reader.ilibrary.search.SearchAct
import mam.reader.ilibrary.video.adapter.VideoAudioCommentAdapter
import okhttp3.ResponseBody
import org.json.JSONObject

class AudioDetailWithExoAct : AMPBaseSongPlayerActivity(), OnClickListener {
    /**
     * Collection id from the `epustaka_collection_id` extra. It is used only for the QR action
     * log. `epustakaCollectionId` is a separate field, filled by the server.
     */
    private var epustakaCId: String? = null
    private var contentType: String? = null
    private var locationInfo: String? = null
    private var schoolId: String? = null
    private lateinit var layoutMdlsBinding: LayoutMdlsBinding
    /**
     * Set from the availability response, and then again from the detail response. It decides
     * whether seeking and playback also need `memberStatus == 1` or only `hasJoin`.
     */
    private var isPrivate: Boolean = false
    lateinit var adapterComment: VideoAudioCommentAdapter
    /**
     * Holds this same activity under the base type that the DLS helpers expect. It is assigned
     * first thing in `setupUI`.
     */
    private lateinit var activity: AMPBaseBindingActivity
    private lateinit var adapterRelatedAudio: RelatedAudioAdapter
    var bottomSheetInput: BottomSheetInput? = null
    private var bottomSheetConfirm: BottomSheetConfirm? = null
    private var bottomSheetWithChoice: BottomSheetWithChoiceCustom? = null

    private var epustakaId: String? = null
    private var epustakaCollectionId: String? = null
    /**
     * The resume position taken from the intent. It is used only when no local row exists for this
     * media, and it is sent once to history on the first play.
     */
    private var mediaCurrentProgress: Long = 0
    private lateinit var mediaLocalViewModel: MediaLocalViewModel
    lateinit var mediaModel: MediaModel
    /**
     * The locally stored playback row for this media, if one exists. `initAudioExoStart` prefers
     * its stored position over `mediaCurrentProgress`.
     */
    var mediaLocalModel: MediaTable? = null
    /**
     * Becomes true after the first "playing" event has been written to history. Later play/pause
     * toggles then do not repost it.
     */
    private var saveWhenFirstPlay: Boolean = false
    private var mediaId: String? = ""
    /**
     * Comes from the `has_active` extra. Only when it is true does `inputActivityLog` send
     * anything.
     */
    private var qrStatus: Boolean = false
    private var fromHistory: Boolean = false
    private var fromLinkFeed: Boolean = false
    private var fromNotification: Boolean = false
    private var fromEpustakaDetail: Boolean = false
    private val viewModel: LandingViewModel by viewModels(factoryProducer = ViewModelFactoryProvider)
    internal val viewModelComment: CommentViewModel by viewModels(factoryProducer = CommentViewModelFactoryProvider)
    private val bookViewModel: BookViewModel by viewModels(factoryProducer = BookViewModelFactoryProvider)
    private val dlsViewModel: DLSViewModel by viewModels(factoryProducer = DlsViewModelFactoryProvider)
    private val qrScanViewModel: QrScanViewModel by viewModels(factoryProducer = QrScanViewModelFactoryProvider)
    private val compositeDisposable = CompositeDisposable()
    /**
     * Membership state. It starts from the `member_status` extra and is replaced by the detail
     * response. The player buttons read it as follows: 0 shows a queued message, 1 allows
     * playback, and null, 2 or 3 open the join dialog. Any other value does nothing.
     */
    private var memberStatus: Int? = null

    /**
     * Debounce flag for `joinMemberDialog`. It is set when the dialog opens and cleared one second
     * later.
     */
    private var isJoinDialogVisible = false
    override fun statusBarColor(): Int = 0
    /**
     * Step size for the rewind and forward buttons. It is added to or subtracted from
     * `currentPosition` and passed to `seekTo`, in the player's position units.
     */
    private var seekTime = 5000L
    /**
     * True when the server says the user has joined the library that holds this media. It is
     * filled from the detail response.
     */
    private var hasJoin: Boolean = false
    private val binding: ActivityAudioDetailStreamBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * The binding delegate inflates the layout on first access. The included DLS layout is kept in
     * its own field because the DLS helpers take it directly.
     */
    override fun setLayout(): View {
        layoutMdlsBinding = binding.mdls
        return binding.root
    }

    /**
     * `initViewModel` must run before `initExtras`. `initExtras` ends with `getProgress`, which
     * reads the lateinit `mediaLocalViewModel`, and it would throw if that were not yet assigned.
     * Everything that loads data or wires clicks runs only after the login check passes.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        activity = this
        val strTitle = getString(R.string.detail)
        setupToolbar(R.id.toolbar, true, strTitle, android.R.color.white, 4f)
        initViewModel()
        initExtras()
        validateLogin {
            fromActionView()
            getResponse()
            init()
            initOnClick()
            initOnClickMediaPlayer()
        }
    }

    /**
     * Runs `function` only when a non-blank `user_id` is stored. Otherwise it finishes this screen
     * and starts the intro screen in a cleared, fresh task, so the user cannot return here with
     * Back.
     */
    private fun validateLogin(function: () -> Unit) {
        val userId = PreferenceManager.instance.getString("user_id", "")
        if (userId.isNullOrBlank()) {
            val message = getString(R.string.message_user_not_logged_in)
            toast(this, message)
            finish()

            val intent = Intent(this, IntroAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            function()
        }
    }

    /**
     * With no `epustaka_id`, the library holding the media is looked up first (request 7), and the
     * detail request follows from that response. With an id already known, the detail is requested
     * directly. `fromEpustakaDetail` records which path was taken, and the share URL depends on
     * it.
     */
    private fun init() {
        if (epustakaId == null) {
            getEpustakaAvailable()
            fromEpustakaDetail = false
        } else {
            fromEpustakaDetail = true
            getMultimediaDetail()
        }

        initRecyclerView()
        initOnClick()
        initOnClickMediaPlayer()
        initSeekBar()
        initView()
        initNotify()
    }

    /**
     * Builds the local media view model with the Android application factory rather than the
     * delegate-based factories used for the other view models.
     */
    private fun initViewModel() {
        mediaLocalViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(application)
            )[MediaLocalViewModel::class.java]
    }

    /**
     * Each extra is read only when present, so a missing key keeps the field's default.
     * `from_notification` is read only when `media_id` is also present.
     */
    private fun initExtras() {
        if (intent.hasExtra("media_id")) {
            mediaId = intent.getStringExtra("media_id")
            if (intent.hasExtra("from_notification")) {
                fromNotification = intent.getBooleanExtra("from_notification", false)
            }
        }

        if (intent.hasExtra("epustaka_id")) epustakaId = intent?.extras?.getString("epustaka_id")

        if (intent.hasExtra("media_current_progress")) {
            mediaCurrentProgress = intent?.extras?.getLong("media_current_progress") ?: 0L
        }
        if (intent != null && intent.hasExtra("content_type")) {
            contentType = intent.getStringExtra("content_type")
        }
        if (intent != null && intent.hasExtra("epustaka_collection_id")) {
            epustakaCId = intent.getStringExtra("epustaka_collection_id")
        }
        if (intent != null && intent.hasExtra("school_id")) {
            schoolId = intent.getStringExtra("school_id")
        }

        if (intent != null && intent.hasExtra("location_info")) {
            locationInfo = intent.getStringExtra("location_info")
        }
        if (intent != null && intent.hasExtra("has_active")) {
            qrStatus = intent.getBooleanExtra("has_active", false)
        }
        if (intent != null && intent.hasExtra("member_status")) {
            memberStatus = intent.getIntExtra("member_status", -1)
        }
        if (intent != null && intent.hasExtra("from_link_feed")) {
            val fromLinkFeed = intent.getBooleanExtra("from_link_feed", false)
            this.fromLinkFeed = fromLinkFeed
        }
        if (intent != null && intent.hasExtra("from_history")) {
            val fromHistory = intent.getBooleanExtra("from_history", false)
            this.fromHistory = fromHistory
        }

        // Runs last so that the local lookup uses the `mediaId` just read from the extras.
        getProgress()
    }

    /**
     * Shows or hides the current time, seek bar and total time together. For a private library all
     * three need `hasJoin` and `memberStatus == 1`. For a public one `hasJoin` alone is enough.
     * Example: public, `hasJoin` true and status 0 shows the bar, but pressing play then shows the
     * queued message.
     */
    private fun initSeekBar() {
        if (isPrivate) {
            val hasMemberEpustaka = hasJoin && memberStatus == 1
            binding.lMediaPlayer.tvCurrentTime.visibility =
                if (hasMemberEpustaka) View.VISIBLE else View.GONE
            binding.lMediaPlayer.sbProgress.visibility =
                if (hasMemberEpustaka) View.VISIBLE else View.GONE
            binding.lMediaPlayer.tvTime.visibility =
                if (hasMemberEpustaka) View.VISIBLE else View.GONE
        } else {
            binding.lMediaPlayer.tvCurrentTime.visibility =
                if (hasJoin) View.VISIBLE else View.GONE
            binding.lMediaPlayer.sbProgress.visibility =
                if (hasJoin) View.VISIBLE else View.GONE
            binding.lMediaPlayer.tvTime.visibility = if (hasJoin) View.VISIBLE else View.GONE
        }
    }

    private var fromActionView = false
    private var fromActionViewWithEpustaka = false
    /**
     * For an `ACTION_VIEW` deep link, path segment 1 is the media id and segment 2, when present,
     * is the library id. Example: `/audio/42/7` gives `mediaId` 42 and `epustakaId` 7. `/audio/42`
     * gives only `mediaId` 42. This runs before `init`, so a library id found in the link skips
     * the availability request.
     */
    private fun fromActionView() {
        if (PreferenceManager.instance.getString("user_id", "") == "") {
            finish()
            val i = Intent(this, IntroAct::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
        } else {
            val action = intent?.action
            val dataPath = intent?.data
            if (action != null)
                if (action == Intent.ACTION_VIEW) {
                    if (dataPath!!.pathSegments.size > 2) {
                        fromActionViewWithEpustaka = true
                        mediaId = dataPath.pathSegments[1]
                        epustakaId = dataPath.pathSegments[2]
                    } else {
                        fromActionViewWithEpustaka = false
                        mediaId = dataPath.pathSegments[1]
                    }
                    fromActionView = true
                }
        }
    }

    /**
     * Request code 7. Its result arrives in the `epustakaResponse` observer, which fills in
     * `epustakaId` and then asks for the detail.
     */
    private fun getEpustakaAvailable() =
        viewModel.getEpustakaAvailable(7, mediaId.toString())

    /**
     * Request code 1, with the media type fixed to "audio". It is answered in the
     * `viewModel.response` observer.
     */
    private fun getMultimediaDetail() =
        viewModel.getMultimediaDetail(1, epustakaId, mediaId.toString(), "audio")

    /**
     * Share and recommend items are removed when their feature flags in the resources are false.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_multimedia_detail, menu)
        if (!resources.getBoolean(R.bool.share_url_feature)) {
            menu?.removeItem(R.id.menu_share)
        }
        if (!resources.getBoolean(R.bool.social_friendship_feature)) {
            menu?.removeItem(R.id.menu_recommend)
        }
        menu?.removeItem(R.id.menu_recommend)

        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // A screen opened from a deep link has no screen of this app behind it, so Up goes to
            // the landing page with `load_type` 122 instead of only finishing.
            android.R.id.home -> {
                if (fromActionView) {
                    val i = Intent(this, LandingPageAct::class.java)
                    i.putExtra("load_type", 122)
                    startActivity(i)
                    finish()
                } else {
                    finish()
                }
            }
            R.id.menu_recommend -> {
                startActivity(Intent(this, ContentAddRecommendationUserAct::class.java).putExtra("content_type", 3).putExtra("media_model",
                    mediaModel)
                )
                // The action type is stored in preferences before `inputActivityLog`, which reads
                // it back from there.
                PreferenceManager.instance.putString("qr_action_type", "SHARE")
                inputActivityLog()
            }
            R.id.menu_search -> {
                val i = Intent(this, SearchAct::class.java)
                startActivity(i)
            }
            R.id.menu_share -> {
                // The menu can be used before the detail response assigns `mediaModel`. Until
                // then, share does nothing.
                if (::mediaModel.isInitialized) {
                    val baseUrlWeb = AppConfig.edooWebUrl
                    // Example: with media id 42, the URL is the web base URL followed by
                    // `audio/42`. When the screen came with a library id, `/7` is added after it.
                    var shareUrl = baseUrlWeb + "audio/" + mediaModel.id
                    if (fromEpustakaDetail) {
                        shareUrl = "$shareUrl/$epustakaId"
                    }
                    val shareContent = getString(
                        R.string.share_content,
                        shareUrl,
                        getString(R.string.share_app_name),
                        "mam.reader.elibraryuhafiz"
                    )
                    shareLinkOrText(this, shareContent, mediaModel.mediaTitle!!)
                    PreferenceManager.instance.putString("qr_action_type", "SHARE")
                    inputActivityLog()
                }
            }

            R.id.menu_report -> {
                if (::mediaModel.isInitialized) {
                    val i = Intent(this, ReportContentAct::class.java)
                    i.putExtra("extra_report_type", ReportType.AUDIO)
                    i.putExtra("extra_object_id", mediaModel.id)
                    startActivity(i)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the header from the detail model. It expects `mediaDuration` and `createdAt` to be
     * non-null, because both are unwrapped with `!!`. Likes, dislikes, play count and publisher
     * always show "-" here.
     */
    private fun initView(model: MediaModel) {
        val strUrl = model.mediaThumbnailUrl
        loadImage(strUrl, binding.ivCover, R.drawable.ic_moco_placeholder_audio)

        val strAvatar =
            PreferenceManager.instance.getString("avatar_url", "").toString()
        loadAvatar(
            strAvatar,
            binding.civUser,
            PreferenceManager.instance.getString("username", "").toString()
        )

        binding.tvTitle.text = model.mediaTitle

        val durationText = getString(R.string.label_duration) + " " + secondsToTime(model.mediaDuration!!) + " " + getString(R.string.label_second)

        binding.tvDuration.text = durationText
        binding.lMediaPlayer.tvTime.text = secondsToTime(model.mediaDuration!!)
        binding.tvDatePublication.text = parseDate(model.createdAt!!, 1, 4, false)

        val month = parseDate(model.createdAt!!, 1, 9, false).toString()

        binding.tvTotalLike.text = "-"
        binding.tvTotalUnlike.text = "-"
        binding.tvPlayBy.text = "-"
        binding.tvPublisher.text = "-"
        binding.tvYear.text = month
        binding.tvCategory.text = model.categoryName

        if (model.mediaDescription.isNullOrEmpty())
            binding.tvDescription.text =
                getString(R.string.no_rescription)
        else binding.tvDescription.text = getHtml(model.mediaDescription.toString())

        if (model.hasComment) {
            hiddenMakeComment(true)
        }

        // Playback starts automatically only for an active member (`hasJoin` and status 1). This
        // relies on the response handler setting those fields before calling
        // `handleResponseDetailAudio`.
        if (hasJoin && memberStatus == 1) {
            initAudioExoStart(model)
        } else dialogPrivat()

        // The comment entry is shown only to an active member and hidden for everyone else.
        hiddenMakeComment(!(hasJoin && memberStatus == 1))
    }

    private fun initOnClick() {
        // The description screen reads `mediaModel`. A tap before the detail response has arrived
        // would touch an unassigned lateinit property.
        binding.btnShowDescription.setOnClickListener {
            val descriptionIntent = Intent(
                this,
                MediaDescriptionAct::class.java
            )
            startActivity(descriptionIntent.putExtra("media", mediaModel))
        }

        binding.llClickComment.setOnClickListener {
            dialogComment(false, null, null)
        }

        binding.etCommentToShow.setOnClickListener {
            dialogComment(false, null, null)
        }
    }

    /**
     * Opens the comment input sheet. In edit mode it is pre-filled with the existing text, which
     * must be non-null. The sheet is kept in `bottomSheetInput` so that the add/delete response
     * can dismiss it.
     */
    private fun dialogComment(isEdit: Boolean, comment: String?, model: Comment?) {
        bottomSheetInput =
            if (isEdit) BottomSheetInput.newInstance(
                comment!!,
                1
            )
            else BottomSheetInput.newInstance("", 1)

        bottomSheetInput?.setListener(CommentDialogListener(isEdit, this, model))

        bottomSheetInput?.show(supportFragmentManager, bottomSheetInput?.tag)
    }

    /**
     * Binds the player's LiveData to the UI. Duration sets the seek bar's maximum, position moves
     * the bar and the time text, and the prepare state shows the spinner and disables play/pause.
     * The play state swaps the icon. It also logs a PLAY action on every call.
     */
    private fun songViewModel() {
        songPlayerViewModel?.songDurationData?.observe(this) {
            binding.lMediaPlayer.sbProgress.max = it!!
        }
        songPlayerViewModel?.songPositionTextData?.observe(this) {
            binding.lMediaPlayer.tvCurrentTime.text = it
        }
        songPlayerViewModel?.songPositionData?.observe(this) {
            binding.lMediaPlayer.sbProgress.progress = it!!
        }
        songPlayerViewModel?.isPrepareData()?.observe(this) {
            if (it!!) {
                binding.spinKitLoading.visibility = View.VISIBLE
                binding.flLoading.visibility = View.VISIBLE
                binding.lMediaPlayer.ibPausePlay.isEnabled = false
            } else {
                binding.lMediaPlayer.ibPausePlay.isEnabled = true
                binding.spinKitLoading.visibility = View.GONE
                binding.flLoading.visibility = View.GONE
            }
        }

        songPlayerViewModel?.isPlayData()?.observe(this) {
            if (it!!) {
                binding.lMediaPlayer.ibPausePlay.setImageResource(R.drawable.ic_moco_pause_audio)
            } else {
                binding.lMediaPlayer.ibPausePlay.setImageResource(R.drawable.ic_moco_play_audio)
            }

            // A playing state also ends any loading display. On the first play only, history is
            // posted with the intent's start position, guarded by `saveWhenFirstPlay`.
            if (it) {
                binding.lMediaPlayer.ibPausePlay.isEnabled = true
                binding.spinKitLoading.visibility = View.GONE
                binding.flLoading.visibility = View.GONE

                if (!saveWhenFirstPlay) {
                    multimediaHistory(mediaCurrentProgress.toInt())
                    saveWhenFirstPlay = true
                }
            }
        }
        PreferenceManager.instance.putString("qr_action_type", "PLAY")
        inputActivityLog()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initOnClickMediaPlayer() {
        // Every control goes through the same membership check. Not joined always opens the join
        // dialog, and joined then branches on `memberStatus`.
        binding.lMediaPlayer.ibPausePlay.setOnClickListener {
            if (hasJoin) {
                when (memberStatus) {
                    0 -> dialogCannotPlay()
                    1 -> toggle()
                    null, 2, 3 -> joinMemberDialog(memberStatus, epustakaId)
                }
            } else joinMemberDialog(memberStatus, epustakaId)
        }

        binding.lMediaPlayer.ibRewind.setOnClickListener {
            if (hasJoin) {
                when (memberStatus) {
                    0 -> dialogCannotPlay()
                    // Clamped at the start. Example: position 3000 minus 5000 is below 0, so it
                    // seeks to 0.
                    1 -> if (currentPosition - seekTime < 0) {
                        seekTo(0L)
                    } else {
                        seekTo(currentPosition - seekTime)
                    }
                    null, 2, 3 -> joinMemberDialog(memberStatus, epustakaId)
                }
            } else joinMemberDialog(memberStatus, epustakaId)
        }

        binding.lMediaPlayer.ibForward.setOnClickListener {
            if (hasJoin) {
                when (memberStatus) {
                    0 -> dialogCannotPlay()
                    1 -> {
                        // Clamped at the end. Example: position 57000 plus 5000 is more than a
                        // total of 60000, so it seeks to 60000.
                        if (currentPosition + seekTime > totalDuration) {
                            seekTo(totalDuration)
                        } else {
                            seekTo(currentPosition + seekTime)
                        }

                    }
                    null, 2, 3 -> joinMemberDialog(memberStatus, epustakaId)
                }
            } else joinMemberDialog(memberStatus, epustakaId)
        }

        binding.lMediaPlayer.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. The observer also sets `progress` on every position
                // update, and without this check those updates would feed back into `seekTo`.
                if (fromUser) {
                    seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })


    }

    /**
     * Looks up the stored playback row for the current `mediaId` and hands each emitted row, or
     * null, to `MediaLocalModelUpdater`. The observer is tied to this activity's lifecycle.
     */
    private fun getProgress() {
        lifecycleScope.launch {
            val data = mediaLocalViewModel.selectMedia(mediaId.toString())
            data.observe(this@AudioDetailWithExoAct, FunctionObserver { MediaLocalModelUpdater(this@AudioDetailWithExoAct)(it as MediaTable?) })
        }
    }

    /**
     * Related audio scrolls horizontally and comments vertically. Both adapters report taps back
     * through `onClick`, with the row position and a source code.
     */
    private fun initRecyclerView() {
        adapterRelatedAudio = RelatedAudioAdapter()
        adapterRelatedAudio.onClickListener = this
        binding.rvRelatedAudio.apply {
            layoutManager = LinearLayoutManager(
                this@AudioDetailWithExoAct,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = adapterRelatedAudio
        }

        adapterComment = VideoAudioCommentAdapter()
        adapterComment.onClickListener = this
        binding.rvComment.apply {
            layoutManager =
                LinearLayoutManager(this@AudioDetailWithExoAct)
            adapter = adapterComment
        }
    }

    /**
     * Shown after a join request to a private library. It tells the user that the request was sent
     * rather than granted.
     */
    private fun dialogInfo() {
        val strTitle = getString(R.string.label_thanks)
        val strMessage = getString(R.string.label_request_join_epustaka_member_desc)
        val strSingleChoice = getString(R.string.label_close)
        val dialog = BottomSheetInfo.newInstance(strTitle, strMessage, strSingleChoice)
        dialog.setListener(InfoDialogListener(dialog))
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Shown to a joined user whose status is 0, meaning the membership is still waiting.
     */
    private fun dialogCannotPlay() {
        val strTitle = getString(R.string.label_audio)
        val strMessage = getString(R.string.message_play_membership_in_queue)
        val strSingleChoice = getString(R.string.label_close)
        val dialog = BottomSheetInfo.newInstance(strTitle, strMessage, strSingleChoice)
        dialog.setListener(CannotPlayDialogListener(dialog))
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun getResponse() {
        viewModel.epustakaResponse.observe(this) {
            when (it.code) {
                7 -> {
                    val res = it.response as EpustakaAvailableModel

                    // The library found by the lookup becomes the context for the detail request,
                    // and its privacy flag is kept.
                    epustakaId = res.data.id
                    isPrivate = res.data.epustakaIsprivate

                    getMultimediaDetail()
                }
                0 -> {
                    binding.pbLoading.pbLoading.visibility = View.GONE
                    val res = it.response as String
                    when {
                        // A plain "404" means no public library holds the item. The media is
                        // treated as private and the detail is still requested. A "401" anywhere
                        // in the text logs the user out.
                        res.equals("404") -> {
                            isPrivate = true
                            getMultimediaDetail()
                        }
                        res.contains("401") -> {
                            val strMsg = this.getString(R.string.message_user_not_logged_in)
                            toast(this, strMsg)
                            finish()

                            val intent = Intent(this, IntroAct::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                        else -> {
                            // For any other error the message is shown, and the detail is still
                            // requested without a library id.
                            toast(this, res)
                            getMultimediaDetail()
                        }
                    }
                    log("Err", res)
                }
            }
        }

        viewModel.response.observe(this) {
            when (it.code) {
                1 -> {
                    val res = it.response as DetailMultimediaModel
                    // `mediaModel` and the membership fields are assigned before
                    // `handleResponseDetailAudio`, `initSeekBar` and later clicks read them. The
                    // comment list is requested only after the detail succeeds.
                    mediaModel = res.data
                    isPrivate = res.data.epustaka?.epustakaIsPrivate ?: false
                    hasJoin = res.data.epustaka?.hasJoin ?: false
                    memberStatus = res.data.epustaka?.memberStatus
                    epustakaCollectionId = res.data.epustakaCollectionId
                    binding.pbLoading.pbLoading.visibility = View.GONE
                    binding.nvContent.visibility = View.VISIBLE

                    handleResponseDetailAudio(res)
                    initSeekBar()
                    viewModelComment.getCommentList(2, "AUDIO", mediaId.toString())
                }
                0 -> {
                    binding.pbLoading.pbLoading.visibility = View.GONE
                    val res = it.response as String
                    when {
                        // Here a 404 means the media itself is missing, so the screen closes. The
                        // availability handler above does not close the screen on a 404.
                        res.equals("404") -> {
                            val strMsg =
                                this.getString(R.string.label_audio_not_available)
                            toast(this, strMsg)
                            finish()
                        }
                        res.contains("401") -> {
                            val strMsg = this.getString(R.string.message_user_not_logged_in)
                            toast(this, strMsg)
                            finish()

                            val intent = Intent(this, IntroAct::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                        else -> {
                            toast(this, res)
                        }
                    }
                    log("Err", res)
                }
            }
        }

        // Codes follow the request ids passed to the comment view model: 2 is the list, 3 is
        // add, 7 is delete, and 6 is report. Codes 4 and 5 only toast success.
        viewModelComment.response.observe(this) {
            when (it.code) {
                2 -> {
                    val res = it.response as CommentModelNew
                    val list = res.data

                    if (list.isNullOrEmpty()) {
                        hiddenListComment(true)
                    } else {
                        hiddenListComment(false)
                        binding.tvComment.text =
                            getString(
                                R.string.label_comment,
                                res.meta?.total.toString()
                            )
                        adapterComment.setDatas(list)
                    }
                }
                // Code 3 is a completed add and code 7 a completed delete. The list is fetched
                // again so the count and items match the server, after the optimistic removal in
                // onYes. Only an add hides the comment entry; a delete keeps it shown.
                3, 7 -> {
                    val msg = this.getString(R.string.message_success)
                    toast(this, msg)
                    hiddenMakeComment(it.code == 3)
                    bottomSheetInput?.dismiss()

                    viewModelComment.getCommentList(2, "AUDIO", mediaId.toString())
                }
                4 -> {
                    val msg = this.getString(R.string.message_success)
                    toast(this, msg)
                }
                5 -> {
                    val msg = this.getString(R.string.message_success)
                    toast(this, msg)
                }
                6 -> {
                    val strMsg =
                        resources.getString(
                            R.string.comment_reported_successfully
                        )
                    val v: View = findViewById(android.R.id.content)
                    snackBar(this, v, strMsg)
                }
                0 -> {
                    binding.pbLoading.pbLoading.visibility = View.GONE
                    log("Err", it.response as String)
                }
            }
        }

        // Handles join requests sent with code 8.
        bookViewModel.borrowResponse.observe(this) {
            when (it.code) {
                8 -> {
                    // Asks for the detail again so that `hasJoin` and `memberStatus` pick up the
                    // new membership. The privacy check below still reads the previous
                    // `mediaModel`, because the reload has not returned yet.
                    getMultimediaDetail()
                    if (mediaModel.epustaka?.epustakaIsPrivate == true) {
                        dialogInfo()
                    } else {
                        val res = it.response as JoinMemberEpustaka
                        toast(this, res.data?.message!!)
                    }
                }
                0 -> {
                    val response = it.response
                    // An error body is read as a JSON object whose `error` holds a numeric
                    // `status` and a `message` object with an `error` string. Any other shape or a
                    // parse failure falls back to the generic network message.
                    if (response is ResponseBody) {

                        val responseBody = response.byteStream()
                        val reader =
                            InputStreamReader(responseBody, Charsets.UTF_8).buffered().readText()

                        try {
                            val errorBody = JSONObject(reader).getJSONObject("error")
                            val code = errorBody.getInt("status")
                            val errorMessage = errorBody.getJSONObject("message")
                            val message = errorMessage.getString("error")

                            toast(this, message)

                            // A status of 409 refreshes the detail so that the membership shown
                            // matches the server.
                            if (code == 409) {
                                getMultimediaDetail()
                            }
                        } catch (e: Exception) {
                            toast(
                                this,
                                this.getString(R.string.message_network_problem_occurred)
                            )
                        }
                    } else if (response is String) {
                        toast(this, response)
                    } else {
                        toast(
                            this,
                            this.getString(R.string.message_network_problem_occurred)
                        )
                    }
                }
            }
        }

        dlsViewModel.responseDLS.observe(this@AudioDetailWithExoAct){
            // The stored DLS password is cleared before any result code is handled.
            PreferenceManager.instance.putString("dls_password","")
            when (it.code) {
                -2, 0 -> {
                    rollbackMode(activity, layoutMdlsBinding, it.response as String)
                }
                55 -> {
                    // Playback is stopped before the mode is rolled back or the login is switched.
                    stop()
                    if(it.response is BaseErrorApi) {
                        val message = (it.response as BaseErrorApi).errorsMetaBody?.message.toString()
                        rollbackMode(activity, layoutMdlsBinding, message)
                    }else {
                        handleLoginSwitch(activity, it.response as LoginSwitchModel)
                    }
                 }
                66 -> handleCheckEmail(
                    activity,
                    layoutMdlsBinding,
                    dlsViewModel,
                    it.response as CheckEmailModel
                )
                201 -> {
                    toast(activity, "Please confirm your email.")

                    // Every preference is cleared except the network mode and the base host, which
                    // are read first and written back after the clear. Then the Google account is
                    // signed out and the intro starts in a fresh task.
                    val currentNetworkModel = PreferenceManager.instance.getInt("network_mode", 1)
                    val currentBaseUrl =
                        PreferenceManager.instance.getString("base_url_host", "")
                    PreferenceManager.basePreference.edit().clear().apply()

                    GlobalApp.instance?.googleSignOut()

                    PreferenceManager.instance.putInt("network_mode", currentNetworkModel)
                    PreferenceManager.instance.putString("base_url_host", currentBaseUrl!!)

                    val intent = Intent(this, IntroAct::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }

        // Stores the connection status globally, then refreshes the connection display on the UI
        // thread.
        dlsViewModel.connResponse.observe(this@AudioDetailWithExoAct){
            GlobalApp.connectionStatus = it!!
            runOnUiThread {
                observeConnectionLiveData(activity)
            }
        }

        // Only failures of the QR action log are handled. A "401" logs out, and anything else is
        // shown and logged.
        qrScanViewModel.response.observe(this) {
            when (it.code) {
                0 -> {
                    val response = it.response
                    if (response is String) {
                        if (response.contains("401")) {
                            val strMsg = this.getString(R.string.message_user_not_logged_in)
                            toast(this, strMsg)
                            finish()

                            val intent = Intent(this, IntroAct::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }else {
                            toast(this, response)
                            log("Err", response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the header first, then the related list. An empty related list hides that whole
     * section instead of showing an empty row.
     */
    private fun handleResponseDetailAudio(it: DetailMultimediaModel) {
        initView(it.data)

        val listRelatedAudio = it.data.related_media as List<BaseModel>

        if (listRelatedAudio.isEmpty()) {
            hiddenListRelatedAudio()
        } else {
            adapterRelatedAudio.setDatas(listRelatedAudio)
            adapterRelatedAudio.notifyItemRangeChanged(0, listRelatedAudio.size)
        }
    }

    /**
     * Shows or hides the comment list. The all-comments button is set to gone in both branches.
     */
    private fun hiddenListComment(hide: Boolean) {
        if (hide) {
            binding.rvComment.visibility = View.GONE
            binding.btnAllComment.visibility = View.GONE
        } else {
            binding.rvComment.visibility = View.VISIBLE
            binding.btnAllComment.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the tap-to-comment row together with its companion view `vClickComment`.
     */
    private fun hiddenMakeComment(isGone: Boolean) {
        if (isGone) {
            binding.llClickComment.visibility = View.GONE
            binding.vClickComment.visibility = View.GONE
        } else {
            binding.llClickComment.visibility = View.VISIBLE
            binding.vClickComment.visibility = View.VISIBLE
        }
    }

    private fun hiddenListRelatedAudio() {
        binding.llRelatedAudio.visibility = View.GONE
    }

    /**
     * `root` tells which part was tapped. For comments: 1 opens the sender's profile, 5 edits, 4
     * opens the report menu, 6 asks to delete and 7 opens the thread. For related audio, -1 is
     * used. `pos` indexes `listData` of the matching adapter.
     */
    override fun onClick(pos: Int, root: Int) {
        when (root) {
            1 -> {
                val data = adapterComment.listData[pos] as Comment
                val userId = data.sender?.id
                val intent = Intent(this, ProfileAct::class.java)
                startActivity(intent.putExtra("user_id", userId))
            }
            5 -> {
                val data = adapterComment.listData[pos] as Comment
                dialogComment(true, data.comment, data)
            }
            4 -> {
                val data = adapterComment.listData[pos] as Comment

                // A comment already reported only shows a toast, so it cannot be reported twice
                // from this list.
                if (data.hasReport == true) {
                    val strMsg = getString(R.string.label_you_have_reported)
                    toast(this, strMsg)
                } else {
                    showOptionMenu(pos)
                }
            }
            6 -> {
                val data = adapterComment.listData[pos] as Comment
                val name = data.sender?.name.toString()

                callConfirmDialog(name, pos, data.id.toString())
            }
            7 -> {
                val data = adapterComment.listData[pos] as Comment

                val intent = Intent(this, DetailCommentAct::class.java)
                intent.putExtra("media_id", mediaId)
                intent.putExtra("object_type", "AUDIO")
                intent.putExtra("comment", data)
                startActivity(intent)
            }
            -1 -> {
                PreferenceManager.instance.putString("qr_action_type", "OPEN_RELATED_CONTENT")
                inputActivityLog()
                val data = adapterRelatedAudio.listData[pos] as MediaModel
                // After a 2000 ms delay, this screen restarts itself with the related item's id.
                // Action and data are cleared so that `fromActionView` does not parse the old deep
                // link again. The old resume position is removed so that the new item does not
                // start from it. Other extras, such as `epustaka_id`, stay on the reused intent.
                lifecycleScope.launch {
                    delay(2000)
                    val intent = intent
                    intent.action = null
                    intent.data = null
                    intent.removeExtra("media_current_progress")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    overridePendingTransition(0, 0)
                    finish()
                    overridePendingTransition(0, 0)
                    intent.putExtra("media_id", data.id)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Asks before deleting a comment. On confirm, the row is removed from the adapter at once,
     * before the server replies. The count label then shows the remaining size, and the delete
     * request goes out with code 7.
     */
    private fun callConfirmDialog(strName: String, pos: Int, id: String) {
        val strTitle = getString(R.string.label_delete_comment)
        val strMessage = getString(R.string.label_delete_comment_confirm)
        val strSingleChoice = getString(R.string.label_delete)
        val strNeutral = getString(R.string.label_cancel)
        bottomSheetConfirm = BottomSheetConfirm.newInstance(
            strTitle, strMessage,
            strSingleChoice, strNeutral
        )

        bottomSheetConfirm?.setListener(object :
            BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                adapterComment.deleteItem(pos)
                hiddenMakeComment(false)
                binding.tvComment.text =
                    getString(
                        R.string.label_comment_1,
                        adapterComment.listData.size.toString()
                    )

                val json = JsonObject()
                json.addProperty("id", id)
                viewModelComment.deleteComment(7, json)

                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }

            override fun onCancel() {
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }
        })

        bottomSheetConfirm?.show(supportFragmentManager, bottomSheetConfirm?.tag)
    }

    /**
     * Re-reads the extras and runs the local progress lookup again. The detail request is not
     * repeated here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initExtras()
    }

    /**
     * Called by the base player with the current position. It posts that position to history and
     * stores a local row, which `initAudioExoStart` later reads to resume.
     */
    override fun saveDuration(id: String, duration: Long, position: Long, status: Int) {
        val model = MediaTable(id, position, 0, duration)
        multimediaHistory(position.toInt())
        mediaLocalViewModel.insert(model)
    }

    /**
     * Posts progress with request code 6, but only after the detail response has supplied
     * `epustakaCollectionId`. Before that, the call does nothing.
     */
    private fun multimediaHistory(progress: Int) {
        if (epustakaCollectionId != null) {
            val json = JsonObject()
            json.addProperty("epustaka_collection_id", epustakaCollectionId)
            json.addProperty("user_id", PreferenceManager.instance.getString("user_id", ""))
            json.addProperty("progress", progress)

            viewModel.collectionAccessHistory(6, json)
        }
    }

    /**
     * Anchors the popup to the flag icon of that row. The row must currently be laid out, because
     * `findViewHolderForLayoutPosition` returns null for an unbound position and the `!!` would
     * then throw.
     */
    private fun showOptionMenu(pos: Int) {
        val view =
            binding.rvComment.findViewHolderForLayoutPosition(pos)!!.itemView

        val ivFlag = view.findViewById<View>(R.id.iv_flag)

        setPopupMenu(this@AudioDetailWithExoAct, ivFlag, R.menu.menu_report) {
            if (it.itemId == R.id.menu_report) {
                callChoiceDialog(pos)
            }
        }
    }

    /**
     * Offers four fixed report reasons. The selected position is passed back to `onYes` and mapped
     * to the matching reason text.
     */
    private fun callChoiceDialog(pos: Int) {
        val strTitle = getString(R.string.label_report_comment)
        val strSubTitle = getString(R.string.label_report_comment_sub)
        val strMessage = getString(R.string.label_report_comment_desc)
        val strReason1 = resources.getString(R.string.report_reason_review_1)
        val strReason2 = resources.getString(R.string.report_reason_review_2)
        val strReason3 = resources.getString(R.string.report_reason_review_3)
        val strReason4 = resources.getString(R.string.report_reason_review_4)
        val strPositive = getString(R.string.label_report)
        val strNegative = getString(R.string.label_cancel)
        bottomSheetWithChoice = BottomSheetWithChoiceCustom.newInstance(
            strTitle, strSubTitle, strMessage,
            strReason1, strReason2, strReason3, strReason4,
            strPositive, strNegative, 5
        )

        bottomSheetWithChoice?.setListener(object :
            BottomSheetWithChoiceCustom.OnClickListener {
            override fun onYes(selectedItemPosition: Int, selectedItem: Int) {
                val data = adapterComment.listData[pos] as Comment
                // The comment is marked as reported locally before the request is sent, so a
                // second tap on its flag only shows a toast.
                data.hasReport = true

                adapterComment.notifyItemRangeChanged(0, adapterComment.itemCount)

                when (selectedItemPosition) {
                    1 -> {
                        reportComment(data.id.toString(), resources.getString(R.string.report_reason_review_1))
                    }
                    2 -> {
                        reportComment(data.id.toString(), resources.getString(R.string.report_reason_review_2))
                    }
                    3 -> {
                        reportComment(data.id.toString(), resources.getString(R.string.report_reason_review_3))
                    }
                    4 -> {
                        reportComment(data.id.toString(), resources.getString(R.string.report_reason_review_4))
                    }
                }

                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }

            override fun onCancel() {
                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }
        })

        bottomSheetWithChoice?.show(
            supportFragmentManager,
            bottomSheetWithChoice?.tag
        )
    }

    /**
     * Sends the report with request code 6. A success is answered with a snackbar in the comment
     * observer.
     */
    private fun reportComment(id: String, reason: String) {
        val json = JsonObject()
        json.addProperty("comment_id", id)
        json.addProperty("reason", reason)

        viewModelComment.reportComment(6, json)
    }

    /**
     * A stored local row wins over the intent's position. If its id matches `mediaId`, the item
     * resumes from the stored progress. If it belongs to another id, nothing is played. With no
     * row, the intent's position is used, and resume is turned on only when it is above 0. A
     * missing file URL shows a snackbar instead of playing.
     */
    private fun initAudioExoStart(data: MediaModel) {
        if (mediaLocalModel != null) {
            if (mediaId == mediaLocalModel?.id) {
                if (data.mediaFileUrl.isNullOrEmpty()) {
                    val strMsg = getString(R.string.label_audio_url_not_found)
                    val v: View = findViewById(android.R.id.content)
                    snackBar(this, v, strMsg)
                } else {
                    val song = ASong(
                        mediaId,
                        data.mediaTitle,
                        data.mediaThumbnailUrl,
                        data.authorName.toString(),
                        data.mediaFileUrl,
                        3,
                        secondsToTime(data.mediaDuration ?: 0),
                        data.categoryName,
                        mediaLocalModel?.mediaCurrentProgressPlay ?: 0L,
                        201,
                        true,
                        null
                    )

                    // The player is given a one-item queue holding this song.
                    val aSong = ArrayList<ASong>()
                    aSong.add(song)
                    play(aSong, song)

                    songViewModel()
                }
            }
        } else {
            if (data.mediaFileUrl.isNullOrEmpty()) {
                val strMsg = getString(R.string.label_audio_url_not_found)
                val v: View = findViewById(android.R.id.content)
                snackBar(this, v, strMsg)
            } else {
                val song = ASong(
                    mediaId,
                    data.mediaTitle,
                    data.mediaThumbnailUrl,
                    data.authorName.toString(),
                    data.mediaFileUrl,
                    3,
                    secondsToTime(data.mediaDuration!!),
                    data.categoryName,
                    mediaCurrentProgress,
                    201,
                    mediaCurrentProgress > 0,
                    null
                )

                val aSong = ArrayList<ASong>()
                aSong.add(song)
                play(aSong, song)

                songViewModel()
            }
        }
    }

    /**
     * Dialog texts depend on privacy and status. Private with status 3 asks for renewal, and other
     * private statuses ask to join. Public uses the library name as the title when present. Its
     * description and button read "join" for a null status and "extend" for any other. It reads
     * `mediaModel`, so it needs the detail response first.
     */
    private fun joinMemberDialog(memberStatus: Int?, epustakaId: String?) {
        val title = when (isPrivate) {
            true -> {
                when (memberStatus) {
                    3 -> getString(R.string.label_request_renewal_membership)
                    else -> getString(R.string.request_join_member_pustaka)
                }
            }
            false -> {
                mediaModel.epustaka?.epustakaName
                    ?: when (memberStatus) {
                        null -> getString(R.string.label_member_join_epustaka)
                        else -> getString(R.string.label_request_renewal_membership)
                    }
            }
        }

        val desc = when (isPrivate) {
            true -> {
                when (memberStatus) {
                    3 -> getString(R.string.label_request_renewal_membership_desc)
                    else -> getString(R.string.request_join_member_pustaka_desc)
                }
            }
            false -> {
                when (memberStatus) {
                    null -> getString(R.string.label_member_join_epustaka_desc)
                    else -> getString(R.string.label_request_renewal_membership_desc)
                }
            }
        }

        val btnYes = when (isPrivate) {
            true -> {
                when (memberStatus) {
                    3 -> getString(R.string.label_request_extend)
                    else -> getString(R.string.request_join)
                }
            }
            false -> {
                when (memberStatus) {
                    null -> getString(R.string.label_join)
                    else -> getString(R.string.label_request_extend)
                }
            }
        }

        val btnNo = getString(R.string.label_cancel)
        // A second tap within one second shows no second dialog, because the flag is still set.
        if (!isJoinDialogVisible) {
            isJoinDialogVisible = true
            val dialog = BottomSheetWithLogo.newInstance(
                title, desc, btnYes, btnNo,
                mediaModel.epustaka?.epustakaLogo, mediaModel.epustaka?.epustakaName
            )
            dialog.isCancelable = false
            dialog.setListener(object :
                BottomSheetWithLogo.OnClickListener {
                override fun onYes() {
                    joinMemberELibrary(epustakaId)
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, dialog.tag)

        }
        // The flag is cleared one second after every call, whether or not a dialog was shown by
        // that call.
        Handler(Looper.getMainLooper()).postDelayed({
            isJoinDialogVisible = false
        }, 1000)
    }

    /**
     * Sends a join request with code 8 that holds the library id and a one-element array with the
     * current user id. `borrowResponse` handles the result.
     */
    private fun joinMemberELibrary(epustakaId: String?) {
        val arrUser = JsonArray()
        arrUser.add(PreferenceManager.instance.getString("user_id", ""))

        val json = JsonObject()
        json.addProperty("epustaka_id", epustakaId)
        json.add("user_ids", arrUser)
        bookViewModel.joinMemberELibrary(8, json)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back from a deep link or a notification opens the landing page with `load_type` 122,
        // because there may be no screen of this app behind this one.
        if (!fromActionView && !fromNotification) {
            finish()
        } else {
            val i = Intent(this, LandingPageAct::class.java)
            i.putExtra("load_type", 122)
            startActivity(i)
            finish()
        }
    }

    /**
     * Sets up the DLS bar and its toolbar state. It needs `layoutMdlsBinding` from `setLayout`.
     */
    private fun initView() {
        setupDLSBar(activity, layoutMdlsBinding, dlsViewModel)
        updateDLSToolbar(activity, layoutMdlsBinding)
    }

    /**
     * Subscribes to app-wide notifications, keeping the subscription in `compositeDisposable` so
     * that `onDestroy` can clear it. A revoked token logs the user out, and a DLS UDP check is
     * passed to its handler.
     */
    private fun initNotify() {
        getNotify(compositeDisposable) {
            when (it.getTAG()) {
                "TokenRevoke" -> {
                    val model = it.response as ErrorModel
                    toast(this, model.error.message.toString())
                    toIntro()
                }
                "check_dls_udp" -> handleCheckDLSUDP(it, activity, layoutMdlsBinding, dlsViewModel)
            }
        }
    }
    /**
     * Clears the notification subscription and stops the player service when this screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        stopService()
        reclaimMemory()
    }

    /**
     * Saves five preference values, signs out of Google, clears all preferences, and writes the
     * five values back. The saved user id is written under `first_open_schoolservice_userid`, not
     * `user_id`, so the user ends up logged out. The task is then removed and the intro is
     * started.
     */
    private fun toIntro() {
        val preferenceManager = PreferenceManager.instance

        val networkMode = preferenceManager.getInt("network_mode", 1)
        val baseUrl = preferenceManager.getString("base_url_host", "")
        val dlsBaseUrl = preferenceManager.getString("dls_base_url_host", "")
        val firstOpen = preferenceManager.getBool("first_open_schoolservices", false)
        val firstOpenUserid = preferenceManager.getString("user_id", "")

        GlobalApp.instance?.googleSignOut()
        PreferenceManager.basePreference.edit().clear().apply()

        preferenceManager.putInt("network_mode", networkMode)
        preferenceManager.putString("base_url_host", baseUrl!!)
        preferenceManager.putString("dls_base_url_host", dlsBaseUrl!!)
        preferenceManager.putBoolean("first_open_schoolservices", firstOpen)
        preferenceManager.putString("first_open_schoolservice_userid", firstOpenUserid!!)

        finishAndRemoveTask()

        startActivity(Intent(this, IntroAct::class.java))
    }

    /**
     * Sends the QR action log with code 9, using the action type stored just before by the caller.
     * It runs only when `qrStatus` is true. It then needs `epustakaCId`, `locationInfo` and a
     * stored action type, because each is unwrapped with `!!`.
     */
    internal fun inputActivityLog() {
        val type = PreferenceManager.instance.getString("qr_action_type", "")
        if (qrStatus)
            qrScanViewModel.updateActionLogs(
                9,
                contentType.toString(),
                epustakaCId!!,
                type!!,
                "QR",
                locationInfo!!
            )
    }

    private fun dialogPrivat() {
    }

    companion object
}
