/*
 * Builds a shareable "story" card for a book and exports it as an image. The activity reads intent
 * extras, fills a profile header, and shows either the book's title and author or a chapter or
 * page line. The user can cycle the card's background colour and font, then capture vShareStory as
 * a bitmap, store it and hand it to a share intent. setupUI must call initExtras before initView,
 * because the view setup reads the fields that initExtras fills. Sharing waits for the first
 * layout pass, and on versions before Android R it also waits for write permission.
 */
package mam.reader.ilibrary.share

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.MocoHelpers
import com.zalvivio.core.utils.colorCollection
import com.zalvivio.core.utils.configViewBackgroundTintHelper
import com.zalvivio.core.utils.configViewLightOrDarkHelper
import com.zalvivio.core.utils.fontCollection
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.getBitmapFromView
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.storeScreenShot
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.transitionFade
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel

import java.text.SimpleDateFormat
import java.util.Locale

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityShareStoryBinding

class ShareStoryAct : BaseBindingActivity() {

    private val binding: ActivityShareStoryBinding by viewBinding(
        createMethod = CreateMethod.INFLATE
    )
    companion object {

    }
    /**
     * A value of 1 shows the title and author group and 2 shows the chapter or page group. Any
     * other value, including the default 0, shows neither group and leaves font and colour changes
     * off those text views.
     */
    private var loadFrom: Int = 0
    /**
     * Assigned only when the extra is present. It is read only when loadFrom is 2, where it is
     * compared against "EPUB" and "PDF".
     */
    private lateinit var loadType: String
    /**
     * initViewProfile reads this unconditionally, so the launching intent must carry book_model or
     * the lateinit access throws.
     */
    private lateinit var bookModel: BookModel
    private lateinit var currentChapterOrPage: String
    private var hideActionBar = false
    /**
     * Assigned only in changeFont.
     */
    private lateinit var typeFace: Typeface
    /**
     * An ARGB int applied to three backgrounds. The value -1 is opaque white.
     */
    private var currentColor = 0
    /**
     * The index of the next colour to apply, from 0 up to the collection size. Reaching the size
     * triggers the reset branch in changeBackground.
     */
    private var currentColorSelection = 0
    /**
     * The index of the font applied on the next tap, wrapping back to 0 after the last font.
     */
    private var currentFontSelection = 0
    /**
     * Becomes true after the first global layout of vShareStory, and the upload button checks it
     * before capturing.
     */
    private var isReadyShare = false
    /**
     * The request code sent with the permission request and matched in onRequestPermissionsResult.
     */
    private var requestWritePermission = 1


    override fun setLayout(): View {
        return binding.root
    }

    override fun statusBarColor(): Int {
        return 0
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(binding.incToolbar.toolbar.id, true, getString(R.string.label_share_story),
            android.R.color.white, 4.0f)
        initExtras()
        initView()
        initOnClick()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each extra is read only if present. An absent extra leaves its field at its default, or
     * unset for lateinit fields.
     */
    private fun initExtras() {
        if(intent != null) {
            if(intent.hasExtra("load_from")) {
                loadFrom = intent.getIntExtra("load_from", 0)
            }
            if(intent.hasExtra("load_type")) {
                loadType = intent.getStringExtra("load_type") ?: ""
            }
            if(intent.hasExtra("book_model")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed overload exists from TIRAMISU onward, and the !! throws if the
                    // extra cannot be read as a BookModel.
                    bookModel = intent.getSerializableExtra("book_model", BookModel::class.java)!!
                }else{
                    // On older versions the untyped call returns Serializable, so the cast throws
                    // if the extra holds another type.
                    @Suppress("DEPRECATION") val model = intent.getSerializableExtra("book_model")
                    bookModel = model as BookModel
                }
            }
            if(intent.hasExtra("current_chapter_or_page")) {
                currentChapterOrPage = intent.getStringExtra("current_chapter_or_page") ?: ""
            }
        }
    }

    private fun initView() {
        initViewProfile()
        initShareStoryOnly()
        onViewReady()
    }

