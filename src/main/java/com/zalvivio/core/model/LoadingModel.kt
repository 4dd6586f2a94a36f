/*
 * List item for the loading row; its type is always 0.
 */
package com.zalvivio.core.model

/** The load-more row that BaseRecyclerAdapter.setLoading appends; any type but -1 is that row. */
class LoadingModel : BaseModel {
    override fun getType(): Int = 0
}
