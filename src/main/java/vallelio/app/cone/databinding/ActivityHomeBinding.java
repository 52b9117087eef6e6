/*
 * Binds the layout R.layout.k, whose root ConstraintLayout holds a fragment container, a linear
 * layout and four text views. inflate builds the tree and bind resolves the children by id in a
 * fixed order, stopping with a NullPointerException at the first missing one. The root is exposed
 * twice, as rootView through getRoot and as rootLayout, and bind sets both to the same object.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final LinearLayout linearLayout;

    // Same view as rootView
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public ActivityHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // The fragment container is looked up first; if it is absent, the message names R.id.v0
        // whatever the state of the other ids.
        int viewId = R.id.v0;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, viewId);
        if(fragmentContainer != null) {
            viewId = R.id.r1;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, viewId);
            if(linearLayout != null) {
                // The root is cast here, between lookups, but is not itself searched for; a root
                // that is not a ConstraintLayout throws ClassCastException at this point, before
                // the text views are checked.
                ConstraintLayout rootLayout = (ConstraintLayout)view;
                viewId = R.id.j2;
                TextView textView1 = ViewBindings.findChildViewById(view, viewId);
                if(textView1 != null) {
                    viewId = R.id.k2;
                    TextView textView2 = ViewBindings.findChildViewById(view, viewId);
                    if(textView2 != null) {
                        viewId = R.id.l2;
                        TextView textView3 = ViewBindings.findChildViewById(view, viewId);
                        if(textView3 != null) {
                            viewId = R.id.m2;
                            TextView textView4 = ViewBindings.findChildViewById(view, viewId);
                            if(textView4 != null) {
                                // rootLayout is passed for both rootView and rootLayout, so
                                // instances made by bind hold the same view in both fields.
                                return new ActivityHomeBinding(rootLayout, fragmentContainer, linearLayout, rootLayout, textView1, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }

        // Example: the container and linear layout are found but R.id.j2 is absent, so the cast
        // has already succeeded and the message names R.id.j2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return ActivityHomeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; passing true would hand bind the
        // parent instead.
        View view = inflater.inflate(R.layout.k, parent, false);
        if(attachToParent) {
            // The view is added to the parent before bind runs, so a later lookup failure leaves
            // it attached.
            parent.addView(view);
        }

        return ActivityHomeBinding.bind(view);
    }
}
