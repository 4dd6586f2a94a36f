/*
 * An Android screen that shows a quote from a book as a styled card and exports that card as a
 * shared image. setupUI reads the book and quote from the intent extras and fills the profile and
 * quote views, sizing the text by its length. It then waits for the first layout pass before it
 * allows sharing. The upload button turns vShareStory into a bitmap, stores it and passes the file
 * to the share helper; below Android R it first asks for write permission and continues in
 * onRequestPermissionsResult. The background and font buttons step through colorCollection and
 * fontCollection, using index fields kept across clicks.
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
import mam.reader.ilibrary.databinding.ActivityShareStoryQuotesBinding

class ShareStoryQuotesAct : BaseBindingActivity() {

    /**
     * Inflated on first access; setLayout returns its root, so this binding is the content view of
     * the whole screen.
     */
    private val binding: ActivityShareStoryQuotesBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Set only when the "quotes_of_story" extra is present, yet initShareStoryQuotes reads it
     * unconditionally, so callers must supply the extra.
     */
    private lateinit var quotesOfStory: String
    /**
     * Set only from the "book_model" extra; it is read unconditionally by both init methods and by
     * shareStory.
     */
    private lateinit var bookModel: BookModel
    /**
     * Request code passed to requestPermissions and compared again in onRequestPermissionsResult
     * to recognise this screen's storage request.
     */
    private var requestWritePermission: Int = 1
    private var hideActionBar = false
    /**
     * Index of the next colorCollection entry to apply; it runs from 0 up to the collection size,
     * where the next click resets it.
     */
    private var currentColorSelection = 0
    private var currentColor = 0
    /**
     * Index of the next fontCollection entry; it wraps to 0 after the last font is applied.
     */
    private var currentFontSelection = 0
    /**
     * Becomes true only after vShareStory's first global layout, so the card is never captured
     * before it has a size.
     */
    private var isReadyShare = false
    private lateinit var typeFace: Typeface

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Extras must be read before initView, because the profile and quote setup dereference
     * bookModel and quotesOfStory.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(
            binding.incToolbar.toolbar.id,
            true,
            getString(R.string.label_share_story),
            android.R.color.white,
            4f
        )
        initExtras()
        initView()
        initOnClick()
    }

    /**
     * Home triggers back navigation and still falls through to the superclass, whose result is
     * returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }

    private fun initExtras() {
        intent?.run {
            if (hasExtra("book_model")) {
                // API 33 adds a typed getSerializableExtra; older versions use the untyped call
                // and cast the result.
                bookModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent?.getSerializableExtra("book_model", BookModel::class.java) as BookModel
                } else {
                    intent?.getSerializableExtra("book_model") as BookModel
                }
            }

            if (hasExtra("quotes_of_story")) {
                // orEmpty turns a null string extra into "", so the later length checks never see
                // null.
                quotesOfStory = intent?.getStringExtra("quotes_of_story").orEmpty()
            }
        }
    }

    private fun initView() {
        initViewProfile()
        initShareStoryQuotes()

        onViewReady()
    }

    private fun initViewProfile() {
        val avatarURL = PreferenceManager.getInstance().getString("avatar_url", "")
        avatarURL.loadAvatar(binding.ivAvatar, PreferenceManager.getInstance().getString("username", ""))
        binding.tvProfileName.text = PreferenceManager.getInstance().getString("username", "")
        // The app name passed in here comes from getAppName, which may add a ".id" suffix.
        binding.tvShare.text = getString(R.string.label_share_story_quotes_from, getAppName())

        // init color
        bookModel.coverUrl.configViewBackgroundTintHelper(binding.vProfile)

        // Profile texts go through the same cover-based helper as the quote views, so the profile
        // block and the card are configured from the same cover.
        bookModel.coverUrl.configViewLightOrDarkHelper(binding.tvProfileName)
        bookModel.coverUrl.configViewLightOrDarkHelper(binding.tvShare)
    }

    private fun initShareStoryQuotes() {
        binding.groupStoryQuotes.visibility = View.VISIBLE
        binding.vShareStory.setScrolling(false)
        bookModel.coverUrl.loadImage(
            binding.ivCoverBookStoryQuotes,
            binding.cardViewStoryQuotes,
            R.drawable.ic_moco_placeholder_book
        )
        bookModel.coverUrl.configViewLightOrDarkHelper(binding.ivQuoteBookStoryQuotes)
        bookModel.coverUrl.configViewLightOrDarkHelper(binding.tvQuotes)
        bookModel.coverUrl.configViewLightOrDarkHelper(binding.vCoverBackgroundQuotes)

        // The tiers are checked from longest to shortest. For example, a 200-character quote fails
        // the >250 and >235 tests, passes >175 and gets 18dp; at 120 characters or fewer the size
        // from the layout stays. getDimension returns pixels, hence COMPLEX_UNIT_PX. finish() does
        // not return from this method, so the code below it still runs.
        if (quotesOfStory.length > 250) {
            toast(getString(R.string.label_limit_quotes))
            finish()
        } else if (quotesOfStory.length > 235) {
            binding.tvQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_16dp)
            )
        } else if (quotesOfStory.length > 175) {
            binding.tvQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_18dp)
            )
        } else if (quotesOfStory.length > 120) {
            binding.tvQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_20dp)
            )
        }

        binding.tvQuotes.text = getString(R.string.label_quotes_share_story, quotesOfStory)

        val bookTitle = bookModel.bookTitle.orEmpty()

        // Title tiers shrink the title and the author together. A 50-character title passes >44
        // and gets 22dp for the title and 12dp for the author; titles of 22 characters or fewer
        // keep the layout sizes.
        if (bookTitle.length > 110) {
            binding.tvBookTitleStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_16dp)
            )
            binding.tvBookAuthorStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_10dp)
            )
        } else if (bookTitle.length > 88) {
            binding.tvBookTitleStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_18dp)
            )
            binding.tvBookAuthorStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_10dp)
            )
        } else if (bookTitle.length > 66) {
            binding.tvBookTitleStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_20dp)
            )
            binding.tvBookAuthorStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_10dp)
            )
        } else if (bookTitle.length > 44) {
            binding.tvBookTitleStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_22dp)
            )
            binding.tvBookAuthorStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_12dp)
            )
        } else if (bookTitle.length > 22) {
            binding.tvBookTitleStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_24dp)
            )
            binding.tvBookAuthorStoryQuotes.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen.distance_14dp)
            )
        }

        binding.tvBookTitleStoryQuotes.text = bookModel.bookTitle ?: ""
        // The author falls back from authorName to bookAuthor to an empty string.
        binding.tvBookAuthorStoryQuotes.text = getString(R.string.label_author_book_share_story, bookModel.authorName ?: bookModel.bookAuthor ?: "")
    }

    private fun onViewReady() {
        // The listener removes itself on its first call, so the ready flag is set once and the
        // listener does not fire on every later layout.
        binding.vShareStory.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.vShareStory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                isReadyShare = true
            }
        })
    }

    private fun getAppName(): String {
        val formatter = this.getApplicationName()
        // The match ignores case, so any app name containing "ilibrary" gets ".id" appended.
        if (formatter.contains("ilibrary", true)) return "$formatter.id"
        return formatter
    }

    private fun initOnClick() {
        binding.incToolbar.btnUpload.setOnClickListener {
            if (isReadyShare) {
                // From Android R on, no storage permission is checked before sharing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    shareStory()
                } else if (MocoHelpers.getInstance()
                        .isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    shareStory()
                } else {
                    // Sharing is not started here; it resumes in onRequestPermissionsResult once
                    // the user answers.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        this.requestWritePermission
                    )
                }
            } else {
                // Shown when the button is tapped before the first layout has finished.
                snackBar(findViewById<View>(android.R.id.content), "Still preparing view")
            }
        }

        binding.cardViewStoryQuotes.setOnClickListener {
            showHideActionBar()
        }

        binding.cardViewStoryQuotesV21.setOnClickListener {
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
        // The capture is delivered through a callback, so the file is stored and shared inside it.
        // The timestamp in pattern yyyyMMdd_HHmmss names the file only when bookId is null.
        binding.vShareStory.getBitmapFromView(this) {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis())
            val createdFile =
                it.storeScreenShot(bookModel.bookId ?: "share_$timeStamp", this.getApplicationName())
            // The "app_id" preference is passed to the share helper together with the stored file.
            FileUtils.getInstance().shareImageContent(
                this,
                createdFile,
                PreferenceManager.getInstance().getString("app_id", "").toString()
            )
        }
    }

    private fun showHideActionBar() {
        // INVISIBLE keeps the app bar's space, so the card does not shift when the bar is hidden.
        hideActionBar = !hideActionBar
        binding.root.transitionFade(binding.appbarShareStory)
        if (hideActionBar) {
            binding.appbarShareStory.visibility = View.INVISIBLE
        } else {
            binding.appbarShareStory.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestWritePermission) {
            // an interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The storage directories named after the app are created before the first share
                // that needed the permission.
                FileUtils.getInstance().createDirectories(getApplicationName())
                shareStory()
            } else {
                toast(getString(R.string.failed_invalid_path))
            }
        }
    }

    private fun changeBackground() {
        // With three colors, clicks one to three apply colors 0, 1 and 2 with white text. The
        // fourth click fails the check, resets to white with colorText text and index 0, and the
        // cycle repeats.
        if (currentColorSelection < colorCollection().size) {
            currentColor = Color.parseColor(colorCollection()[currentColorSelection])
            currentColorSelection += 1
            binding.tvBookTitleStoryQuotes.setTextColor(Color.WHITE)
            binding.tvBookAuthorStoryQuotes.setTextColor(Color.WHITE)
            binding.tvBookTitleStoryQuotesV21.setTextColor(Color.WHITE)
            binding.tvBookAuthorStoryQuotesV21.setTextColor(Color.WHITE)
        } else {
            currentColorSelection = 0
            currentColor = Color.WHITE

            binding.tvBookTitleStoryQuotes.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            binding.tvBookAuthorStoryQuotes.setTextColor(ContextCompat.getColor(this, R.color.colorText))

            binding.tvBookTitleStoryQuotesV21.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            binding.tvBookAuthorStoryQuotesV21.setTextColor(ContextCompat.getColor(this, R.color.colorText))
        }

        // The root, the captured view and the control card all get the same color, so the exported
        // image matches what is shown on screen.
        binding.root.setBackgroundColor(currentColor)
        binding.vShareStory.setBackgroundColor(currentColor)
        binding.vBackgroundControl.setCardBackgroundColor(currentColor)
    }

    private fun changeFont() {
        // With three fonts, the applied indices go 0, 1, 2 and then 0 again. The last font is
        // applied in the else branch, which also resets the index, so there is no extra reset
        // click as there is for colors.
        if (currentFontSelection < fontCollection(this).size - 1) {
            typeFace = fontCollection(this)[currentFontSelection]
            currentFontSelection += 1
        } else {
            typeFace = fontCollection(this)[currentFontSelection]
            currentFontSelection = 0
        }

        // Both the regular and the V21 card views get the font, so whichever card is visible stays
        // consistent; tvFont also shows the chosen font.
        binding.tvProfileName.typeface = typeFace
        binding.tvShare.typeface = typeFace

        binding.tvBookTitleStoryQuotes.typeface = typeFace
        binding.tvBookAuthorStoryQuotes.typeface = typeFace
        binding.tvQuotes.typeface = typeFace

        binding.tvBookTitleStoryQuotesV21.typeface = typeFace
        binding.tvBookAuthorStoryQuotesV21.typeface = typeFace
        binding.tvQuotesV21.typeface = typeFace
        binding.tvFont.typeface = typeFace
    }
}
