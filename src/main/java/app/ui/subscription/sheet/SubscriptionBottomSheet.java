/*
 * A settings bottom sheet with four rows: privacy policy, terms of use, subscription and restore.
 * The link rows open a URL and dismiss at once. The subscription row asks the billing store
 * whether the user is already subscribed and then either shows a toast or opens the subscription
 * screen. The restore row starts a purchase restore and shows the result. In both of those cases
 * the callback dismisses the sheet. The sheet's peek height is set once after the first layout.
 */
package app.ui.subscription.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.animate.media.IntentLauncher;
import app.animate.media.StoreBridge;
import app.analytics.events.OpenedSettingsScreen;
import app.analytics.events.PressedSubscriptionOnSettings;
import app.di.ServiceLocator;
import app.di.SubscriptionFragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taltato.animate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class SubscriptionBottomSheet
		extends BottomSheetDialogFragment
		implements View.OnClickListener {

	/**
	 * Maps view ids to looked-up views; created on first use and cleared when the view is
	 * destroyed.
	 */
	public HashMap viewCache;

	/**
	 * Taken from the service locator when the fragment object is created, so one store is used for
	 * the whole life of the fragment.
	 */
	public StoreBridge repository = ServiceLocator.INSTANCE.getBilling();

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The view is not attached to the container here; the dialog attaches it.
		return inflater.inflate(R.layout.dialog_menu, container, false);
	}

	@Override
	public void onViewCreated(View view,
							  Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Logged each time the sheet's view is created, for example again after the view is
		// recreated.
		ServiceLocator.INSTANCE.getScreenTracker().trackEvent(OpenedSettingsScreen.INSTANCE);
		Bundle args = this.getArguments();
		if (args != null) {
			args.getBoolean("menu_bottom_editor_chooser_key", true);
		}

		((LinearLayout)this.findCachedView(R.id.privacyPolicyBtn))
				.setOnClickListener(this);
		((LinearLayout)this.findCachedView(R.id.termsOfUseBtn))
				.setOnClickListener(this);
		((LinearLayout)this.findCachedView(R.id.subscription))
				.setOnClickListener(this);
		((LinearLayout)this.findCachedView(R.id.restore))
				.setOnClickListener(this);
		// Registers the one-time peek height listener on the root view.
		View rootView = this.getView();
		if (rootView != null) {
			rootView.addOnLayoutChangeListener(new PeekHeightListener());
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the cache drops views from the destroyed layout, so a new view is not served
		// old view instances.
		HashMap viewCache = this.viewCache;
		if (viewCache != null) {
			viewCache.clear();
		}

	}

	@Override
	public void onClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Only the two link rows reach the dismiss below the switch. The subscription and restore
		// rows return early and rely on their callbacks to dismiss.
		switch (view.getId()) {
			case R.id.privacyPolicyBtn:
				IntentLauncher.openUrl(ServiceLocator.INSTANCE.getIntentLauncher(),
						requireContext(), this.getString(R.string.link_privacy_policy),
						null, 4);
				break;
			case R.id.termsOfUseBtn:
				IntentLauncher.openUrl(ServiceLocator.INSTANCE.getIntentLauncher(),
						requireContext(), this.getString(R.string.link_terms_of_use),
						null, 4);
				break;
			case R.id.subscription:
				ServiceLocator.INSTANCE.getScreenTracker()
						.trackEvent(PressedSubscriptionOnSettings.INSTANCE);
				this.repository.checkStatus(new SubscriptionCheckCallback());
				return;
			case R.id.restore:
				this.repository.restorePurchases(new RestoreCallback());
				return;
			default:
				return;
		}

		// An IllegalStateException from dismissing, for example after state has been saved, is
		// ignored.
		try {
			super.dismiss();
		} catch (IllegalStateException e) {

		}

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// The dialog uses the app's bottom sheet style, and the window behind it is dimmed to 30%.
		Dialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BaseBottomSheetDialog);
		Window window = bottomSheetDialog.getWindow();
		if (window != null) {
			window.setDimAmount(0.3F);
		}

		return bottomSheetDialog;
	}

	@Override
	public void show(FragmentManager manager,
					 String tag) {
		// An IllegalStateException thrown while showing is swallowed, so the sheet is simply not
		// shown.
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {

		}

	}

	@Override
	public void dismiss() {
		// Other dismiss calls in this class also ignore an IllegalStateException.
		try {
			super.dismiss();
		} catch (IllegalStateException e) {

		}

	}

	/**
	 * Returns the view for an id, looking it up in the root view on first use. Returns null if the
	 * root view doesn't exist yet. A failed lookup is stored as null, so the next call tries
	 * findViewById again.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cachedView = (View)this.viewCache.get(id);
		if (cachedView == null) {
			View rootView = this.getView();
			if (rootView == null) {
				return null;
			}

			cachedView = rootView.findViewById(id);
			this.viewCache.put(id, cachedView);
		}

		return cachedView;
	}

	// Receives whether the user already has an active subscription.
	final class SubscriptionCheckCallback extends Lambda
			implements Function1 {

		SubscriptionCheckCallback() {
			super(1);
		}

		@Override
		public Object invoke(Object param) {
			// The result is unboxed directly, so a null argument throws a NullPointerException.
			boolean subscribed = (Boolean) param;
			if (SubscriptionBottomSheet.this.isAdded()) {
				// An existing subscriber gets a toast instead of the subscription screen. Others
				// are sent to the subscription screen, created by the factory with a null
				// argument.
				if (subscribed) {
					Toast.makeText(SubscriptionBottomSheet.this.requireContext(),
							R.string.message_subscription_already_subscribed, Toast.LENGTH_SHORT).show();
					SubscriptionBottomSheet.this.dismiss();
				} else {
					ServiceLocator.INSTANCE.getRouter().navigateTo(
							FragmentScreen.Companion.invoke("Subscription", false, new SubscriptionFragmentFactory<>(null)));
				}
			}

			// Runs whether or not the fragment is still added. For a subscriber, dismiss is called
			// twice, and the overridden dismiss ignores an IllegalStateException from either call.
			SubscriptionBottomSheet.this.dismiss();
			return Unit.INSTANCE;
		}
	}

	// Receives whether the purchases were restored.
	final class RestoreCallback extends Lambda
			implements Function1 {

		RestoreCallback() {
			super(1);
		}

		@Override
		public Object invoke(Object param) {
			// The result is unboxed directly, so a null argument throws a NullPointerException.
			boolean restored = (Boolean) param;
			// Unlike the subscription check, the sheet stays open when it is no longer added,
			// because this dismiss runs only inside the added branch.
			if (SubscriptionBottomSheet.this.isAdded()) {
				Context context;
				int messageId;
				if (restored) {
					context = SubscriptionBottomSheet.this.requireContext();
					messageId = R.string.message_subscription_successfully_restored;
				} else {
					context = SubscriptionBottomSheet.this.requireContext();
					messageId = R.string.message_subscription_doesnt_restored;
				}
				Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
				SubscriptionBottomSheet.this.dismiss();
			}

			return Unit.INSTANCE;
		}
	}
}
