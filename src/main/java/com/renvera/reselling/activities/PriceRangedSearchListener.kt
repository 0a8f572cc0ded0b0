package com.renvera.reselling.activities

/**
 * The price-range search's reply has the same shape as the others and is shown the same way.
 */
internal class PriceRangedSearchListener(
    activity: SearchActivity,
    isLoadMore: Boolean
) : CategorySearchListener(activity, isLoadMore)
