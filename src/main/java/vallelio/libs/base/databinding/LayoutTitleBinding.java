/*
 * View binding for a title-bar layout: inflate creates the layout and bind finds four required
 * child views, failing with the resource name of the first view that is missing. One instance
 * keeps the root ConstraintLayout and the found views, and also exposes each of them under several
 * alias fields, so screens can reach the same view by different names.
 */
package vallelio.libs.base.databinding;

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

import vallelio.libs.base.R;

public final class LayoutTitleBinding implements ViewBinding {

  public static @NonNull LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand, so the binding
   * is built from the inflated root itself.
   */
  public static @NonNull LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so when a lookup fails the labeled block is left with id
   * still naming that view, and the exception message shows its resource name.
   */
  public static @NonNull LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout; any other root type makes this cast
      // throw.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.c;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.d;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.title_action;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root is passed twice, so rootLayout and contentLayout refer to the same view.
      return new LayoutTitleBinding(rootLayout, iconView, rootLayout, titleView, underLine, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public final @NonNull ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View underLine;

  @NonNull
  public final TextView actionView;

  // The same views under the names the screens use for them.
  public final @NonNull ImageView backButton, back, ivBack, backIv, imageView;
  public final @NonNull TextView titleText, tvTitle, titleTv, textView;
  public final @NonNull View dividerView;

  /**
   * Each alias is assigned the same reference as its source field, so changing a view through any
   * alias changes the one shared view.
   */
  public LayoutTitleBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ImageView iconView,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull TextView titleView,
                            @NonNull View underLine,
                            @NonNull TextView actionView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.underLine = underLine;
    this.actionView = actionView;
    this.backButton = this.back = this.ivBack = this.backIv = this.imageView = iconView;
    this.titleText = this.tvTitle = this.titleTv = this.textView = titleView;
    this.dividerView = underLine;
  }

}
