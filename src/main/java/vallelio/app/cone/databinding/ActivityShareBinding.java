/*
 * Binds a layout whose only bound view is its root FrameLayout. bind looks up no children, so it
 * cannot fail on a missing id; it only casts the root.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import vallelio.app.cone.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityShareBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told false; attachToParent attaches the root through addView
    // instead.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // If the root is not a FrameLayout, this cast throws ClassCastException.
    return new ActivityShareBinding((FrameLayout) rootView);
  }
}
