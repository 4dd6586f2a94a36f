/*
 * Shows a preview of one book, audio or video item and the names of the chosen recipients, then
 * posts a recommendation with the typed message through RecommendationViewModel. setupUI first
 * reads the intent extras, which fill the fields and render the preview and recipient list. It
 * then starts observing the view model's response and wires the send button and the keyboard GO
 * action. The JsonArray built while rendering recipients is reused as the request's target list.
 * Response codes switch the loading spinner, log errors, or open a success sheet whose close
 * button finishes the activity.
 */
package mam.reader.ilibrary.recommendation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.MediaModel
import com.zalvivio.ilibrarycore.model.ProfileModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityBookAddMessageRecommendationBinding
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.recommendation.viewmodel.RecommendationViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ContentAddMessageRecommendationAct : BaseBindingActivity() {

    companion object {}

    /**
     * Set only when the "book" extra is present; read only for content type 1, so reading it
     * without that extra throws UninitializedPropertyAccessException.
     */
    private lateinit var book: BookModel
    /**
     * Set only from the "media_model" extra and read for every content type other than 1, with the
     * same uninitialized-access risk as book.
     */
    private lateinit var mediaModel: MediaModel
    /**
     * 1 means book, 2 video, 3 audio; when sending and in the success dialog, any value other than
     * 1 or 3 takes the video branch.
     */
    private var contentType: Int = 0
    private var recipients: ArrayList<ProfileModel.Data> = arrayListOf()
    /**
     * Holds one {"id","name"} object per recipient; filled once in setContent and sent unchanged
     * as recommendation_target.
     */
    private val user: JsonArray = JsonArray()
    private var mRecipient: String? = null
    private var userIds: ArrayList<String> = arrayListOf()
    private val viewModel: RecommendationViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Accumulates ", name" per recipient, so Ann and Bo give ", Ann, Bo", and substring(2) yields
     * "Ann, Bo"; this assumes at least one recipient, because with none the string is empty and
     * substring(2, 0) throws.
     */
    private var receiver: String = ""
    private val binding: ActivityBookAddMessageRecommendationBinding by viewBinding(CreateMethod.INFLATE)

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(
            R.id.toolbar,
            true,
            getString(R.string.title_add_message),
            android.R.color.white,
            4f
        )

        // Must run before the other two steps because setContent, called from initExtras, reads
        // book, mediaModel and recipients.
        initExtras()
        getResponse()
        initOnClick()
    }

    private fun initExtras() {
        if (intent != null) {
            if (intent.hasExtra("content_type"))
                contentType = intent.getIntExtra("content_type", 0)

            if (intent.hasExtra("book"))
                book = intent.getSerializableExtra("book") as BookModel

            if (intent.hasExtra("media_model"))
                mediaModel = intent.getSerializableExtra("media_model") as MediaModel

            if (intent.hasExtra("recipient")) {
                val listSelected =
                    intent.getSerializableExtra("recipient") as ArrayList<*>
                // Keeps only ProfileModel.Data elements of the serialized list and drops anything
                // else.
                recipients = listSelected.filterIsInstance<ProfileModel.Data>() as ArrayList
            }
        }

        setContent()
    }

    private fun initOnClick() {
        binding.btnNextAddMessageRecommendation.setOnClickListener {
            sendRecommendations()
        }

        // Pressing GO sends the same request as the button; returning false leaves the event
        // unconsumed for the editor's default handling.
        binding.etSearchAddMessageRecommendation.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                sendRecommendations()
            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setContent() {
        // Makes exactly one preview container visible; for content type 0 or an unknown type none
        // is shown.
        when (contentType) {
            1 -> {
                binding.vBookRecommendation.visibility = View.VISIBLE

                binding.tvTitleAddMessageRecommendation.text = book.bookTitle
                binding.tvAuthorAddMessageRecommendation.text = book.bookAuthor

                // A null average rating shows zero stars and the default rating label instead.
                if (book.avgRating != null) {
                    binding.rbRatingAddMessageRecommendation.rating = book.avgRating!!
                    binding.tvRatingAddMessageRecommendation.text =
                        book.avgRating!!.toString()
                } else {
                    binding.rbRatingAddMessageRecommendation.rating = 0f
                    binding.tvRatingAddMessageRecommendation.text =
                        getString(R.string.label_default_rating)
                }

                loadImage(
                    book.coverUrl,
                    binding.ivAddMessageRecommendation,
                    R.drawable.ic_moco_placeholder_book
                )
            }

            3 -> {
                binding.vAudioRecommendation.visibility = View.VISIBLE

                binding.tvTitleAudioRecommendation.text = mediaModel.mediaTitle

                loadImage(
                    mediaModel.mediaThumbnailUrl,
                    binding.ivAddMessageAudioRecommendation,
                    R.drawable.ic_moco_placeholder_audio
                )
            }

            2 -> {
                binding.vVideoRecommendation.visibility = View.VISIBLE

                binding.tvTitleVideoRecommendation.text = mediaModel.mediaTitle

                loadImage(
                    mediaModel.mediaThumbnailUrl,
                    binding.ivAddMessageVideoRecommendation,
                    R.drawable.ic_moco_placeholder_video
                )
            }
        }

        // For each recipient, the name goes into the display string, the id into userIds, and both
        // into the JSON target array; a null id throws at the !!.
        for (i in recipients) {
            receiver += ", ${i.name}"
            userIds.add(i.id!!)

            val recipient = JsonObject().apply {
                addProperty("id", i.id)
                addProperty("name", i.name)
            }
            user.add(recipient)
        }

        // drop the leading ", " separator
        binding.tvUserAddMessageRecommendationList.text =
            receiver.substring(2, receiver.length)
        mRecipient = receiver.substring(2, receiver.length)
    }

    private fun sendRecommendations() {
        val body = JsonObject()
        body.apply {
            // A missing stored user_id is sent as an empty string; the same fallback applies to
            // organization_id below.
            addProperty("user_id", PreferenceManager.getInstance()
                    .getString("user_id", ""))
            when (contentType) {
                1 -> {
                    addProperty("feed_type", "BOOK_RECOMMENDATION")
                    // Uses bookId when it is non-null, otherwise falls back to the model's id.
                    addProperty("object_id", book.bookId ?: book.id)
                    addProperty("object_type", "BOOK")
                }

                3 -> {
                    addProperty("feed_type", "AUDIO_RECOMMENDATION")
                    addProperty("object_id", mediaModel.id.toString())
                    addProperty("object_type", "MULTIMEDIA")
                }

                else -> {
                    addProperty("feed_type", "VIDEO_RECOMMENDATION")
                    addProperty("object_id", mediaModel.id.toString())
                    addProperty("object_type", "MULTIMEDIA")
                }
            }

            addProperty("organization_id", PreferenceManager.getInstance()
                .getString("school_id", ""))
            addProperty("feed_message", binding.etSearchAddMessageRecommendation.text.toString())
            // Adds the same array instance built in setContent, so each send carries the full
            // recipient list without rebuilding it.
            add("recommendation_target", user)
        }

        viewModel.sendContentForRecommendations(1, body)
    }

    private fun getResponse() {
        // Code 0 carries an error String, 1 means success, and -1 carries a Boolean loading flag;
        // a cast to the wrong type throws ClassCastException.
        viewModel.response.observe(this) {
            when (it.code) {
                0 -> {
                    log("Err", it.response as String)
                }

                1 -> {
                    // Broadcasts the BOOK_RECOMMENDATION notification before showing the dialog,
                    // whatever the content type.
                    sendNotify("BOOK_RECOMMENDATION", true)
                    dialogSuccess()
                }

                -1 -> {
                    // While loading, the send button is hidden and the spinner shown, so the
                    // button cannot start another request until loading ends.
                    if (it.response as Boolean) {
                        log("loading", "show")

                        binding.btnNextAddMessageRecommendation.visibility = View.GONE
                        binding.spinKitLoading.visibility = View.VISIBLE
                    } else {
                        log("loading", "hidden")

                        binding.btnNextAddMessageRecommendation.visibility = View.VISIBLE
                        binding.spinKitLoading.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun dialogSuccess() {
        // Chooses the label and title to match sendRecommendations' branches; a null title throws
        // at the !!.
        val (label, title) = when (contentType) {
            1 -> {
                getString(R.string.label_book) to book.bookTitle!!
            }
            3 -> {
                getString(R.string.label_audio) to mediaModel.mediaTitle!!
            }
            else -> {
                getString(R.string.label_video) to mediaModel.mediaTitle!!
            }
        }
        val dialog = BottomSheetInfo.newInstance(
            title = getString(R.string.sent_success),
            description = getString(
                R.string.sent_succes_recommendation_desc,
                label,
                title,
                receiver.substring(2, receiver.length)
            ),
            btnCloseLabel = getString(R.string.label_close)
        )
        // Back and outside touches cannot close the sheet, so onCancel is the only path that
        // finishes the activity.
        dialog.isCancelable = false
        dialog.setListener(object : BottomSheetInfo.OnClickListener {
            override fun onCancel() {
                dialog.dismiss()
                finish()
            }
        })
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow behaves like the back key, and the item is still passed to the
                // superclass afterwards.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun statusBarColor(): Int = 0
}
