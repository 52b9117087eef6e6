/*
 * Binds the layout_play_added_custom layout under a ConstraintLayout root, holding the views with
 * ids collect_area, iv_collect, iv_pip and tv_icp. bind looks them up in that order and throws a
 * NullPointerException naming the first missing id, so all four must exist in the layout. The
 * iv_collect image is exposed three times, as b, ivFavorite and ivCollect, all the same object,
 * while e, d and g each hold one view.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;

public final class LayoutPlayAddedCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * e holds the LinearLayout found under collect_area.
   */
  @NonNull
  public final LinearLayout e;

  /**
   * b, ivFavorite and ivCollect are one ImageView, the iv_collect view; a change made through any
   * of them is seen through the others.
   */
  @NonNull
  public final ImageView b, ivFavorite, ivCollect;

  /**
   * d holds the ImageView with id iv_pip, and g, below, the TextView with id tv_icp.
   */
  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView g;

  private LayoutPlayAddedCustomBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout e, @NonNull ImageView b, @NonNull ImageView d, @NonNull TextView g) {
    this.rootView = rootView;
    this.e = e;
    // Assigns right to left, so ivCollect, then ivFavorite, then b receive the same reference.
    this.b = this.ivFavorite = this.ivCollect = b;
    this.d = d;
    this.g = g;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayAddedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayAddedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_added_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayAddedCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.collect_area;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.iv_pip;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new LayoutPlayAddedCustomBinding((ConstraintLayout) rootView, e, b, d, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
