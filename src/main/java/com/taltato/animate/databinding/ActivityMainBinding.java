/*
 * View binding for activity_main: a FrameLayout root and its content container. inflate builds the
 * layout with no parent and then binds it. bind casts the root to FrameLayout and finds content by
 * id, so a root of another type throws ClassCastException.
 */
package com.taltato.animate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;
import com.taltato.animate.ui.base.WindowInsetFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WindowInsetFrameLayout content;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull WindowInsetFrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not applied.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    return new ActivityMainBinding((FrameLayout) rootView, rootView.findViewById(R.id.content));
  }
}
