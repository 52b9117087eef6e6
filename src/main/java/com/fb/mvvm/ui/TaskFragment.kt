/*
 * A headless fragment that holds tasks until it is created and then runs them against itself.
 * obtain returns the fragment already tagged in the manager, or adds a new one. runWhenReady runs
 * a task at once after onCreate, queues it before onCreate, and drops it after onDestroy.
 * getViewModel resolves view models through the activity-scoped provider.
 */
package com.fb.mvvm.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

class TaskFragment : ViewModelFragment() {

    private var created = false
    private var destroyed = false
    // onCreate之前提交的任务会暂存，onCreate时依次执行
    private val pendingTasks = ArrayList<(fragment: TaskFragment) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag makes the queue flush only once, even if onCreate runs again on this instance.
        if (!created) {
            created = true
            for (task in pendingTasks) {
                task(this)
            }
            pendingTasks.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingTasks.clear()
        destroyed = true
    }

    fun runWhenReady(task: (fragment: TaskFragment) -> Unit) {
        if (destroyed) return
        if (created) {
            task(this)
        } else {
            pendingTasks.add(task)
        }
    }

    fun <T : ViewModel> getViewModel(vmClass: Class<T>): T {
        return getViewModelProvider().get(vmClass)
    }

    companion object {
        private const val FRAGMENT_TAG = "com.fb.mvvm.ui.TaskFragment"

        /**
         * 获取生命周期感知的[TaskFragment] (此Fragment唯一)
         *
         * @param fm 用于查找或添加TaskFragment的FragmentManager
         * @return TaskFragment
         */
        fun obtain(fm: FragmentManager): TaskFragment {
            return (fm.findFragmentByTag(FRAGMENT_TAG) as TaskFragment?) ?: TaskFragment().apply {
                // The commit is asynchronous, so the fragment returned here is usually not created
                // yet, and runWhenReady queues tasks until onCreate.
                fm.beginTransaction().add(this, FRAGMENT_TAG).commitAllowingStateLoss()
            }
        }
    }
}
