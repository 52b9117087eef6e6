/*
 * Typed view binding for jsbridge_fragment_web: a ConstraintLayout root holding a title bar, bound
 * as a nested LayoutTitleBinding, and a FrameLayout container. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by ID and throws with the missing ID's
 * resource name if one is absent.
 */
package vallelio.libs.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.libs.base.databinding.LayoutTitleBinding;
import vallelio.libs.jsbridge.R;

public final class JsbridgeFragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included title layout is reached through its own binding object, not as a plain View.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final FrameLayout frameContainer;

  private JsbridgeFragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTitleBinding titleBar, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JsbridgeFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsbridgeFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means bind gets the layout's root,
    // not parent.
    View root = inflater.inflate(R.layout.jsbridge_fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsbridgeFragmentWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block to the single throw below. id always
    // holds the last ID searched, so the message names the view that was missing.
    missingId: {
      id = R.id.title_bar;
      View titleBar_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBar_ == null) {
        break missingId;
      }
      // The title bar is wrapped before the container is checked, so when both are missing the
      // title bar is the one reported.
      LayoutTitleBinding titleBar = LayoutTitleBinding.bind(titleBar_);

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast only after both children have been found.
      return new JsbridgeFragmentWebBinding((ConstraintLayout) rootView, titleBar, frameContainer);
    }
    // getResourceName gives the package:type/entry form of the ID, for example a name ending in
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
