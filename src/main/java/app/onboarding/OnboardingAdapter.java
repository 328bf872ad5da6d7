/*
 * Supplies onboarding pages to a RecyclerView, with one row layout for each page kind.
 * getItemViewType maps each page to a layout resource ID, and onCreateViewHolder uses that same ID
 * to decide what to inflate, so the two methods must agree. Only TextOnboardingPage is handled. It
 * maps to item_onboarding2_page, and its three required child views are checked when the row is
 * created. On bind, its image resource is loaded by Glide into the video view and its position is
 * stored as the root's tag. Any other page type throws from getItemViewType.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltato.animate.databinding.ItemOnboardingPageBinding;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding.model.OnboardingPage;
import app.onboarding.model.TextOnboardingPage;

import com.taltato.animate.R;

import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given to the constructor; positions index it directly.
     */
    public final List<OnboardingPage> pages;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OnboardingPage page = this.pages.get(position);
        if (page instanceof TextOnboardingPage) {
            // A holder of another type is skipped instead of failing the cast.
            PageViewHolder pageViewHolder = (PageViewHolder) (holder instanceof PageViewHolder ? holder : null);
            if (pageViewHolder != null) {
                TextOnboardingPage item = (TextOnboardingPage) page;
                Intrinsics.checkNotNullParameter(item, "item");
                ConstraintLayout root = pageViewHolder.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "itemOnboardingPageBinding.root");
                // Stores the adapter position as an Integer tag on the root, so it can be read
                // from the view alone.
                root.setTag(Integer.valueOf(pageViewHolder.getAdapterPosition()));

                ItemOnboardingPageBinding binding = pageViewHolder.binding;
                // Glide is started from the target view, so the request follows the lifecycle of
                // whatever hosts that view; imageRes is the model Glide loads.
                Glide.with(binding.video).load(item.imageRes).into(binding.video);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is the layout ID returned by getItemViewType, so it is compared against a
        // layout resource, not a small constant.
        if (viewType == R.layout.item_onboarding2_page) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding2_page, parent, false);
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.shadow;
            View shadow = view.findViewById(R.id.shadow);
            if (shadow != null) {
                // missingId moves ahead before each lookup, so the exception names the first child
                // the layout lacks: shadow, then shadowTop, then video.
                missingId = R.id.shadowTop;
                View shadowTop = view.findViewById(R.id.shadowTop);
                if (shadowTop != null) {
                    missingId = R.id.video;
                    ImageView video = view.findViewById(R.id.video);
                    if (video != null) {
                        constraintLayout = (ConstraintLayout) view;
                        ItemOnboardingPageBinding pageBinding = new ItemOnboardingPageBinding(constraintLayout, shadow, shadowTop, video);
                        return new PageViewHolder(pageBinding);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Reached only if a view type other than the one getItemViewType returns is requested.
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    public OnboardingAdapter(List<? extends OnboardingPage> pages) {
        super();
        Intrinsics.checkNotNullParameter(pages, "pages");
        // The cast narrows the wildcard list type; the adapter only reads from it.
        this.pages = (List<OnboardingPage>) pages;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public int getItemViewType(int position) {
        OnboardingPage page = this.pages.get(position);
        if (page instanceof TextOnboardingPage) {
            return R.layout.item_onboarding2_page;
        }
        // Page kinds other than TextOnboardingPage have no layout here, so the adapter throws
        // instead of showing an empty row.
        throw new IllegalArgumentException("Unexpected tool: " + page);
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ItemOnboardingPageBinding binding;

        public PageViewHolder(ItemOnboardingPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
