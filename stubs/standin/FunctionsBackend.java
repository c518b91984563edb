// Stand-in for the app's Cloud Functions backend (its servers can't be had here). Each function
// that the app calls is answered from the request and this stand-in's own data: the files in
// backend-data (themes, VPN servers, winners, giveaway, websites, referrals, NFT-domain providers)
// and what earlier calls stored in memory (accounts, purchases, domain redirections, users, logs). Replies have the
// shapes of the app's Fm*Response classes (is_successful, error_message and the payload); an
// unknown function or a bad argument fails with the status that FirebaseFunctionsException carries.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Dispatches each function by name through one synchronized entry point, call, which first seeds
 * state from the backend-data files once, ends the giveaway round if its hours have passed, and
 * then runs the handler; an unknown name fails with NOT_FOUND. State lives in static in-memory
 * maps shared across calls: purchases fill OWNED, SOLD and DOMAIN_OWLS, which the theme list,
 * cache keys and domain redirects read; a referral applied under a device id moves to the wallet
 * on connect; registered users compete for the round, and the winner's document in Documents is
 * later read and deleted by a claim. The helpers str, req and integer reject non-plain values,
 * missing required fields and non-numeric strings with INVALID_ARGUMENT, while ok, fail and
 * failInRound build the reply.
 */
public final class FunctionsBackend {

    /** An error reply: status is a FirebaseFunctionsException.Code name. */
    public static final class Failure extends RuntimeException {
        public final String status;
        public final Object details;

