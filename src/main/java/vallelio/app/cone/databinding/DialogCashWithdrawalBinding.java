/*
 * Holds typed references to the views of layout R.layout.O: four linear layouts, a
 * GridAdapterLayout, an image view and five text views, all under a ConstraintLayout root. Callers
 * get an instance from either inflate overload, or straight from bind on a view that is already
 * inflated. bind checks the eleven child ids one after another and throws a NullPointerException
 * naming the first id it cannot find, so a returned instance always has every field set.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vallelio.app.cone.R;
import vallelio.app.cone.ui.utils.widget.GridAdapterLayout;

public final class DialogCashWithdrawalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final GridAdapterLayout gridAdapter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  public DialogCashWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearOne, @NonNull GridAdapterLayout gridAdapter,
      @NonNull ImageView imageView, @NonNull LinearLayout linearTwo,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.linearOne = linearOne;
    this.gridAdapter = gridAdapter;
    this.imageView = imageView;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is not added anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // call below. By then a non-null parent has already given the root its layout params.
    View root = inflater.inflate(R.layout.O, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.x;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.C0;
      // findChildViewById is generic, so the cast to GridAdapterLayout happens at this assignment.
      // A view of another type under R.id.C0 throws ClassCastException instead of taking the
      // missing-id path.
      GridAdapterLayout gridAdapter = ViewBindings.findChildViewById(rootView, id);
      if (gridAdapter == null) {
        break missingId;
      }

      id = R.id.W0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.B1;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.G1;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.H1;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.y3;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.C3;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.E3;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Several arguments share a type, so swapping, say, textTwo and textThree would still
      // compile. The order here must match the constructor's parameters.
      return new DialogCashWithdrawalBinding((ConstraintLayout) rootView, linearOne, gridAdapter,
          imageView, linearTwo, linearThree, linearFour, textOne, textTwo, textThree, textFour,
          textFive);
    }
    // For example, if the first five lookups succeed and R.id.H1 is absent, id holds R.id.H1 here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
