package com.norsavia.android.data.api.ads

private const val MREC_CACHE_SIZE = 1

private const val AD_PLATFORM = "AppLovin"

private const val AMAZON_APP_ID = "YOUR_AMAZON_APP_ID"

/**
 * ISO 4217 currency code attached to reported ad revenue.
 */
private const val REVENUE_CURRENCY = "USD"
