package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.libs.base.databinding.LayoutTitleBinding;

/**
 * Binding for a payout settings screen with a save button, two bank account blocks, a text input,
 * an info container, a title bar and six text views. All thirteen fields are required.
 */
public final class ActivityPayoutInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ConstraintLayout clPayoutBankAccount;

  @NonNull
  public final ConstraintLayout clPayoutBankAccount2;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout layoutPayoutInfo;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvBankAccount2;

  @NonNull
  public final TextView tvPayoutAccDesc;

  @NonNull
  public final TextView tvPayoutBankAccount;

  @NonNull
  public final TextView tvPayoutBankAccount2;

  @NonNull
  public final TextView tvPayoutException;

  public ActivityPayoutInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull ConstraintLayout clPayoutBankAccount,
      @NonNull ConstraintLayout clPayoutBankAccount2, @NonNull EditText editText,
      @NonNull LinearLayout layoutPayoutInfo, @NonNull LayoutTitleBinding title,
      @NonNull TextView tvBankAccount, @NonNull TextView tvBankAccount2,
      @NonNull TextView tvPayoutAccDesc, @NonNull TextView tvPayoutBankAccount,
      @NonNull TextView tvPayoutBankAccount2, @NonNull TextView tvPayoutException) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.clPayoutBankAccount = clPayoutBankAccount;
    this.clPayoutBankAccount2 = clPayoutBankAccount2;
    this.editText = editText;
    this.layoutPayoutInfo = layoutPayoutInfo;
    this.title = title;
    this.tvBankAccount = tvBankAccount;
    this.tvBankAccount2 = tvBankAccount2;
    this.tvPayoutAccDesc = tvPayoutAccDesc;
    this.tvPayoutBankAccount = tvPayoutBankAccount;
    this.tvPayoutBankAccount2 = tvPayoutBankAccount2;
    this.tvPayoutException = tvPayoutException;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and attached by hand afterwards; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayoutInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first missing view breaks out with its id kept, so only that
    // one is reported.
    missingId: {
      id = R.id.n;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.N;
      // Two separate ConstraintLayouts with their own ids fill the two bank account fields; their
      // order here decides which field gets which view.
      ConstraintLayout clPayoutBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (clPayoutBankAccount == null) {
        break missingId;
      }

      id = R.id.O;
      ConstraintLayout clPayoutBankAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (clPayoutBankAccount2 == null) {
        break missingId;
      }

      id = R.id.c0;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout layoutPayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayoutInfo == null) {
        break missingId;
      }

      id = R.id.o2;
      // The title include is found as a View and bound through LayoutTitleBinding, which checks
      // its own children.
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      LayoutTitleBinding title = LayoutTitleBinding.bind(vTitle);

      id = R.id.R2;
      // These bank account labels each have their own id; a mix-up would bind silently to the
      // wrong field rather than fail.
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView tvBankAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount2 == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView tvPayoutAccDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutAccDesc == null) {
        break missingId;
      }

      id = R.id.x3;
      TextView tvPayoutBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutBankAccount == null) {
        break missingId;
      }

      id = R.id.A3;
      TextView tvPayoutBankAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutBankAccount2 == null) {
        break missingId;
      }

      id = R.id.B3;
      TextView tvPayoutException = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutException == null) {
        break missingId;
      }

      // Only reached when all twelve children were found; argument order must match the
      // constructor's parameter order exactly, since most share the TextView type and a swap would
      // still compile.
      return new ActivityPayoutInfoBinding((ConstraintLayout) rootView, buttonSave,
          clPayoutBankAccount, clPayoutBankAccount2, editText, layoutPayoutInfo, title, tvBankAccount,
          tvBankAccount2, tvPayoutAccDesc, tvPayoutBankAccount, tvPayoutBankAccount2, tvPayoutException);
    }
    // Builds the error from the resource name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
