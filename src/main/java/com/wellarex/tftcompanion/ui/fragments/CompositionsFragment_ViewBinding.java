/*
 * Assigns CompositionsFragment's list field from the inflated layout, throwing if the id is absent
 * or is not a RecyclerView. unbind later sets it to null, and only once: a second unbind throws
 * IllegalStateException.
 */
package com.wellarex.tftcompanion.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarex.tftcompanion.R;

public class CompositionsFragment_ViewBinding implements Unbinder {
  private CompositionsFragment target;

  @UiThread
  public CompositionsFragment_ViewBinding(CompositionsFragment target, View source) {
    this.target = target;

    target.listCompos = Utils.findRequiredViewAsType(source, R.id.list_compos, "field 'listCompos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.listCompos = null;
  }
}
