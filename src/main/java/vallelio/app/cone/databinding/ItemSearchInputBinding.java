/*
 * Binds the item layout R.layout.o0 to two ImageViews and two TextViews whose shared root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind. bind can
 * also be called directly on an existing view. It looks up c1, n1, V3 and c4 in order and returns
 * a binding only when each is found, otherwise throwing with the resource name of the first
 * missing one.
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

public final class ItemSearchInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ItemSearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView secondImageView, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.secondImageView = secondImageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, while a non-null parent still
    // yields matching LayoutParams. Attaching, if asked, follows.
    View root = inflater.inflate(R.layout.o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; id then names that view.
    int id;
    missingId: {
      // If c1 is found but n1 is missing, the break leaves id as R.id.n1. The exception then names
      // n1, and V3 and c4 are never looked up.
      id = R.id.c1;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.n1;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.V3;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemSearchInputBinding((ConstraintLayout) rootView, ivCover, secondImageView,
          firstText, secondText);
    }
    // getResourceName returns the full name in the package:type/entry form, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
