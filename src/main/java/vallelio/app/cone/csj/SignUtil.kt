/*
 * Generates random alphanumeric strings, such as the 16-character nonce, and holds a constant key.
 */
package vallelio.app.cone.csj

import androidx.annotation.Keep
import java.security.SecureRandom

@Keep
object SignUtil {

    const val appSecureKey = "YOUR_APP_SECURE_KEY"

    fun nonce(): String {
        return random(16)
    }

    /**
     * Each character is drawn independently with SecureRandom from the 62-symbol alphabet. A zero
     * or negative length yields an empty string.
     */
    fun random(length: Int): String {
        val nonceStr = StringBuilder()
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val r = SecureRandom()
        repeat(length) {
            nonceStr.append(str[r.nextInt(str.length)])
        }
        return nonceStr.toString()
    }
}
