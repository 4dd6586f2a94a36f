/*
 * Lets the user write or change a star rating and text review for one book, then sends it through
 * BookViewModel and closes with RESULT_OK on success. setupUI runs a fixed order: intent extras
 * are read first, so setContent and getContent can fill the cover, title, stars and text from
 * whichever book or review object arrived. The action code chooses add or edit, the JSON keys and
 * the reply code that counts as success. Rx streams on the rating bar and text field keep the save
 * button enabled only while both have a value. The save click posts a JSON body built from the
 * current widgets, and the LiveData observer in getResponse handles the reply.
 */
package mam.reader.ilibrary.shelf.more

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.DetailRatingAndReviewModel
import com.zalvivio.ilibrarycore.model.RatingReviewModel
import com.zalvivio.ilibrarycore.model.ReviewRatingResponseModel
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxRatingBar
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import kotlin.io.readText
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityDetailReviewBinding
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import okhttp3.ResponseBody
import org.json.JSONObject

class DetailReviewAct : BaseBindingActivity() {

    /**
     * Set only when the intent carries "review_detail"; getContent reads it for action 8.
     */
    private lateinit var detailRatingAndReviewModel: DetailRatingAndReviewModel.Data
    private val viewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding: ActivityDetailReviewBinding by viewBinding(CreateMethod.INFLATE)

    private var bookDetail: BookDetailModel? = null
    private var bookModel: BookModel? = null
    private var ratingReviewModel: RatingReviewModel? = null
    /**
     * Sent as rating_id for actions 7, 3 and 8; setContent fills it from bookModel, and getContent
     * replaces it for actions 7 and 8.
     */
    private var ratingId: String = ""
    /**
     * Sent as book_id for actions 6 and 2; it comes from bookDetail when present, else from
     * bookModel.
     */
    private var bookId: String = ""
    private var comment: String = ""
    private var rating: Float = 0f
    /**
     * Request code from the intent, 0 when absent; getResponse also treats a reply whose code
     * equals this value as success.
     */
    private var action: Int = 0

    override fun setLayout(): View = binding.root

    /**
     * Extras must be read before setContent and getContent use them, and getContent runs last so
     * its saved review replaces the text and stars set earlier; those later edits also flow
     * through the streams set up in setReactive.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, getString(R.string.label_make_review), android.R.color.white, 4.0f)
        initExtras()
        setContent()
        setReactive()
        initOnClick()
        getResponse()
        getContent()
    }

    private fun initExtras() {
        if (intent != null) {
            if (intent.hasExtra("book")) {
                bookDetail = intent.getSerializableExtra("book") as BookDetailModel
            }
            if (intent.hasExtra("bookModel")) {
                bookModel = intent.getSerializableExtra("bookModel") as BookModel
            }
            if (intent.hasExtra("action")) {
                action = intent.getIntExtra("action", 0)
            }
            if (intent.hasExtra("review")) {
                ratingReviewModel = intent.getSerializableExtra("review") as RatingReviewModel
            }
            if (intent.hasExtra("review_detail")) {
                detailRatingAndReviewModel = intent.getSerializableExtra("review_detail") as DetailRatingAndReviewModel.Data
            }
        }
    }

    /**
     * Home closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initOnClick() {
        binding.btnSave.setOnClickListener {
            // Actions 6 and 2 add a new review; any other action edits an existing one
            if (action == 6 || action == 2) {
                // Adding needs at least some stars; the edit branch skips this check.
                if (binding.acrbRate.rating > 0f) {
                    viewModel.addReviewRatingBook(action, getParameter())
                } else {
                    toast(this@DetailReviewAct, getString(R.string.label_has_not_give_rating))
                }
            } else {
                viewModel.editReviewRatingBook(action, getParameter())
            }
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }

    /**
     * Only exact whole-star values 0 to 5 match, so a value such as 2.5 leaves the description as
     * it was.
     */
    private fun changeRatingText(rating: Float) {
        with(binding) {
            when (rating) {
                0f -> tvRateDescription.text = getString(R.string.label_add_rating)
                1f -> tvRateDescription.text = getString(R.string.label_rating_1_desc)
                2f -> tvRateDescription.text = getString(R.string.label_rating_2_desc)
                3f -> tvRateDescription.text = getString(R.string.label_rating_3_desc)
                4f -> tvRateDescription.text = getString(R.string.label_rating_4_desc)
                5f -> tvRateDescription.text = getString(R.string.label_rating_5_desc)
            }
        }
    }

    /**
     * Reads the live widget values, not stored fields. For example, action 3 with 4 stars and text
     * "ok" gives rating_id, rating_level 4.0 and rating_comment "ok"; an action outside 2, 3, 6, 7
     * and 8 gives an empty object.
     */
    private fun getParameter(): JsonObject {
        val obj = JsonObject()
        when (action) {
            6, 2 -> {
                with(obj) {
                    addProperty("book_id", bookId)
                    addProperty("rating_level", binding.acrbRate.rating)
                    addProperty("rating_comment", binding.etReview.text.toString())
                }
            }
            7, 3, 8 -> {
                with(obj) {
                    addProperty("rating_id", ratingId)
                    addProperty("rating_level", binding.acrbRate.rating)
                    addProperty("rating_comment", binding.etReview.text.toString())
                }
            }
        }

        return obj
    }

