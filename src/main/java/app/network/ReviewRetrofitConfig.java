package app.network;

import com.google.gson.Gson;

import config.AppBuildConfig;

import qi.a_2;

import retrofit.z_2;

/**
 * Review retrofit configuration
 */
public final class ReviewRetrofitConfig {

    /**
     * One shared builder; ReviewApiCreator sets its client before every build.
     */
    public static final z_2.b_2 builder = new z_2.b_2();

    static {
        Gson gson = new Gson();
        a_2 converterFactory = new a_2(gson);
        builder.d.add(converterFactory);
        builder.a(AppBuildConfig.REVIEW_API_URL);
    }

}
