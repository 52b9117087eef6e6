/*
 * Binds the layout_4_pwd layout: a FrameLayout with the EditText ed_pwd and four TextViews,
 * pin_input1 to pin_input4. bind finds them in that order and fails with a NullPointerException on
 * the first one missing. Each of the four TextViews can be reached under three public names,
 * pinInputN, digitN and pwdDigitN, which all refer to the same view. Callers using different names
 * therefore still change the one view.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;

public final class Layout4PwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edPwd;

  /**
   * pinInput1, digit1 and pwdDigit1 are set from one argument, so they are always the same object;
   * text set through any of the names shows in the single pin_input1 view.
   */
  @NonNull
  public final TextView pinInput1, digit1, pwdDigit1;

  @NonNull
  public final TextView pinInput2, digit2, pwdDigit2;

  @NonNull
  public final TextView pinInput3, digit3, pwdDigit3;

  @NonNull
  public final TextView pinInput4, digit4, pwdDigit4;

  /**
   * Takes only four TextViews; the twelve digit fields are filled from them, three names per view.
   */
  private Layout4PwdBinding(@NonNull FrameLayout rootView, @NonNull EditText edPwd, @NonNull TextView pinInput1, @NonNull TextView pinInput2, @NonNull TextView pinInput3, @NonNull TextView pinInput4) {
    this.rootView = rootView;
    this.edPwd = edPwd;
    // Chained assignment runs right to left: pwdDigit1 gets the argument, digit1 gets that value,
    // then the field pinInput1, leaving all three equal.
    this.pinInput1 = this.digit1 = this.pwdDigit1 = pinInput1;
    this.pinInput2 = this.digit2 = this.pwdDigit2 = pinInput2;
    this.pinInput3 = this.digit3 = this.pwdDigit3 = pinInput3;
    this.pinInput4 = this.digit4 = this.pwdDigit4 = pinInput4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout4PwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout4PwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_4_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout4PwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ed_pwd is looked up first, so a layout lacking both the EditText and a digit view reports
      // ed_pwd.
      id = R.id.ed_pwd;
      EditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.pin_input1;
      TextView pinInput1 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput1 == null) {
        break missingId;
      }

      id = R.id.pin_input2;
      TextView pinInput2 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput2 == null) {
        break missingId;
      }

      id = R.id.pin_input3;
      TextView pinInput3 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput3 == null) {
        break missingId;
      }

      id = R.id.pin_input4;
      TextView pinInput4 = ViewBindings.findChildViewById(rootView, id);
      if (pinInput4 == null) {
        break missingId;
      }

      return new Layout4PwdBinding((FrameLayout) rootView, edPwd, pinInput1, pinInput2, pinInput3, pinInput4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
