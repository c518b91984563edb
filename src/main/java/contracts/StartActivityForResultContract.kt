/*
 * Delegates both halves of the contract to the library's StartActivityForResult: the given Intent
 * is launched unchanged, and the reply comes back as an ActivityResult.
 */
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** The bookmark screen's name for the plain start-for-result contract (the import file picker). */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    /**
     * The result code and data arrive unfiltered, so callers check the code themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
