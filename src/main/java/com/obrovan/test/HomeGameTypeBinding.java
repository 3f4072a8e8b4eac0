/*
 * Wraps the home_game_type layout. inflate builds the view tree, and bind looks up four required
 * children by id and returns a binding whose public fields point straight at them. HomeBinding
 * reaches this class through bind on its first_game_type child, so the same four lookups run
 * there.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** View binding for home_game_type. */
public final class HomeGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by rv_game_type_platforms. It is non-null once bind returns.
   */
  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final TextView typeEnName;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeName;

  /**
   * Private, so instances come only from bind after all four views are found.
   */
  private HomeGameTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView platformList, @NonNull TextView typeEnName, @NonNull ImageView typeImage, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.platformList = platformList;
    this.typeEnName = typeEnName;
    this.typeImage = typeImage;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when attachToParent is true. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.home_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameTypeBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing child.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below it.
    missingId: {
      id = R.id.rv_game_type_platforms;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.tv_game_type_en_name;
      TextView typeEnName = ViewBindings.findChildViewById(rootView, id);
      if (typeEnName == null) {
        break missingId;
      }

      id = R.id.iv_game_type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.tv_game_type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeGameTypeBinding((ConstraintLayout) rootView, platformList, typeEnName, typeImage, typeName);
    }
    // Gives the missing id as package:id/name. For example, if tv_game_type_name is absent, the
    // first three lookups succeed and the message names tv_game_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
