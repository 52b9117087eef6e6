/*
 * Holds typed references into the layout R.layout.i: inflate creates the tree and bind resolves
 * nine ids under its root. These are a button, two edit texts, an image view, a linear layout, an
 * included title layout and three text views, which bind passes to the constructor with the root
 * cast to ConstraintLayout. bind walks the ids one by one in the order the constructor takes them
 * and stops at the first one not found. It then throws a NullPointerException that names that id,
 * so bind does not build a partially filled binding.
 */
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
 * An instance is tied to one view tree; binding the same root again yields a new instance over the
 * same views.
 */
public final class ActivityHelpFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final ImageView ivAddImage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LayoutTitleBinding titleBinding;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * The constructor does no checks; bind finds every argument before calling it.
     */
    public ActivityHelpFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button button,
            @NonNull EditText etContent,
            @NonNull EditText editText1,
            @NonNull ImageView ivAddImage,
            @NonNull LinearLayout linearLayout,
            @NonNull LayoutTitleBinding titleBinding,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3
    ) {
        this.rootView = rootView;
        this.button = button;
        this.etContent = etContent;
        this.editText1 = editText1;
        this.ivAddImage = ivAddImage;
        this.linearLayout = linearLayout;
        this.titleBinding = titleBinding;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHelpFeedbackBinding bind(@NonNull View view) {
        // The first lookup starts the chain; viewId is kept current so the thrown message can name
        // whichever id failed.
        int viewId = R.id.u;
        Button button = ViewBindings.findChildViewById(view, viewId);
        if(button != null) {
            viewId = R.id.l0;
            EditText etContent = ViewBindings.findChildViewById(view, viewId);
            if(etContent != null) {
                viewId = R.id.m0;
                EditText editText1 = ViewBindings.findChildViewById(view, viewId);
                if(editText1 != null) {
                    viewId = R.id.F0;
                    ImageView ivAddImage = ViewBindings.findChildViewById(view, viewId);
                    if(ivAddImage != null) {
                        viewId = R.id.s1;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, viewId);
                        if(linearLayout != null) {
                            // R.id.o2 is the same title id looked up by
                            // ActivityGoldCoinRecordBinding and ActivityHistoryBinding; here too
                            // it is bound through LayoutTitleBinding instead of being stored as a
                            // plain view.
                            viewId = R.id.o2;
                            View titleView = ViewBindings.findChildViewById(view, viewId);
                            if(titleView != null) {
                                LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleView);
                                viewId = R.id.s2;
                                TextView textView1 = ViewBindings.findChildViewById(view, viewId);
                                if(textView1 != null) {
                                    viewId = R.id.v2;
                                    TextView textView2 = ViewBindings.findChildViewById(view, viewId);
                                    if(textView2 != null) {
                                        viewId = R.id.y2;
                                        TextView textView3 = ViewBindings.findChildViewById(view, viewId);
                                        if(textView3 != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // cast throws ClassCastException if the layout's top
                                            // view is not a ConstraintLayout.
                                            return new ActivityHelpFeedbackBinding(((ConstraintLayout)view), button, etContent, editText1, ivAddImage, linearLayout, titleBinding, textView1, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the button, both edit texts and the image are found but the linear layout is
        // not, viewId is R.id.s1 and the message reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the view gets no parent layout params and stays
        // detached.
        return ActivityHelpFeedbackBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the returned view is the layout's own
        // root, which bind needs; attaching is done next if requested.
        View view = inflater.inflate(R.layout.i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return ActivityHelpFeedbackBinding.bind(view);
    }
}
