/*
 * Supplies the ViewModelStore of the lazily resolved owner. The first invoke initializes that
 * owner.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal data class ViewModelStoreProvider3(
  private val ownerDelegate:Lazy<ViewModelStoreOwner>
):()->ViewModelStore{
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
