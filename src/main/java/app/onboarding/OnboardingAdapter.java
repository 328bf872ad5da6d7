package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.g.x;
import b.c0.t.p.f.g_2;
import b.f.c.i_2;

import app.onboarding.model.OnboardingPage;
import app.onboarding.model.TextOnboardingPage;
import c.c.a.a.a.i.x6;

import com.taltato.animate.R;

import java.util.List;

/**
 * Adapter for onboarding pages; only TextOnboardingPage entries are supported, and any other page
 * type fails when its view type is requested.
 */
public final class OnboardingAdapter extends RecyclerView.e_2<RecyclerView.c0> {
    public final List<OnboardingPage> pages;

    @Override
    public void d(RecyclerView.c0 holder, int position) {
        i_2.j(holder, "holder");
        OnboardingPage page = this.pages.get(position);
        if (page instanceof TextOnboardingPage) {
            PageViewHolder pageViewHolder = (PageViewHolder) (holder instanceof PageViewHolder ? holder : null);
            if (pageViewHolder != null) {
                TextOnboardingPage item = (TextOnboardingPage) page;
                i_2.j(item, "item");
                ConstraintLayout root = (ConstraintLayout) pageViewHolder.binding.a;
                i_2.i(root, "itemOnboardingPageBinding.root");
                // Tags the root with the holder's adapter position so a page view can be matched
                // back to its index.
                root.setTag(Integer.valueOf(pageViewHolder.e()));

                g_2 binding = pageViewHolder.binding;
                // Loads the page image resource into the video ImageView through the image-loading
                // request chain.
                c.f.a.b_2.g((ImageView) binding.d).m(item.resId).H((ImageView) binding.d);
            }
        }
    }

    @Override
    public RecyclerView.c0 f(ViewGroup parent, int viewType) {
        ConstraintLayout constraintLayout;
        i_2.j(parent, "parent");
        if (viewType == R.layout.item_onboarding2_page) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding2_page, parent, false);
            // id of the view being looked up, reported if it is missing
            int i = R.id.shadow;
            View findViewById = x6.c(inflate, R.id.shadow);
            if (findViewById != null) {
                i = R.id.shadowTop;
                View findViewById2 = x6.c(inflate, R.id.shadowTop);
                if (findViewById2 != null) {
                    i = R.id.video;
                    ImageView findViewById3 = (ImageView) x6.c(inflate, R.id.video);
                    if (findViewById3 != null) {
                        constraintLayout = (ConstraintLayout) inflate;
                        g_2 pageBinding = new g_2(constraintLayout, findViewById, findViewById2, findViewById3);
                        PageViewHolder pageViewHolder = new PageViewHolder(pageBinding);
                        return pageViewHolder;
                    }
                }
            }
            // Reached only when one of shadow, shadowTop or video is absent from the inflated
            // layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else {
            throw new IllegalArgumentException(x.a("Unknown view type: ", viewType));
        }
    }

    public OnboardingAdapter(List<? extends OnboardingPage> pages) {
        super();
        i_2.j(pages, "pages");
        // The list is stored as given, not copied, so later changes to it are visible to the
        // adapter.
        this.pages = (List<OnboardingPage>) pages;
    }

    @Override
    public int a() {
        return this.pages.size();
    }

    @Override
    public int c(int position) {
        OnboardingPage page = this.pages.get(position);
        if (page instanceof TextOnboardingPage) {
            return R.layout.item_onboarding2_page;
        }
        throw new IllegalArgumentException("Unexpected tool: " + page);
    }

    public final class PageViewHolder extends RecyclerView.c0 {
        public final g_2 binding;

        public PageViewHolder(g_2 binding) {
            super((ConstraintLayout) binding.a);
            this.binding = binding;
        }
    }
}
