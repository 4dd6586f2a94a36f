package com.zalvivio.bookreader.adapter

import com.zalvivio.bookreader.widgets.FBReaderView

/**
 * The open book's highlights; choosing one sends "highlight_on_select".
 */
class HighlightAdapter(bookmarks: List<FBReaderView.Bookmark>?) :
    BookmarkListAdapter(bookmarks.orEmpty(), "highlight_on_select")
