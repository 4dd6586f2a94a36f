/*
 * Returns the same Fragment, captured at construction, on every call.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment

}
