package com.bellalia.gam.manager

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Google sign-in results from GoogleIdManager. The error carries only the message, without the tag.
 */
interface OnGoogleSignInListener {

    fun onSignInSuccess(credential: GoogleIdTokenCredential)

    fun onSignInError(error: String)
}