        Failure(String status, String message) {
            super(message);
            this.status = status;
            this.details = null;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, JsonObject> ACCOUNTS = new HashMap<>();
    private static final Map<String, Set<String>> OWNED = new HashMap<>();
    private static final Map<String, Integer> SOLD = new HashMap<>();
    private static final Map<String, String> PROCESSED = new HashMap<>();
    private static final Map<String, List<String>> DOMAIN_OWLS = new HashMap<>();
    /** Per domain owl: domain name to destination URL. */
    private static final Map<String, Map<String, String>> REDIRECTS = new HashMap<>();
    private static final Map<String, JsonObject> APPLIED_REFERRALS = new HashMap<>();
    private static final Map<String, JsonObject> DEVICES = new HashMap<>();
    private static final Map<String, Integer> VISITS = new HashMap<>();
    private static final List<JsonObject> SEARCH_LOG = new ArrayList<>();
    private static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    private static JsonArray winners;
    private static int rounds;
    private static String welvirelId;
    private static long welvirelStartedAt;

    private FunctionsBackend() {
    }

    public static synchronized JsonElement call(String name, JsonElement request) {
        JsonObject data = request != null && request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        if (request != null && !request.isJsonObject() && !request.isJsonNull()) {
            throw new Failure("INVALID_ARGUMENT", name + ": the data must be an object");
        }
        seed();
        long roundMillis = StandInData.json("welvirel.json").getAsJsonObject().get("hours_per_round").getAsLong() * 3600000L;
        if (System.currentTimeMillis() - welvirelStartedAt >= roundMillis) {
            endRound();
        }
        switch (name) {
            case "getNFTOwls": return getNFTOwls(data);
            case "getNFTOwlCacheKeyByWalletUserAddress": return ok().put("cache_key", cacheKey(req(data, "wallet_address"))).json;
            case "processIAPTransaction": return processIAPTransaction(data);
            case "getOpenVPNList": return getOpenVPNList();
            case "getOwlWinners": return ok().put("items", winnersByTime()).put("welvirel", welvirel()).json;
            case "getWelvirel": return getWelvirel(data);
            case "checkWelvirelUsernameAvailability": return checkUsername(req(data, "username"));
            case "checkWelvirelUserReferralCode": return ok().put("exists", userByReferralCode(req(data, "referral_code")) != null).json;
            case "registerWelvirelUser": return registerWelvirelUser(data);
            case "welvirelUserLogin": return welvirelUserLogin(data);
            case "welvirelUserDeleteAccount": return welvirelUserDeleteAccount(data);
            case "claimWelvirelPrize": return claimWelvirelPrize(data);
            case "useNFTGiveawayReferralCode": return useNFTGiveawayReferralCode(data);
            case "connectWalletAccount": return connectWalletAccount(data);
            case "disconnectWalletAccount": return disconnectWalletAccount(data);
            case "getNFTDomains": return getNFTDomains(data);
            case "updateNFTDomainRedirect": return updateNFTDomainRedirect(data);
            case "deleteNFTDomainRedirect": return deleteNFTDomainRedirect(data);
            case "getSupportedDordaFenExtensions": return ok().put("providers", StandInData.json("dordafen-providers.json")).json;
            case "getReferralRewardsOverview": return getReferralRewardsOverview(data);
            case "getMostVisitedWebsites": return getMostVisitedWebsites();
            case "logSearch": return logSearch(data);
            case "getBearerToken": return ok().put("token", BearerTokens.issue(System.currentTimeMillis())).json;
            case "updateDevicePushNotificationId": return updateDevice(data, "push_notification_id");
            case "registerDeviceInfo": return updateDevice(data, "unique_device_id");
            default: throw new Failure("NOT_FOUND", "Function " + name + " does not exist");
        }
    }

    // ---- themes and purchases ----

    private static JsonElement getNFTOwls(JsonObject data) {
        String wallet = str(data, "wallet_address");
        int pageSize = integer(data, "page_size", 20);
        int pageNumber = integer(data, "page_number", 1);
        if (pageSize < 1 || pageNumber < 1) {
            throw new Failure("INVALID_ARGUMENT", "page_size and page_number must be positive");
        }
        boolean html = "html".equals(str(data, "sold_out_description_content_type"));
        Set<String> owned = wallet == null ? new LinkedHashSet<>() : OWNED.getOrDefault(wallet, new LinkedHashSet<>());
        JsonArray themes = StandInData.json("themes.json").getAsJsonArray();
        JsonArray items = new JsonArray();
        boolean purchasable = false;
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(themes.size(), pageNumber * pageSize); i++) {
            JsonObject theme = themes.get(i).getAsJsonObject();
            String product = theme.get("iap_product_id").getAsString();
            int supply = theme.get("total_supply").getAsInt();
            boolean soldOut = supply > 0 && SOLD.getOrDefault(product, 0) >= supply;
            purchasable |= !product.isEmpty() && !soldOut && !owned.contains(theme.get("id").getAsString());
            String note = soldOut ? "All " + supply + " " + theme.get("name").getAsString() + " themes are sold." : "";
            JsonObject image = new JsonObject();
            image.add("image", new Obj().put("url", theme.get("thumbnail").getAsString()).json);
            items.add(new Obj()
                    .put("id", theme.get("id").getAsString())
                    .put("iap_product_id", product)
                    .put("iap_status", owned.contains(theme.get("id").getAsString()) ? "purchased" : soldOut ? "sold_out" : "available")
                    .put("order_number", theme.get("order_number").getAsInt())
                    .put("lottie_url", theme.get("lottie_url").getAsString())
                    .put("name", theme.get("name").getAsString())
                    .put("nft_image_url", theme.get("nft_image_url").getAsString())
                    .put("thumbnail_image", image)
                    .put("is_new_expiration_timestamp", 0)
                    .put("is_owned", theme.get("is_default").getAsBoolean() || owned.contains(theme.get("id").getAsString()))
                    .put("is_sold_out", soldOut)
                    .put("sold_out_description_html", html && soldOut ? "<p>" + note + "</p>" : note)
                    .put("sale_url", theme.get("sale_url").getAsString())
                    .put("is_default", theme.get("is_default").getAsBoolean())
                    .put("features", theme.get("features"))
                    .put("number_of_variations", theme.get("number_of_variations").getAsInt())
                    .put("total_supply", supply)
                    .put("description", theme.get("description").getAsString()).json);
        }
        return ok().put("items", items).put("show_purchase_button", purchasable)
                .put("page_size", pageSize).put("page_number", pageNumber).json;
    }

