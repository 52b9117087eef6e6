/*
 * Fills a LinearLayout once from a ViewProvider: setAdapter removes all children, then adds one
 * created view per position, in order. Views are not recycled or refreshed, so changes in the
 * provider's data show only after setAdapter is called again.
 */
package vallelio.app.cone.ui.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class LinearAdapterLayout : LinearLayout {

    interface ViewProvider {

        fun getCount(): Int

        fun createView(layout: LinearAdapterLayout, position: Int): View

    }

    private var adapter: ViewProvider? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun getAdapter() = adapter

    fun setAdapter(adapter: ViewProvider?) {
        this.adapter = adapter

        // Clearing first keeps repeated calls from stacking views, and passing null just leaves
        // the layout empty.
        removeAllViews()
        adapter?.apply {
            for (i in 0 until getCount()) {
                val view = adapter.createView(this@LinearAdapterLayout, i)
                addView(view)
            }
        }
    }

}
