/*
 * Binds the youth mode layout: two children wrapped as their own bindings, LayoutTitleBinding and
 * Layout4PwdBinding, plus a TextView and a Button, all held with the root ConstraintLayout.
 * inflate builds the tree and hands its root to bind. bind looks up the four ids in field order
 * and throws NullPointerException with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityYouthModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  /**
   * A nested binding that wraps the child found at id U1, built with Layout4PwdBinding.bind.
   */
  @NonNull
  public final Layout4PwdBinding pwdBinding;

  /**
   * The TextView with id youth_tip_text.
   */
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final Button button;

  private ActivityYouthModeBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTitleBinding titleBinding, @NonNull Layout4PwdBinding pwdBinding, @NonNull TextView secondTextView, @NonNull Button button) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.pwdBinding = pwdBinding;
    this.secondTextView = secondTextView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if any, only provides layout params until addView attaches the
    // root on request.
    View root = inflater.inflate(R.layout.activity_youth_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in order: title, U1, youth_tip_text, then button_youth. A break leaves
    // id on the first missing one, so if all four are missing, the message names the title's id.
    missingId: {
      id = R.id.o2;
      View titleBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding_ == null) {
        break missingId;
      }
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(titleBinding_);

      id = R.id.U1;
      View pwdBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (pwdBinding_ == null) {
        break missingId;
      }
      // Wrapped only after the null check, so Layout4PwdBinding.bind always receives a found view.
      Layout4PwdBinding pwdBinding = Layout4PwdBinding.bind(pwdBinding_);

      id = R.id.youth_tip_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.button_youth;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // All four views were found. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityYouthModeBinding((ConstraintLayout) rootView, titleBinding, pwdBinding, secondTextView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
