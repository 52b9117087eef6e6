/*
 * Wraps the layout R.layout.l, whose only bound view is its root ConstraintLayout; no child is
 * looked up, so bind cannot fail for a missing id.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import vallelio.app.cone.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    // Same view as rootView
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Without this check, a null view would pass the cast unchanged and end up in both fields.
        if(view == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout rootLayout = (ConstraintLayout)view;
        // The same object fills rootView and rootLayout.
        return new ActivityLoginBinding(rootLayout, rootLayout);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; the parent only lends layout params.
        View view = inflater.inflate(R.layout.l, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityLoginBinding.bind(view);
    }
}
