/*
 * Binds the item_structure_option layout: a LinearLayout root holding a StructureDiagramView and a
 * name text, both required. The inflate overloads build the tree and call bind, which finds the
 * two views under the root in order. bind throws with the first missing id's resource name.
 * Otherwise it casts the root and stores all three in final fields.
 */
package com.midato.zhenguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midato.zhenguan.R;
import com.midato.zhenguan.beitie.danzi.StructureDiagramView;

public final class ItemStructureOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as StructureDiagramView from com.midato.zhenguan.beitie.danzi; bind takes the view with
   * the structureDiagramView id under the root as this type.
   */
  @NonNull
  public final StructureDiagramView structureDiagramView;

  @NonNull
  public final TextView structureOptionNameText;

  private ItemStructureOptionBinding(@NonNull LinearLayout rootView,
      @NonNull StructureDiagramView structureDiagramView,
      @NonNull TextView structureOptionNameText) {
    this.rootView = rootView;
    this.structureDiagramView = structureDiagramView;
    this.structureOptionNameText = structureOptionNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStructureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStructureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; addView attaches only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_structure_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStructureOptionBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.structureDiagramView;
      // Checked first, so when both views are absent the error names structureDiagramView.
      StructureDiagramView structureDiagramView = ViewBindings.findChildViewById(rootView, id);
      if (structureDiagramView == null) {
        break missingId;
      }

      id = R.id.structureOptionNameText;
      TextView structureOptionNameText = ViewBindings.findChildViewById(rootView, id);
      if (structureOptionNameText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast comes last, so a wrong root type
      // throws ClassCastException only once both children have been found.
      return new ItemStructureOptionBinding((LinearLayout) rootView, structureDiagramView,
          structureOptionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
