/*
 * Binds a layout with a button, two constraint containers, a text input, a linear container, a
 * nested title block and six text views to final fields. bind performs twelve lookups in a fixed
 * order, and the first absent view stops it with an exception naming that id. The binding is built
 * only when all twelve succeed. The inflate overloads build the tree detached, optionally attach
 * it to a parent, and then bind it.
 */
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

public final class ActivityPayoutInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * This is a distinct view from rootView even though both are ConstraintLayouts; it is found by
   * id beneath the root.
   */
  @NonNull
  public final ConstraintLayout clPayoutBankAccount;

  @NonNull
  public final ConstraintLayout clPayoutBankAccount2;

  /**
   * The field is typed as EditText, so the view with this id must be an EditText or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout layoutPayoutInfo;

  /**
   * Holds a binding over the title subtree rather than a View.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  public ActivityPayoutInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ConstraintLayout clPayoutBankAccount,
      @NonNull ConstraintLayout clPayoutBankAccount2, @NonNull EditText input,
      @NonNull LinearLayout layoutPayoutInfo, @NonNull LayoutTitleBinding title,
      @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6) {
    this.rootView = rootView;
    this.button = button;
    this.clPayoutBankAccount = clPayoutBankAccount;
    this.clPayoutBankAccount2 = clPayoutBankAccount2;
    this.input = input;
    this.layoutPayoutInfo = layoutPayoutInfo;
    this.title = title;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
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
    // attachToParent is not forwarded, so the inflater returns the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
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
    // Each step sets id before its lookup, so leaving the block by break carries the id that could
    // not be found.
    missingId: {
      id = R.id.n;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.N;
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
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout layoutPayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayoutInfo == null) {
        break missingId;
      }

      id = R.id.o2;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind runs before the six labels are looked up, so any exception it
      // throws stops binding before any label is checked.
      LayoutTitleBinding title = LayoutTitleBinding.bind(vTitle);

      id = R.id.R2;
      // label1 to label6 are distinct TextViews looked up in field order, so a missing label2 is
      // reported even if later labels are also missing.
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.w3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.x3;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.A3;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.B3;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The root is cast rather than
      // searched, so it must itself be a ConstraintLayout.
      return new ActivityPayoutInfoBinding((ConstraintLayout) rootView, button,
          clPayoutBankAccount, clPayoutBankAccount2, input, layoutPayoutInfo, title, label1,
          label2, label3, label4, label5, label6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only label5 is absent, the lookup with R.id.A3 returns null and id keeps
    // that value, so the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
