package app.mapper

import app.db.entity.DbUserAccount
import app.db.entity.LastWalletInfo as LastWalletInfoEntity
import app.firebase.model.UserAccount as ServerUserAccount
import app.model.LastWalletInfo as LastWalletInfoModel
import app.util.CommonUtils

/** The account row for a server account, recorded now; the wallet comes from its provider number. */
fun ServerUserAccount.toDbUserAccount(): DbUserAccount {
    assignWallet()
    return DbUserAccount(System.currentTimeMillis(), address, referringCode, referralCode, numberOfReferralCodeUsed, wallet, nftOwlCacheKey)
}

/** The wallet record the wallet screens show. */
fun toModel(info: LastWalletInfoEntity): LastWalletInfoModel = CommonUtils.toModel(info)
