/*
 * Keeps the signed-in user and the current Welvirel both in LiveData and in default shared
 * preferences, and wraps the backend functions for login, registration, account deletion, prize
 * claims and name checks. The getLocal methods fill the LiveData from JSON in preferences. The
 * save methods write it back and update the LiveData at once. Each suspend call builds a parameter
 * map, hands ApiClient a listener holding a shared result holder, awaits the task, and returns
 * whatever the holder contains. setOnline and setOffline write a presence status node in a
 * realtime database, keyed by the stored user's phone number and id.
 */
package app.pridenex

import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import analytics.Analytics
import app.api.ApiClient
import app.logging.AppLogger
import app.model.Welvirel
import app.model.WelvirelEndEvent
import app.model.WelvirelUser
import app.model.WalletAccount
import app.welvirel.OwlAccountTaskListener
import app.welvirel.OwlTaskListener
import kotlinx.coroutines.tasks.await
import app.request.WelvirelUserRequest
import app.response.FmWelvirelClaimPrizeResponse
import app.response.FmWelvirelResponse
import app.response.FmWelvirelUserDeleteAccountResponse
import app.response.FmWelvirelUserLoginResponse
import app.response.FmRegisterWelvirelUserResponse
import app.settings.AppSettings
import com.fennotor.core.FennotorApp
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Locale
import kotlin.jvm.internal.Ref

object WelvirelManager
{
    // Cache of the stored user: getLocalUser fills it from the "welvirel_user" preference and
    // saveLocalUser replaces it. Null means no user is cached, which isLoggedIn reports as logged
    // out.
    @JvmField
    val userLiveData: MutableLiveData<WelvirelUser> = MutableLiveData()
    // Filled lazily by getLocalWelvirel from the "welvirel_welvirel" preference and replaced by
    // saveLocalWelvirel.
    val welvirelLiveData: MutableLiveData<Welvirel> = MutableLiveData()
    // Starts out null, and nothing in this object assigns it.
    @JvmField
    val stateLiveData: MutableLiveData<WelvirelEndEvent> = MutableLiveData(null)

    // Uses the stored user's country code if a user is cached, otherwise the country of the
    // device's first configured locale. Either value is matched case-insensitively against each
    // CountryCode entry's countryCode(). For example, a locale country "de" matches an entry
    // returning "DE". Any value that matches no entry gives CountryCode.UK.
    fun getCurrentCountry(): CountryCode
    {
        var c: CountryCode? = null

        if (userLiveData.value == null)
        {
            val cc = FennotorApp.instance.resources.configuration.locales[0].country

            for (e in CountryCode.values())
            {
                if (e.countryCode().equals(cc, true))
                {
                    c = e
                    break
                }
            }

            if (c == null)
                return CountryCode.UK
        }
        else
        {
            val cc = userLiveData.value!!.countryCode

            for (e in CountryCode.values())
            {
                if (e.countryCode().equals(cc, true))
                {
                    c = e
                    break
                }
            }

            if (c == null)
                return CountryCode.UK
        }

        // c cannot be null here, because both branches return UK early when no entry matched.
        return c
    }

