/*
 * Shows a mixed list in a RecyclerView, where each item's view type picks one of the
 * ItemViewContent handlers given to the constructor. A handler creates its row by reflectively
 * calling the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class. That class
 * is read from the handler subclass's first type argument, and the handler then fills the row in
 * onBind. setItems swaps the list and diffs old against new with DiffUtil through the overridable
 * equality hooks, or falls back to a full refresh. Each handler gets a back-reference to the
 * adapter during construction.
 */
package vallelio.app.cone.ui.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class MultipleListAdapter(vararg itemViewContents: ItemViewContent<out ViewBinding, out ItemData>) :
    RecyclerView.Adapter<MultipleListAdapter.ListViewHolder>() {

    /**
     * Lookups take the first handler whose view type matches, so a later handler with a duplicate
     * view type is never used.
     */
    val viewContents = itemViewContents.asList()

    /**
     * Null means no list has been set yet, and getItemCount then reports 0.
     */
    private var items: List<ItemData>? = null

    /**
     * Both hooks default to equals, and subclasses can override them so DiffUtil matches items by
     * identity and reports changes or moves rather than a remove plus an insert.
     */
    open fun areItemsSame(oldItem: ItemData, newItem: ItemData) = oldItem == newItem

    open fun areContentsSame(oldItem: ItemData, newItem: ItemData) = oldItem == newItem

    init {
        // The adapter field is lateinit, so calling getAdapter on a handler before this runs
        // throws.
        itemViewContents.forEach { it.setAdapter(this) }
    }

    interface ItemData {

        fun getViewType(): Int

    }

    fun getItems() = items

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // With no list set, binding is skipped.
        val item = items?.get(position) ?: return
        val vc = viewContents.firstOrNull { it.getViewType() == item.getViewType() }
        vc?.bindView(holder.getBinding(), item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // A view type with no registered handler throws here, with the same message as a failed
        // generic lookup.
        val binding = viewContents.firstOrNull { it.getViewType() == viewType }?.createBinding(parent)
            ?: throw IllegalStateException("Could not get generic type")
        return ListViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ItemData>?) {
        val oldItems = this.items
        this.items = items
        // Only a non-null to non-null change is diffed, so moving from or to null always redraws
        // everything.
        if (oldItems != null && items != null) {
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = items.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return areItemsSame(oldItems[oldItemPosition], items[newItemPosition])
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return areContentsSame(oldItems[oldItemPosition], items[newItemPosition])
                }
            })
            diffResult.dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Positions with no list fall back to view type 0, and onCreateViewHolder will throw unless a
     * handler uses 0.
     */
    override fun getItemViewType(position: Int): Int = items?.get(position)?.getViewType() ?: 0

    class ListViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        private val binding = viewBinding

        fun getBinding() = binding
    }

    abstract class ItemViewContent<T : ViewBinding, D : ItemData>(private val viewType: Int) {

        companion object {

            /**
             * Lets the lazy initializer below reach the private getType of the receiving handler.
             */
            private fun resolveType(b: ItemViewContent<*, *>) = b.getType()

        }

        private lateinit var adapter: MultipleListAdapter

        fun setAdapter(adapter: MultipleListAdapter) {
            this.adapter = adapter
        }

        fun getAdapter(): MultipleListAdapter = adapter

        // reads the binding class from the subclass's first type argument
        private fun getType(): Class<T> {
            // This is the direct superclass of the concrete handler, so it must extend
            // ItemViewContent with concrete arguments. For example, Row :
            // ItemViewContent<RowBinding, RowData>(1) yields RowBinding.
            val genericType = javaClass.genericSuperclass
            if (genericType is ParameterizedType) {
                genericType.actualTypeArguments.apply {
                    if (isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        return this[0] as Class<T>
                    }
                }
            }
            throw IllegalStateException("Could not get generic type")
        }

        /**
         * Lazy, so the reflective lookup happens once per handler, on its first createBinding.
         */
        private val inflateMethod = lazy {
            resolveType(this).getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
        }

        fun getInflateMethod() = inflateMethod.value

        fun getViewType() = viewType

        fun bindView(ui: ViewBinding, data: ItemData, position: Int) {
            // Both casts are unchecked because of erasure, so a mismatched binding or data type
            // only fails inside the subclass's onBind.
            @Suppress("UNCHECKED_CAST")
            onBind(ui as T, data as D, position)
        }

        fun createBinding(viewGroup: ViewGroup): T {
            // The receiver is null because inflate is static, and attachToParent is false because
            // RecyclerView attaches the row itself.
            @Suppress("UNCHECKED_CAST")
            return getInflateMethod().invoke(
                null, LayoutInflater.from(viewGroup.context), viewGroup, false
            ) as T
        }

        abstract fun onBind(binding: T, data: D, position: Int)

    }

}
