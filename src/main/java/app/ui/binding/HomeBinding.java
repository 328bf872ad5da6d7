/*
 * Binds the home screen's views from a CoordinatorLayout root: an app bar, an action button, two
 * containers, a floating action button, a permission button, three RecyclerViews and two titles.
 * bind() looks up eleven ids and passes null for the six view parameters that the constructor
 * discards. Every lookup happens once, so each field keeps the view that was found at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltato.animate.R;

public final class HomeBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView actionButton;

  /**
   * container and emptyContainer are typed as plain View, so callers that need layout-specific
   * methods have to cast them.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View emptyContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialButton photosPermissionBtn;

  @NonNull
  public final RecyclerView recyclerViewDemo;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final RecyclerView recyclerViewRecent;

  @NonNull
  public final TextView titleGallery;

  @NonNull
  public final TextView titleRecent;

  /**
   * Eleven of the eighteen views are stored. rootView, mask, title, title2, title3, title6
   * and toolbar are dropped, so the parameter order matters.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView actionButton, @NonNull View container,
      @NonNull View emptyContainer, @NonNull FloatingActionButton fab,
      @NonNull ImageView mask, @NonNull MaterialButton photosPermissionBtn, @NonNull RecyclerView recyclerViewDemo,
      @NonNull RecyclerView recyclerViewGallery, @NonNull RecyclerView recyclerViewRecent, @NonNull TextView title,
      @NonNull TextView title2, @NonNull ImageView title3, @NonNull TextView titleRecent,
      @NonNull TextView titleGallery, @NonNull TextView title6, @NonNull View toolbar) {
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.container = container;
    this.emptyContainer = emptyContainer;
    this.fab = fab;
    this.photosPermissionBtn = photosPermissionBtn;
    this.recyclerViewDemo = recyclerViewDemo;
    this.recyclerViewGallery = recyclerViewGallery;
    this.recyclerViewRecent = recyclerViewRecent;
    // The fields are assigned in a different order from the parameters, which has no effect here.
    // The argument order in bind() must still follow the parameter list, where titleRecent comes
    // before titleGallery.
    this.titleGallery = titleGallery;
    this.titleRecent = titleRecent;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Arguments are matched by position: the nulls fill mask, title, title2, title3, title6 and
    // toolbar. The root cast throws ClassCastException if the root view is not a
    // CoordinatorLayout.
    return new HomeBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.appBarLayout),
        rootView.findViewById(R.id.actionButton), rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.emptyContainer), rootView.findViewById(R.id.fab), null,
        rootView.findViewById(R.id.photosPermissionBtn), rootView.findViewById(R.id.recyclerViewDemo),
        rootView.findViewById(R.id.recyclerViewGallery), rootView.findViewById(R.id.recyclerViewRecent),
        null, null, null, rootView.findViewById(R.id.titleRecent), rootView.findViewById(R.id.titleGallery),
        null, null);
  }
}
