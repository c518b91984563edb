package model

import androidx.annotation.Keep

/** The scam-check API's reply to url/check: a ScamCheckResult as the service sends it. */
@Keep
class UrlCheckResponse : ScamCheckResult()
