package mam.reader.ilibrary.book

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.transitionFade
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.RatingReviewModel
import com.zalvivio.ilibrarycore.model.UserFollowListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.adapter.BookDetailReviewAdapter
import mam.reader.ilibrary.interfaces.OnClickListener

class BookDetailAct : BaseBindingActivity(), OnClickListener,
    ConnectivityProvider.ConnectivityStateListener {

    private lateinit var adapterReviewBook: BookDetailReviewAdapter
    private var userHasReview = false

    private var listReview = arrayListOf<RatingReviewModel.Data>()
    private var ratingReviewModel: RatingReviewModel? = null

    private var bookDonorModel: UserFollowListModel? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun getReviewAndRatingResponse() {
        viewModel.getReviewRatingResponse()
            .observe(this, { response ->
                when(response.code){
                    0->{
                        log("Err", response.response as String)
                    }

                    10->{

                        // Code 10 carries a RatingReviewModel, while code 0 carries a plain error
                        // String.
                        ratingReviewModel = response.response as RatingReviewModel
                        // A missing meta or flag counts as the user not having reviewed yet.
                        userHasReview = ratingReviewModel?.meta?.hasUserRatedBefore?:false
                        /* data review */
                        listReview.addAll(ratingReviewModel!!.data as ArrayList<RatingReviewModel.Data>)

                        /* notifyDataSetChanged review */
                        adapterReviewBook.setDatas(listReview)
                        adapterReviewBook.notifyDataSetChanged()

                        /*  total review */
                        binding.btnAllReviewBookDetail.text =
                            "${getString(R.string.label_view_all_review_1)} (${ratingReviewModel?.meta?.total})"

                        // The review section is hidden whenever the accumulated list has no
                        // entries.
                        if (listReview.isNullOrEmpty()) {
                            binding.llReviewBookDetail.visibility = View.GONE
                        } else {
                            binding.llReviewBookDetail.visibility = View.VISIBLE
                        }
                        // Runs after the review state is set so the pop up check sees the current
                        // userHasReview.
                        checkSender() // cek buat pop up
                        // Fades content in only while the spinner is still showing, so later
                        // review emissions don't replay the transition.
                        if(binding.incPbLoading.pbLoading.isVisible){
                             loadingDone()
                        }

                    }
                }
            })
    }

    private fun getDonorListResponse() {
        bookDonorViewModel.getResponseBookDonatur().observe(this, {
            when (it.code) {
                11 -> {
                    val responseModel = it.response as UserFollowListModel
                    // An empty donor list leaves any earlier bookDonorModel in place instead of
                    // overwriting it.
                    if (responseModel.data.isNotEmpty()) {
                        bookDonorModel = responseModel
                    }
                }
            }
        })
    }

    /**
     * Hides the content and queue card until loadingDone fades them back in.
     */
    private fun loading(){
        binding.svContent.visibility = View.GONE
        binding.cvQueueBookDetail.visibility = View.GONE
        binding.incPbLoading.pbLoading.visibility = View.VISIBLE

    }
    private fun loadingDone(){
        // The spinner is faded first, then the content and queue card.
        binding.root.transitionFade(binding.incPbLoading.pbLoading)
        binding.root.transitionFade(binding.svContent)
        binding.root.transitionFade(binding.cvQueueBookDetail)



    }

    private fun getCreateUserQueueResponse(){
        viewModel.getUserQueueResponse()
            .observe(this, { response ->
                when(response.code){
                    // Code 9 means the queue request succeeded; the detail is then fetched again
                    // so the queue state on screen is refreshed.
                    9->{

                        val dataQueue = response.response as BookDetailModel
                        /*   message queue */
                        toast(dataQueue.data.message!!)
                        /* refresh loading */
                        getBookDetail()

                    }
                    0->{
                        val message = response.response as String
                        // A "401" message is not toasted; every other error string is shown to the
                        // user.
                        if (message != "401") {
                            toast(message)
                        }
                    }
                }
            })


    }

}
