package app.network;

import com.google.gson.Gson;

import config.AppBuildConfig;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

/**
 * URL scam check retrofit configuration
 */
public final class TelsaFenRetrofitConfig {

    /**
     * One shared builder; TelsaFenApiCreator sets its client on it before every build.
     */
    public static final Retrofit.Builder builder = new Retrofit.Builder();

    static {
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        builder.baseUrl(AppBuildConfig.SCAM_CHECK_API_URL);
    }

}
