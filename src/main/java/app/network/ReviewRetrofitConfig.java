/*
 * Holds one Retrofit builder, prepared once when the class loads with a Gson converter and the
 * review API base URL; callers add the client and build.
 */
package app.network;

import com.google.gson.Gson;

import config.AppBuildConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

/**
 * Review retrofit configuration
 */
public final class ReviewRetrofitConfig {

    public static final Retrofit.Builder builder = new Retrofit.Builder();

    static {
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        builder.baseUrl(AppBuildConfig.REVIEW_API_URL);
    }

}
