/*
 * Forwards to the wrapped owner producer, calling it anew on every invoke without caching.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer27(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
