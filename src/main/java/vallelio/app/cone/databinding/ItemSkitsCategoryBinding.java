/*
 * Wraps the skit category item layout, whose root is a single TextView with no children to look
 * up.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import vallelio.app.cone.R;

public final class ItemSkitsCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSkitsCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkitsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkitsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skits_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkitsCategoryBinding bind(@NonNull View rootView) {
    // Only casts the root, so no missing-id exception can occur. A root that is not a TextView
    // throws ClassCastException.
    return new ItemSkitsCategoryBinding((TextView) rootView);
  }
}
