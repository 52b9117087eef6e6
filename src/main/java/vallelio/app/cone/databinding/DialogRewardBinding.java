/*
 * Connects the reward dialog layout to an image and two text views, reached through typed fields
 * instead of repeated lookups. inflate builds the layout and hands the root to bind, or bind can
 * be used directly. bind fails with an exception naming the first missing id, so a binding never
 * has a missing view.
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

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds reward_image; firstText holds reward_title and secondText holds reward_amount, in that
   * lookup order.
   */
  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rewardImage, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.rewardImage = rewardImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters during inflation. Attaching happens separately
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run image, then title, then amount. If both text views were absent, only
    // reward_title would appear in the exception, because the block exits at the first failure.
    missingId: {
      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.reward_amount;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new DialogRewardBinding((ConstraintLayout) rootView, rewardImage, firstText, secondText);
    }
    // The id still holds the failed lookup, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
