/*
 * Declares two callbacks a host implements: one takes a sub-category id; the other takes an Int, a
 * BaseRecyclerAdapter and a list of profile data.
 */
package mam.reader.ilibrary.landing.adapter

import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ProfileModel

interface ActivityCategoryAction {
    fun onElibraryItemClick(subCategoryId: Int)
    fun onSuggestFriendsFollow(
      followed: Int,
      adapter: BaseRecyclerAdapter,
      data :List<ProfileModel.Data>)
}
