/*
 * An OkHttp interceptor that reads the Firebase user on each request, so a sign-in or sign-out
 * applies from the next call.
 */
package app.network

import com.google.firebase.auth.FirebaseAuth
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the signed-in user's id with each API call; without a user the request goes as it is. */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return chain.proceed(chain.request())
        // header replaces any Authorization value already set.
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $uid").build())
    }
}
