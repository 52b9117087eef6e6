/*
 * Binds the layout_welfare_money layout, a LinearLayout with three TextViews. bind puts
 * money_value, money_unit and money_title into valueView, unitView and titleView and returns a
 * holder that keeps them with the root. inflate creates the tree first and attaches it only when
 * asked. A missing id stops bind with a NullPointerException whose message ends with that id's
 * resource name.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;

public final class LayoutWelfareMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView titleView;

  private LayoutWelfareMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView valueView, @NonNull TextView unitView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelfareMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelfareMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_welfare_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelfareMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are tried in the order value, unit, title; with money_unit absent, id keeps
      // R.id.money_unit after the break and money_title is never searched.
      id = R.id.money_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.money_unit;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.money_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutWelfareMoneyBinding((LinearLayout) rootView, valueView, unitView, titleView);
    }
    // getResourceName gives the package:type/entry form, for instance ending in id/money_title, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
