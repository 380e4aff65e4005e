package app.ui

import androidx.room.Room
import app.api.AppApi
import app.data.UserSessionRepository
import app.network.AuthInterceptor
import app.serialization.JsonHolder
import app.settings.dataStore
import app.storage.FileStorage
import com.google.firebase.auth.FirebaseAuth
import com.garritor.wallpapersidtr.cache.IdtrDatabase
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

// Returns the binding selected by providerId.
internal class ServiceProvider(
    private val module: AppComponent,
    private val providerId: Int
) : Provider<Any> {
    /**
     * Each id maps to one binding. An unknown id throws AssertionError.
     */
    override fun get(): Any {
        return when (providerId) {
            0 -> SwitchingFactory(this)
            1 -> FirebaseAuth.getInstance()
            2 -> {
                val retrofit = module.retrofitProvider.get() as Retrofit
                retrofit.create(AppApi::class.java)
            }
            3 -> {
                // The builder comes from case 4, so its auth interceptor and one-minute timeouts
                // apply to every API call.
                val okHttpClientBuilder = module.okHttpClientBuilderProvider.get() as OkHttpClient.Builder
                val mediaType = "application/json".toMediaType()
                // Retrofit rejects a base URL that does not end in "/".
                Retrofit.Builder()
                    .baseUrl("https://api.example/api/v1/")
                    .client(okHttpClientBuilder.build())
                    .addConverterFactory(JsonHolder.json.asConverterFactory(mediaType))
                    .build()
            }
            4 -> {
                // The result is unused. The call only throws if the context binding returned null.
                Preconditions.checkNotNullFromProvides(module.applicationContextModule.provideContext())
                val authInterceptor = module.authInterceptorProvider.get() as AuthInterceptor
                val minutes = TimeUnit.MINUTES
                // Returns the builder, not a built client. Case 3 calls build.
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
                    Preconditions.checkNotNullFromProvides(module.applicationContextModule.provideApplication())
                // Changing this file name opens a different, empty database.
                Room.databaseBuilder(application, IdtrDatabase::class.java, "wallpapers.db").build()
            }
            7 -> IndexedSwitchingFactory(this, 0)
            8 -> IndexedSwitchingFactory(this, 1)
            9 -> {
                val context = Preconditions.checkNotNullFromProvides(module.applicationContextModule.provideContext())
                context.dataStore
            }
            10 -> {
                val context = Preconditions.checkNotNullFromProvides(module.applicationContextModule.provideContext())
                FileStorage(context)
            }
            11 -> {
                val application =
                    Preconditions.checkNotNullFromProvides(module.applicationContextModule.provideApplication())
                val auth = module.firebaseAuthProvider.get() as FirebaseAuth
                UserSessionRepository(application, auth)
            }
            else -> throw AssertionError(providerId)
        }
    }
}
