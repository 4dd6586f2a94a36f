/*
 * Wraps one Fragment as a no-argument function that returns it on every call.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.fragment.app.Fragment

internal data class FragmentProvider6(
  private val thisViewModels:Fragment
):()->Fragment{
  override fun invoke(): Fragment = thisViewModels
}
