// Stand-in for RevenueCat purchases-android 4.x errors: PurchasesError and PurchasesErrorCode.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null)

/**
 * In the order app.animate.media.PurchaseActionsImpl.translateErrorCode maps them by position (ordinal 0
 * to 20), so that each code maps to the app code of the same name.
 */
enum class PurchasesErrorCode {
    UnknownError,
    PurchaseCancelledError,
    StoreProblemError,
    PurchaseNotAllowedError,
    PurchaseInvalidError,
    ProductNotAvailableForPurchaseError,
    ProductAlreadyPurchasedError,
    ReceiptAlreadyInUseError,
    InvalidReceiptError,
    MissingReceiptFileError,
    NetworkError,
    InvalidCredentialsError,
    UnexpectedBackendResponseError,
    InvalidAppUserIdError,
    OperationAlreadyInProgressError,
    UnknownBackendError,
    InvalidAppleSubscriptionKeyError,
    IneligibleError,
    InsufficientPermissionsError,
    PaymentPendingError,
    InvalidSubscriberAttributesError
}
