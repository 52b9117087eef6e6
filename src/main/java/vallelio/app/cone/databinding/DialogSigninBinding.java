/*
 * Connects the sign-in dialog layout to typed fields: two images, seven text views, seven included
 * day rows and one more text view. Each day row is bound through ItemSigninDayBinding.bind, so
 * building this binding also checks the children inside every row. inflate builds the layout and
 * then calls bind. Any missing view, at either level, ends with a NullPointerException instead of
 * a partial binding.
 */
package vallelio.app.cone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vallelio.app.cone.R;

public final class DialogSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * firstImage holds signin_close and secondImage holds signin_banner.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * text1 through text7 map in order to signin_text1 through signin_text7.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * item1 through item7 are nested bindings for signin_day1 through signin_day7. Each one wraps
   * the row's own views, so callers reach a row's children as item3.textView2 and so on.
   */
  @NonNull
  public final ItemSigninDayBinding item1;

  @NonNull
  public final ItemSigninDayBinding item2;

  @NonNull
  public final ItemSigninDayBinding item3;

  @NonNull
  public final ItemSigninDayBinding item4;

  @NonNull
  public final ItemSigninDayBinding item5;

  @NonNull
  public final ItemSigninDayBinding item6;

  @NonNull
  public final ItemSigninDayBinding item7;

  /**
   * Despite its name, this field holds the view with id signin_button, typed as TextView.
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all seventeen views and built the seven
   * row bindings.
   */
  private DialogSigninBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7, @NonNull ItemSigninDayBinding item1, @NonNull ItemSigninDayBinding item2, @NonNull ItemSigninDayBinding item3, @NonNull ItemSigninDayBinding item4, @NonNull ItemSigninDayBinding item5, @NonNull ItemSigninDayBinding item6, @NonNull ItemSigninDayBinding item7, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. attachToParent true is handled by addView on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups follow the order of the fields. The first missing one leaves its id in the
    // variable, and the block is abandoned at that point.
    missingId: {
      id = R.id.signin_close;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.signin_banner;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.signin_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.signin_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.signin_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.signin_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.signin_text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.signin_text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.signin_text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // The included row is first found as a plain View, so a missing row is reported under
      // signin_day1 here. Its inner views are checked next by the nested bind.
      id = R.id.signin_day1;
      View item1_ = ViewBindings.findChildViewById(rootView, id);
      if (item1_ == null) {
        break missingId;
      }
      // Does not go through the break path: if the row exists but lacks one of its own children,
      // ItemSigninDayBinding.bind throws with that child's id, such as day_icon, instead of
      // signin_day1.
      ItemSigninDayBinding item1 = ItemSigninDayBinding.bind(item1_);

      id = R.id.signin_day2;
      View item2_ = ViewBindings.findChildViewById(rootView, id);
      if (item2_ == null) {
        break missingId;
      }
      ItemSigninDayBinding item2 = ItemSigninDayBinding.bind(item2_);

      id = R.id.signin_day3;
      View item3_ = ViewBindings.findChildViewById(rootView, id);
      if (item3_ == null) {
        break missingId;
      }
      ItemSigninDayBinding item3 = ItemSigninDayBinding.bind(item3_);

      id = R.id.signin_day4;
      View item4_ = ViewBindings.findChildViewById(rootView, id);
      if (item4_ == null) {
        break missingId;
      }
      ItemSigninDayBinding item4 = ItemSigninDayBinding.bind(item4_);

      id = R.id.signin_day5;
      View item5_ = ViewBindings.findChildViewById(rootView, id);
      if (item5_ == null) {
        break missingId;
      }
      ItemSigninDayBinding item5 = ItemSigninDayBinding.bind(item5_);

      id = R.id.signin_day6;
      View item6_ = ViewBindings.findChildViewById(rootView, id);
      if (item6_ == null) {
        break missingId;
      }
      ItemSigninDayBinding item6 = ItemSigninDayBinding.bind(item6_);

      id = R.id.signin_day7;
      View item7_ = ViewBindings.findChildViewById(rootView, id);
      if (item7_ == null) {
        break missingId;
      }
      ItemSigninDayBinding item7 = ItemSigninDayBinding.bind(item7_);

      // Checked last, after all seven rows are bound. A missing signin_button is therefore only
      // reported when every row and its children are present.
      id = R.id.signin_button;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout at this point, so a root of another type fails with
      // ClassCastException after all the lookups succeed.
      return new DialogSigninBinding((ConstraintLayout) rootView, firstImage, secondImage, text1, text2, text3, text4, text5, text6, text7, item1, item2, item3, item4, item5, item6, item7, title);
    }
    // Reached only by a break, so id names one of this layout's direct lookups and never a view
    // inside a row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
