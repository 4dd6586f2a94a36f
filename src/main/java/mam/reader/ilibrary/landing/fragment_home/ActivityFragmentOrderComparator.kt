/*
 * Orders AllActivityModel items ascending by their order field. Items with equal order values
 * compare as zero.
 */
package mam.reader.ilibrary.landing.fragment_home

import com.zalvivio.ilibrarycore.model.AllActivityModel

internal val ActivityFragmentOrderComparator: (AllActivityModel, AllActivityModel) -> Int =
    { model, other -> model.order.compareTo(other.order) }
