/*
 * Binds the activity_purchased_skit layout to its root ConstraintLayout, a RecyclerView, a
 * SwipeRefreshLayout, the bound title layout and a TextView. inflate builds the tree and passes it
 * to bind. bind looks up the four child ids in declaration order and throws on the first one not
 * found. Only view references are kept; no listener, adapter or text is set here.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityPurchasedSkitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView skitList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    @NonNull
    public final TextView emptyText;

    public ActivityPurchasedSkitBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView skitList, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull LayoutTitleBinding titleLayout, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.skitList = skitList;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchasedSkitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasedSkitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return the parent instead of the layout root, and
        // bind would then search the wrong view. Passing false returns the root, and the addView
        // call below attaches it once.
        View root = inflater.inflate(R.layout.activity_purchased_skit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasedSkitBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.b2;
            // The list is looked up before refreshLayout, so if both are absent the exception
            // names R.id.b2.
            RecyclerView skitList = ViewBindings.findChildViewById(rootView, id);
            if (skitList == null) {
                break missingId;
            }

            id = R.id.h2;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.o2;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            id = R.id.a4;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new ActivityPurchasedSkitBinding((ConstraintLayout) rootView, skitList,
                    refreshLayout, binding_titleLayout, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
