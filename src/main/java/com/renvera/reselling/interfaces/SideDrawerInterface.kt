/*
 * No-argument callbacks, one per side drawer entry, covering contact, website, help, about,
 * wallet, selling, addresses, payments, cart, shared catalogue, orders and logout.
 */
package com.renvera.reselling.interfaces

interface SideDrawerInterface {
    fun onContactUsClicked()
    fun onOurWebsiteClicked()
    fun onHelpClicked()
    fun onAboutUsClicked()
    fun onMyWalletClicked()
    fun onSellOnShop24Clicked()
    fun onMyAddressClicked()
    fun onMyPaymentClicked()
    fun onMyCartClicked()
    fun onMySharedCatalogueClicked()
    fun onMyOrdersClicked()
    fun onLogoutClicked()
}
