/*
 * Binds a ConstraintLayout root to three TextViews with ids date_text, amount_text and
 * balance_text. inflate creates the tree and calls bind, which looks these ids up beneath the root
 * in that order. bind builds the binding only if all three are found; the first missing id is
 * reported by name in a NullPointerException.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

public final class ItemIncomeRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  public ItemIncomeRecordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView dateText, @NonNull final TextView amountText,
      @NonNull final TextView balanceText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.amountText = amountText;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull final LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root's layout params are not built from
    // any parent and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeRecordBinding bind(@NonNull final View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so a break keeps the failing id. If only balance_text is
    // missing, the first two resolve and the message names balance_text.
    missingId: {
      id = R.id.date_text;
      final TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.amount_text;
      final TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.balance_text;
      final TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException.
      return new ItemIncomeRecordBinding((ConstraintLayout) rootView, dateText, amountText,
          balanceText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