    private fun initViewProfile() {
        // The stored username is passed to the avatar loader and also shown as the profile name.
        // Both preference reads fall back to an empty string.
        loadAvatar(PreferenceManager.getInstance().getString("avatar_url", ""), binding.ivAvatar,
            PreferenceManager.getInstance().getString("username", ""))
        binding.tvProfileName.text = PreferenceManager.getInstance().getString("username", "")
        binding.tvShare.text = getString(R.string.label_share_story_from, getAppName())
        // The header's tint and text shading are derived from the book's cover URL through the
        // shared helpers.
        configViewBackgroundTintHelper(bookModel.coverUrl, binding.vProfile)
        configViewLightOrDarkHelper(bookModel.coverUrl, binding.tvProfileName)
        configViewLightOrDarkHelper(bookModel.coverUrl, binding.tvShare)
    }

    private fun initShareStoryOnly() {
        binding.groupStoryOnly.visibility = View.VISIBLE
        binding.vShareStory.setScrolling(false)
        loadImage(bookModel.coverUrl, binding.ivCoverBookStoryOnly, R.drawable.ic_moco_placeholder_book)
        // Only mode 1 shows title and author, mode 2 shows the chapter or page line, and any other
        // mode shows only the cover.
        if(loadFrom == 1) {
            binding.groupBookTitleStoryOnly.visibility = View.VISIBLE
            // Longer titles get smaller title and author text
            if(bookModel.bookTitle!!.length > 88) {
                // The checks run longest first. A 50-character title fails >88 and >66, matches
                // >44, and gets 18dp title and 12dp author text. Titles of 22 characters or fewer
                // keep the layout's sizes. Sizes are passed as COMPLEX_UNIT_PX because
                // getDimension already returns pixels.
                binding.tvBookTitleStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_14dp))
                binding.tvBookAuthorStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_10dp))
            }else if(bookModel.bookTitle!!.length > 66) {
                binding.tvBookTitleStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_16dp))
                binding.tvBookAuthorStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_10dp))
            }else if(bookModel.bookTitle!!.length > 44) {
                binding.tvBookTitleStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_18dp))
                binding.tvBookAuthorStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_12dp))
            }else if(bookModel.bookTitle!!.length > 22) {
                binding.tvBookTitleStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_20dp))
                binding.tvBookAuthorStoryOnly.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.distance_14dp))
            }
            binding.tvBookTitleStoryOnly.text = bookModel.bookTitle ?: ""
            // authorName is preferred, with bookAuthor as the fallback and an empty string if both
            // are null.
            binding.tvBookAuthorStoryOnly.text =
                getString(R.string.label_author_book_share_story, bookModel.authorName ?: bookModel.bookAuthor ?: "")
        }else{
            if(loadFrom == 2) {
                binding.groupChapterStoryOnly.visibility = View.VISIBLE
                // An EPUB shows the value as a chapter and a PDF as a page. Any other type leaves
                // the line empty.
                binding.tvChapterOrPageStoryOnly.text = when {
                    loadType == "EPUB" -> {
                        getString(R.string.label_current_chapter_share_story, currentChapterOrPage)
                    }
                    loadType == "PDF" -> {
                        getString(R.string.label_current_page_share_story, currentChapterOrPage)
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
        configCoverBackground()
    }

    private fun configCoverBackground() {
    }

    private fun onViewReady() {
        // The listener removes itself on its first callback, so it runs once. From then on the
        // upload button lets the capture proceed, since vShareStory has been laid out.
        binding.vShareStory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.vShareStory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                isReadyShare = true
            }
        })
    }

    private fun getAppName(): String {
        val appName = getApplicationName(this)
        // The match ignores case, so a name such as "iLibrary" becomes "iLibrary.id". Other names
        // pass through unchanged.
        return if(appName.contains("ilibrary", true))
            "$appName.id"
        else appName
    }

    private fun initOnClick() {
        // From Android R onward the capture goes straight to shareStory. Older versions need
        // WRITE_EXTERNAL_STORAGE first. If it is missing, the request is made and sharing
        // continues in onRequestPermissionsResult.
        binding.incToolbar.btnUpload.setOnClickListener {
            if(isReadyShare) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    shareStory()
                } else {
                    if (MocoHelpers.getInstance().isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        shareStory()
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestWritePermission)
                    }
                }
            }else{
                // Tapping before the first layout pass only shows this message, and nothing is
                // captured.
                snackBar(this, findViewById(android.R.id.content), "Still preparing view")
            }
        }
        binding.cardViewStoryOnly.setOnClickListener {
            showHideActionBar()
        }
        binding.btnChangeBackground.setOnClickListener {
            changeBackground()
        }
        binding.btnChangeFont.setOnClickListener {
            changeFont()
        }
    }

    private fun shareStory() {
        // The bitmap arrives through the callback. The file is named "share_" plus a
        // yyyyMMdd_HHmmss timestamp in the default locale and stored under the app name. The
        // returned path is then shared along with the package name.
        getBitmapFromView(binding.vShareStory, this, onResultCaptureScreen = { bitmap ->
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis())
            val path = storeScreenShot(bitmap, "share_$timeStamp", getApplicationName(this))
            FileUtils.getInstance().shareImageContent(this, path, applicationContext.packageName)
        })
    }

    private fun showHideActionBar() {
        // The flag flips on every tap of the card. INVISIBLE keeps the app bar's space, so the
        // card does not move when the bar hides.
        hideActionBar = !hideActionBar
        transitionFade(binding.root, binding.appbarShareStory)
        if(hideActionBar) binding.appbarShareStory.visibility = View.INVISIBLE else binding.appbarShareStory.visibility = View.VISIBLE
    }

    /**
     * With n colours, taps 1 to n apply colours 0 to n-1 with white text. Tap n+1 resets to white
     * with colorText text, and the next tap starts again at colour 0. So a full cycle is n+1 taps,
     * for example 4 taps with 3 colours.
     */
    private fun changeBackground() {
        if(currentColorSelection < colorCollection().size) {
            currentColor = Color.parseColor(colorCollection()[currentColorSelection])
            currentColorSelection += 1
            if(loadFrom == 1) {
                binding.tvBookTitleStoryOnly.setTextColor(-1)
                binding.tvBookAuthorStoryOnly.setTextColor(-1)
            }else{
                if(loadFrom == 2) {
                    binding.tvHasBeenReadStoryOnly.setTextColor(-1)
                    binding.tvChapterOrPageStoryOnly.setTextColor(-1)
                }
            }
        }else{
            currentColorSelection = 0
            currentColor = -1
            if(loadFrom == 1) {
                binding.tvBookTitleStoryOnly.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                binding.tvBookAuthorStoryOnly.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            }else{
                if(loadFrom == 2) {
                    binding.tvHasBeenReadStoryOnly.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                    binding.tvChapterOrPageStoryOnly.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                }
            }
        }
        // The root, the captured card and the control card all get the same colour, so the
        // exported image matches what the screen shows.
        binding.root.setBackgroundColor(currentColor)
        binding.vShareStory.setBackgroundColor(currentColor)
        binding.vBackgroundControl.setCardBackgroundColor(currentColor)
    }

    private fun changeFont() {
        // The current index is applied first and then advanced. At the last index the last font is
        // applied and the index wraps to 0, so 3 fonts cycle as 0, 1, 2, 0.
        if(currentFontSelection < (fontCollection(this).size - 1)) {
            typeFace = fontCollection(this)[currentFontSelection]
            currentFontSelection += 1
        }else{
            typeFace = fontCollection(this)[currentFontSelection]
            currentFontSelection = 0
        }
        // The header views always take the font. The title, author or chapter views take it only
        // in mode 1 or 2.
        binding.tvProfileName.typeface = typeFace
        binding.tvShare.typeface = typeFace
        if(loadFrom == 1) {
            binding.tvBookTitleStoryOnly.typeface = typeFace
            binding.tvBookAuthorStoryOnly.typeface = typeFace
        }else{
            if(loadFrom == 2) {
                binding.tvHasBeenReadStoryOnly.typeface = typeFace
                binding.tvChapterOrPageStoryOnly.typeface = typeFace
            }
        }
        // tvFont also takes the chosen typeface.
        binding.tvFont.typeface = typeFace
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == requestWritePermission) {
            // Only one permission is requested, so checking the first result is enough. An empty
            // result array is treated as a denial.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The storage directory named after the app is created before the capture is
                // written.
                FileUtils.getInstance().createDirectories(getApplicationName(this))
                shareStory()
            }else{
                toast(this, getString(R.string.failed_invalid_path))
            }
        }
    }

}
