/*
 * Binds the layout R.layout.n: inflate builds it and bind resolves nine ids under the root. These
 * are two buttons, an edit text, an image view and five text views, stored with the root
 * ConstraintLayout, which fills both rootView and rootLayout. The lookups form one chain in which
 * each must succeed before the next, and the first absent id is named in a NullPointerException
 * with no instance returned.
 */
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

public final class ActivityLoginYourSendSmsCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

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

    @NonNull
    public final TextView textView5;

    /**
     * Takes the views in bind's lookup order; the root is expected twice, once as rootView and
     * once as rootLayout.
     */
    public ActivityLoginYourSendSmsCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button1,
            @NonNull Button button2,
            @NonNull EditText editText,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5
    ) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.editText = editText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginYourSendSmsCodeBinding bind(@NonNull View view) {
        // viewId holds the id about to be searched, so the failure message points at the first
        // absent view.
        int viewId = R.id.l;
        Button button1 = ViewBindings.findChildViewById(view, viewId);
        if(button1 != null) {
            viewId = R.id.q;
            Button button2 = ViewBindings.findChildViewById(view, viewId);
            if(button2 != null) {
                // R.id.b0, R.id.H0 and R.id.w3 are also looked up by
                // ActivityLoginSendSmsCodeBinding; each lookup is scoped to the root passed in, so
                // the shared ids resolve within this layout only.
                viewId = R.id.b0;
                EditText editText = ViewBindings.findChildViewById(view, viewId);
                if(editText != null) {
                    viewId = R.id.H0;
                    ImageView imageView = ViewBindings.findChildViewById(view, viewId);
                    if(imageView != null) {
                        // The root is cast before the text views are checked; if it is not a
                        // ConstraintLayout, ClassCastException is thrown here instead of a
                        // missing-id error.
                        ConstraintLayout rootLayout = (ConstraintLayout)view;
                        viewId = R.id.h3;
                        TextView textView1 = ViewBindings.findChildViewById(view, viewId);
                        if(textView1 != null) {
                            viewId = R.id.i3;
                            TextView textView2 = ViewBindings.findChildViewById(view, viewId);
                            if(textView2 != null) {
                                viewId = R.id.q3;
                                TextView textView3 = ViewBindings.findChildViewById(view, viewId);
                                if(textView3 != null) {
                                    viewId = R.id.r3;
                                    TextView textView4 = ViewBindings.findChildViewById(view, viewId);
                                    if(textView4 != null) {
                                        viewId = R.id.w3;
                                        TextView textView5 = ViewBindings.findChildViewById(view, viewId);
                                        if(textView5 != null) {
                                            // Reached only after all nine lookups succeed;
                                            // rootLayout fills both the rootView and rootLayout
                                            // slots.
                                            return new ActivityLoginYourSendSmsCodeBinding(rootLayout, button1, button2, editText, imageView, rootLayout, textView1, textView2, textView3, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: the buttons, edit text, image and R.id.h3 are found but R.id.i3 is absent, so
        // viewId is R.id.i3 and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginYourSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor given parent layout params.
        return ActivityLoginYourSendSmsCodeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginYourSendSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root, which bind needs; a non-null parent still
        // contributes layout params.
        View view = inflater.inflate(R.layout.n, parent, false);
        if(attachToParent) {
            // Attaching happens before bind, so the view stays in the parent if bind then throws.
            parent.addView(view);
        }

        return ActivityLoginYourSendSmsCodeBinding.bind(view);
    }
}
