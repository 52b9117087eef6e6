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

/**
 * Binds the home layout; rootLayout and rootView are the same object, both set from the cast root.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final LinearLayout linearLayout;

    // Same view as rootView
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView fourthTextView;

    public ActivityHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView
    ) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        int viewId = R.id.v0;
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(view, viewId);
        if(fragmentContainerView != null) {
            viewId = R.id.r1;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, viewId);
            if(linearLayout != null) {
                // The root is cast before the remaining lookups, so a non-ConstraintLayout root
                // fails with ClassCastException rather than the missing-view error.
                ConstraintLayout rootLayout = (ConstraintLayout)view;
                viewId = R.id.j2;
                TextView firstTextView = ViewBindings.findChildViewById(view, viewId);
                if(firstTextView != null) {
                    viewId = R.id.k2;
                    TextView secondTextView = ViewBindings.findChildViewById(view, viewId);
                    if(secondTextView != null) {
                        viewId = R.id.l2;
                        TextView thirdTextView = ViewBindings.findChildViewById(view, viewId);
                        if(thirdTextView != null) {
                            viewId = R.id.m2;
                            TextView fourthTextView = ViewBindings.findChildViewById(view, viewId);
                            if(fourthTextView != null) {
                                // rootLayout is passed twice, filling both rootView and rootLayout
                                // with the one root view.
                                return new ActivityHomeBinding(rootLayout, fragmentContainerView, linearLayout, rootLayout, firstTextView, secondTextView, thirdTextView, fourthTextView);
                            }
                        }
                    }
                }
            }
        }

        // viewId names the first child that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.k, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityHomeBinding.bind(view);
    }
}
