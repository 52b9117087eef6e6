/*
 * Binds a ConstraintLayout screen holding a LinearAdapterLayout and an included title bar,
 * exposing them as final fields. The inflate overloads inflate the layout resource and hand the
 * root to bind. bind looks up each required child by ID and either builds the binding or fails
 * with the name of the first missing ID.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearAdapterLayout adapterLayout;

  @NonNull
  public final LayoutTitleBinding title;

  public ActivityAccountAndSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearAdapterLayout adapterLayout, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.adapterLayout = adapterLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.o1;
      LinearAdapterLayout adapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterLayout == null) {
        break missingId;
      }

      id = R.id.o2;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is an included layout, so its view is wrapped in its own binding.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityAccountAndSecurityBinding((ConstraintLayout) rootView, adapterLayout,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
