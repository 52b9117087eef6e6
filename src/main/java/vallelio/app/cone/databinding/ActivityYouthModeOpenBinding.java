/*
 * Holds typed references to the views of layout R.layout.N: a button, a frame, two text views and
 * two nested layout bindings. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent. The nested Layout4PwdBinding and LayoutTitleBinding are built from the child views
 * under R.id.U1 and R.id.o2, so their own bind rules apply as well.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

public final class ActivityYouthModeOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Layout4PwdBinding pwdBinding;

  @NonNull
  public final LayoutTitleBinding titleBinding;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  public ActivityYouthModeOpenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull FrameLayout frame, @NonNull Layout4PwdBinding pwdBinding,
      @NonNull LayoutTitleBinding titleBinding, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.pwdBinding = pwdBinding;
    this.titleBinding = titleBinding;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. When attachToParent is true, parent
    // must therefore be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id holding the first
    // missing view's id, which the message after the block uses.
    missingId: {
      id = R.id.F;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.x0;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.U1;
      View pwdBinding = ViewBindings.findChildViewById(rootView, id);
      if (pwdBinding == null) {
        break missingId;
      }
      // Layout4PwdBinding.bind wraps the child, so a required view missing inside that nested
      // layout is reported by that call, not by this block.
      Layout4PwdBinding binding_pwdBinding = Layout4PwdBinding.bind(pwdBinding);

      id = R.id.o2;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleBinding = LayoutTitleBinding.bind(titleBinding);

      id = R.id.F3;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.G3;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new ActivityYouthModeOpenBinding((ConstraintLayout) rootView, button, frame,
          binding_pwdBinding, binding_titleBinding, textPrimary, textSecondary);
    }
    // For example, if R.id.F is found but R.id.x0 is not, id still holds R.id.x0 and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