    private static String cacheKey(String wallet) {
        return sha256(wallet + ":" + OWNED.getOrDefault(wallet, new LinkedHashSet<>())).substring(0, 16);
    }

    private static JsonElement processIAPTransaction(JsonObject data) {
        String token = req(data, "purchase_token");
        String product = req(data, "product_id");
        req(data, "order_id");
        if (!PaidPurchases.isPaid(token, product)) {
            return fail("The purchase is not paid");
        }
        JsonObject theme = null;
        for (JsonElement element : StandInData.json("themes.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("iap_product_id").getAsString().equals(product)) {
                theme = element.getAsJsonObject();
            }
        }
        if (theme == null) {
            throw new Failure("INVALID_ARGUMENT", "Unknown product " + product);
        }
        String wallet = str(data, "wallet_address");
        JsonObject created = null;
        if (PROCESSED.containsKey(token)) {
            wallet = PROCESSED.get(token);
        } else {
            if (wallet == null) {
                // A buyer without a wallet gets one, and the theme goes to it.
                byte[] key = new byte[32];
                RANDOM.nextBytes(key);
                String privateKey = hex(key);
                wallet = "0x" + sha256(privateKey).substring(24);
                created = new Obj().put("private_key", privateKey).put("public_key", wallet).json;
            }
            PROCESSED.put(token, wallet);
            SOLD.merge(product, 1, Integer::sum);
            OWNED.computeIfAbsent(wallet, w -> new LinkedHashSet<>()).add(theme.get("id").getAsString());
            if (theme.get("features").getAsJsonObject().has("manage_nft_domains")) {
                DOMAIN_OWLS.computeIfAbsent(wallet, w -> new ArrayList<>()).add(req(data, "order_id"));
            }
        }
        JsonObject account = account(wallet, 0);
        account.addProperty("nft_owl_cache_key", cacheKey(wallet));
        return ok().put("account", account).put("applied_giveaway_referral", APPLIED_REFERRALS.get(wallet))
                .put("created_wallet_details", created).json;
    }

    // ---- wallet accounts and referrals ----

    private static JsonObject account(String wallet, int provider) {
        return ACCOUNTS.computeIfAbsent(wallet, w -> new Obj().put("address", w).put("referring_code", (String) null)
                .put("referral_code", sha256(w).substring(0, 5).toUpperCase(Locale.ROOT))
                .put("number_of_referral_code_used", 0).put("nft_owl_cache_key", cacheKey(w))
                .put("wallet_provider", provider).json);
    }

    private static JsonElement connectWalletAccount(JsonObject data) {
        String wallet = req(data, "wallet_address");
        JsonObject account = account(wallet, integer(data, "wallet_provider", 0));
        account.addProperty("nft_owl_cache_key", cacheKey(wallet));
        // A referral applied on this device before the wallet was connected now moves to the wallet.
        JsonObject pending = APPLIED_REFERRALS.remove(str(data, "unique_device_id"));
        if (pending != null && !APPLIED_REFERRALS.containsKey(wallet)) {
            pending.addProperty("status", "pending-approval");
            APPLIED_REFERRALS.put(wallet, pending);
            account.addProperty("referring_code", pending.get("code").getAsString());
        }
        return ok().put("account", account).put("applied_giveaway_referral", APPLIED_REFERRALS.get(wallet)).json;
    }

