/*
 * Gson model of one cart entry: a nullable type string and a nullable Properties object, and it
 * can be Java-serialized.
 */
package com.renvera.reselling.beans.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartItem(
        @SerializedName("properties")
        var properties: Properties?,
        @SerializedName("type")
        var type: String?
) : Serializable
