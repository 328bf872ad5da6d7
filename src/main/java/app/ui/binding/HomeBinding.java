package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ConstraintLayout imageCard;

  @NonNull
  public final ConstraintLayout previousResults;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final RecyclerView popularList;

  @NonNull
  public final RecyclerView quickList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView titleGenres;

  /**
   * Ten of the eighteen views are stored. rootView, mask, title, title2, title3, title4, title6
   * and toolbar are dropped, so the parameter order matters.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView avatar, @NonNull ConstraintLayout constraint1,
      @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton fab,
      @NonNull ImageView mask, @NonNull MaterialButton createBtn, @NonNull RecyclerView glow,
      @NonNull RecyclerView imageList, @NonNull RecyclerView resultList, @NonNull TextView title,
      @NonNull TextView title2, @NonNull ImageView title3, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull View toolbar) {
    this.appBar = appBar;
    // heroImage holds avatar, imageCard holds constraint1, and previousResults holds
    // constraintLayout.
    this.heroImage = avatar;
    this.imageCard = constraint1;
    this.previousResults = constraintLayout;
    this.fab = fab;
    this.createBtn = createBtn;
    // popularList receives glow and quickList receives imageList. Swapping those two arguments
    // would swap the lists silently.
    this.popularList = glow;
    this.quickList = imageList;
    this.resultList = resultList;
    // titleGenres is the fifth title TextView. The other title views are discarded.
    this.titleGenres = title5;
  }
}
