// Stands in for the Firebase entry point (com.google.firebase.Firebase), which is not served:
// the receiver of the crashlytics extension.
package com.google.firebase

object Firebase
