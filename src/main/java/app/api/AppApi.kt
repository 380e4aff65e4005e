/*
 * Declares the wallpaper server's endpoints for Retrofit, which builds each HTTP request from the
 * annotations and parses the body into the return type. As suspend functions, the calls throw on a
 * failed request rather than returning an error value.
 */
package app.api

import com.garritor.wallpapersidtr.api.dto.CategoryDto
import com.garritor.wallpapersidtr.api.dto.FavouriteDto
import com.garritor.wallpapersidtr.api.dto.GenericResponse
import com.garritor.wallpapersidtr.api.dto.PapersResponse
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The wallpaper API, relative to the base URL ServiceProvider gives Retrofit. */
interface AppApi {
    /**
     * All three go in the query string, e.g. ?page=2&search=sky&ordering=-created.
     */
    @GET("papers/")
    suspend fun searchPapers(
        @Query("page") page: String,
        @Query("search") query: String,
        @Query("ordering") sort: String
    ): PapersResponse

    @GET("categories/")
    suspend fun getCategories(): List<CategoryDto>

    /**
     * Retrofit leaves a null userId out of the query.
     */
    @GET("favourites")
    suspend fun getFavourites(@Query("userId") userId: String?): List<FavouriteDto>?

    @Multipart
    @POST("favourites")
    suspend fun postFavourite(
        @Part("favouriteId") favouriteId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("paperId") paperId: RequestBody,
        @Part("timeStamp") timeStamp: RequestBody
    ): GenericResponse

    /**
     * Form-encoded, unlike postFavourite's multipart parts.
     */
    @FormUrlEncoded
    @POST("favourites/sync")
    suspend fun syncFavourite(@Field("userId") userId: String?, @Field("paperId") paperId: String): GenericResponse
}
