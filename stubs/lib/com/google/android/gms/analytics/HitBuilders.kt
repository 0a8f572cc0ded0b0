package com.google.android.gms.analytics

/**
 * Plain stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics): no served
 * version runs here (BUILD-NOTES). Each builder gives the hit's fields as a map for
 * [Tracker.send]; null values are left out.
 */
class HitBuilders {

    class ScreenViewBuilder {
        fun build(): Map<String, String> = mapOf("hitType" to "screenview")
    }

    class EventBuilder {
        private val params = linkedMapOf("hitType" to "event")

        fun setCategory(category: String?): EventBuilder = put("category", category)

        fun setAction(action: String?): EventBuilder = put("action", action)

        fun setLabel(label: String?): EventBuilder = put("label", label)

        fun build(): Map<String, String> = LinkedHashMap(params)

        private fun put(key: String, value: String?): EventBuilder {
            if (value != null) params[key] = value
            return this
        }
    }

    class ExceptionBuilder {
        private val params = linkedMapOf("hitType" to "exception")

        fun setDescription(description: String?): ExceptionBuilder {
            if (description != null) params["description"] = description
            return this
        }

        fun setFatal(fatal: Boolean): ExceptionBuilder {
            params["fatal"] = fatal.toString()
            return this
        }

        fun build(): Map<String, String> = LinkedHashMap(params)
    }
}
