/*
 * Retrofit endpoint fetching a Country with only status and countryCode fields.
 */
package animate.api

import com.taltato.animate.api.Country
import retrofit2.Call
import retrofit2.http.GET

interface CountryApi {

    @GET("json?fields=status,countryCode")
    fun fetchCountry(): Call<Country>
}
