/*
 * Signs in with a Google ID through Credential Manager and reports the outcome to a listener.
 * login builds the ID option and requests a credential. handleSignIn accepts only a custom
 * credential of the Google ID token type. Every other credential, and any credential exception,
 * goes to handleError, which logs and calls onSignInError. Set the listener before login, or
 * results are silently dropped. clearCredential resets the stored credential state and swallows
 * any failure.
 */
package com.bellalia.gam.manager

import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import stubgoogle.GoogleAccountCredentialManager

class GoogleIdManager(

    val owner: Activity
) {

    companion object {

        private const val GOOGLE_LOGIN_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

        private const val TAG = "GoogleIdManager"
    }

    /**
     * Null until set; all uses are null-safe calls.
     */
    private var onGoogleSignInListener: OnGoogleSignInListener? = null

    /**
     * Created on first use from the owner activity.
     */
    private val credentialManager: CredentialManager by lazy {

        GoogleAccountCredentialManager(owner)
    }

    fun setGoogleSignInListener(listener: OnGoogleSignInListener) {

        onGoogleSignInListener = listener
    }

    /**
     * Offers every account on the device, not only ones already authorized, and disables
     * auto-select so the user always picks. The nonce is "nonce_" plus the current time in
     * milliseconds.
     */
    private fun createOption(): GetGoogleIdOption {

        val nonce = "nonce_${System.currentTimeMillis()}"
        return GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(GOOGLE_LOGIN_WEB_CLIENT_ID)
            .setAutoSelectEnabled(false)
            .setNonce(nonce)
            .build()
    }

    suspend fun login() {

        try {

            val option = createOption()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(option)
                .build()
            // Suspends until the user finishes or dismisses the account picker.
            val result = credentialManager.getCredential(owner, request)
            handleSignIn(result)
        } catch (e: GetCredentialException) {

            // A user cancel is reported with a fixed message rather than the exception text.
            if (e is GetCredentialCancellationException) {
                e.printStackTrace()
                handleError("login", "Cancelled by user")
            } else {
                handleError("login", e.localizedMessage)
            }
        }
    }

    private fun handleSignIn(result: GetCredentialResponse) {
        // Non-custom credentials, such as passwords, go to the error path.
        when (val credential = result.credential) {

            is CustomCredential -> handleGoogleIdSignIn(credential)

            else -> handleError("handleSignIn", "Unsupported credentials")
        }
    }

    private fun handleGoogleIdSignIn(credential: CustomCredential) {
        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

            // The listener gets the token credential before the profile fields are logged.
            onGoogleSignInListener?.onSignInSuccess(googleIdTokenCredential)

            LogManager.devInfo(
                TAG, "handleGoogleIdSignIn",
                arrayOf(
                    "avatar" to "${googleIdTokenCredential.profilePictureUri}",
                    "firstName" to googleIdTokenCredential.givenName,
                    "lastName" to googleIdTokenCredential.familyName,
                    "email" to googleIdTokenCredential.id
                )
            )
        } else {
            handleError("handleGoogleIdSignIn", "Unsupported custom credentials ")
        }
    }

    private fun handleError(tag: String, msg: String = "") {

        // E.g. tag "login" and msg "Cancelled by user" log "[login]Cancelled by user", while the
        // listener receives only the msg part.
        val log = "[$tag]$msg"

        LogManager.devInfo(TAG, "handleError", log)

        onGoogleSignInListener?.onSignInError(msg)
    }

    /**
     * Any exception is caught and printed, so callers never see a failure.
     */
    suspend fun clearCredential() {
        try {
            val request = ClearCredentialStateRequest()
            credentialManager.clearCredentialState(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
