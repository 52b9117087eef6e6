/*
 * Binds the layout R.layout.m: inflate builds it and bind resolves twelve ids under the root
 * ConstraintLayout. These are two buttons, a check box, two inner constraint layouts, two edit
 * texts, a frame layout, an image view, an included layout bound through Layout4PwdBinding and two
 * text views. Each lookup must succeed before the next is tried, and the first missing id ends
 * bind with a NullPointerException naming it. In instances that bind creates, the root fills both
 * rootView and rootLayout.
 */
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

public final class ActivityLoginSendSmsCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    // Same view as rootView
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds a nested binding for the included layout at R.id.U1, not a view; its own fields come
     * from Layout4PwdBinding.bind.
     */
    @NonNull
    public final Layout4PwdBinding passwordLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Arguments arrive in the same order that bind resolves them, with the root passed twice, for
     * rootView and for rootLayout.
     */
    public ActivityLoginSendSmsCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout constraintLayout1,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull EditText editText1,
            @NonNull EditText editText2,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull Layout4PwdBinding passwordLayout,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.passwordLayout = passwordLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginSendSmsCodeBinding bind(@NonNull View view) {
        // viewId is updated ahead of every lookup, so when the chain stops the variable names
        // exactly the view that was missing.
        int viewId = R.id.k;
        Button button1 = ViewBindings.findChildViewById(view, viewId);
        if(button1 != null) {
            viewId = R.id.r;
            Button button2 = ViewBindings.findChildViewById(view, viewId);
            if(button2 != null) {
                viewId = R.id.K;
                CheckBox checkBox = ViewBindings.findChildViewById(view, viewId);
                if(checkBox != null) {
                    viewId = R.id.M;
                    ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(view, viewId);
                    if(constraintLayout1 != null) {
                        viewId = R.id.P;
                        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, viewId);
                        if(constraintLayout2 != null) {
                            viewId = R.id.b0;
                            EditText editText1 = ViewBindings.findChildViewById(view, viewId);
                            if(editText1 != null) {
                                viewId = R.id.d0;
                                EditText editText2 = ViewBindings.findChildViewById(view, viewId);
                                if(editText2 != null) {
                                    viewId = R.id.w0;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, viewId);
                                    if(frameLayout != null) {
                                        viewId = R.id.H0;
                                        ImageView imageView = ViewBindings.findChildViewById(view, viewId);
                                        if(imageView != null) {
                                            // The root is cast after the image view is found and
                                            // before the included layout is looked up; a root of
                                            // another type throws ClassCastException here rather
                                            // than a missing-id error.
                                            ConstraintLayout rootLayout = (ConstraintLayout)view;
                                            viewId = R.id.U1;
                                            View pwdView = ViewBindings.findChildViewById(view, viewId);
                                            if(pwdView != null) {
                                                // The nested bind runs before the two text views are
                                                // checked, so its failure would surface even if a
                                                // later id were also missing.
                                                Layout4PwdBinding passwordLayout = Layout4PwdBinding.bind(pwdView);
                                                viewId = R.id.t2;
                                                TextView textView1 = ViewBindings.findChildViewById(view, viewId);
                                                if(textView1 != null) {
                                                    viewId = R.id.w3;
                                                    TextView textView2 = ViewBindings.findChildViewById(view, viewId);
                                                    if(textView2 != null) {
                                                        // Reached only after all twelve lookups succeed;
                                                        // rootLayout is passed first and again after
                                                        // imageView, matching the constructor's rootView and
                                                        // rootLayout slots.
                                                        return new ActivityLoginSendSmsCodeBinding(rootLayout, button1, button2, checkBox, constraintLayout1, constraintLayout2, editText1, editText2, frameLayout, imageView, rootLayout, passwordLayout, textView1, textView2);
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

        // Example: with everything up to the check box present but R.id.M absent, the chain stops
        // at the first inner constraint layout and the message names R.id.M.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout without a parent, so it gets no parent layout params and is not
        // attached.
        return ActivityLoginSendSmsCodeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value for bind; if a parent is given, it
        // still provides layout params.
        View view = inflater.inflate(R.layout.m, parent, false);
        if(attachToParent) {
            // Attaching before bind means a thrown missing-id error leaves the view in the parent.
            parent.addView(view);
        }

        return ActivityLoginSendSmsCodeBinding.bind(view);
    }
}
