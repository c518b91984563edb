package app.dao;

import app.db.entity.IapStatus;

import com.fennotor.ui.settings.connectwallet.viewmodel.Wallets;
import com.google.gson.Gson;

import java.util.List;

/**
 * Column conversions of the DAO: a wallet as its constant's name, a purchase status as its name
 * (NULL for none) and a provider's extension list as JSON text.
 */
public final class ColumnConverters {
    private static final Gson GSON = new Gson();

    private ColumnConverters() {
    }

    public static String walletToText(Wallets wallet) {
        return wallet.name();
    }

    public static Wallets textToWallet(String text) {
        return Wallets.valueOf(text);
    }

    public static String statusToText(int status) {
        return IapStatus.name(status);
    }

    public static int textToStatus(String text) {
        return IapStatus.valueOf(text);
    }

    public static String extensionsToJson(List<String> extensions) {
        return GSON.toJson(extensions);
    }

    public static List<String> jsonToExtensions(String json) {
        return GSON.fromJson(json, new StringListType().getType());
    }
}
