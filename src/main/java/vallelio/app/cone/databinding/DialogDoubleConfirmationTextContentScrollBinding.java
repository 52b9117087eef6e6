/*
 * Binds layout R.layout.S, a ScrollView root with one required TextView under R.id.w2. bind either
 * returns both views or, when the text view is absent, throws with that id's resource name.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

public final class DialogDoubleConfirmationTextContentScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView text;

  public DialogDoubleConfirmationTextContentScrollBinding(@NonNull ScrollView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleConfirmationTextContentScrollBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleConfirmationTextContentScrollBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleConfirmationTextContentScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored first, so if the lookup returns null the message after the block names
      // R.id.w2.
      id = R.id.w2;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ScrollView cast happens only after the text view is found. A wrong root type with a
      // missing text view therefore reports the missing id, not a ClassCastException.
      return new DialogDoubleConfirmationTextContentScrollBinding((ScrollView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
