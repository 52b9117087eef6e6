/*
 * Binds a NestedScrollView root to fifteen child views of a user screen: a button, a
 * ConstraintLayout, three GridAdapterLayout grids, four image views, a LinearLayout, a Space and
 * four text views. inflate builds the tree and passes its root to bind. bind looks up each id in a
 * fixed order and constructs the binding only when every one resolves. The first absent id ends
 * the search and is reported by resource name in a NullPointerException. Adding a view means
 * adding a field, a constructor parameter and a lookup step before the constructor call.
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
import androidx.core.widget.NestedScrollView;
import android.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.app.cone.ui.utils.widget.GridAdapterLayout;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Its id is the first one bind checks, so a layout missing action_button reports that id
   * whatever else is also absent.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * statsGrid, badgeGrid and serviceGrid share the custom GridAdapterLayout type, so the layout must
   * declare them with that class for the lookups to match.
   */
  @NonNull
  public final GridAdapterLayout statsGrid;

  @NonNull
  public final GridAdapterLayout badgeGrid;

  @NonNull
  public final GridAdapterLayout serviceGrid;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * The lookup result is cast to Space on assignment, so a different element class under the id
   * spacer throws ClassCastException in bind.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView tvInvitedCode;

  public FragmentUserBinding(@NonNull final NestedScrollView rootView,
      @NonNull final Button actionButton,
      @NonNull final ConstraintLayout contentLayout, @NonNull final GridAdapterLayout statsGrid,
      @NonNull final GridAdapterLayout badgeGrid, @NonNull final GridAdapterLayout serviceGrid,
      @NonNull final ImageView avatarImage, @NonNull final ImageView coverImage,
      @NonNull final ImageView levelIcon, @NonNull final LinearLayout infoRow,
      @NonNull final ImageView settingsIcon, @NonNull final Space spacer,
      @NonNull final TextView tvUserName, @NonNull final TextView idText,
      @NonNull final TextView levelText, @NonNull final TextView tvInvitedCode) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.statsGrid = statsGrid;
    this.badgeGrid = badgeGrid;
    this.serviceGrid = serviceGrid;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.levelIcon = levelIcon;
    this.infoRow = infoRow;
    this.settingsIcon = settingsIcon;
    this.spacer = spacer;
    this.tvUserName = tvUserName;
    this.idText = idText;
    this.levelText = levelText;
    this.tvInvitedCode = tvInvitedCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull final View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    // The fifteen lookups run in field order, and each sets id first so that a break leaves the
    // failing id. For example, if stats_grid and bio_text are both absent, action_button and
    // content_layout resolve, the third step breaks and the message names stats_grid.
    missingId: {
      id = R.id.action_button;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.content_layout;
      final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.stats_grid;
      final GridAdapterLayout statsGrid = ViewBindings.findChildViewById(rootView, id);
      if (statsGrid == null) {
        break missingId;
      }
      id = R.id.badge_grid;
      final GridAdapterLayout badgeGrid = ViewBindings.findChildViewById(rootView, id);
      if (badgeGrid == null) {
        break missingId;
      }
      // The field and the id differ here: serviceGrid is filled from the view whose id is
      // photo_grid.
      id = R.id.photo_grid;
      final GridAdapterLayout serviceGrid = ViewBindings.findChildViewById(rootView, id);
      if (serviceGrid == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      final ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.cover_image;
      final ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      // levelIcon is taken from the view with id badge_image.
      id = R.id.badge_image;
      final ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }
      id = R.id.info_row;
      final LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      id = R.id.settings_icon;
      final ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }
      id = R.id.spacer;
      final Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      // tvUserName is taken from the view with id name_text.
      id = R.id.name_text;
      final TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.id_text;
      final TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }
      id = R.id.level_text;
      final TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }
      // tvInvitedCode is taken from the view with id bio_text.
      id = R.id.bio_text;
      final TextView tvInvitedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedCode == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups return non-null. The root cast requires a
      // NestedScrollView at the top of the layout.
      return new FragmentUserBinding((NestedScrollView) rootView, actionButton,
          contentLayout, statsGrid, badgeGrid, serviceGrid, avatarImage, coverImage, levelIcon,
          infoRow, settingsIcon, spacer, tvUserName, idText, levelText, tvInvitedCode);
    }
    // getResourceName gives the full package:type/entry name of whichever id the break left in id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
