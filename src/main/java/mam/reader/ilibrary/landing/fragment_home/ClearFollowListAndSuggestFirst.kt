/*
 * Empties the fragment's follow list first, then calls its getUserSuggestFriend.
 */
package mam.reader.ilibrary.landing.fragment_home

fun clearFollowListAndSuggestFirst(fragment: ActivityFragment) {
    fragment.listFollow.clear()
    fragment.getUserSuggestFriend()
}
