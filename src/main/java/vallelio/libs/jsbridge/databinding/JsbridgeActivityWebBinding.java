/*
 * Typed view binding for the jsbridge_activity_web layout, whose root is a FrameLayout with no
 * bound children. Both inflate forms inflate without attaching, add the root to parent only when
 * asked to, and wrap it through bind.
 */
package vallelio.libs.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import vallelio.libs.jsbridge.R;

public final class JsbridgeActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private JsbridgeActivityWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JsbridgeActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsbridgeActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.jsbridge_activity_web, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsbridgeActivityWebBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a FrameLayout.
    return new JsbridgeActivityWebBinding((FrameLayout) rootView);
  }
}
