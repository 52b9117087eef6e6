package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

/**
 * Binds the second SMS-code login layout; two buttons, one input, an image and five text views are
 * required, and rootLayout is the root itself.
 */
public final class ActivityLoginYourSendSmsCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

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

    @NonNull
    public final TextView fifthTextView;

    public ActivityLoginYourSendSmsCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull EditText editText,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull TextView thirdTextView,
            @NonNull TextView fourthTextView,
            @NonNull TextView fifthTextView
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editText = editText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginYourSendSmsCodeBinding bind(@NonNull View view) {
        // viewId tracks the current lookup so the failure message reports the first missing view.
        int viewId = R.id.l;
        Button firstButton = ViewBindings.findChildViewById(view, viewId);
        if(firstButton != null) {
            viewId = R.id.q;
            Button secondButton = ViewBindings.findChildViewById(view, viewId);
            if(secondButton != null) {
                viewId = R.id.b0;
                EditText editText = ViewBindings.findChildViewById(view, viewId);
                if(editText != null) {
                    viewId = R.id.H0;
                    ImageView imageView = ViewBindings.findChildViewById(view, viewId);
                    if(imageView != null) {
                        // Casting the root here means a non-ConstraintLayout root fails before the
                        // text view lookups run.
                        ConstraintLayout rootLayout = (ConstraintLayout)view;
                        viewId = R.id.h3;
                        TextView firstTextView = ViewBindings.findChildViewById(view, viewId);
                        if(firstTextView != null) {
                            viewId = R.id.i3;
                            TextView secondTextView = ViewBindings.findChildViewById(view, viewId);
                            if(secondTextView != null) {
                                viewId = R.id.q3;
                                TextView thirdTextView = ViewBindings.findChildViewById(view, viewId);
                                if(thirdTextView != null) {
                                    viewId = R.id.r3;
                                    TextView fourthTextView = ViewBindings.findChildViewById(view, viewId);
                                    if(fourthTextView != null) {
                                        viewId = R.id.w3;
                                        TextView fifthTextView = ViewBindings.findChildViewById(view, viewId);
                                        if(fifthTextView != null) {
                                            // rootLayout is passed as both rootView and
                                            // rootLayout.
                                            return new ActivityLoginYourSendSmsCodeBinding(rootLayout, firstButton, secondButton, editText, imageView, rootLayout, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginYourSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLoginYourSendSmsCodeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginYourSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.n, parent, false);
        // attachToParent true requires a non-null parent.
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityLoginYourSendSmsCodeBinding.bind(view);
    }
}
