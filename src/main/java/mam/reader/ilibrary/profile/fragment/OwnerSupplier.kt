/*
 * On each call, casts the producer's untyped result to ViewModelStoreOwner. A null or non-owner
 * result throws.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = (ownerProducer() as ViewModelStoreOwner)
}
