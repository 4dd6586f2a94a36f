/*
 * Selects the factory from the lazily resolved owner's defaultViewModelProviderFactory when that
 * owner implements HasDefaultViewModelProviderFactory. Otherwise it falls back to the captured
 * fragment's defaultViewModelProviderFactory.
 */
package mam.reader.ilibrary.landing.fragment_home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ActivityFragmentViewModelsDefault20(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value forces the Lazy once; subsequent invocations see the same owner
        // instance.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
