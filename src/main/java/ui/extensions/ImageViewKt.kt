package ui.extensions

import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder

// Renders the text as a QR code, sized to the given dimensions or to the view's own size
fun ImageView.loadQrCode(
    qrCodeText: String?,
    forcedWidth: Int? = null,
    forcedHeight: Int? = null
) {
    if (qrCodeText == null) {
        // Resource id 0 clears any image shown before.
        this.setImageResource(0)
        return
    }
    try {
        // Without forced sizes the view's current size is used, which is 0 before layout.
        val qrCodeDimensionsWidth = forcedWidth ?: this.width
        val qrCodeDimensionsHeight = forcedHeight ?: this.height

        val qrCode = BarcodeEncoder().encodeBitmap(
            qrCodeText, BarcodeFormat.QR_CODE,
            qrCodeDimensionsWidth, qrCodeDimensionsHeight, mapOf(
                EncodeHintType.MARGIN to 0
            )
        )
        this.setImageBitmap(qrCode)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
