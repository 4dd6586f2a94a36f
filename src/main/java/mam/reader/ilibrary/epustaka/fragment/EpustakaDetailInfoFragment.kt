/*
 * Shows the header of one e-library, from the model passed in the fragment arguments, and builds a
 * tabbed pager of its book, audio, video and article collections. initView starts four list
 * requests in parallel, and getResponse registers the observers that store each result. Each
 * observer sets its slot in loadDataIsComplete, and once all four slots are true the pager is
 * built with one tab per non-empty collection. The join and renewal buttons open a confirmation
 * sheet whose yes action posts a membership request. For a public e-library, the reply triggers a
 * detail reload that refreshes the model and redraws the header.
 */
package mam.reader.ilibrary.epustaka.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.core.view.BaseViewPager2Adapter
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.JoinMemberEpustaka
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.Job

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.FragmentEpustakaDetailInfoBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest
import mam.reader.ilibrary.epustaka.EpustakaDescriptionAct
import mam.reader.ilibrary.epustaka.EpustakaMemberListAct
import mam.reader.ilibrary.epustaka.MoreBookCollectionAct
import mam.reader.ilibrary.epustaka.viewmodel.EPustakaViewModel
import mam.reader.ilibrary.landing.viewmodel.LandingViewModel
import mam.reader.ilibrary.util.formatAsNumber
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Implements the tab listener itself so that tab selection can drive the pager page and bold the
 * selected tab's label. The response codes 1 to 6 passed to the view models are the same numbers
 * getResponse matches to tell the replies apart.
 */
class EpustakaDetailInfoFragment : BaseBindingFragment(), TabLayout.OnTabSelectedListener {
    companion object {
    }

    /**
     * Code 1 detail replies arrive here, and only after a public join succeeds.
     */
    private val eLibraryViewModel: EPustakaViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * Serves both the code 3 book list and the code 2 membership request, which report on
     * different LiveData.
     */
    private val bookViewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val landingViewModel: LandingViewModel by viewModels { ViewModelFactory.getInstance() }

    /**
     * The delegate inflates the binding itself, so bindFragment only returns its root.
     */
    private val binding: FragmentEpustakaDetailInfoBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var bookFrag: EPustakaBookFrag
    private lateinit var audioFrag: EPustakaPodcastFrag
    private lateinit var videoFrag: EPustakaVlogFrag
    private lateinit var articleFrag: EPustakaArticleFrag

    /**
     * Starts from the serialized argument and is replaced by each code 1 detail reply, so the
     * header and the dialogs always read the latest copy.
     */
    private var eLibraryModel: EpustakaModel.Data? = null
    private var bookList: BookMoreModel? = null
    private var audioList: MoreMultimediaModel? = null
    private var videoList: MoreMultimediaModel? = null
    private var articleList: ArticleListModel? = null
    private var eLibraryId: String? = null

    private var bottomSheet: BottomSheetFragment? = null
    private var bottomSheetInfo: BottomSheetInfo? = null
    /**
     * Compared with 126 in initView: for a member whose status is 3, that value opens the renewal
     * sheet straight away.
     */
    private var loadFrom = 0

    /**
     * One flag per collection request, indexed book 0, audio 1, video 2, article 3. The pager is
     * built only when all four are true, whatever order the replies come in.
     */
    private val loadDataIsComplete = arrayOf(false, false, false, false)

    override fun unbindFragment() {
    }

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    /**
     * Order matters: the arguments must be read before initView draws the header and before the
     * requests use eLibraryId. The observers are registered after the requests are started.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgument()
        initView()
        initOnClick()
        getBookCollectionELibrary()
        getAudioCollectionELibrary()
        getVideoCollectionELibrary()
        getArticleCollectionELibrary()
        getResponse()
    }

    private fun initArgument() {
        eLibraryId = arguments?.getString("epustaka_id")
        // The e-library id and the model come from separate argument keys; the requests use only
        // the id.
        eLibraryModel = arguments?.getSerializable("epustaka") as EpustakaModel.Data
        loadFrom = arguments?.getInt("load_from") ?: 0
    }

    /**
     * The 1 is the code the detail observer in getResponse waits for.
     */
    private fun getELibraryDetail() = eLibraryViewModel.getEPustakaDetail(1, eLibraryId.toString())

