/*
 * Turns the layout R.layout.h into a typed holder: inflate builds the view tree and passes its
 * root to bind. bind looks up a recycler view, an included title layout and five text views by id
 * and stores them in a new immutable instance. Lookups run in a fixed order and stop at the first
 * absent id, so a caller of bind gets either every field filled or a NullPointerException naming
 * that id.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityGoldCoinRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutTitleBinding titleBinding;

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

    public ActivityGoldCoinRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull LayoutTitleBinding titleBinding,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBinding = titleBinding;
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
    public static ActivityGoldCoinRecordBinding bind(@NonNull View view) {
        // viewId is reassigned before every lookup so that, when one returns null, it still holds
        // the id that was missing.
        int viewId = R.id.Z1;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if(recyclerView != null) {
            viewId = R.id.o2;
            View titleView = ViewBindings.findChildViewById(view, viewId);
            if(titleView != null) {
                // The title id marks an included layout, so its view is wrapped in a nested
                // LayoutTitleBinding; that nested bind runs before the text views below are
                // checked.
                LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleView);
                viewId = R.id.N3;
                TextView textView1 = ViewBindings.findChildViewById(view, viewId);
                if(textView1 != null) {
                    viewId = R.id.F2;
                    TextView textView2 = ViewBindings.findChildViewById(view, viewId);
                    if(textView2 != null) {
                        viewId = R.id.Q3;
                        TextView textView3 = ViewBindings.findChildViewById(view, viewId);
                        if(textView3 != null) {
                            viewId = R.id.W3;
                            TextView textView4 = ViewBindings.findChildViewById(view, viewId);
                            if(textView4 != null) {
                                viewId = R.id.o4;
                                TextView textView5 = ViewBindings.findChildViewById(view, viewId);
                                if(textView5 != null) {
                                    // The root is cast only after all lookups succeed; a root that
                                    // is not a ConstraintLayout throws ClassCastException here.
                                    return new ActivityGoldCoinRecordBinding(((ConstraintLayout)view), recyclerView, titleBinding, textView1, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed lookup. Example: the recycler view is found but the title view
        // is absent, so viewId is R.id.o2 and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityGoldCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityGoldCoinRecordBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoldCoinRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false because inflate would otherwise return the parent rather
        // than the new root; a non-null parent still supplies layout params.
        View view = inflater.inflate(R.layout.h, parent, false);
        if(attachToParent) {
            // Attachment happens before bind, so if a lookup then throws, the view stays added to
            // the parent.
            parent.addView(view);
        }

        return ActivityGoldCoinRecordBinding.bind(view);
    }
}
