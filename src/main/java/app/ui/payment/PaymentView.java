/*
 * MVP view contract for showing subscription cards with a title; only the most recent setupCard
 * call is kept for replay.
 */
package app.ui.payment;

import java.util.List;

import app.ui.subscription.model.SubscriptionModel;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface PaymentView extends MvpView {

	@AddToEndSingle
	void setupCard(List<SubscriptionModel> cards, String title);

}
