/*
 * Binds layout R.layout.R, whose root is a TextView, so the binding holds only that view and bind
 * performs no id lookups.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vallelio.app.cone.R;

public final class DialogDoubleConfirmationTextContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public DialogDoubleConfirmationTextContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleConfirmationTextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which leaves the caller to add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleConfirmationTextContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleConfirmationTextContentBinding bind(@NonNull View rootView) {
    // The explicit null test turns a null root into a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot returns this same TextView, typed as TextView rather than View.
    return new DialogDoubleConfirmationTextContentBinding((TextView) rootView);
  }
}
