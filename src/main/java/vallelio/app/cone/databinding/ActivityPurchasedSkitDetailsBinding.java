/*
 * Binds the activity_purchased_skit_details layout to fields for its root ConstraintLayout, a
 * Button, an ImageView, a plain View, a LinearLayout, the bound title layout and eight TextViews.
 * inflate builds the tree and passes it to bind, or bind is called on an existing tree. bind runs
 * thirteen lookups in a fixed order, and each one ends the search on null, so the exception names
 * only the first missing id. Nothing here fills text, sets images or attaches listeners; the
 * binding only stores references.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPurchasedSkitDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView coverImage;

    /**
     * Typed as plain View, so bind accepts whatever view class carries this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Holds the LayoutTitleBinding built from the found view, not the View itself.
     */
    @NonNull
    public final LayoutTitleBinding titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow the lookup order in bind. Eight of them are TextView, so a swapped pair
     * among them would compile and bind the wrong views.
     */
    public ActivityPurchasedSkitDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ImageView coverImage, @NonNull View divider,
            @NonNull LinearLayout infoLayout, @NonNull LayoutTitleBinding titleLayout,
            @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView priceText,
            @NonNull TextView durationText, @NonNull TextView ratingText,
            @NonNull TextView descriptionText, @NonNull TextView tagText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.authorText = authorText;
        this.priceText = priceText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchasedSkitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasedSkitDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true instead of false would make inflate return the parent rather than the
        // layout root, and bind would then search the wrong tree. Attaching is done by addView
        // instead.
        View root = inflater.inflate(R.layout.activity_purchased_skit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasedSkitDetailsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.E;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.c1;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.q1;
            // Because this local is declared as View, the lookup succeeds for any view class under
            // this id; only an absent view makes it fail.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.K1;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.o2;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title binding is created immediately, before the remaining eight TextView
            // lookups run.
            LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

            id = R.id.J3;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.O3;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.H3;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.I3;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.U3;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.V3;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.Y3;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.c4;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Every local passed here was checked for null above, which is what keeps the NonNull
            // fields non-null. The root cast is the one step that can still fail, with
            // ClassCastException.
            return new ActivityPurchasedSkitDetailsBinding((ConstraintLayout) rootView,
                    actionButton, coverImage, divider, infoLayout, binding_titleLayout, titleText,
                    authorText, priceText, durationText, ratingText, descriptionText, tagText,
                    statusText);
        }
        // If the layout lacked only the view with id R.id.c4, every earlier lookup would pass and
        // id would be R.id.c4 when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
