package com.zalvivio.bookreader.adapter

import com.zalvivio.bookreader.widgets.FBReaderView

/**
 * The open book's page bookmarks; choosing one sends "bookmark_on_select".
 */
class PageBookmarkAdapter(pageBookmarks: List<FBReaderView.Bookmark>?) :
    BookmarkListAdapter(pageBookmarks.orEmpty(), "bookmark_on_select")
