package app.network;

import com.google.gson.Gson;

import config.AppBuildConfig;

import qi.a_2;

import retrofit.z_2;

/**
 * URL scam check retrofit configuration
 */
public final class TelsaFenRetrofitConfig {

    /**
     * One shared builder; TelsaFenApiCreator sets its client on it before every build.
     */
    public static final z_2.b_2 builder = new z_2.b_2();

    static {
        Gson gson = new Gson();
        a_2 converterFactory = new a_2(gson);
        builder.d.add(converterFactory);
        builder.a(AppBuildConfig.SCAM_CHECK_API_URL);
    }

}
