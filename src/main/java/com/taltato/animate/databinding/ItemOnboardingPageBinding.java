/*
 * Keeps the page root and its shadow, shadowTop and video views. inflate inflates the video page
 * layout without attaching it, adds it to the parent itself when asked, and then binds it. bind
 * casts the root to ConstraintLayout and looks up the three children by id.
 */
package com.taltato.animate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltato.animate.R;

/**
 * Binding of an onboarding page item: item_onboarding_page (video pages, inflated here) and
 * item_onboarding2_page (static pages, looked up by OnboardingAdapter), which hold the same views.
 */
public final class ItemOnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final ImageView video;

  public ItemOnboardingPageBinding(@NonNull ConstraintLayout rootView, @NonNull View shadow,
      @NonNull View shadowTop, @NonNull ImageView video) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.shadowTop = shadowTop;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply, while
    // the returned view is still the page root rather than the parent.
    View root = inflater.inflate(R.layout.item_onboarding_page, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingPageBinding bind(@NonNull View rootView) {
    // Both page layouts use the same ids, so this lookup works on either root. An id a layout
    // lacks yields null in a @NonNull field.
    return new ItemOnboardingPageBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.shadow), rootView.findViewById(R.id.shadowTop),
        rootView.findViewById(R.id.video));
  }
}
