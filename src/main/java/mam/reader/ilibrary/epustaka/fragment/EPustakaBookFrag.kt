/*
 * Shows one e-library's book collection as a horizontal list under a collection-count header, and
 * gates opening a book or the full list behind the e-library's privacy and membership state.
 * initView reads the "epustaka" and "book" arguments first, then builds the list (which needs
 * book) and the header (which needs eLibrary), then starts listening for notifications. eLibrary
 * is shared by every click handler and read at click time, so a later "update_elibrary_data"
 * notification changes who may navigate. Notification subscriptions live in compositeDisposable
 * until the view is destroyed.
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
import com.zalvivio.ilibrarycore.model.BookMoreModel
import com.zalvivio.ilibrarycore.model.EpustakaModel

import io.reactivex.disposables.CompositeDisposable

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.book.BookMoreAct
import mam.reader.ilibrary.databinding.FragmentEpustakaBookBinding
import mam.reader.ilibrary.epustaka.MoreBookCategoryAct
import mam.reader.ilibrary.epustaka.adapter.EPustakaBookAdapter
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber

class EPustakaBookFrag : BaseBindingFragment() {

    /**
     * The delegate inflates the layout itself, so bindFragment only hands back its root.
     */
    private val binding: FragmentEpustakaBookBinding by viewBinding(CreateMethod.INFLATE)
    lateinit var eLibraryBookAdapter: EPustakaBookAdapter
    var eLibrary: EpustakaModel.Data? = null
    lateinit var book: BookMoreModel
    private val compositeDisposable = CompositeDisposable()

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgumentExtras()
        setupRecyclerView()
        initView()
        initNotify()
    }

    /**
     * Both arguments must be present: the casts are to non-null types, so a missing or differently
     * typed argument throws here.
     */
    private fun initArgumentExtras(){
        eLibrary =
            arguments?.getSerializable("epustaka") as EpustakaModel.Data
        book =
            arguments?.getSerializable("book") as BookMoreModel
    }

    private fun initView() {
        binding.tvCountCategory.text =
            eLibrary?.collectionCount?.formatAsNumber().toString()
        // The collection header opens the e-library's book categories.
        binding.infoCollection.setOnClickListener {
            startActivity(Intent(requireActivity(), MoreBookCategoryAct::class.java).putExtra("epustaka", eLibrary))
        }
        // Elvis binds tighter than >, so a null count counts as 0; a count of 6 shows the link, 5
        // hides it. INVISIBLE keeps the link's space in the layout, and its click handler is only
        // attached when shown.
        if (eLibrary !== null && eLibrary?.collectionCount ?: 0 > 5) {
            binding.llMoreBook.visibility = View.VISIBLE
            initOnClick()
        } else binding.llMoreBook.visibility = View.INVISIBLE
    }

    private fun initOnClick() {
        binding.llMoreBook.setOnClickListener {
            // A private e-library is only open to joined members with an active status
            if (eLibrary != null && eLibrary!!.epustakaIsPrivate && !(eLibrary!!.hasJoin && (eLibrary == null || !eLibrary!!.hasJoin || eLibrary?.memberStatus == 1))) {
                // Status 3 gets the expired-membership message; every other blocked case,
                // including not joined, gets the not-a-member message.
                if (eLibrary?.memberStatus == 3) {
                    requireActivity().snackBar(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.label_expired_member_in_e_library)
                    )

                } else {
                    requireActivity().snackBar(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.label_not_member_in_e_library)
                    )
                }
            } else {
                Intent(MocoApp.appContext, BookMoreAct::class.java).also { intent ->
                    intent.putExtra("epustaka", eLibrary)
                    // The e-library goes with the intent so BookMoreAct loads this library's
                    // books, tagged with the load_from flag 12.
                    intent.putExtra(
                        "load_from",
                        12
                    )
                    startActivity(intent)
                }
            }
        }

    }

    /**
     * Must run after initArgumentExtras, because it reads book.data.
     */
    fun setupRecyclerView() {
        binding.rvCollectionBook.apply {
            layoutManager = LinearLayoutManager(
                this@EPustakaBookFrag.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            eLibraryBookAdapter = EPustakaBookAdapter()
            eLibraryBookAdapter.onClickListener = object : OnClickListener {
                // position indexes book.data, the same list passed to setDatas below; value is not
                // used.
                override fun onClick(position: Int, value: Int) {
                    // A private e-library is only open to joined members with an active status
                    if (eLibrary != null && eLibrary!!.epustakaIsPrivate && !(eLibrary!!.hasJoin && (eLibrary == null || !eLibrary!!.hasJoin || eLibrary?.memberStatus == 1))
                    ) {
                        if (eLibrary?.memberStatus == 3) {
                            requireActivity().snackBar(
                                requireActivity().findViewById(android.R.id.content),
                                getString(R.string.label_expired_member_in_e_library)
                            )
                        } else {
                            requireActivity().snackBar(
                                requireActivity().findViewById(android.R.id.content),
                                getString(R.string.label_not_member_in_e_library)
                            )
                        }
                    } else {
                        Intent(
                            MocoApp.appContext,
                            BookDetailAct::class.java
                        ).also { intent ->
                            intent.putExtra("book", book.data[position])
                            // The id is null when eLibrary is null, and the extra is still put.
                            intent.putExtra("epustaka_id", eLibrary?.id)
                            startActivity(intent)
                        }
                    }
                }
            }
            adapter = eLibraryBookAdapter
            eLibraryBookAdapter.setDatas(book.data)
        }
    }

    override fun unbindFragment() {
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable, so a recreated view
        // can subscribe again through initNotify.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initNotify() {
        getNotify(compositeDisposable) {
            // Only the "update_elibrary_data" tag is handled; other notifications are ignored.
            when (it.TAG) {
                "update_elibrary_data" -> {
                    // Only the field is replaced; the header text and the more-link visibility are
                    // not recomputed, but later clicks use the new membership state.
                    eLibrary =
                        (it.response as EpustakaModel.Data)
                }
            }
        }
    }

}