    // Sends the cached user's identity under "user" only when one is cached, so a logged-out call
    // sends an empty map. The result is null if the call throws or the listener never stores a
    // response.
    suspend fun getWelvirel(): FmWelvirelResponse?
    {
        Analytics.logger().log("getWelvirel - begin")

        // The listener gets this holder and can write the response into it. element starts as
        // null.
        val rsp = Ref.ObjectRef<FmWelvirelResponse?>()

        try
        {
            val m = HashMap<String, Any>()
            val l = userLiveData.value
            if (l != null)
                // The request is turned into a JSON string with Gson and then parsed into a
                // JSONObject, so the function receives a nested object rather than a quoted
                // string.
                m["user"] = JSONObject(Gson().toJson(WelvirelUserRequest(l.mobileNumber, l.dialingCode, l.countryCode, l.verificationId, l.firebaseUid)))
            Analytics.logger().log("getWelvirel - called")
            val t = ApiClient.callFunction("getWelvirel", m, OwlTaskListener(rsp, 3))
            // Suspends until the task finishes. A failed task throws here and lands in the catch,
            // so failures are logged instead of propagated.
            t.await()
        }
        catch (ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    // Reads preferences only while the LiveData is empty. Once a value is cached, later calls
    // return it without rereading storage.
    fun getLocalWelvirel(): Welvirel?
    {
        val ctx = FennotorApp.instance
        if (welvirelLiveData.value == null)
        {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            val json = prefs.getString("welvirel_welvirel", null)
            if (!(json == null || json.length == 0))
                // Assigning LiveData.value must happen on the main thread. A missing or empty JSON
                // string leaves the value null.
                welvirelLiveData.value = Gson().fromJson(json, Welvirel::class.java)
        }
        Analytics.logger().log("getLocalWelvirel - ${welvirelLiveData.value}")
        return welvirelLiveData.value
    }

    // Passing null stores a null string, which SharedPreferences treats as removing the key, and
    // also clears the LiveData.
    fun saveLocalWelvirel(u: Welvirel?)
    {
        var json: String? = null

        if (u != null)
            json = Gson().toJson(u)

        val ctx = FennotorApp.instance
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        val editor = prefs.edit()
        editor.putString("welvirel_welvirel", json)
        // apply() writes to disk asynchronously. The LiveData is set right after, so readers see
        // the new value before the write completes.
        editor.apply()
        welvirelLiveData.value = u
        Analytics.logger().log("saveLocalWelvirel - Success")
    }

    // With refresh set, the preference is reread even if a user is cached. If the stored JSON is
    // missing or empty, the current LiveData value is kept rather than cleared.
    fun getLocalUser(refresh: Boolean): WelvirelUser?
    {
        val ctx = FennotorApp.instance
        if ((userLiveData.value == null) || refresh)
        {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            val json = prefs.getString("welvirel_user", null)
            if (!(json == null || json.length == 0))
                userLiveData.value = Gson().fromJson(json, WelvirelUser::class.java)
        }
        Analytics.logger().log("getLocalUser - ${userLiveData.value}")
        return userLiveData.value
    }

    /** The stored user under the names the rewards screens use. */
    fun getUser(refresh: Boolean): WelvirelUser? = getLocalUser(refresh)

    // Forces a reread of the stored user into userLiveData.
    fun reload() {
        getLocalUser(true)
    }

    // Another name for userLiveData; both return the same LiveData instance.
    val userData: MutableLiveData<WelvirelUser>
        get() = userLiveData

    // Reading this may load the user from preferences, so it can assign LiveData and needs the
    // main thread in that case.
    val isLoggedIn: Boolean
        get()
        {
            return getLocalUser(false) != null
        }

    // Passing null removes the stored user and empties userLiveData. That makes isLoggedIn false
    // until a user is saved again.
    fun saveLocalUser(u: WelvirelUser?)
    {
        var json: String? = null

        if (u != null)
            json = Gson().toJson(u)

        val ctx = FennotorApp.instance
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        val editor = prefs.edit()
        editor.putString("welvirel_user", json)
        editor.apply()
        userLiveData.value = u
        Analytics.logger().log("saveLocalUser - Success")
    }

    suspend fun welvirelUserDeleteAccount(dialingCode: String, countryCode: String, mobileNumber: String, verificationId: String?, firebaseUid: String?): FmWelvirelUserDeleteAccountResponse?
    {
        Analytics.logger().log("welvirelUserDeleteAccount - Begin")

        val rsp = Ref.ObjectRef<FmWelvirelUserDeleteAccountResponse?>()

        try
        {
            // The map's type is inferred from String values only, so the optional entries added
            // below must be Strings too.
            val m = hashMapOf(
                    "dialing_code" to dialingCode,
                    "country_code" to countryCode,
                    "mobile_number" to mobileNumber
            )

            // The optional ids are added only when present, so the backend sees the key missing
            // rather than a null value.
            if (verificationId != null)
                m["verification_id"] = verificationId

            if (firebaseUid != null)
                m["firebase_uid"] = firebaseUid

            val t = ApiClient.callFunction("welvirelUserDeleteAccount", m, OwlAccountTaskListener(rsp, 2))
            t.await()
        }
        catch (ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    // "os_type" is always sent as "android". The three optional values are included only when
    // non-null.
    suspend fun welvirelUserLogin(dialingCode: String, countryCode: String, mobileNumber: String, firebaseUid: String?, verificationId: String?, verificationCode:String?): FmWelvirelUserLoginResponse?
    {
        Analytics.logger().log("welvirelUserLogin - Begin")

        val rsp = Ref.ObjectRef<FmWelvirelUserLoginResponse?>()

        try
        {
            val m = hashMapOf(
                    "dialing_code" to dialingCode,
                    "country_code" to countryCode,
                    "mobile_number" to mobileNumber,
                    "os_type" to "android")

            if (firebaseUid != null)
                m["firebase_uid"] = firebaseUid

            if (verificationId != null)
                m["verification_id"] = verificationId

            if (verificationCode != null)
                m["verification_code"] = verificationCode

            Analytics.logger().log("welvirelUserLogin - called")
            val t = ApiClient.callFunction("welvirelUserLogin", m, OwlTaskListener(rsp, 4))
            t.await()
        }
        catch (ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    suspend fun checkWelvirelUserReferralCode(referralCode: String): String?
    {
        val rsp = Ref.ObjectRef<String?>()

        try
        {
            // Uppercasing with Locale.ROOT keeps the code independent of the device language; in
            // Turkish, for example, "i" would otherwise become a dotted capital. The listener
            // still receives the text as the caller typed it.
            val rc = referralCode.uppercase(Locale.ROOT)
            val t = ApiClient.callFunction("checkWelvirelUserReferralCode", hashMapOf("referral_code" to rc), AvailabilityCheckListener(rsp, referralCode, 1))
            t.await()
        }
        catch (ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    suspend fun checkWelvirelUsernameAvailability(username: String): String?
    {
        val rsp = Ref.ObjectRef<String?>()

        try
        {
            // The username is sent exactly as given, with no case change, unlike the referral code
            // above.
            val t = ApiClient.callFunction("checkWelvirelUsernameAvailability", hashMapOf("username" to username), AvailabilityCheckListener(rsp, username, 0))
            t.await()
        }
        catch(ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    suspend fun claimWelvirelPrize(dialingCode: String, countryCode: String, mobileNumber: String, verificationId: String?, firebaseUid: String?, welvirelId: String, claim: WalletAccount): FmWelvirelClaimPrizeResponse?
    {
        Analytics.logger().log("claimWelvirelPrize - Begin")

        val rsp = Ref.ObjectRef<FmWelvirelClaimPrizeResponse?>()

        try
        {
            // The wallet account goes through Gson into a JSONObject, which makes the map type
            // wide enough for the String ids added afterwards.
            val m = hashMapOf(
                    "dialing_code" to dialingCode,
                    "country_code" to countryCode,
                    "mobile_number" to mobileNumber,
                    "welvirel_id" to welvirelId,
                    "claim" to JSONObject(Gson().toJson(claim)))

            if (verificationId != null)
                m["verification_id"] = verificationId

            if (firebaseUid != null)
                m["firebase_uid"] = firebaseUid

            Analytics.logger().log("claimWelvirelPrize - Called")
            val t = ApiClient.callFunction("claimWelvirelPrize", m, OwlAccountTaskListener(rsp, 3))
            t.await()
        }
        catch (ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    suspend fun registerWelvirelUser(username: String, dialingCode: String, countryCode: String, mobileNumber: String, verificationId: String?, verificationCode: String?, firebaseUid: String?, referralCode: String?, optInForMarketing: Boolean): FmRegisterWelvirelUserResponse?
    {
        Analytics.logger().log("registerWelvirelUser - Begin")

        val rsp = Ref.ObjectRef<FmRegisterWelvirelUserResponse?>()

        try
        {
            // "referral_code" is always put in the map, even when it is null. The verification and
            // uid keys below are added only when non-null.
            val m = hashMapOf(
                "username" to username,
                "dialing_code" to dialingCode,
                "country_code" to countryCode,
                "mobile_number" to mobileNumber,
                "referral_code" to referralCode,
                "opt_in_for_marketing" to optInForMarketing,
                "os_type" to "android")

            if (verificationId != null)
                m["verification_id"] = verificationId

            if (verificationCode != null)
                m["verification_code"] = verificationCode

            if (firebaseUid != null)
                m["firebase_uid"] = firebaseUid

            Analytics.logger().log("registerWelvirelUser - Called")
            val t = ApiClient.callFunction("registerWelvirelUser", m, OwlAccountTaskListener(rsp, 1))
            t.await()
        }
        catch (ex: Exception)
        {
            AppLogger.logException(ex)
        }

        return rsp.element
    }

    fun setOnline()
    {
        val u = getLocalUser(false)
        if (u != null)
        {
            // The database URL depends on whether AppSettings marks this as a dev build.
            val db = Analytics.database(if (AppSettings.instance.isDevBuild) "https://dev-database.example/" else "https://prod-database.example/")
            // The status path uses the full mobile number and the verification id, or the Firebase
            // uid when there is no verification id. setOffline builds the same path.
            val ref = db.getReference("OwlccumulatorUsers/${u.fullMobileNumber}/${u.verificationId ?: u.firebaseUid}/status")
            // setValue replaces the whole status node with the online flag and the current time in
            // seconds.
            ref.setValue(hashMapOf("last_changed_unix_timestamp" to System.currentTimeMillis() / 1000, "is_online" to true))

            // Schedule the offline status update (is_online = false) on the same path. The
            // timestamp is taken now, when the disconnect update is scheduled, not when the
            // disconnect happens. Dividing by 1000 turns milliseconds into whole seconds, e.g.
            // 5250 ms becomes 5.
            ref.onDisconnect().updateChildren(mapOf("last_changed_unix_timestamp" to System.currentTimeMillis() / 1000, "is_online" to false))
        }
    }

    // Writes is_online false straight away on the same status path, and does nothing when no user
    // is stored.
    fun setOffline()
    {
        val u = getLocalUser(false)
        if (u != null)
        {
            val db = Analytics.database(if (AppSettings.instance.isDevBuild) "https://dev-database.example/" else "https://prod-database.example/")
            db.getReference("OwlccumulatorUsers/${u.fullMobileNumber}/${u.verificationId ?: u.firebaseUid}/status").setValue(hashMapOf("last_changed_unix_timestamp" to System.currentTimeMillis() / 1000, "is_online" to false))
        }
    }

    // Runs on first access to the object and loads any stored user. If a user is stored, that
    // first access must be on the main thread, because the load assigns LiveData.
    init
    {
        getLocalUser(true)
    }
}
