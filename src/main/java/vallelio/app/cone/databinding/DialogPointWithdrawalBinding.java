/*
 * Gives typed access to the four views of the point-withdrawal dialog layout: a title text, a
 * point input field, a seek bar and a button. inflate builds the layout and passes its root to
 * bind; bind can also be called on a root that is already inflated. In both cases, bind finds
 * every required child before it builds the binding. The fields are final, so they stay the same
 * after construction.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;

public final class DialogPointWithdrawalBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; getRoot returns this same object, so
   * callers add or show it rather than the views in the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText etPoint;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Button button;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private DialogPointWithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull EditText etPoint, @NonNull SeekBar seekBar, @NonNull Button button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.etPoint = etPoint;
    this.seekBar = seekBar;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can resolve the root's layout parameters against it,
    // but attach is always false here. Attaching is done by addView below, so a call with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_point_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. The checks run in this order, and only the first missing view is reported.
    missingId: {
      id = R.id.withdrawal_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.et_point;
      EditText etPoint = ViewBindings.findChildViewById(rootView, id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.point_seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.button_withdraw;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all four children were found.
      return new DialogPointWithdrawalBinding((ConstraintLayout) rootView, titleText, etPoint, seekBar, button);
    }
    // getResourceName gives the full resource name of the missing id, so the message points to a
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
