package vallelio.app.cone.ui.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout

class GridAdapterLayout : GridLayout {

    interface ViewProvider {

        fun getCount(): Int

        fun createView(layout: GridAdapterLayout, position: Int): View

    }

    private var adapter: ViewProvider? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun getAdapter() = adapter

    /**
     * Views are built once here; changing the provider's data later has no effect until setAdapter
     * is called again.
     */
    fun setAdapter(adapter: ViewProvider?) {
        this.adapter = adapter

        removeAllViews()
        adapter?.apply {
            for (i in 0 until getCount()) {
                val view = adapter.createView(this@GridAdapterLayout, i)
                // align into grid
                (view.layoutParams as LayoutParams).also {
                    // Weight 1 goes on the axis that cells flow along, and the cell's own size on
                    // it is 0, so cells share the grid's space evenly and none is wider than it.
                    if (orientation == HORIZONTAL) {
                        it.width = 0
                        it.columnSpec = GridLayout.spec(
                            GridLayout.UNDEFINED,
                            1f,
                        )
                    } else {
                        it.height = 0
                        it.rowSpec = GridLayout.spec(
                            GridLayout.UNDEFINED,
                            1f,
                        )
                    }
                    view.layoutParams = it
                }
                addView(view)
            }
        }
    }

}
