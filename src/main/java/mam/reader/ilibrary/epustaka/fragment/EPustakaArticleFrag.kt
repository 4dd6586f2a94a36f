/*
 * Shows an e-library's articles as a horizontal list, with a total count and a "more" link, using
 * the library record and article list passed in the fragment arguments. initView runs its steps in
 * order, and arguments come first because the list, the count and the click handlers all read
 * eLibrary and articleList. Opening an article is gated on membership: a joined member with
 * memberStatus 1 proceeds, memberStatus 3 gets an expired-membership snackbar, and anything else
 * gets a not-member snackbar. The "more" link applies the same gate only for private libraries. A
 * notify subscription replaces eLibrary on update_elibrary_data events, so later clicks see the
 * new membership state.
 */
package mam.reader.ilibrary.epustaka.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import io.reactivex.disposables.CompositeDisposable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.FragmentEpustakaArticleBinding
import mam.reader.ilibrary.epustaka.adapter.EPustakaArticleAdapter
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.news.NewsDetailsAct
import mam.reader.ilibrary.news.NewsMoreAct
import mam.reader.ilibrary.util.formatAsNumber

class EPustakaArticleFrag : BaseBindingFragment() {

    private val binding: FragmentEpustakaArticleBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Holds the notify subscription so that onDestroyView can clear it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * First read from the arguments, then replaced by update_elibrary_data events, and click
     * handlers read whichever value is current when they run.
     */
    private var eLibrary: EpustakaModel.Data? = null
    private lateinit var articleList: ArticleListModel
    private lateinit var eLibraryArticleAdapter: EPustakaArticleAdapter

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View =
        binding.root

    override fun unbindFragment() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgumentExtras()
        setupRecyclerView()
        initView()
        initOnClick()
        initNotify()
    }

    private fun initArgumentExtras() {
        // Both keys must hold values of these types, and the casts are to non-null types, so a
        // missing argument throws here.
        eLibrary = arguments?.getSerializable("epustaka") as EpustakaModel.Data
        articleList = arguments?.getSerializable("article") as ArticleListModel
    }

    private fun initView() {
        with(binding) {
            tvCountCategory.text = "${articleList.meta?.total?.formatAsNumber()}"
            val total = articleList.meta?.total ?: 0
            // The "more" link shows only when the total is above 5, for example 6 shows it and 5
            // hides it. A null total counts as 0, and INVISIBLE keeps the link's space in the
            // layout.
            if(total > 5) {
                llMoreArticle.visibility = View.VISIBLE
                initOnClick()
            } else {
                llMoreArticle.visibility = View.INVISIBLE
            }
        }
    }
    fun setupRecyclerView() {

        // Lays the article list out horizontally and not reversed.
        binding.rvCollectionArticle.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL,
            false
        )

        eLibraryArticleAdapter = EPustakaArticleAdapter()

        eLibraryArticleAdapter.onClickListener = object : OnClickListener {
            // The position indexes articleList.data, the same list handed to the adapter below, so
            // the id sent matches the tapped item. The click type is not used here.
            override fun onClick(position: Int, type: Int) {
                if (eLibrary!!.hasJoin && eLibrary?.memberStatus == 1) {

                    // The article screen receives the news id, the library id and the member
                    // status.
                    val intent = Intent(MocoApp.appContext, NewsDetailsAct::class.java)
                    intent.putExtra("news_id", articleList.data[position].id)
                    intent.putExtra("epustaka_id", eLibrary?.id)
                    intent.putExtra("member_status", eLibrary?.memberStatus)
                    startActivity(intent)
                } else if (eLibrary?.memberStatus == 3) {
                    requireActivity().snackBar(
                        requireActivity().findViewById(
                            android.R.id.content
                        ),
                        getString(R.string.label_expired_member_in_e_library)
                    )
                } else {
                    requireActivity().snackBar(
                        requireActivity().findViewById(
                            android.R.id.content
                        ),
                        getString(R.string.label_not_member_in_e_library)
                    )
                }
            }
        }

        binding.rvCollectionArticle.adapter = eLibraryArticleAdapter

        // Items come directly from the argument article list, and the adapter is attached before
        // the data is set.
        eLibraryArticleAdapter.setDatas(articleList.data)

    }

    /**
     * Sets the "more" link's handler, and calling it again simply replaces the previous listener.
     */
    private fun initOnClick() {
        binding.llMoreArticle.setOnClickListener {
            // Only private libraries check membership, and a public library opens the full list
            // for anyone.
            if (eLibrary?.epustakaIsPrivate == true) {
                if (eLibrary!!.hasJoin && eLibrary?.memberStatus == 1) {
                    startActivity(
                        Intent(MocoApp.appContext, NewsMoreAct::class.java)
                            .putExtra("epustaka", eLibrary)
                    )
                } else if (eLibrary?.memberStatus == 3) {
                    requireActivity().snackBar(
                        requireActivity().findViewById(
                            android.R.id.content
                        ),
                        getString(R.string.label_expired_member_in_e_library)
                    )
                } else {
                    requireActivity().snackBar(
                        requireActivity().findViewById(
                            android.R.id.content
                        ),
                        getString(R.string.label_not_member_in_e_library)
                    )
                }
            } else {
                startActivity(
                    Intent(MocoApp.appContext, NewsMoreAct::class.java)
                        .putExtra("epustaka", eLibrary)
                )
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the subscription here stops events from updating eLibrary after the view is
        // gone.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            // Events with any other tag are ignored.
            when (it.TAG) {
                "update_elibrary_data" -> {
                    eLibrary = it.response as EpustakaModel.Data
                }
            }
        }
    }
}
