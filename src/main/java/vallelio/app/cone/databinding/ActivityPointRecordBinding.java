/*
 * Binds the activity_point_record layout to fields for its root ConstraintLayout, a Button, a
 * LinearLayout, a RecyclerView, the bound title layout and six TextViews. inflate builds the tree
 * and passes it to bind, and bind can also be called on an existing tree. Lookups run in field
 * order, and the first one that returns null ends the search, so a call reports at most one
 * missing id even when several are absent. A returned instance never holds a null field.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityPointRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView usedText;

    @NonNull
    public final TextView expiredText;

    @NonNull
    public final TextView noteText;

    public ActivityPointRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
            @NonNull LayoutTitleBinding titleLayout, @NonNull TextView pointsText,
            @NonNull TextView totalText, @NonNull TextView balanceText, @NonNull TextView usedText,
            @NonNull TextView expiredText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.button = button;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.pointsText = pointsText;
        this.totalText = totalText;
        this.balanceText = balanceText;
        this.usedText = usedText;
        this.expiredText = expiredText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the three-argument inflate with no parent, so the root gets no layout parameters
        // from a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointRecordBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below. The only normal
        // exit is the constructor call at the block's end.
        missingId: {
            id = R.id.z;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.J1;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // The RecyclerView is stored exactly as found. Nothing in this class sets an adapter
            // or layout manager on it.
            id = R.id.Z1;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.o2;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The field holds the binding that LayoutTitleBinding.bind returns for the found view.
            // Views inside the title layout are reached through titleLayout, not looked up here.
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            id = R.id.N3;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.F2;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.Q3;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.U3;
            TextView usedText = ViewBindings.findChildViewById(rootView, id);
            if (usedText == null) {
                break missingId;
            }

            id = R.id.W3;
            TextView expiredText = ViewBindings.findChildViewById(rootView, id);
            if (expiredText == null) {
                break missingId;
            }

            id = R.id.o4;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Six parameters are
            // TextView, so swapping two of them would still compile but would bind the wrong
            // views.
            return new ActivityPointRecordBinding((ConstraintLayout) rootView, button, listLayout,
                    recyclerView, binding_titleLayout, pointsText, totalText, balanceText, usedText,
                    expiredText, noteText);
        }
        // Runs only after a break. getResourceName turns the int id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
