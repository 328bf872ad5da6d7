/*
 * Immutable value holding one subscription card's id, title, description and price. Any field may
 * be null, and equality, hashing and text output all handle null.
 */
package app.ui.subscription.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionModel {

	public final String id;

	public final String title;

	public final String description;

	public final String price;

	@Override
	public boolean equals(Object other) {
		// Two models are equal when they are the same object, or when both are SubscriptionModel
		// and all four fields match, with null equal to null.
		if (this != other) {
			if (other instanceof SubscriptionModel) {
				SubscriptionModel model = (SubscriptionModel)other;
				if (Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.title, model.title) &&
						Intrinsics.areEqual(this.description, model.description) &&
						Intrinsics.areEqual(this.price, model.price)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Each field's hash, or 0 for null, is added to the running total and then multiplied by
		// 31. The price is added last without a multiply. For id "a" and every other field null:
		// 97*31=3007, then 3007*31=93217, then 93217*31=2889727, plus 0 gives 2889727.
		String value = this.id;
		int priceHash = 0;
		int idHash = (value != null ? value.hashCode() : 0) * 31;
		value = this.title;
		int titleHash = (idHash + (value != null ? value.hashCode() : 0)) * 31;
		value = this.description;
		int descriptionHash = (titleHash + (value != null ? value.hashCode() : 0)) * 31;
		value = this.price;
		if (value != null) {
			priceHash = value.hashCode();
		}

		return descriptionHash + priceHash;
	}

	@Override
	public String toString() {
		// The output lists all four fields, with null printed as "null".
		return "SubscriptionModel(id=" + this.id + ", title=" + this.title + ", description=" +
				this.description + ", price=" + this.price + ')';
	}

	public SubscriptionModel(String id, String title,
							 String description, String price) {
		super();
		this.id = id;
		this.title = title;
		this.description = description;
		this.price = price;
	}


}
