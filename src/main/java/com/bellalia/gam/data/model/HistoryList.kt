/*
 * Wraps History rows with a total count kept as a nullable String.
 */
package com.bellalia.gam.data.model

data class HistoryList(val total: String?, val list: List<History>?)
