/*
 * Connects CharactersFragment's three view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each id in source and fails if a view is missing or has the
 * wrong type, using the quoted field name in the error. unbind may run only once.
 */
package com.wellarex.tftcompanion.ui.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarex.tftcompanion.R;

public class CharactersFragment_ViewBinding implements Unbinder {
  private CharactersFragment target;

  @UiThread
  public CharactersFragment_ViewBinding(CharactersFragment target, View source) {
    this.target = target;

    target.listCharacters = Utils.findRequiredViewAsType(source, R.id.list_characters, "field 'listCharacters'", RecyclerView.class);
    target.originChoice = Utils.findRequiredViewAsType(source, R.id.origin_choice, "field 'originChoice'", Button.class);
    target.typeChoice = Utils.findRequiredViewAsType(source, R.id.type_choice, "field 'typeChoice'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharactersFragment target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCharacters = null;
    target.originChoice = null;
    target.typeChoice = null;
  }
}
