/*
 * Binds a layout containing a button, a GridAdapterLayout, a list, a nested title block and a text
 * view to typed final fields. The inflate overloads build the view tree detached, attach it if
 * asked, and pass it to bind. bind must find all five children in order, or it throws naming the
 * first missing id. The root itself is not searched but cast to ConstraintLayout.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.app.cone.ui.utils.widget.GridAdapterLayout;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final GridAdapterLayout grid;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView vTitleMaker;

  public ActivityMyTeamBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull GridAdapterLayout grid, @NonNull RecyclerView list,
      @NonNull LayoutTitleBinding title, @NonNull TextView vTitleMaker) {
    this.rootView = rootView;
    this.button = button;
    this.grid = grid;
    this.list = list;
    this.title = title;
    this.vTitleMaker = vTitleMaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root.
    // Otherwise the inflater would return the parent, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.s;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.y0;
      // The result type is inferred from the variable, so a view with this id that is not a
      // GridAdapterLayout raises a ClassCastException here instead of taking the missing-id path.
      GridAdapterLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.W1;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.o2;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      // Binding of the title subtree is delegated here and runs before the last lookup, so any
      // exception it throws surfaces ahead of a missing text view.
      LayoutTitleBinding title = LayoutTitleBinding.bind(vTitle);

      id = R.id.N2;
      TextView vTitleMaker = ViewBindings.findChildViewById(rootView, id);
      if (vTitleMaker == null) {
        break missingId;
      }

      return new ActivityMyTeamBinding((ConstraintLayout) rootView, button, grid, list, title,
          vTitleMaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
