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

/**
 * Adapter for onboarding pages; only TextOnboardingPage entries are supported, and any other page
 * type fails when its view type is requested.
 */
public final class OnboardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<OnboardingPage> pages;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OnboardingPage page = this.pages.get(position);
        if (page instanceof TextOnboardingPage) {
            PageViewHolder pageViewHolder = (PageViewHolder) (holder instanceof PageViewHolder ? holder : null);
            if (pageViewHolder != null) {
                TextOnboardingPage item = (TextOnboardingPage) page;
                Intrinsics.checkNotNullParameter(item, "item");
                ConstraintLayout root = (ConstraintLayout) pageViewHolder.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "itemOnboardingPageBinding.root");
                // Tags the root with the holder's adapter position so a page view can be matched
                // back to its index.
                root.setTag(Integer.valueOf(pageViewHolder.getAdapterPosition()));

                ItemOnboardingPageBinding binding = pageViewHolder.binding;
                // Loads the page image resource into the video ImageView through the image-loading
                // request chain.
                Glide.with((ImageView) binding.video).load(item.res).into((ImageView) binding.video);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout constraintLayout;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == R.layout.item_onboarding2_page) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding2_page, parent, false);
            // id of the view being looked up, reported if it is missing
            int i = R.id.shadow;
            View findViewById = inflate.findViewById(R.id.shadow);
            if (findViewById != null) {
                i = R.id.shadowTop;
                View findViewById2 = inflate.findViewById(R.id.shadowTop);
                if (findViewById2 != null) {
                    i = R.id.video;
                    ImageView findViewById3 = (ImageView) inflate.findViewById(R.id.video);
                    if (findViewById3 != null) {
                        constraintLayout = (ConstraintLayout) inflate;
                        ItemOnboardingPageBinding pageBinding = new ItemOnboardingPageBinding(constraintLayout, findViewById, findViewById2, findViewById3);
                        PageViewHolder pageViewHolder = new PageViewHolder(pageBinding);
                        return pageViewHolder;
                    }
                }
            }
            // Reached only when one of shadow, shadowTop or video is absent from the inflated
            // layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else {
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    public OnboardingAdapter(List<? extends OnboardingPage> pages) {
        super();
        Intrinsics.checkNotNullParameter(pages, "pages");
        // The list is stored as given, not copied, so later changes to it are visible to the
        // adapter.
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
        throw new IllegalArgumentException("Unexpected tool: " + page);
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ItemOnboardingPageBinding binding;

        public PageViewHolder(ItemOnboardingPageBinding binding) {
            super((ConstraintLayout) binding.getRoot());
            this.binding = binding;
        }
    }
}