    private static JsonElement disconnectWalletAccount(JsonObject data) {
        String wallet = req(data, "wallet_address");
        if (!ACCOUNTS.containsKey(wallet)) {
            return fail("No wallet account " + wallet);
        }
        JsonObject device = DEVICES.get(str(data, "installation_id"));
        if (device != null) {
            device.remove("wallet_address");
        }
        return ok().put("account", ACCOUNTS.get(wallet)).put("applied_giveaway_referral", APPLIED_REFERRALS.get(wallet)).json;
    }

    private static JsonElement useNFTGiveawayReferralCode(JsonObject data) {
        String code = req(data, "referral_code").toUpperCase(Locale.ROOT);
        String wallet = str(data, "wallet_address");
        String key = wallet != null ? wallet : req(data, "unique_device_id");
        JsonObject owner = null;
        for (JsonObject account : ACCOUNTS.values()) {
            if (code.equals(account.get("referral_code").getAsString())) {
                owner = account;
            }
        }
        if (owner == null) {
            return fail("The referral code " + code + " does not exist");
        }
        if (owner.get("address").getAsString().equals(wallet)) {
            return fail("Your own referral code can't be used");
        }
        if (APPLIED_REFERRALS.containsKey(key)) {
            return fail("A referral code was already used");
        }
        JsonObject applied = new Obj().put("code", code).put("status", wallet == null ? "pending-wallet-connection" : "pending-approval").json;
        APPLIED_REFERRALS.put(key, applied);
        owner.addProperty("number_of_referral_code_used", owner.get("number_of_referral_code_used").getAsInt() + 1);
        if (wallet != null) {
            account(wallet, 0).addProperty("referring_code", code);
        }
        return ok().put("applied_referral", applied).json;
    }

    private static JsonElement getReferralRewardsOverview(JsonObject data) {
        String wallet = req(data, "wallet_address");
        return ok().put("milestones", StandInData.json("referrals.json").getAsJsonObject().get("milestones"))
                .put("number_of_referrals", account(wallet, 0).get("number_of_referral_code_used").getAsInt())
                .put("applied_giveaway_referral", APPLIED_REFERRALS.get(wallet)).json;
    }

    private static JsonElement getNFTDomains(JsonObject data) {
        String wallet = req(data, "wallet_address");
        JsonObject seeded = null;
        for (JsonElement element : StandInData.json("referrals.json").getAsJsonObject().getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("address").getAsString().equals(wallet)) {
                seeded = element.getAsJsonObject();
            }
        }
        JsonArray walletDomains = new JsonArray();
        for (String domain : walletDomains(wallet)) {
            walletDomains.add(new Obj().put("name", domain).json);
        }
        int perOwl = StandInData.json("referrals.json").getAsJsonObject().get("redirects_per_domain_owl").getAsInt();
        JsonArray redirects = new JsonArray();
        for (String order : DOMAIN_OWLS.getOrDefault(wallet, new ArrayList<>())) {
            Map<String, String> stored = REDIRECTS.getOrDefault(order, new LinkedHashMap<>());
            JsonArray items = new JsonArray();
            for (Map.Entry<String, String> redirect : stored.entrySet()) {
                items.add(new Obj().put("name", redirect.getKey()).put("destination_url", redirect.getValue()).json);
            }
            redirects.add(new Obj().put("id", order).put("remaining", perOwl - stored.size()).put("items", items).json);
        }
        return ok().put("domain_redirects", redirects)
                .put("is_awaiting_first_domain_owl_transfer", redirects.size() > 0 && walletDomains.size() == 0)
                .put("wallet_domains", walletDomains).json;
    }

