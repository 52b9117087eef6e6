/*
 * Binds a layout with a nested title block and two text views to final fields. bind looks up the
 * title first and wraps it in LayoutTitleBinding, then looks up the two text views. The first
 * absent view ends the search and triggers an exception naming its id. The inflate overloads build
 * the tree detached and call bind.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityNoticeDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for the title subtree, so its inner views are reached through this object
   * rather than as views of this layout.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView footer;

  public ActivityNoticeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding title, @NonNull TextView body, @NonNull TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.o2;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      LayoutTitleBinding title = LayoutTitleBinding.bind(vTitle);

      id = R.id.w2;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class fails with a
      // ClassCastException after all three children have been found.
      return new ActivityNoticeDetailsBinding((ConstraintLayout) rootView, title, body, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
