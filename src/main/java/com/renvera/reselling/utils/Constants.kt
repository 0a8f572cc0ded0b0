/*
 * Holds the shop API endpoint URLs, plus the field-name keys, request codes and package names that
 * other code shares. Each endpoint URL is built once, during object initialization, by
 * getNetworkUrl from BASE_URL and URL_END. Those two must therefore hold their final values before
 * any endpoint property is first read. Changing them later only affects new getNetworkUrl calls,
 * not the stored URLs.
 */
package com.renvera.reselling.utils

object Constants {

    /**
     * When the JVM system property shop.base.url is set, it replaces the default. The value must
     * end with a slash, because getNetworkUrl inserts no separator.
     */
    var BASE_URL = System.getProperty("shop.base.url") ?: "https://api.example/shop24temp/rest_server/"
    var URL_END = "/API-KEY/YOUR_API_KEY"

    /**
     * These initializers run in declaration order, after BASE_URL and URL_END above. If those two
     * were moved below, getNetworkUrl would read them before they are assigned.
     */
    val LOGIN_URL = getNetworkUrl("userRegistration")
    val FAV_URL = getNetworkUrl("userlikelist")
    val DATA_CAT_URL = getNetworkUrl("catalogueContent")
    val HOME_CONTENT = getNetworkUrl("firstContent")
    val WALLET_URL = getNetworkUrl("selectWallet")
    val ORDER_URL = getNetworkUrl("getUserOrder")
    val ADD_NEW_URL = getNetworkUrl("saveUserAddress")
    val UPDATE_ADDRESS_URL = getNetworkUrl("updateUserAddress")
    val ADDRESS_URL = getNetworkUrl("retrieveUserAddress")
    val DEL_ADDRESS_URL = getNetworkUrl("deleteAddress")
    val LOVED_URL = getNetworkUrl("catResellersShop")
    val TRENDING_URL = getNetworkUrl("homecontent")
    val DATA_CATLOGUE_URL = getNetworkUrl("catCatalogueContent")
    val SEARCH_URL = getNetworkUrl("fastSearch")
    val PIN_URL = getNetworkUrl("validatePostalCode")
    val REVIEW_URL = getNetworkUrl("productReview")
    val REVIEW_POST_URL = getNetworkUrl("putUserFeedback")
    val CART_URL_PRO_DETAILS = getNetworkUrl("userCart")
    val CANCEL_URL = getNetworkUrl("requestCancellationReturn")
    val ORDER_URL_MY_ORDERS = getNetworkUrl("resUserOrder")
    val SAVE_SHARE = getNetworkUrl("shareHistory")
    val IMG_URL = getNetworkUrl("getHomeSlider")
    val GET_DETAILS_URL = getNetworkUrl("allResellerOBankDetails")
    val INSERT_DETAILS_URL = getNetworkUrl("getResellerBankDetails")
    val SHARE_CATALOGUE_URL = getNetworkUrl("ResellersCatalogShop")
    val FAST_PRODUCT= getNetworkUrl("fastProduct")
    val SORT_OLD_TO_NEW_IN_SEARCH= getNetworkUrl("sortoldtonewinSearch")
    val SORT_NEW_TO_OLD_IN_SEARCH= getNetworkUrl("sortnewtooldinSearch")
    val FILTER_BY_PRICE_IN_SEARCH= getNetworkUrl("filterByPriceinSearch")
    val FILTER_BY_CATEGORY_IN_SEARCH= getNetworkUrl("filterByCategoryinSearch")
    val FILTER_BY_PRICE_IN_HOME= getNetworkUrl("filterByPriceinHome")
    val FILTER_BY_PRICE_IN_CATEGORY= getNetworkUrl("filterByPriceinCategory")
    val GET_WALK_THROUGH= getNetworkUrl("getWalkthrough")

