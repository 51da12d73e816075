/*
 * Stands in for the Google account service that answers Credential Manager's sign-in picker, which
 * cannot be had here. androidx.credentials 1.2.0 asks the framework's credential service on API 34+
 * and reads no provider from the manifest there; under Robolectric that service never answers. So
 * GoogleIdManager builds this in place of CredentialManager.create: it answers the two calls
 * GoogleIdManager makes, getCredential and clearCredentialState, and leaves every other member to
 * the library's own CredentialManager.
 * The device's account comes from the system property stub.google.account,
 * "email;Given;Family;pictureUrl" (names and picture may be left empty). Without it the user
 * dismisses the picker.
 */
package stubgoogle

import android.content.Context
import android.net.Uri
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.JsonObject
import java.util.Base64

class GoogleAccountCredentialManager(context: Context) : CredentialManager by CredentialManager.create(context) {

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
            ?: throw NoCredentialException("No Google ID option in the request")
        // filterByAuthorizedAccounts is ignored here; Google then offers only accounts already
        // used with the app, and throws NoCredentialException if there are none.
        val account = System.getProperty(ACCOUNT_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: throw GetCredentialCancellationException("The account picker was dismissed")
        val (email, given, family, picture) = account.split(';') + List(3) { "" }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(email)
            .setIdToken(idToken(email, option))
            .setGivenName(given)
            .setFamilyName(family)
            .setDisplayName("$given $family".trim())
            .apply { if (picture.isNotEmpty()) setProfilePictureUri(Uri.parse(picture)) }
            .build()
        signedIn = email
        return GetCredentialResponse(credential)
    }

    override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
        signedIn = null
    }

    /** An unsigned JWT for the requesting client, carrying the email and the request's nonce. */
    private fun idToken(email: String, option: GetGoogleIdOption): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // Google's ID tokens are RS256-signed and also carry iss, sub, iat and exp claims; this
        // one has none of these.
        val claims = JsonObject().apply {
            addProperty("aud", option.serverClientId)
            addProperty("email", email)
            addProperty("nonce", option.nonce)
        }
        return encoder.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "."
    }

    companion object {

        const val ACCOUNT_PROPERTY = "stub.google.account"

        /** The email the app was last signed in with; null before that and after clearCredentialState. */
        @Volatile
        @JvmStatic
        var signedIn: String? = null
    }
}
