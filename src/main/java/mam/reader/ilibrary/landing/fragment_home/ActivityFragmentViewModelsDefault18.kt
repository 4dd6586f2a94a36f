/*
 * Yields the ViewModelStore of the owner held in the Lazy. The owner is resolved on the first call
 * and reused after that.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ActivityFragmentViewModelsDefault18(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
