/*
 * Supplies a ViewModelStoreOwner by calling ownerProducer on each invoke and casting the result; a
 * result that is not an owner throws ClassCastException.
 */
package mam.reader.ilibrary.landing.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal data class OwnerProvider7(
  private val ownerProducer:()->Any
):()->ViewModelStoreOwner{
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
