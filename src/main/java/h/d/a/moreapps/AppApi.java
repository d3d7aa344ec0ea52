/*
 * Retrofit interface that posts a form-encoded account name and returns the app list parsed as
 * AppListResponse.
 */
package h.d.a.moreapps;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppApi {
    @POST("console/api/api.php")
    @FormUrlEncoded
    Call<AppListResponse> getAccountInfo(@Field("account_name") String account);
}
