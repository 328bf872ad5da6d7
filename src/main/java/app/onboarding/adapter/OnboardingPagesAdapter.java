/*
 * Feeds a list of onboarding pages to a RecyclerView, such as the one inside a ViewPager2, using
 * one layout for every page. getItemViewType accepts only TextPage items and maps them to the
 * item_onboarding_page layout id. onCreateViewHolder inflates that binding, and onBindViewHolder
 * hands each TextPage to PageViewHolder.bind, which loads its image with Glide and stamps the
 * adapter position onto the page root.
 */
package app.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltato.animate.databinding.ItemOnboardingPageBinding;
import app.ui.onboarding.model.OnboardingPage;
import app.ui.onboarding.model.TextPage;

import com.taltato.animate.R;
import com.bumptech.glide.Glide;

import java.util.List;

public final class OnboardingPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held by reference, not copied, so later changes to it change what the
     * adapter reports.
     */
    public final List<OnboardingPage> pages;

    @SuppressWarnings("unchecked")
    public OnboardingPagesAdapter(List<? extends OnboardingPage> pages) {
        // The unchecked cast lets a list of a subtype such as List<TextPage> be held; this class
        // only reads from the list.
        this.pages = (List<OnboardingPage>) pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public int getItemViewType(int position) {
        OnboardingPage page = pages.get(position);
        // Any page that is not a TextPage throws here, before a holder is created or bound for it.
        if (!(page instanceof TextPage)) {
            throw new IllegalArgumentException("Unexpected tool: " + page);
        }
        // The layout resource id doubles as the view type, and onCreateViewHolder checks it
        // against the same id.
        return R.layout.item_onboarding_page;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != R.layout.item_onboarding_page) {
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
        return new PageViewHolder(
                ItemOnboardingPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OnboardingPage item = pages.get(position);
        if (item instanceof TextPage) {
            PageViewHolder pageHolder = holder instanceof PageViewHolder ? (PageViewHolder) holder : null;
            if (pageHolder != null) {
                pageHolder.bind((TextPage) item);
            }
        }
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ItemOnboardingPageBinding binding;

        public PageViewHolder(ItemOnboardingPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TextPage page) {
            // The position tag is read back by the page transformer
            binding.getRoot().setTag(getAdapterPosition());
            // Glide is scoped to the ImageView, so the request follows that view's lifecycle and a
            // rebind replaces an earlier load into it.
            Glide.with(binding.video).load(page.imageRes).into(binding.video);
        }
    }
}
