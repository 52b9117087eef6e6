package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

/**
 * Binds the help-feedback layout; all nine child views plus the root are required, none optional.
 */
public final class ActivityHelpFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LayoutTitleBinding titleBar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    public ActivityHelpFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull EditText firstEditText,
            @NonNull EditText secondEditText,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull LayoutTitleBinding titleBar,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHelpFeedbackBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null, so only the first missing view
        // is reported even if several are absent.
        int viewId = R.id.u;
        Button button = ViewBindings.findChildViewById(view, viewId);
        if(button != null) {
            viewId = R.id.l0;
            EditText firstEditText = ViewBindings.findChildViewById(view, viewId);
            if(firstEditText != null) {
                viewId = R.id.m0;
                EditText secondEditText = ViewBindings.findChildViewById(view, viewId);
                if(secondEditText != null) {
                    viewId = R.id.F0;
                    ImageView imageView = ViewBindings.findChildViewById(view, viewId);
                    if(imageView != null) {
                        viewId = R.id.s1;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, viewId);
                        if(linearLayout != null) {
                            // R.id.o2 is the same title-bar ID used by the other bindings here, so
                            // the included title layout must keep that ID in each layout.
                            viewId = R.id.o2;
                            View titleView = ViewBindings.findChildViewById(view, viewId);
                            if(titleView != null) {
                                // The title view is wrapped by its own binding, which may throw
                                // its own missing-view error for children inside the title layout.
                                LayoutTitleBinding titleBar = LayoutTitleBinding.bind(titleView);
                                viewId = R.id.s2;
                                TextView firstTextView = ViewBindings.findChildViewById(view, viewId);
                                if(firstTextView != null) {
                                    viewId = R.id.v2;
                                    TextView secondTextView = ViewBindings.findChildViewById(view, viewId);
                                    if(secondTextView != null) {
                                        viewId = R.id.y2;
                                        TextView thirdTextView = ViewBindings.findChildViewById(view, viewId);
                                        if(thirdTextView != null) {
                                            // The root must be a ConstraintLayout or this cast
                                            // throws.
                                            return new ActivityHelpFeedbackBinding(((ConstraintLayout)view), button, firstEditText, secondEditText, imageView, linearLayout, titleBar, firstTextView, secondTextView, thirdTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // viewId at this point is the ID of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityHelpFeedbackBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is not attached here; attaching only happens below when asked.
        View view = inflater.inflate(R.layout.i, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityHelpFeedbackBinding.bind(view);
    }
}
