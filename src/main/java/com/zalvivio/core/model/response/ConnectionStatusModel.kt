package com.zalvivio.core.model.response

import com.zalvivio.core.model.BaseModel

/**
 * Network connectivity status representation.
 * 
 * Contains information about network availability:
 * - Whether any connection is available
 * - Whether internet access is available
 * - Whether WiFi specifically is available
 * - Network frequency
 * 
 * @property isAvailable Whether a network connection is available
 * @property hasInternet Whether internet access is available
 * @property isWifiConn Whether WiFi specifically is connected
 * @property frequency Network frequency (-1 by default)
 */
data class ConnectionStatusModel(
		var isAvailable: Boolean = false,
		var hasInternet: Boolean = false,
		var isWifiConn: Boolean = false,
		var frequency: Int = -1,
) : BaseModel {
	/**
	 * Returns -1 as this model's type value, matching the default used for frequency.
	 */
	override fun getType(): Int {
		return -1
	}
}
