/*
 * Function object returning, on every call, the Fragment passed at construction.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.fragment.app.Fragment

class FragmentProvider26(
  private val thisViewModels: Fragment
) : () -> Fragment {
  override fun invoke(): Fragment {
    return thisViewModels
  }
}
