/*
 * Binds a ConstraintLayout root to three included money sections, a RecyclerView and two
 * Guidelines. bind finds the root view of each included section by id and wraps it at once in a
 * nested LayoutWelfareMoneyBinding, then looks up the list and the guidelines. The binding is
 * built only if every id resolves; otherwise a NullPointerException names the first absent one.
 * The three money fields share one nested binding type and differ only in which included view they
 * wrap.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;

public final class FragmentWelfareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included view with id first_money_item; cash wraps second_money_item and points
   * wraps third_money_item.
   */
  @NonNull
  public final LayoutWelfareMoneyBinding goldCoin;

  @NonNull
  public final LayoutWelfareMoneyBinding cash;

  @NonNull
  public final LayoutWelfareMoneyBinding points;

  @NonNull
  public final RecyclerView welfareList;

  /**
   * Bound to the Guideline with id start_guideline.
   */
  @NonNull
  public final Guideline topLine;

  @NonNull
  public final Guideline endGuideline;

  public FragmentWelfareBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LayoutWelfareMoneyBinding goldCoin,
      @NonNull final LayoutWelfareMoneyBinding cash,
      @NonNull final LayoutWelfareMoneyBinding points,
      @NonNull final RecyclerView welfareList, @NonNull final Guideline topLine,
      @NonNull final Guideline endGuideline) {
    this.rootView = rootView;
    this.goldCoin = goldCoin;
    this.cash = cash;
    this.points = points;
    this.welfareList = welfareList;
    this.topLine = topLine;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull final View rootView) {
    // Leaving the block early reports the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failing one. The nested binds run inside
    // this block between lookups, and any exception from them is not caught here and passes
    // straight to the caller.
    missingId: {
      id = R.id.first_money_item;
      // Fetched as a plain View because only the section's root is needed to pass to
      // LayoutWelfareMoneyBinding.bind.
      final View firstMoneyItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstMoneyItemView == null) {
        break missingId;
      }
      // Binding right after the lookup means the first section is wrapped before second_money_item
      // is searched for.
      final LayoutWelfareMoneyBinding goldCoin = LayoutWelfareMoneyBinding.bind(firstMoneyItemView);
      id = R.id.second_money_item;
      final View secondMoneyItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondMoneyItemView == null) {
        break missingId;
      }
      final LayoutWelfareMoneyBinding cash = LayoutWelfareMoneyBinding.bind(secondMoneyItemView);
      id = R.id.third_money_item;
      final View thirdMoneyItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdMoneyItemView == null) {
        break missingId;
      }
      final LayoutWelfareMoneyBinding points = LayoutWelfareMoneyBinding.bind(thirdMoneyItemView);
      id = R.id.welfare_list;
      final RecyclerView welfareList = ViewBindings.findChildViewById(rootView, id);
      if (welfareList == null) {
        break missingId;
      }
      id = R.id.start_guideline;
      final Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      id = R.id.end_guideline;
      final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }
      // Reached only when all six ids resolve; the root cast needs a ConstraintLayout at the top
      // of the layout.
      return new FragmentWelfareBinding((ConstraintLayout) rootView, goldCoin, cash,
          points, welfareList, topLine, endGuideline);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
