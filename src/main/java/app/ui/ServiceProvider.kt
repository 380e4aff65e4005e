/*
 * Builds the app component's dependencies on demand, one per integer id. The API service,
 * Retrofit, client builder and session repository ids do not build their own inputs; they call
 * back into the component's retrofit, client-builder, interceptor and auth providers, so those
 * providers must be wired before any of these ids is read. Each call to get creates a new object
 * for every id except 1 and 9, which return the libraries' shared instances.
 */
package app.ui

import android.app.WallpaperManager
import androidx.room.Room
import app.api.AppApi
import app.data.UserSessionRepository
import app.network.AuthInterceptor
import com.google.firebase.auth.FirebaseAuth
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import dagger.internal.Preconditions
import image.DefaultImageLoader
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

// Returns the binding selected by providerId.
internal class ServiceProvider(
    @JvmField val component: AppComponent,
    private val providerId: Int
) : Provider<Any> {
    override fun get(): Any {
        // Ids 0 to 11 are handled, and any other id throws an AssertionError that carries the id.
        return when (providerId) {
            0 -> FavouritesWorkerFactory(this)
            1 -> FirebaseAuth.getInstance()
            2 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                // Retrofit builds the AppApi implementation at runtime from the interface's
                // annotations.
                retrofit.create(AppApi::class.java)
            }
            3 -> {
                // A builder is supplied rather than a client, so build() below makes a new
                // OkHttpClient with that builder's timeouts and interceptor.
                val okHttpClientBuilder = component.okHttpClientBuilderProvider.get() as OkHttpClient.Builder
                val mediaType = "application/json".toMediaType()
                // The base URL can be overridden through the idtr.api.baseUrl system property; an
                // override's path must end in a slash, since Retrofit rejects one that does not.
                Retrofit.Builder()
                    .baseUrl(System.getProperty("idtr.api.baseUrl", "https://api.example/api/v1/"))
                    .client(okHttpClientBuilder.build())
                    .addConverterFactory(Json.asConverterFactory(mediaType))
                    .build()
            }
            4 -> {
                // The returned application is unused here; the call only throws if it is null.
                Preconditions.checkNotNullFromProvides(component.application)
                val authInterceptor = component.authInterceptorProvider.get() as AuthInterceptor
                val minutes = TimeUnit.MINUTES
                // Connect, read, write and whole-call limits are each one minute, and the builder
                // is returned unbuilt for the Retrofit setup to build.
                OkHttpClient.Builder()
                    .connectTimeout(1, minutes)
                    .readTimeout(1, minutes)
                    .writeTimeout(1, minutes)
                    .callTimeout(1, minutes)
                    .addInterceptor(authInterceptor)
            }
            5 -> AuthInterceptor()
            6 -> {
                val application =
                    Preconditions.checkNotNullFromProvides(component.application)
                // Room opens wallpapers.db lazily, on first use, not when build() returns.
                Room.databaseBuilder(application, IdtrDatabase::class.java, "wallpapers.db").build()
            }
            // Ids 7 and 8 return the same factory class, told apart only by its second argument.
            7 -> FavouriteSyncWorkerFactory(this, 0)
            8 -> FavouriteSyncWorkerFactory(this, 1)
            9 -> {
                val context = Preconditions.checkNotNullFromProvides(component.application)
                WallpaperManager.getInstance(context)
            }
            10 -> {
                val context = Preconditions.checkNotNullFromProvides(component.application)
                DefaultImageLoader(context)
            }
            11 -> {
                val application =
                    Preconditions.checkNotNullFromProvides(component.application)
                // The auth instance comes from the component's provider, not from a direct
                // getInstance call.
                val auth = component.firebaseAuthProvider.get() as FirebaseAuth
                UserSessionRepository(application, auth)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
