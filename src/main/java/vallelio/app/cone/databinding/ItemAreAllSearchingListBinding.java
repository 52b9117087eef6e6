/*
 * Binds a ConstraintLayout root to a RecyclerView and three TextViews. inflate builds the tree and
 * hands the root to bind. bind looks up list_view, header_text, list_count_text and footer_text in
 * that order and constructs the binding only when all four resolve. Otherwise a
 * NullPointerException names the first missing id.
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

public final class ItemAreAllSearchingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView headerText;

  /**
   * Taken from the view with id list_count_text.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView footerText;

  public ItemAreAllSearchingListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView listView, @NonNull final TextView headerText,
      @NonNull final TextView countText, @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.listView = listView;
    this.headerText = headerText;
    this.countText = countText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreAllSearchingListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreAllSearchingListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_are_all_searching_list, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreAllSearchingListBinding bind(@NonNull final View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    // id tracks the current lookup, so a break leaves the failing id. With header_text and
    // footer_text both absent, list_view resolves, the header lookup breaks and the message names
    // header_text.
    missingId: {
      id = R.id.list_view;
      final RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.header_text;
      final TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.list_count_text;
      final TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.footer_text;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ItemAreAllSearchingListBinding((ConstraintLayout) rootView, listView, headerText,
          countText, footerText);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
