/*
 * Ascending order comparator: orders 2 and 2 compare as zero, so neither item moves ahead of the
 * other.
 */
package mam.reader.ilibrary.landing.fragment_home

import com.zalvivio.ilibrarycore.model.AllActivityModel

object GetResponse3OrderComparator2 : (AllActivityModel, AllActivityModel) -> Int {
    override fun invoke(o1: AllActivityModel, o2: AllActivityModel): Int {
        return (o1.order.compareTo(o2.order))
    }
}
