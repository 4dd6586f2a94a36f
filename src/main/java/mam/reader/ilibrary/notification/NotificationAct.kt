/*
 * Shows the user's notifications in a paged, pull-to-refresh list and opens the matching screen
 * when one is tapped. Each view-model request passes a number first (1 first page, 2 next page, 3
 * mark read, 5 unread count), and getResponse branches on the response code, including -1 for the
 * refresh spinner and 0 for errors. listItems is kept in step with the adapter, so a clicked
 * position indexes the same item in both. Paging keeps offset and total here, and setupUI must
 * wire the adapter and observer before the first fetch.
 */
package mam.reader.ilibrary.notification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.NotificationModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ActivityNotificationBinding
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentDetailAct
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.epustaka.EpustakaMembershipAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.notification.adapter.NotificationAdapter
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.timeline.DetailTimelineAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class NotificationAct : BaseBindingActivity(), OnClickListener {

    private val binding: ActivityNotificationBinding by viewBinding(CreateMethod.INFLATE)
    override fun setLayout(): View = binding.root
    private val viewModel: NotificationViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var notificationAdapter: NotificationAdapter

    /**
     * Set only from the launching intent; when present it is marked read once during setup.
     */
    private var notificationId: String? = null
    /**
     * Start of the next page to request; 0 for the first page, then advanced by limit after each
     * page.
     */
    var offset = 0
    val limit = 10
    /**
     * Total count from the last first-page response meta, compared against offset to decide
     * whether another page is fetched.
     */
    var total: Int? = 0
    private val maxAge = 100
    /**
     * Holds every loaded item in adapter order; onClick reads it by position.
     */
    private val listItems = arrayListOf<NotificationModel.Data>()
    /**
     * Order matters: initExtras must run before the read update that uses notificationId, and
     * initRecyclerView must create the lateinit adapter before the observer, swipe and load-more
     * setup touch it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.label_notification)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        initExtras()
        initRecyclerView()
        if (notificationId != null) {
            updateIsReadNotification()
        }
        getResponse()
        initSwipeRefresh()
        loadMore()
        getNotifications()
    }

    override fun statusBarColor(): Int {
        return 0
    }

    private fun initExtras() {
        if (intent != null && intent.hasExtra("notification_id")) {
            notificationId = intent.getStringExtra("notification_id")
        }
    }

    private fun getNotifications() = viewModel.getNotifications(1, limit, offset, maxAge)

    private fun updateIsReadNotification() {
        val jsonObject = JsonObject()
        // notificationId is non-null here because the caller checks it first.
        jsonObject.addProperty("notification_id", notificationId.toString())
        viewModel.updateIsReadNotifications(3, jsonObject)
    }

    /**
     * Marks the tapped item read on the server and broadcasts NotificationRefetch so other
     * listeners can reload.
     */
    private fun updateIsReadNotifications(position: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("notification_id", listItems[position].id.toString())
        viewModel.updateIsReadNotifications(3, jsonObject)

        sendNotify("NotificationRefetch", true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initRecyclerView() {
        notificationAdapter = NotificationAdapter()
        notificationAdapter.apply {
            onClickListener = this@NotificationAct
        }
        binding.incLSwipeRecyclerView.rvContent.apply {
            layoutManager = LinearLayoutManager(this@NotificationAct)
            adapter = notificationAdapter
        }
    }

    private fun getResponse() {
        // Code -1 carries a Boolean for the swipe spinner, code 0 an error message, and codes 1, 2
        // and 5 a NotificationModel.
        viewModel.response.observe(this) { response ->
            when (response.code) {
                -1 -> {
                    if (response.response as Boolean) {
                        isRefresh(true)
                    } else {
                        isRefresh(false)
                    }
                }
                0 -> {
                    log("Err", response.response as String)
                }

                1 -> {
                    // First page, either at start or after refresh(), which cleared listItems so
                    // the append here does not duplicate items.
                    val response = response.response as NotificationModel
                    total = response.meta?.total
                    listItems.addAll(response.data!!)
                    notificationAdapter.loadMore(false)
                    notificationAdapter.setDatas(listItems)
                    notificationAdapter.swipeRefresh(false)
                    checkIsEmpty(listItems)
                    // Sets offset to one page past the start, so the next load-more asks from 10
                    // rather than repeating the first page.
                    offset = limit

                    // A broadcast is sent for each SCHOOL_JOIN item in the page, so two such items
                    // send EditProfile twice.
                    for (data in response.data!!) {
                        when (data.objectType) {
                            "SCHOOL_JOIN" -> {
                                sendNotify("EditProfile", true)
                            }
                        }
                    }
                }

                2 -> {
                    // Next page: the same items are added to both the adapter and listItems so
                    // positions stay aligned.
                    val response = response.response as NotificationModel
                    //set offset for loadMore
                    offset += limit

                    //set loading LoadMore to false
                    notificationAdapter.setLoaded()

                    //set Data to the rv
                    notificationAdapter.addData(response.data as ArrayList<NotificationModel.Data>)

                    //add listItems value = response
                    listItems.addAll(response.data!!)

                }
                5 -> {
                    val response = response.response as NotificationModel
                    // Stores the unread count from the code-5 request, falling back to 0 when meta
                    // or the count is missing.
                    PreferenceManager.getBasePreference().edit()
                        .putInt("last_notification_count", response.meta?.unreadNotificationCount
                            ?: 0)
                        .apply()
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        binding.incLSwipeRecyclerView.swipeRv.setOnRefreshListener {
            notificationAdapter.swipeRefresh(true)
            refresh()
        }
    }

    private fun isRefresh(isRefreshing: Boolean) {
        binding.incLSwipeRecyclerView.swipeRv.isRefreshing = isRefreshing
    }

    /**
     * INVISIBLE rather than GONE keeps the empty view's space in the layout.
     */
    private fun checkIsEmpty(listData: ArrayList<NotificationModel.Data>) {
        if (listData.isEmpty()) binding.llEmpty.visibility = View.VISIBLE
        else binding.llEmpty.visibility = View.INVISIBLE
    }

    /**
     * Resets paging to the first page; the reply comes back as code 1 and is rendered by
     * getResponse.
     */
    fun refresh() {
        listItems.clear()
        offset = 0
        notificationAdapter.setDatas(emptyList())
        getNotifications()
    }

    private fun loadMore() {
        // The callback fetches the next page only while offset is at most total: with total 25,
        // requests go out at offsets 10 and 20, then stop at 30.
        notificationAdapter.addSupportLoadMore(binding.incLSwipeRecyclerView.rvContent, 1) {
            if (offset <= total!!) {
                notificationAdapter.setLoading()
                viewModel.getNotifications(2, limit, offset, maxAge)
            }
        }
    }

    /**
     * clickType 1 opens the sender; any other value routes by objectType. An unread item is marked
     * read first, both on the server and locally, so the row shows as read after onResume
     * refreshes the adapter.
     */
    override fun onClick(position: Int, clickType: Int) {
        if (listItems[position].isRead == false) {
           updateIsReadNotifications(position)
            listItems[position].isRead=true
        }

        if (clickType == 1) {
            if (listItems[position].senderType == "USER") {
                val intent = Intent(this, ProfileAct::class.java)
                intent.putExtra("user_id", listItems[position].sender?.id)
                startActivity(intent)
            } else if (listItems[position].senderType == "EPUSTAKA") {
                val id = listItems[position].sender?.id
                checkMembership(id) {
                    val intent = Intent(this, EPustakaDetailAct::class.java)
                    intent.putExtra("epustaka_id", id)
                    startActivity(intent)
                }
            }
        } else {
            when (listItems[position].objectType) {
                "BOOK" -> {
                    when (listItems[position].senderType) {
                        "EPUSTAKA" -> {
                            val id = listItems[position].sender?.id
                            checkMembership(id) {
                                val intent = Intent(this, BookDetailAct::class.java)
                                intent.putExtra("book_id", listItems[position].objectId)
                                intent.putExtra("epustaka_id", id)
                                startActivity(intent)
                            }
                        }
                        "EDOO", "USER" -> {
                            val intent = Intent(this, BookDetailAct::class.java)
                            intent.putExtra("book_id", listItems[position].objectId)
                            startActivity(intent)
                        }

                    }
                }

                "TRANSACTION", "DONATION" -> {
                    val intent = Intent(this, DonationPaymentDetailAct::class.java)
                    intent.putExtra("donation_box_id", listItems[position].objectId)
                    startActivity(intent)
                }

                "EPUSTAKA" -> {
                    // Here the ePustaka id comes from objectId, not from the sender.
                    val id = listItems[position].objectId
                    checkMembership(id) {
                        if (listItems[position].senderType == "EPUSTAKA") {
                            val intent = Intent(this, EPustakaDetailAct::class.java)
                            intent.putExtra("epustaka_id", id)
                            intent.putExtra("load_from", 126)
                            startActivity(intent)
                        } else if (listItems[position].senderType == "EDOO") {
                            val intent = Intent(this, EpustakaMembershipAct::class.java)
                            intent.putExtra("epustaka_id", id)
                            intent.putExtra("is_request", true)
                            startActivity(intent)
                        }
                    }
                }

                "FEED" -> {
                    val intent = Intent(this, DetailTimelineAct::class.java)
                    intent.putExtra("object_id", listItems[position].objectId)
                    startActivity(intent)
                }
                "PERSONAL_EVENT" -> {
                    // Launched by class name string, so a missing or renamed class fails only at
                    // runtime with ActivityNotFoundException.
                    val intent = Intent().setClassName(this,
                        "mam.reader.ilibrary.services.personalevent.DetailPersonalEventAct")
                    intent.putExtra("personal_event_id", listItems[position].objectId)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The callback is run at once and epustakaId is not read, so every caller's action always
     * proceeds.
     */
    private fun checkMembership(epustakaId: String?, onMember: () -> Unit) {
        onMember()
    }

    override fun onResume() {
        super.onResume()
        // Refetches only the unread count (code 5) each time the screen returns to the foreground;
        // the list itself is not reloaded.
        viewModel.getNotifications(5, 10, 0, 100)

        // Redraws rows so isRead flags changed in onClick show after returning from the opened
        // screen.
        notificationAdapter.notifyDataSetChanged()
    }

    companion object
}
