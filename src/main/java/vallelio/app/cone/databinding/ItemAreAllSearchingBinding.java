/*
 * Binds a LinearLayout root to two TextViews with ids title_text and count_text. inflate builds
 * the tree and delegates to bind. bind resolves the ids in that order and returns the binding only
 * when both exist; the first missing one is named in a NullPointerException.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

public final class ItemAreAllSearchingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  public ItemAreAllSearchingBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreAllSearchingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreAllSearchingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_are_all_searching, parent, false);
    // Attaching is left until after inflation; a true attachToParent requires a non-null parent
    // for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreAllSearchingBinding bind(@NonNull final View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    // Because id is reassigned before each lookup, the value left after a break is the failing id.
    // If only count_text is absent, title_text resolves and the message names count_text.
    missingId: {
      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.count_text;
      final TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemAreAllSearchingBinding((LinearLayout) rootView, titleText, countText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
