/*
 * Binds the settings layout. inflate builds the tree and calls bind, which finds the title child
 * and a LinearAdapterLayout by id and stores them with the root ConstraintLayout. If either is
 * absent, bind throws NullPointerException with that id's resource name, so every field is
 * non-null after construction.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  /**
   * Typed as LinearAdapterLayout. findChildViewById's generic result is cast to that type, so a
   * view of another class at this id fails with ClassCastException.
   */
  @NonNull
  public final LinearAdapterLayout adapterLayout;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTitleBinding titleBinding, @NonNull LinearAdapterLayout adapterLayout) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.adapterLayout = adapterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the addView below decides attachment; parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.o2;
      View titleBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding_ == null) {
        break missingId;
      }
      // Stored as a LayoutTitleBinding wrapping the found view, not as the view itself.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleBinding_);

      id = R.id.o1;
      LinearAdapterLayout adapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterLayout == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, titleBinding, adapterLayout);
    }
    // id still holds the lookup that broke out, for example the adapter layout's id when only the
    // title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
