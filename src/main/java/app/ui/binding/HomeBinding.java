package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltato.animate.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView actionButton;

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
   * Every view the photos screen uses is stored, in the order of the parameters.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView actionButton, @NonNull View container, @NonNull View emptyContainer,
      @NonNull FloatingActionButton fab, @NonNull MaterialButton photosPermissionBtn,
      @NonNull RecyclerView recyclerViewDemo, @NonNull RecyclerView recyclerViewGallery,
      @NonNull RecyclerView recyclerViewRecent, @NonNull TextView titleGallery,
      @NonNull TextView titleRecent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.container = container;
    this.emptyContainer = emptyContainer;
    this.fab = fab;
    this.photosPermissionBtn = photosPermissionBtn;
    this.recyclerViewDemo = recyclerViewDemo;
    this.recyclerViewGallery = recyclerViewGallery;
    this.recyclerViewRecent = recyclerViewRecent;
    this.titleGallery = titleGallery;
    this.titleRecent = titleRecent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    return new HomeBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.appBarLayout),
        rootView.findViewById(R.id.actionButton), rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.emptyContainer), rootView.findViewById(R.id.fab),
        rootView.findViewById(R.id.photosPermissionBtn), rootView.findViewById(R.id.recyclerViewDemo),
        rootView.findViewById(R.id.recyclerViewGallery), rootView.findViewById(R.id.recyclerViewRecent),
        rootView.findViewById(R.id.titleGallery), rootView.findViewById(R.id.titleRecent));
  }
}
