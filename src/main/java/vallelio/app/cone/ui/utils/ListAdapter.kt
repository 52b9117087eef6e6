/*
 * Base classes for RecyclerView lists that use one view-binding layout per adapter, plus an even
 * item spacing. A subclass fixes the binding type and the data type and implements bind.
 * onCreateViewHolder finds the binding class through reflection on the generic superclass and
 * calls its static inflate method. onBindViewHolder casts the holder's binding back and passes it
 * the item at that position.
 */
package vallelio.app.cone.ui.utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * One-layout list adapter: the binding class is the first type argument given to ListAdapter by
 * the subclass (or one of its superclasses), inflated through its static inflate method.
 */
abstract class ListAdapter<VB : ViewBinding, D> : RecyclerView.Adapter<MultipleListAdapter.ListViewHolder>() {

    /**
     * Only setData can replace the list.
     */
    var items: List<D> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<D>?) {
        items = list ?: emptyList()
        // Redraws the whole list on every change, without diffing.
        notifyDataSetChanged()
    }

    abstract fun bind(binding: VB, data: D, position: Int)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleListAdapter.ListViewHolder {
        var c: Class<*> = javaClass
        // Walks up from the runtime class to the class whose direct superclass is ListAdapter,
        // because that class's declared supertype carries the concrete type arguments. If that
        // class left VB as a type parameter, the Class cast on the next line would throw.
        while (c.superclass != ListAdapter::class.java) c = c.superclass
        // For class A : ListAdapter<ItemFooBinding, Foo>, index 0 is ItemFooBinding.
        // inflate(inflater, parent, false) creates the item view without attaching it, which
        // RecyclerView requires.
        val binding = ((c.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return MultipleListAdapter.ListViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: MultipleListAdapter.ListViewHolder, position: Int) =
        bind(holder.getBinding() as VB, items[position], position)
}

/** Equal spacing of [space] px around each grid or list item. */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Each side gets half of space, so two neighbours end up a full space apart. For example,
     * space 20 gives 10 on each side, 20 between items and 10 at the outer edges.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(space / 2, space / 2, space / 2, space / 2)
}
