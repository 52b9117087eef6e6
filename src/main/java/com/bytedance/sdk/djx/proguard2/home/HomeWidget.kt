/*
 * Wraps the home params in one HomeWidgetFragment built at construction; getFragment() returns
 * that same instance on every call.
 */
package com.bytedance.sdk.djx.proguard2.home

import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams

/**
 * The story home widget handed to the host: it hosts one HomeWidgetFragment with the given params.
 */
class HomeWidget(params: NovWidgetHomeParams) : IDJXWidget {
    private val fragment = HomeWidgetFragment(params)

    override fun getFragment(): Fragment = fragment
}