    /**
     * Asks for five books of this e-library, starting at offset 0, under code 3.
     */
    private fun getBookCollectionELibrary() =
        bookViewModel.getBookMoreCategory(
            3,
            null,
            false,
            eLibraryId,
            5,
            0,
            null,
            null
        )

    /**
     * Five audio items from offset 0, returned under code 4.
     */
    private fun getAudioCollectionELibrary() =
        landingViewModel.getMultimediaList(
            4,
            eLibraryId,
            "audio",
            5,
            0,
            null,
            null
        )

    /**
     * Three video items from offset 0, returned under code 5; this is fewer than the other lists
     * request.
     */
    private fun getVideoCollectionELibrary() =
        landingViewModel.getMultimediaList(
            5,
            eLibraryId,
            "video",
            3,
            0,
            null,
            null
        )

    /**
     * Builds a filter JSON of {"n.news_status":1} and sends it as a string, asking for five
     * articles from offset 0 under code 6.
     */
    private fun getArticleCollectionELibrary(): Job {
        val filter = JsonObject()
        filter.addProperty("n.news_status", 1)

        return landingViewModel.getNewsList(
            6,
            eLibraryId,
            filter.toString(),
            5,
            0,
            null,
        )
    }

    /**
     * Called after each collection reply. It does nothing until the last of the four flags turns
     * true, then builds the pager and sends the "update_progress_elibrary_info" notification with
     * true.
     */
    private fun validateSetupPage() {
        val dataComplete = loadDataIsComplete.all { result -> result }
        if (dataComplete) {
            setupFragment()
            sendNotify("update_progress_elibrary_info", true)
        }
    }

    /**
     * All four fragments share one Bundle holding every list, so each can read what it needs. A
     * fragment becomes a tab only if its list has data.
     */
    private fun setupFragment() {
        bookFrag = EPustakaBookFrag()
        audioFrag = EPustakaPodcastFrag()
        videoFrag = EPustakaVlogFrag()
        articleFrag = EPustakaArticleFrag()

        val bundle = Bundle()
        bundle.putSerializable("epustaka", eLibraryModel)
        bundle.putSerializable("book", bookList)
        bundle.putSerializable("audio", audioList)
        bundle.putSerializable("video", videoList)
        bundle.putSerializable("article", articleList)

        bookFrag.arguments = bundle
        audioFrag.arguments = bundle
        videoFrag.arguments = bundle
        articleFrag.arguments = bundle

        // The fragment and title lists are filled in the same steps, so title[position] names the
        // page at that position.
        val fragment = ArrayList<Fragment>()
        val title = ArrayList<String>()

        if (bookList?.data?.isNotEmpty() == true) {
            fragment.add(bookFrag)
            title.add(getString(R.string.book))
        }

        if (audioList?.data?.isNotEmpty() == true) {
            fragment.add(audioFrag)
            title.add(getString(R.string.audio))
        }

        if (videoList?.data?.isNotEmpty() == true) {
            fragment.add(videoFrag)
            title.add(getString(R.string.video))
        }

        if (articleList?.data?.isNotEmpty() == true) {
            fragment.add(articleFrag)
            title.add(getString(R.string.label_article))
        }

        // If audio and article are empty, the pager holds two pages (book, video) and the tabs
        // read the book label, then the video label.
        binding.viewPager.adapter = BaseViewPager2Adapter(
            requireActivity(),
            fragment
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = title[position]
        }.attach()

        // ViewPager2 rejects a limit of 0, so the floor of 1 matters when every collection is
        // empty. With three tabs the limit is 3 and every page stays alive.
        binding.viewPager.offscreenPageLimit = maxOf(title.size, 1)
        // Swiping is turned off, so pages change only through onTabSelected.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.isUserInputEnabled = false
        // Bolds and selects the first tab, because adding the listener afterwards does not report
        // a tab that was already selected.
        setOnSelectedView(binding.tabLayout)
    }

