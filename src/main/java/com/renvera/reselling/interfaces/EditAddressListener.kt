/*
 * Callbacks for editing or deleting a saved address, each passing the address and the
 * EditAddressAdapter row holder it came from.
 */
package com.renvera.reselling.interfaces

import com.renvera.reselling.adapters.EditAddressAdapter
import com.renvera.reselling.beans.address.AddressData

interface EditAddressListener {
    fun onEditClicked(address: AddressData, holder: EditAddressAdapter.EditAddressViewHolder)
    fun onDeleteClicked(address: AddressData, holder: EditAddressAdapter.EditAddressViewHolder)
}
