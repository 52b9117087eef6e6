/*
 * Binds the real-name authentication layout. inflate creates the view tree, and bind finds the
 * title child and three required views by id and keeps them in final fields. getRoot returns the
 * root ConstraintLayout. If any child is missing, bind stops with a NullPointerException naming
 * its id, so a binding never holds a null view.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  /**
   * Holds the view with id edit_id_card; secondEditText holds the view with id edit_real_name.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final Button button;

  private ActivityRealNameAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTitleBinding titleBinding, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull Button button) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When a parent is given, it only supplies layout
    // params, and addView attaches the root afterwards if asked.
    View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.o2;
      View titleBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding_ == null) {
        break missingId;
      }
      // The found view is stored as a LayoutTitleBinding made by LayoutTitleBinding.bind, not as a
      // plain View.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleBinding_);

      id = R.id.edit_id_card;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.edit_real_name;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.button_auth;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityRealNameAuthenticationBinding((ConstraintLayout) rootView, titleBinding, firstEditText, secondEditText, button);
    }
    // getResourceName gives the name in the form package:id/entry, for example ending in
    // id/button_auth, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
