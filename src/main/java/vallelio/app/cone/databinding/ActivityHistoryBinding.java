/*
 * Binds the layout R.layout.j. After inflate builds it, bind finds a recycler view, a
 * swipe-refresh layout and an included title layout under the root and stores them with the root
 * cast to ConstraintLayout. Lookups stop at the first missing id, which is reported by name in a
 * NullPointerException.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LayoutTitleBinding titleBinding;

    /**
     * Stores the four references as given; bind supplies them after checking each one.
     */
    public ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LayoutTitleBinding titleBinding) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBinding = titleBinding;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view) {
        // viewId tracks the id currently being looked up; the recycler view is checked first, so
        // if several ids are missing only R.id.a2 is reported.
        int viewId = R.id.a2;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if(recyclerView != null) {
            viewId = R.id.g2;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, viewId);
            if(swipeRefreshLayout != null) {
                viewId = R.id.o2;
                View titleView = ViewBindings.findChildViewById(view, viewId);
                if(titleView != null) {
                    // The title view is wrapped in its own LayoutTitleBinding while the instance
                    // is being built; any error from that nested bind surfaces from here.
                    return new ActivityHistoryBinding(((ConstraintLayout)view), recyclerView, swipeRefreshLayout, LayoutTitleBinding.bind(titleView));
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityHistoryBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the new root; the parent, when non-null, only
        // provides layout params before the optional addView below.
        View view = inflater.inflate(R.layout.j, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityHistoryBinding.bind(view);
    }
}
