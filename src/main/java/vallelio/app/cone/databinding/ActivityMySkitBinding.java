/*
 * Gives typed access to a layout holding a list, a swipe-to-refresh wrapper, a nested title block
 * and a text view. inflate builds the tree without attaching it, optionally adds it to the parent,
 * then calls bind. bind resolves each child in a fixed order and stops at the first one that is
 * absent. The title child is wrapped in its own LayoutTitleBinding rather than kept as a plain
 * view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityMySkitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds a binding over the title subtree, not a View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView text;

  public ActivityMySkitBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull LayoutTitleBinding title,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
    this.title = title;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySkitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup so that, on break, it names the view that was missing. For
    // example, if the list is found but the refresh view is not, id is left at R.id.h2 and the
    // exception reports that resource's name.
    missingId: {
      id = R.id.b2;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.h2;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.o2;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      LayoutTitleBinding title = LayoutTitleBinding.bind(vTitle);

      id = R.id.d4;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityMySkitBinding((ConstraintLayout) rootView, list, refresh, title, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