    val CART_URL = getNetworkUrl("selectUserCart")
    val DELETE_CART_URL = getNetworkUrl("deleteCartProduct")
    val UPDATE_CART_URL = getNetworkUrl("updateCartProductQty")
    val PRODUCT_URL = getNetworkUrl("carttest")
    val RESPONSE_URL = getNetworkUrl("paymentResponse")

    /**
     * Plain concatenation with no encoding or validation. For "fastSearch" the result is BASE_URL,
     * then fastSearch, then URL_END, which supplies its own leading slash.
     */
    fun getNetworkUrl(url: String): String {
        return BASE_URL + url + URL_END
    }

    val KEY_NAME = "c_name"
    val KEY_PHONE = "c_mobile"
    val KEY_EMAIL = "c_email"
    val KEY_CAT_ID = "catalogue_id"
    /**
     * Has the same value as KEY_ID below, so either name produces the c_id field.
     */
    val KEY_C_ID = "c_id"
    val KEY_OFFSET = "offset"
    val KEY_ID = "c_id"
    /**
     * Shares the product_id value with KEY_PRODUCT_ID.
     */
    val PRODUCT_ID = "product_id"
    /**
     * Shares the res_id value with KEY_RES.
     */
    val KEY_RES_ID="res_id"
    val KEY_QTY = "qty"
    val KEY_ORDER_ID = "order_id"
    val KEY_PAYMENT_STATUS = "payment_status"

    val KEY_RESLLSER_ID = "reseller_id"

    val KEY_ADDRESS_NAME = "cus_name"
    val KEY_ADDRESS_PHONE = "mobile_number"
    val KEY_ADDRESS_1 = "add_l1"
    val KEY_ADDRESS_2 = "add_l2"
    val KEY_LANDMARK = "landmark"
    val KEY_PIN_CODE = "pin"
    val KEY_CITY = "city"
    val KEY_STATE = "state"
    val KEY_COUNTRY = "country"
    val KEY_PAY = "pay_mode"
    val ADD_ID = "address_id"
    val KEY_MOBILE = "cus_mobile"
    val KEY_ADD_C_ID = "cus_id"
    val KEY_PRODUCT_ID = "product_id"
    val KEY_PRODUCT_PRICE = "product_price"
    val KEY_MARGIN = "reseller_margin"
    val KEY_TOTAL = "invoice_total"
    val KEY_NOTES = "notes"
    val KEY_CATEGORY_ID = "category_id"
    val KEY_TERM = "search"

    val KEY_PIN = "location"

    val KEY_PRODUCT_NAME = "product_name"
    val KEY_ACTUAL_PRICE = "actual_price"
    val KEY_SELLING_PRICE = "selling_price"
    val KEY_IMG_URL = "product_image"
    val KEY_PRODUCT_WEIGHT = "product_weight"

    val KEY_CATLOG_ID = "catalog_id"

    val KEY_COD_AVAILABLE = "is_cod_available"

    val KEY_PRODUCT_SIZE = "product_size"

    val KEY_RATING = "rating"
    val KEY_REVIEW = "review"

    val KEY_RES = "res_id"

    val KEY_CAT_ID_API = "cat_id"

    val KEy_REASON = "reason"

    /**
     * Three distinct integers, 143 to 145, so a returned result can be matched to the request that
     * produced it.
     */
    val ADDREQUESTCODE = 144
    val EDITREQUESTCODE = 143
    val SELECTCATEGORY = 145


    val KEY_MIN= "min"
    val KEY_MAX= "max"

     val ADDRESS = "address"
    val IS_ADD_EDIT = "isAddEdit"
    val ADDRESS_TO_EDIT = "addressToEdit"
    val ADDRESS_EDITED= "addressEdited"


    /**
     * Android package names for the business and the regular app builds, kept as two separate
     * strings.
     */
    val whatsAppBusiness = "com.whatsapp.w4b"
    val whatsAppNormal = "com.whatsapp"
}
