package pricing

/** The price of an in-app product as sent with its purchase: ISO currency code and amount. */
class ProductPrice(val sku: String) {
    var currencyCode: String? = null
    var amount: Double = 0.0
}