    private static List<String> walletDomains(String wallet) {
        List<String> domains = new ArrayList<>();
        for (JsonElement element : StandInData.json("referrals.json").getAsJsonObject().getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("address").getAsString().equals(wallet)) {
                for (JsonElement domain : element.getAsJsonObject().getAsJsonArray("wallet_domains")) {
                    domains.add(domain.getAsString());
                }
            }
        }
        return domains;
    }

    /** The redirections of the wallet's domain owl with this id; null when the wallet has no such owl. */
    private static Map<String, String> redirectsOf(String wallet, String owl) {
        return owl != null && DOMAIN_OWLS.getOrDefault(wallet, new ArrayList<>()).contains(owl)
                ? REDIRECTS.computeIfAbsent(owl, o -> new LinkedHashMap<>()) : null;
    }

    /** Points one of the wallet's domains at a destination, on one of its domain owls. */
    private static JsonElement updateNFTDomainRedirect(JsonObject data) {
        String wallet = req(data, "wallet_address");
        String name = req(data, "name");
        String destination = req(data, "destination_url");
        Map<String, String> redirects = redirectsOf(wallet, str(data, "domain_owl_id"));
        if (redirects == null) {
            return fail("No such domain owl in this wallet");
        }
        if (!walletDomains(wallet).contains(name)) {
            return fail(name + " is not a domain of this wallet");
        }
        for (Map<String, String> other : REDIRECTS.values()) {
            if (other != redirects && other.containsKey(name)) {
                return fail(name + " already has a redirection");
            }
        }
        int perOwl = StandInData.json("referrals.json").getAsJsonObject().get("redirects_per_domain_owl").getAsInt();
        if (!redirects.containsKey(name) && redirects.size() >= perOwl) {
            return fail("This domain owl has no free redirection");
        }
        redirects.put(name, destination);
        return ok().json;
    }

    private static JsonElement deleteNFTDomainRedirect(JsonObject data) {
        Map<String, String> redirects = redirectsOf(req(data, "wallet_address"), str(data, "domain_owl_id"));
        String name = req(data, "name");
        if (redirects == null || redirects.remove(name) == null) {
            return fail(name + " has no redirection");
        }
        return ok().json;
    }

    // ---- VPN, websites, search log, devices ----

    private static JsonElement getOpenVPNList() {
        JsonArray items = new JsonArray();
        for (JsonElement element : StandInData.json("vpn-servers.json").getAsJsonArray()) {
            JsonObject server = element.getAsJsonObject();
            String config = "client\ndev tun\nproto " + server.get("proto").getAsString() + "\nremote "
                    + server.get("remote").getAsString() + " " + server.get("port").getAsInt()
                    + "\nnobind\npersist-key\npersist-tun\nverb 3\n";
            items.add(new Obj().put("id", server.get("id").getAsInt()).put("flag", server.get("flag").getAsString())
                    .put("name", server.get("name").getAsString())
                    .put("openvpn", Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8))).json);
        }
        return ok().put("items", items).json;
    }

    private static JsonElement getMostVisitedWebsites() {
        JsonObject file = StandInData.json("websites.json").getAsJsonObject();
        JsonArray listed = file.getAsJsonArray("websites");
        // The listed sites rank in their order; sites that the search log counts as visited more
        // often move ahead, each visit worth a place.
        TreeMap<Double, String> order = new TreeMap<>();
        Set<String> domains = new LinkedHashSet<>();
        for (JsonElement element : listed) {
            domains.add(element.getAsString());
        }
        domains.addAll(VISITS.keySet());
        int position = 0;
        for (String domain : domains) {
            double base = listed.contains(new JsonPrimitive(domain)) ? position++ : listed.size();
            order.put(base - 1.01 * VISITS.getOrDefault(domain, 0) + order.size() * 1e-6, domain);
        }
        JsonArray websites = new JsonArray();
        for (String domain : order.values()) {
            websites.add(new Obj().put("rank", websites.size() + 1).put("domain", domain).json);
        }
        long refreshAfter = System.currentTimeMillis() + file.get("refresh_hours").getAsLong() * 3600000L;
        return ok().put("refresh_after", refreshAfter).put("websites", websites).json;
    }

    private static JsonElement logSearch(JsonObject data) {
        String input = req(data, "user_input");
        String type = req(data, "type");
        if (!type.equals("url") && !type.equals("keyword")) {
            throw new Failure("INVALID_ARGUMENT", "type must be url or keyword");
        }
        SEARCH_LOG.add(data);
        if (type.equals("url")) {
            String host = input.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "").replaceFirst("[/?#:].*$", "")
                    .replaceFirst("^www\\.", "").toLowerCase(Locale.ROOT);
            if (!host.isEmpty()) {
                VISITS.merge(host, 1, Integer::sum);
            }
        }
        return ok().put("number_of_searches", SEARCH_LOG.size()).json;
    }

    private static JsonElement updateDevice(JsonObject data, String requiredField) {
        String installation = req(data, "installation_id");
        req(data, requiredField);
        JsonObject device = DEVICES.computeIfAbsent(installation, i -> new JsonObject());
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            device.add(entry.getKey(), entry.getValue());
        }
        return ok().put("registered_devices", DEVICES.size()).json;
    }

    // ---- the giveaway (welvirel) ----

    private static JsonObject welvirel() {
        JsonObject file = StandInData.json("welvirel.json").getAsJsonObject();
        return new Obj().put("started_at_timestamp", welvirelStartedAt / 1000).put("ended_at_timestamp", (Long) null)
                .put("increment_penny_per_hour", file.get("increment_penny_per_hour").getAsDouble())
                .put("currency_rates", file.get("currency_rates")).json;
    }

    /**
     * Ends the running giveaway round, as the backend does once a round's hours are over: the
     * registered user with the highest multiplier (the first registered among equals) wins, and
     * the winner document (OwlccumulatorWinners/{phone digits}) tells that user's app; a new
     * round starts.
     */
    public static synchronized void endRound() {
        seed();
        long now = System.currentTimeMillis();
        String winner = null;
        for (Map.Entry<String, JsonObject> entry : USERS.entrySet()) {
            if (winner == null || entry.getValue().get("multiplier").getAsDouble() > USERS.get(winner).get("multiplier").getAsDouble()) {
                winner = entry.getKey();
            }
        }
        if (winner != null) {
            JsonObject ended = welvirel();
            ended.addProperty("ended_at_timestamp", now / 1000);
            JsonObject document = new Obj().put("owlccumulator_id", welvirelId)
                    .put("owlccumulator_user_multiplier", USERS.get(winner).get("multiplier").getAsDouble())
                    .put("owlccumulator", ended).json;
            // Stored as Firestore gives a document: whole numbers as Long, others as Double.
            Documents.set("OwlccumulatorWinners/" + winner, new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                    .create().fromJson(document, Map.class));
        }
        rounds++;
        welvirelId = "round-" + rounds;
        welvirelStartedAt = now;
    }

    private static JsonArray winnersByTime() {
        List<JsonElement> sorted = new ArrayList<>();
        winners.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("timestamp").getAsLong(), a.getAsJsonObject().get("timestamp").getAsLong()));
        JsonArray items = new JsonArray();
        sorted.forEach(items::add);
        return items;
    }

    private static String phone(JsonObject data) {
        return PhoneAuthStore.normalize(req(data, "dialing_code") + req(data, "mobile_number"));
    }

    /** A sign-in proves the number with a text message's code, or with the user id of that number. */
    private static boolean proven(JsonObject data, String phone) {
        String verificationId = str(data, "verification_id");
        String code = str(data, "verification_code");
        String uid = str(data, "firebase_uid");
        if (verificationId != null && code != null) {
            return PhoneAuthStore.check(verificationId, code) && phone.equals(PhoneAuthStore.phoneOf(verificationId));
        }
        return uid != null && phone.equals(PhoneAuthStore.phoneOfUid(uid));
    }

    /** Later calls name the verification or user id that the stored user signed in with. */
    private static JsonObject signedInUser(JsonObject data) {
        JsonObject user = USERS.get(phone(data));
        if (user == null) {
            return null;
        }
        String verificationId = str(data, "verification_id");
        String uid = str(data, "firebase_uid");
        boolean same = (verificationId != null && verificationId.equals(str(user, "verification_id")))
                || (uid != null && uid.equals(str(user, "firebase_uid")));
        return same ? user : null;
    }

    private static JsonElement getWelvirel(JsonObject data) {
        JsonObject user = null;
        if (data.has("user") && data.get("user").isJsonObject()) {
            JsonObject request = data.getAsJsonObject("user");
            user = USERS.get(PhoneAuthStore.normalize(str(request, "dialingCode") + str(request, "mobileNumber")));
            if (user == null) {
                user = USERS.get(PhoneAuthStore.normalize(str(request, "dialing_code") + str(request, "mobile_number")));
            }
        }
        return ok().put("item", welvirel()).put("user", user).json;
    }

    private static JsonElement checkUsername(String username) {
        boolean valid = username.matches(StandInData.json("welvirel.json").getAsJsonObject().get("username_pattern").getAsString());
        return ok().put("available", valid && userByName(username) == null).json;
    }

    private static JsonObject userByName(String username) {
        for (JsonObject user : USERS.values()) {
            if (user.get("username").getAsString().equalsIgnoreCase(username)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject userByReferralCode(String code) {
        for (JsonObject user : USERS.values()) {
            if (user.get("referral_code").getAsString().equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    private static JsonElement registerWelvirelUser(JsonObject data) {
        String username = req(data, "username");
        String phone = phone(data);
        if (!proven(data, phone)) {
            return failInRound("The phone number is not verified");
        }
        if (USERS.containsKey(phone)) {
            return failInRound("This phone number is already registered");
        }
        if (!checkUsername(username).getAsJsonObject().get("available").getAsBoolean()) {
            return failInRound("The username " + username + " is not available");
        }
        String referral = str(data, "referral_code");
        JsonObject referrer = referral == null ? null : userByReferralCode(referral);
        if (referral != null && referrer == null) {
            return failInRound("The referral code " + referral + " does not exist");
        }
        if (referrer != null) {
            int referrals = referrer.get("number_of_referrals").getAsInt() + 1;
            referrer.addProperty("number_of_referrals", referrals);
            referrer.addProperty("multiplier", 1 + referrals);
        }
        String code = username.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
        code = code.substring(0, Math.min(6, code.length())) + sha256(phone).substring(0, 4).toUpperCase(Locale.ROOT);
        JsonObject user = new Obj().put("multiplier", 1.0).put("number_of_referrals", 0).put("referral_code", code)
                .put("mobile_number", req(data, "mobile_number")).put("dialing_code", req(data, "dialing_code"))
                .put("country_code", req(data, "country_code")).put("username", username)
                .put("verification_id", str(data, "verification_id")).put("firebase_uid", str(data, "firebase_uid")).json;
        USERS.put(phone, user);
        return ok().put("user", user).put("welvirel", welvirel()).json;
    }

    private static JsonElement welvirelUserLogin(JsonObject data) {
        String phone = phone(data);
        if (!proven(data, phone)) {
            return failInRound("The phone number is not verified");
        }
        JsonObject user = USERS.get(phone);
        if (user == null) {
            return failInRound("No user is registered with this phone number");
        }
        user.add("verification_id", data.get("verification_id"));
        user.add("firebase_uid", data.get("firebase_uid"));
        return ok().put("user", user).put("welvirel", welvirel()).json;
    }

    private static JsonElement welvirelUserDeleteAccount(JsonObject data) {
        JsonObject user = signedInUser(data);
        if (user == null) {
            return fail("No signed-in user with this phone number");
        }
        USERS.remove(phone(data));
        return ok().put("welvirel", welvirel()).json;
    }

    private static JsonElement claimWelvirelPrize(JsonObject data) {
        String round = req(data, "welvirel_id");
        if (!data.has("claim") || !data.get("claim").isJsonObject()) {
            throw new Failure("INVALID_ARGUMENT", "claim must be an object");
        }
        JsonObject user = signedInUser(data);
        if (user == null) {
            return fail("No signed-in user with this phone number");
        }
        String path = "OwlccumulatorWinners/" + phone(data);
        Object document = Documents.get(path);
        JsonObject won = document == null ? null : new Gson().toJsonTree(document).getAsJsonObject();
        if (won == null || !round.equals(won.get("owlccumulator_id").getAsString())) {
            return fail("You did not win the round " + round);
        }
        // The prize grew by the hourly increment over the round's hours, times the winner's multiplier.
        JsonObject ended = won.getAsJsonObject("owlccumulator");
        double hours = (ended.get("ended_at_timestamp").getAsLong() - ended.get("started_at_timestamp").getAsLong()) / 3600.0;
        double multiplier = won.get("owlccumulator_user_multiplier").getAsDouble();
        double amount = Math.round(hours * ended.get("increment_penny_per_hour").getAsDouble() * multiplier) / 100.0;
        winners.add(new Obj().put("username", user.get("username").getAsString()).put("welvirel_amount", amount)
                .put("user_country_code", user.get("country_code").getAsString()).put("user_multiplier", (int) multiplier)
                .put("timestamp", System.currentTimeMillis() / 1000).json);
        Documents.set(path, null);
        return ok().put("welvirel", welvirel()).json;
    }

    // ---- helpers ----

    private static void seed() {
        if (winners != null) {
            return;
        }
        winners = StandInData.json("winners.json").getAsJsonArray();
        rounds = winners.size() + 1;
        welvirelId = "round-" + rounds;
        long hours = StandInData.json("welvirel.json").getAsJsonObject().get("hours_per_round").getAsLong();
        // The running round started half a round ago.
        welvirelStartedAt = System.currentTimeMillis() - hours * 1800000L;
        for (JsonElement element : StandInData.json("referrals.json").getAsJsonObject().getAsJsonArray("accounts")) {
            JsonObject seeded = element.getAsJsonObject();
            account(seeded.get("address").getAsString(), seeded.get("wallet_provider").getAsInt())
                    .addProperty("referral_code", seeded.get("referral_code").getAsString());
        }
    }

    private static String str(JsonObject data, String key) {
        JsonElement value = data.get(key);
        if (value != null && !value.isJsonNull() && !value.isJsonPrimitive()) {
            throw new Failure("INVALID_ARGUMENT", key + " must be a plain value");
        }
        return value == null || value.isJsonNull() || value.getAsString().trim().isEmpty() ? null : value.getAsString();
    }

    private static String req(JsonObject data, String key) {
        String value = str(data, key);
        if (value == null) {
            throw new Failure("INVALID_ARGUMENT", key + " is required");
        }
        return value;
    }

    private static int integer(JsonObject data, String key, int fallback) {
        try {
            return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsInt() : fallback;
        } catch (NumberFormatException e) {
            throw new Failure("INVALID_ARGUMENT", key + " must be a number");
        }
    }

    private static Obj ok() {
        return new Obj().put("is_successful", true).put("error_message", (String) null);
    }

    private static JsonObject fail(String message) {
        return new Obj().put("is_successful", false).put("error_message", message).json;
    }

    // A refused registration or login carries the running round too.
    private static JsonObject failInRound(String message) {
        JsonObject failed = fail(message);
        failed.add("welvirel", welvirel());
        return failed;
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A JSON object built field by field. */
    private static final class Obj {
        final JsonObject json = new JsonObject();

        Obj put(String key, Object value) {
            if (value instanceof JsonElement) {
                json.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                json.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                json.addProperty(key, (Boolean) value);
            } else {
                json.addProperty(key, (String) value);
            }
            return this;
        }
    }
}
