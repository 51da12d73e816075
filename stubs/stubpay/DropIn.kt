/*
 * Stands in for the Adyen drop-in, the payment sheet of the Adyen billing service, which is not
 * rebuilt here. By default it answers as a user who closed the sheet without paying. Only a test's
 * own call may set DropIn.pays; then it pays the session the way the provider does, with its notice
 * to the backend (POST <the app's base URL>stub/adyen/notify), and finishes. Like a real drop-in, it
 * answers later, on the main thread.
 */
package stubpay

import android.os.Handler
import android.os.Looper
import com.bellalia.gam.data.remote.RetrofitClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

sealed class DropInResult {

    class Finished(val sessionId: String, val sessionData: String) : DropInResult()

    object CancelledByUser : DropInResult()

    class Error(val reason: String) : DropInResult()
}

object DropIn {

    /** False (the user leaves unpaid) unless a test's own call sets it. */
    @Volatile
    @JvmStatic
    var pays = false

    fun startPayment(sessionId: String, sessionData: String, onResult: (DropInResult) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        if (!pays) {
            main.post { onResult(DropInResult.CancelledByUser) }
            return
        }
        thread(name = "stub-drop-in") {
            val result = try {
                notifyPaid(sessionId)
                DropInResult.Finished(sessionId, sessionData)
            } catch (e: IOException) {
                // A failed notice, or a backend code other than 200, ends the sheet as Error; with
                // Adyen the shopper's result does not wait on the merchant backend.
                DropInResult.Error(e.message ?: "Payment failed")
            }
            main.post { onResult(result) }
        }
    }

    private fun notifyPaid(sessionId: String) {
        // The backend the app talks to, from the one place that reads its setting.
        val base = RetrofitClient.retrofitInstance.baseUrl().toString()
        val conn = URL(base + "stub/adyen/notify").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        val notice = JsonObject().apply {
            addProperty("session_id", sessionId)
            addProperty("success", true)
        }
        conn.outputStream.use { it.write(notice.toString().toByteArray()) }
        val answer = conn.inputStream.reader().use { JsonParser.parseString(it.readText()).asJsonObject }
        if (answer.get("code").asInt != 200) throw IOException(answer.get("message").asString)
    }
}
