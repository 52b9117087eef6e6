/*
 * Binds the activity_purchased_skit_complete layout to its root ConstraintLayout, one ImageView,
 * the bound title layout and one TextView. inflate builds the tree and passes it to bind. bind
 * checks the three child ids in order and throws a NullPointerException naming the first absent
 * one, so a returned instance has no null field.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityPurchasedSkitCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LayoutTitleBinding titleLayout;

    @NonNull
    public final TextView messageText;

    public ActivityPurchasedSkitCompleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull LayoutTitleBinding titleLayout,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchasedSkitCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attachment, so the root gets no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasedSkitCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_purchased_skit_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasedSkitCompleteBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Ids such as R.id.c1 and R.id.V3 also appear in other bindings in this package, where
            // they are bound to differently named fields. That causes no clash because each lookup
            // searches only under the rootView it is given.
            id = R.id.c1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.o2;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            id = R.id.V3;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ActivityPurchasedSkitCompleteBinding((ConstraintLayout) rootView, imageView,
                    binding_titleLayout, messageText);
        }
        // Example: with the image and title present but no view with id R.id.V3, id is R.id.V3 at
        // this point, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