    private fun setContent() {
        with(binding) {
            // bookDetail wins over bookModel; only the bookModel path also fills the review text,
            // the stars and ratingId.
            if (bookDetail != null) {
                loadImage(
                    bookDetail!!.data?.coverUrl,
                    ivCover,
                    R.drawable.ic_moco_placeholder_book
                )

                bookId = bookDetail!!.data?.id.toString()
                tvTitle.text = bookDetail!!.data?.bookTitle
                tvAuthor.text = bookDetail!!.data?.bookAuthor
            } else {
                if (bookModel?.coverUrl.toString().isNotEmpty()) {
                    loadImage(
                        bookModel?.coverUrl,
                        ivCover,
                        R.drawable.ic_moco_placeholder_book
                    )
                }
                bookId = bookModel?.id.toString()
                ratingId = bookModel?.ratingId.toString()
                tvTitle.text = bookModel?.bookTitle
                tvAuthor.text = bookModel?.bookAuthor
                etReview.setText(bookModel?.ratingComment)
                // A missing level falls back to 0 stars, which keeps the save button disabled.
                binding.acrbRate.rating = bookModel?.ratingLevel?.toFloat() ?: 0f
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setReactive() {
        with(binding) {
            // The map refreshes the description text on every rating change, then reduces the
            // value to whether any stars are set.
            val ratingStream = RxRatingBar.ratingChanges(acrbRate)
                .map {
                    changeRatingText(it)
                    it != 0f
                }
            val reviewStream = RxTextView.textChanges(etReview)
                .map { it.isNotEmpty() }
            // combineLatest emits only after both streams have a value, then on every change; with
            // 3 stars and empty text it yields false, so the button is disabled and shows the
            // inactive background.
            Observable.combineLatest(
                ratingStream,
                reviewStream
            ) { rating, review ->
                rating && review
            }.subscribe {
                with(binding) {
                    btnSave.isEnabled = it
                    btnSave.setBackgroundResource(if (it) R.drawable.button_primary_default else R.drawable.button_primary_inactive)
                }
            }
        }
    }

    private fun getResponse() {
        viewModel.updateReviewResponse.observe(this@DetailReviewAct) {
            // Code 0 means failure; any other code that does not equal action is ignored.
            when (it.code) {
                0 -> {
                    // An error body is read as text and parsed for error.message, so
                    // {"error":{"message":"X"}} shows X; text that does not parse, or lacks that
                    // key, falls back to the generic network message.
                    if (it.response is ResponseBody) {
                        val responseBody = it.response as ResponseBody
                        val errorString = responseBody
                            .byteStream()
                            .bufferedReader()
                            .readText()

                        try {
                            val o = JSONObject(errorString)
                            val error = o.getJSONObject("error")
                            val errorMessage = error.getString("message")
                            toast(this@DetailReviewAct, errorMessage)
                        } catch (e: Exception) {
                            log(this@DetailReviewAct::class.java.simpleName, e.message.toString())
                            toast(
                                this@DetailReviewAct,
                                getString(R.string.message_network_problem_occurred)
                            )
                        }
                    } else {
                        // A failure without a response body is expected to carry a String, which
                        // is logged.
                        log(
                            this@DetailReviewAct::class.java.simpleName,
                            it.response as String
                        )
                        toast(
                            this@DetailReviewAct,
                            getString(R.string.message_network_problem_occurred)
                        )
                    }
                }
                action -> {
                    // The server message is shown, and RESULT_OK tells the caller the review
                    // changed before the screen closes.
                    val responseModel = (it.response as ReviewRatingResponseModel)
                    toast(this@DetailReviewAct, responseModel.data?.message.toString())
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun getContent() {
        // The stored user id, empty if none is saved, is compared with the review sender for
        // action 8.
        val userId =
            PreferenceManager.getInstance().getString("user_id", "")
        // Action 7 loads the user's own review from bookDetail; a missing level becomes 0 stars.
        if (action == 7) {
            with(binding) {
                with(binding) {
                    etReview.setText(bookDetail?.data?.userRating?.ratingComment)
                    acrbRate.setRating(bookDetail?.data?.userRating?.ratingLevel ?: 0f)
                    comment = bookDetail?.data?.userRating?.ratingComment ?: ""
                    rating = bookDetail?.data?.userRating?.ratingLevel ?: 0f
                    ratingId = bookDetail?.data?.userRating?.ratingId.toString()
                }
            }
        }
        // Fields load only when the review's sender id equals the stored user id; otherwise the
        // form keeps what setContent put there.
        if (action == 8) {
            detailRatingAndReviewModel.let {
                if (it.sender?.id == userId) {
                    binding.etReview.setText(it.ratingComment)
                    binding.acrbRate.setRating(it.ratingLevel?.toFloat() ?: 0f)
                    comment = it.ratingComment.toString()
                    rating = it.ratingLevel?.toFloat() ?: 0f
                    ratingId = it.id
                }
            }
        }
    }

    /**
     * Gives 0 to the status bar colour hook of BaseBindingActivity.
     */
    override fun statusBarColor(): Int = 0

}
