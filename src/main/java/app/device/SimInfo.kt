package app.device

import android.telephony.TelephonyManager

/**
 * Splits the SIM operator code into its country code (first three digits) and network code.
 */
fun getSimInfo(telephonyManager: TelephonyManager): Map<String, String> {
    val result = HashMap<String, String>()
    val networkOperator = telephonyManager.simOperator
    val simOperator = telephonyManager.simOperatorName ?: ""
    val mnc: String
    val mcc: String
    // !! throws if simOperator is null, and a non-empty code shorter than three characters makes
    // substring throw.
    if (networkOperator!!.isNotEmpty()) {
        // Example: "310260" gives country "310" and network "260".
        mcc = networkOperator.substring(0, 3)
        mnc = networkOperator.substring(3, networkOperator.length)
    } else {
        mcc = ""
        mnc = ""
    }
    result["MOBILE_COUNTRY_CODE"] = mcc
    result["MOBILE_NETWORK_CODE"] = mnc
    result["MOBILE_NETWORK_NAME"] = simOperator
    return result
}
