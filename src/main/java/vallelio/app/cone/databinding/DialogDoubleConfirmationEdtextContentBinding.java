/*
 * Binds layout R.layout.Q, whose root is itself an EditText, so the binding wraps that single view
 * and needs no child lookups.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vallelio.app.cone.R;

public final class DialogDoubleConfirmationEdtextContentBinding implements ViewBinding {
  @NonNull
  public final EditText rootView;

  public DialogDoubleConfirmationEdtextContentBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleConfirmationEdtextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleConfirmationEdtextContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // addView.
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleConfirmationEdtextContentBinding bind(@NonNull View rootView) {
    // Checks the argument even though it is marked @NonNull, so a null root fails here with the
    // message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new DialogDoubleConfirmationEdtextContentBinding((EditText) rootView);
  }
}
