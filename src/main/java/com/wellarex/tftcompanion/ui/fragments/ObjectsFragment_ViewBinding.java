/*
 * Assigns ObjectsFragment's seven view fields from its inflated layout and clears them on unbind.
 * Each lookup throws if the id is missing or the view has another type, naming the field in the
 * message. Each field is set on its own, so the order of the lookups has no effect.
 */
package com.wellarex.tftcompanion.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarex.tftcompanion.R;

public class ObjectsFragment_ViewBinding implements Unbinder {
  private ObjectsFragment target;

  @UiThread
  public ObjectsFragment_ViewBinding(ObjectsFragment target, View source) {
    this.target = target;

    // These are the views that the fragment's click handlers and display methods use after
    // onViewCreated.
    target.listItems = Utils.findRequiredViewAsType(source, R.id.list_items, "field 'listItems'", RecyclerView.class);
    target.listItemsPool = Utils.findRequiredViewAsType(source, R.id.list_items_pool, "field 'listItemsPool'", RecyclerView.class);
    target.listObjectsPool = Utils.findRequiredViewAsType(source, R.id.list_objects_pool, "field 'listObjectsPool'", RecyclerView.class);
    target.weaponsTitle = Utils.findRequiredViewAsType(source, R.id.weapons_title, "field 'weaponsTitle'", TextView.class);
    target.weaponsTitleCt = Utils.findRequiredViewAsType(source, R.id.weapons_title_ct, "field 'weaponsTitleCt'", RelativeLayout.class);
    target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", ImageView.class);
    target.sortType = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: target is read, checked and set to null before the fields are
    // cleared, so a repeated call throws IllegalStateException instead of clearing a fragment
    // twice.
    ObjectsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItems = null;
    target.listItemsPool = null;
    target.listObjectsPool = null;
    target.weaponsTitle = null;
    target.weaponsTitleCt = null;
    target.carousel = null;
    target.sortType = null;
  }
}