    //set style text when loaded
    private fun setOnSelectedView(tabLayout: TabLayout) {
        // Relies on the TabLayout view tree: child 0 is the strip of tab views, and each tab view
        // is a LinearLayout whose child 1 is the label TextView. If there are no tabs, getTabAt(0)
        // is null and nothing happens.
        val tab = tabLayout.getTabAt(0)
        if (tab != null) {
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab.position)
            val textView = (tabView as LinearLayout).getChildAt(1) as TextView
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            tab.select()
        }
    }

    //set style text when user select
    private fun setOnSelectedTab(isSelected: Boolean, tab: TabLayout.Tab) {
        // Uses the same view-tree lookup as setOnSelectedView. A deselected label has its typeface
        // reset to the default normal style, not to its earlier typeface.
        if (isSelected) {
            val textView =
                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(
                    1
                ) as TextView
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            val textView =
                ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab.position) as LinearLayout).getChildAt(
                    1
                ) as TextView
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Called once at start and again after each code 1 detail reply, so every branch sets the
     * views it needs from the current model.
     */
    fun initView() {
        with(binding) {
            // Animates the content group becoming visible along with the other view changes made
            // in this block.
            TransitionManager.beginDelayedTransition(root)
            gEpustakaDetailContent.visibility = View.VISIBLE

            loadImage(
                eLibraryModel?.epustakaLogo,
                ivLogoEpustaka,
                R.drawable.ic_moco_placeholder_epustaka
            )

            tvEpustakaName.text = eLibraryModel?.epustakaName

            // tvCategory takes the last value of the if expression, which is the label string. The
            // button setup inside each branch is a side effect.
            eLibraryModel?.let { item ->
                tvCategory.text = if (item.epustakaIsPrivate) {
                    // A private e-library shows only the request button. Its state changes only
                    // when hasJoin is true; otherwise the layout defaults stay.
                    btnJoinMember.visibility = View.GONE
                    btnRequestJoin.visibility = View.VISIBLE
                    if (item.hasJoin) {
                        // Statuses 0, 1 and 2 disable the button with an inactive style and a
                        // matching label. Status 3 enables it with the extend label. Any other
                        // status leaves the button unchanged.
                        when (item.memberStatus) {
                            0 -> {
                                btnRequestJoin.isEnabled = false
                                btnRequestJoin.setBackgroundResource(R.drawable.button_inactive_round)
                                btnRequestJoin.text = getString(R.string.wait_approval)
                                btnRequestJoin.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.colorWhite
                                    )
                                )
                            }

                            1 -> {
                                btnRequestJoin.isEnabled = false
                                btnRequestJoin.setBackgroundResource(R.drawable.button_inactive_round)
                                btnRequestJoin.text = getString(R.string.has_join)
                                btnRequestJoin.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.colorWhite
                                    )
                                )
                            }

                            2 -> {
                                btnRequestJoin.isEnabled = false
                                btnRequestJoin.setBackgroundResource(R.drawable.button_inactive_round)
                                btnRequestJoin.text =
                                    getString(R.string.label_request_rejected)
                                btnRequestJoin.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.colorWhite
                                    )
                                )
                            }

                            3 -> {
                                btnRequestJoin.isEnabled = true
                                btnRequestJoin.text = getString(R.string.label_request_extend)
                                // Unlike the other statuses, 3 does not reset the background. With
                                // load_from 126 the renewal sheet opens as soon as the header is
                                // drawn.
                                if (loadFrom == 126) {
                                    dialogAction()
                                }
                            }

                            else -> {
                            }
                        }
                    }
                    getString(R.string.label_epustaka_private)
                } else {
                    // A public e-library shows only the join button. Status 1 disables it, 3
                    // offers renewal, and any other status is shown as joinable.
                    btnRequestJoin.visibility = View.GONE
                    btnJoinMember.visibility = View.VISIBLE
                    if (item.hasJoin) {
                        when (item.memberStatus) {
                            1 -> {
                                btnJoinMember.isEnabled = false
                                btnJoinMember.setBackgroundResource(R.drawable.button_inactive_round)
                                btnJoinMember.text = getString(R.string.has_join)
                            }

                            3 -> {
                                btnJoinMember.isEnabled = true
                                btnJoinMember.setBackgroundResource(R.drawable.button_primary_round)
                                btnJoinMember.text = getString(R.string.label_request_extend)
                                if (loadFrom == 126) {
                                    dialogAction()
                                }
                            }

                            else -> {
                                btnJoinMember.isEnabled = true
                                btnJoinMember.setBackgroundResource(R.drawable.button_primary_round)
                                btnJoinMember.text = getString(R.string.join_epustaka)
                            }
                        }
                    }
                    // A category of "L" gets the institution label; any other value, including
                    // null, gets the person label.
                    if (item.epustakaCategory == "L") getString(R.string.label_epustaka_institution) else getString(
                        R.string.label_epustaka_person
                    )
                }

                // A private e-library the user has not joined also gets the no-access sheet. This
                // runs again on every redraw, so each detail reload can show it again.
                if (item.epustakaIsPrivate && !item.hasJoin) {
                    dialogPrivat()
                }
            }

            // The about text is HTML, and a null value renders as empty text.
            val htmlAsSpanned = HtmlCompat.fromHtml(
                eLibraryModel?.epustakaAbout ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            tvAbout.text = htmlAsSpanned

            // If the model is null, the let yields null and the view shows the text "null".
            tvMemberCount.text =
                (eLibraryModel?.let { it.memberCount.formatAsNumber() }).toString()
            tvCollectionCount.text =
                (eLibraryModel?.let { it.collectionCount.formatAsNumber() }).toString()

            // The share button is controlled by a boolean resource and is hidden when there is no
            // context.
            val isShowShare = context?.resources?.getBoolean(R.bool.share_url_feature) ?: false

            if (isShowShare) {
                ibShare.visibility = View.VISIBLE
                // The click listener is attached only when shareUrl is non-null, but the link is
                // built from the web base URL plus "epustaka/" plus the id. For id 42 it ends in
                // "epustaka/42".
                if (eLibraryModel?.shareUrl != null) {
                    ibShare.setOnClickListener {
                        val shareUrl =
                            AppConfig.edooWebUrl + "epustaka/" + eLibraryModel?.id
                        shareLinkOrText(
                            requireActivity(),
                            getString(
                                R.string.share_content,
                                shareUrl,
                                getString(R.string.share_app_name),
                                "mam.reader.elibraryuhafiz"
                            ),
                            eLibraryModel?.epustakaName.toString()
                        )
                    }
                }
            } else {
                ibShare.visibility = View.GONE
            }

            root.invalidate()
        }
    }

    /**
     * The sheet uses the parent fragment manager. Closing it only dismisses it; the screen stays
     * open.
     */
    private fun dialogPrivat() {
        val actionNo = getString(R.string.label_close)
        val title = "Epustaka Privat"
        val message =
            "Mohon maaf anda tidak memiliki akses terhadap konten pada epustaka ini"

        val bottomSheet = BottomSheetWelcomeGuest.newInstance(title, message, actionNo)
        bottomSheet.setListener(object : BottomSheetWelcomeGuest.OnClickListener {
            override fun onClose() {
                bottomSheet.dismiss()
            }
        })
        bottomSheet.show(parentFragmentManager, bottomSheet.tag)
    }

    /**
     * The join and request buttons both open dialogAction, which chooses its texts from the
     * model's privacy and member status.
     */
    private fun initOnClick() {
        with(binding) {
            btnJoinMember.setOnClickListener {
                dialogAction()
            }

            btnRequestJoin.setOnClickListener {
                dialogAction()
            }

            // Passes the whole model, not just the id, to the description screen.
            tvEpustakaNext.setOnClickListener {
                val intent = Intent(requireActivity(), EpustakaDescriptionAct::class.java)
                intent.putExtra("epustaka_detail", eLibraryModel)
                startActivity(intent)
            }

            // The collection count opens the e-library's whole book collection, as the member
            // count opens its members.
            tvCollectionCount.setOnClickListener {
                val intent = Intent(requireActivity(), MoreBookCollectionAct::class.java)
                intent.putExtra("epustaka", eLibraryModel)
                startActivity(intent)
            }

            tvMemberCount.setOnClickListener {
                // Reads the model's member count; it opens the member list only for a positive
                // value.
                if ((eLibraryModel?.memberCount?.toString()?.toLongOrNull() ?: 0L) > 0L) {
                    val intent = Intent(requireActivity(), EpustakaMemberListAct::class.java)
                    intent.putExtra("eLibrary", eLibraryModel)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Each observer acts only on its own codes and ignores the rest. The fragment is used as the
     * lifecycle owner.
     */
    private fun getResponse() {
        eLibraryViewModel.response.observe(this) {
            when (it.code) {
                1 -> {
                    // Replaces the model, notifies listeners with "update_elibrary_data", then
                    // redraws the header so the buttons reflect the new membership status.
                    val response = (it.response as EpustakaModel).data!!
                    eLibraryModel = response
                    sendNotify("update_elibrary_data", response)
                    initView()
                }
            }
        }

        bookViewModel.response.observe(this) {
            when (it.code) {
                3 -> {
                    bookList = it.response as BookMoreModel
                    loadDataIsComplete[0] = true
                    validateSetupPage()
                }
            }
        }

        // Code 2 is the membership request sent by joinMemberELibrary.
        bookViewModel.borrowResponse.observe(this) {
            when (it.code) {
                2 -> {
                    // A private request needs approval, so a thank-you sheet is shown and nothing
                    // reloads. A public join shows the server message and reloads the detail to
                    // update the buttons.
                    if (eLibraryModel!!.epustakaIsPrivate) {
                        dialogInfo()
                    } else {
                        val json = it.response as JoinMemberEpustaka
                        requireActivity().toast(json.data?.message!!)
                        getELibraryDetail()
                    }
                }
            }
        }

        landingViewModel.response.observe(this) {
            when (it.code) {
                4 -> {
                    audioList = it.response as MoreMultimediaModel
                    loadDataIsComplete[1] = true
                    validateSetupPage()
                }

                5 -> {
                    videoList = it.response as MoreMultimediaModel
                    loadDataIsComplete[2] = true
                    validateSetupPage()
                }

                6 -> {
                    articleList = it.response as ArticleListModel
                    loadDataIsComplete[3] = true
                    validateSetupPage()
                }
            }
        }
    }

    /**
     * The four-string list is destructured into title, description, confirm and cancel labels.
     * Status 3 gets the renewal texts whether the e-library is private or not. Otherwise private
     * e-libraries get request-to-join texts and public ones get join texts.
     */
    private fun dialogAction() {
        val (title, desc, done, cancel) =
            when {
                eLibraryModel!!.epustakaIsPrivate -> {
                    if (eLibraryModel?.memberStatus != 3) {
                        listOf(
                            getString(R.string.request_join_member_pustaka),
                            getString(R.string.request_join_member_pustaka_desc),
                            getString(R.string.request_join),
                            getString(R.string.label_cancel)
                        )
                    } else {
                        listOf(
                            getString(R.string.label_request_renewal_membership),
                            getString(R.string.label_request_renewal_membership_desc),
                            getString(R.string.label_request_extend),
                            getString(R.string.label_cancel)
                        )
                    }
                }

                else -> {
                    if (eLibraryModel?.memberStatus != 3) {
                        listOf(
                            getString(R.string.label_member_join_epustaka),
                            getString(R.string.label_member_join_epustaka_desc),
                            getString(R.string.label_join),
                            getString(R.string.label_cancel)
                        )
                    } else {
                        listOf(
                            getString(R.string.label_request_renewal_membership),
                            getString(R.string.label_request_renewal_membership_desc),
                            getString(R.string.label_request_extend),
                            getString(R.string.label_cancel)
                        )
                    }
                }
            }

        // The sheet is stored in the field so both callbacks can dismiss it and clear the
        // reference. Only the yes callback sends the request.
        bottomSheet = BottomSheetFragment.newInstance(title, desc, done, cancel).apply {
            setListener(object : BottomSheetFragment.OnClickListener {
                override fun onYes() {
                    joinMemberELibrary()
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }

                override fun onCancel() {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                }
            })
            show(this@EpustakaDetailInfoFragment.childFragmentManager, tag)
        }
    }

    /**
     * Closing this sheet also finishes the host activity, which ends the screen after a private
     * join request.
     */
    private fun dialogInfo() {
        bottomSheetInfo = BottomSheetInfo.newInstance(
            getString(R.string.label_thanks),
            getString(R.string.label_request_join_epustaka_member_desc),
            getString(R.string.label_close)
        ).apply {
            setListener(object : BottomSheetInfo.OnClickListener {
                override fun onCancel() {
                    bottomSheetInfo?.dismiss()
                    bottomSheetInfo = null
                    this@EpustakaDetailInfoFragment.requireActivity().finish()
                }
            })
            show(this@EpustakaDetailInfoFragment.childFragmentManager, tag)
        }

    }

    /**
     * Sends the e-library id and an array holding only the stored user id, which is "" if none is
     * saved. The code 2 reply is handled by the borrowResponse observer.
     */
    private fun joinMemberELibrary() {
        val arr = JsonArray()
        arr.add(PreferenceManager.getInstance().getString("user_id", ""))

        val body = JsonObject()
        body.addProperty("epustaka_id", eLibraryModel?.id)
        body.add("user_ids", arr)
        bookViewModel.joinMemberELibrary(2, body)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        setOnSelectedTab(false, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Since swiping is off, this is what moves the pager to the tapped tab's page.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        setOnSelectedTab(true, tab)
    }
}
