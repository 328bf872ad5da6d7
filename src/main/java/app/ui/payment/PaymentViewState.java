/*
 * Moxy view state that records each setupCard call as a command, passes it to every attached view,
 * and replays it to views that attach later.
 */
package app.ui.payment;

import java.util.List;

import app.ui.subscription.model.SubscriptionModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentViewState extends MvpViewState<PaymentView>
		implements PaymentView {

	@Override
	public void setupCard(List<SubscriptionModel> cards, String title) {
		SetupCardCommand command = new SetupCardCommand(cards, title);
		// With AddToEndSingleStrategy, beforeApply removes any earlier setupCard command from the
		// queue, so only the latest cards and title are kept.
		viewCommands.beforeApply(command);

		// With no views attached, the command stays queued and is applied when a view attaches.
		if (hasNotView())
			return;

		for (PaymentView v : views) {
			v.setupCard(cards, title);
		}
		viewCommands.afterApply(command);
	}

	/**
	 * Holds one call's cards and title; the "setupCard" tag is the key the strategy uses to
	 * replace older entries.
	 */
	public class SetupCardCommand extends ViewCommand<PaymentView> {

		public final List<SubscriptionModel> cards;
		public final String title;

		public SetupCardCommand(List<SubscriptionModel> cards, String title) {
			super("setupCard", AddToEndSingleStrategy.class);
			this.cards = cards;
			this.title = title;
		}

		@Override
		public void apply(PaymentView mvpView) {
			mvpView.setupCard(cards, title);
		}
	}
}
