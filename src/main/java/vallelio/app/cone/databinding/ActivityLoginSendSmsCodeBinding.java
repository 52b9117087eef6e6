package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

/**
 * Binds the SMS-code login layout: buttons, a check box, inputs, containers, an included
 * Layout4Pwd section and text views, every one required.
 */
public final class ActivityLoginSendSmsCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    // Same view as rootView
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Layout4PwdBinding pwdLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ActivityLoginSendSmsCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout firstConstraintLayout,
            @NonNull ConstraintLayout secondConstraintLayout,
            @NonNull EditText firstEditText,
            @NonNull EditText secondEditText,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull Layout4PwdBinding pwdLayout,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.firstConstraintLayout = firstConstraintLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.pwdLayout = pwdLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginSendSmsCodeBinding bind(@NonNull View view) {
        // Every lookup sets viewId first, so the exception names the exact ID that could not be
        // found among the twelve checked.
        int viewId = R.id.k;
        Button firstButton = ViewBindings.findChildViewById(view, viewId);
        if(firstButton != null) {
            viewId = R.id.r;
            Button secondButton = ViewBindings.findChildViewById(view, viewId);
            if(secondButton != null) {
                viewId = R.id.K;
                CheckBox checkBox = ViewBindings.findChildViewById(view, viewId);
                if(checkBox != null) {
                    viewId = R.id.M;
                    ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(view, viewId);
                    if(firstConstraintLayout != null) {
                        viewId = R.id.P;
                        ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(view, viewId);
                        if(secondConstraintLayout != null) {
                            // R.id.b0 and R.id.H0 are looked up here and also by
                            // ActivityLoginYourSendSmsCodeBinding, so renaming them affects both
                            // layouts.
                            viewId = R.id.b0;
                            EditText firstEditText = ViewBindings.findChildViewById(view, viewId);
                            if(firstEditText != null) {
                                viewId = R.id.d0;
                                EditText secondEditText = ViewBindings.findChildViewById(view, viewId);
                                if(secondEditText != null) {
                                    viewId = R.id.w0;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, viewId);
                                    if(frameLayout != null) {
                                        viewId = R.id.H0;
                                        ImageView imageView = ViewBindings.findChildViewById(view, viewId);
                                        if(imageView != null) {
                                            // The root is cast midway through the chain, so a
                                            // wrong root type surfaces as ClassCastException only
                                            // after the earlier views have been found.
                                            ConstraintLayout rootLayout = (ConstraintLayout)view;
                                            viewId = R.id.U1;
                                            View pwdView = ViewBindings.findChildViewById(view, viewId);
                                            if(pwdView != null) {
                                                // The password section is an included layout bound
                                                // through Layout4PwdBinding, which may itself throw
                                                // for children it cannot find.
                                                Layout4PwdBinding pwdLayout = Layout4PwdBinding.bind(pwdView);
                                                viewId = R.id.t2;
                                                TextView firstTextView = ViewBindings.findChildViewById(view, viewId);
                                                if(firstTextView != null) {
                                                    // R.id.w3 is also required by the other SMS-code
                                                    // binding.
                                                    viewId = R.id.w3;
                                                    TextView secondTextView = ViewBindings.findChildViewById(view, viewId);
                                                    if(secondTextView != null) {
                                                        // rootLayout fills both the rootView and rootLayout
                                                        // parameters.
                                                        return new ActivityLoginSendSmsCodeBinding(rootLayout, firstButton, secondButton, checkBox, firstConstraintLayout, secondConstraintLayout, firstEditText, secondEditText, frameLayout, imageView, rootLayout, pwdLayout, firstTextView, secondTextView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; viewId holds that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLoginSendSmsCodeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.m, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityLoginSendSmsCodeBinding.bind(view);
    }
}
