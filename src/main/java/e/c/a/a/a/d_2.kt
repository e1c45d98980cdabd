/*
 * Gives a BaseQuickAdapter a load-more module that wraps that adapter.
 */
package e.c.a.a.a

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

interface d_2 {

    fun a(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
