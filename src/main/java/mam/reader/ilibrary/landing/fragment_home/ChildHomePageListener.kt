/*
 * Callback pair through which a child page reports scrolling up or down.
 */
package mam.reader.ilibrary.landing.fragment_home

interface ChildHomePageListener {
  fun onScrollUp()
  fun onScrollDown()
}
