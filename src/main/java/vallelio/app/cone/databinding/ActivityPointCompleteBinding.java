/*
 * Wraps the activity_point_complete layout in a typed holder for its root ConstraintLayout, one
 * Button, the bound title layout and two TextViews. Callers either inflate the layout, which
 * builds the view tree and hands it to bind, or call bind on a tree they already have. bind looks
 * up each child in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. The binding is built only when every lookup succeeds, so no
 * field of a returned instance is null.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityPointCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView messageText;

    public ActivityPointCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull LayoutTitleBinding titleLayout, @NonNull TextView pointsText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.button = button;
        this.titleLayout = titleLayout;
        this.pointsText = pointsText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed so the inflater can derive layout parameters for the root, but
     * attaching is left to addView below. When attachToParent is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static ActivityPointCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointCompleteBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.y;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.o2;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title view is wrapped as soon as its lookup succeeds, so LayoutTitleBinding.bind
            // runs before the pointsText and messageText lookups.
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            id = R.id.U3;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.k4;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root cast comes after the lookups,
            // so a root that is not a ConstraintLayout fails here with ClassCastException rather
            // than earlier.
            return new ActivityPointCompleteBinding((ConstraintLayout) rootView, button,
                    binding_titleLayout, pointsText, messageText);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null. For
        // example, if the button is present but the title view is not, id is R.id.o2 here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
