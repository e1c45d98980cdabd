/*
 * Defines an abstract provider for one item type. A subclass supplies a layout id and binds data
 * in convert, and the base inflates that layout into a BaseViewHolder through getItemView. Every
 * click and lifecycle hook is an empty default, and the long-click hooks return false, so a
 * subclass overrides only what it needs. Two lazily created lists hold the ids of child views that
 * take click and long-click events.
 */
package app.adapter.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 数据提供者
 *
 */

abstract class BaseItemProvider<T> {

    /**
     * The list is created on first access with no locking, so it should be touched from one thread
     * only.
     */
    val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    val childClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * This returns the same mutable list, so ids added to the result are registered with the
     * provider.
     */
    fun getLongClickViewIdList(): ArrayList<Int> = longClickViewIds

    fun getChildClickViewIdList(): ArrayList<Int> = childClickViewIds

    abstract fun layoutId(): Int

    /**
     * The view is inflated against parent without being attached to it, and viewType is not used
     * here.
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = BaseViewHolder(parent.getItemView(layoutId()))

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Returning false leaves the long-click unconsumed.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {}

    fun setContext(context: Context) {
    }

}
