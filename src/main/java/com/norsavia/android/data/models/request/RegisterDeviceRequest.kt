/*
 * Device registration body whose device field defaults to the file-private DEVICE constant.
 */
package com.norsavia.android.data.models.request

private const val DEVICE = "gcm"

data class RegisterDeviceRequest(
    val token: String,
    val device: String = DEVICE
)
