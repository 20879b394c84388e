/*
 * Implements the model and loader interfaces of many finance contracts in one class, so a single
 * instance can serve each of those presenters. Every method builds one request with the get or
 * post helper inherited from BaitiaoRequest, names an endpoint path under the white-bill base,
 * passes its arguments as name-value pairs, and hands the caller's callback to execute. Methods
 * that take a Context pass it as the request tag; the rest pass null. No state is kept between
 * calls, so they can be made in any order.
 */
package app.baitiao.api

import android.content.Context
import app.finance.contract.AllBillContract
import app.finance.contract.BankCardAddContract
import app.finance.contract.BankCardContract
import app.finance.contract.ConsumePaymentContract
import app.finance.contract.CurrentBillContract
import app.finance.contract.LoanContract
import app.finance.contract.NearShopContract
import app.finance.contract.PaymentDetailContract
import app.finance.contract.PaymentRecordContract
import app.finance.contract.PririlixStageContract
import app.finance.contract.RepaymentDetailContract
import app.finance.contract.RepaymentSubsidiaryContract
import app.finance.contract.WhiteBillContract
import com.ch999.finance.data.AllBillEntity
import com.ch999.finance.data.ConsumePaymentEntity
import com.ch999.finance.data.ConsumeRecordEntity
import com.ch999.finance.data.CurrentBillEntity
import com.ch999.finance.data.PaymentDetailEntity
import com.ch999.finance.data.PaymentRecordEntity
import com.ch999.finance.data.PririlixStageEntity
import com.ch999.finance.data.RepaymentDetailEntity
import com.ch999.finance.data.RepaymentSubsidiaryEntity
import com.ch999.finance.data.UserBankData
import com.ch999.finance.data.WhiteBillEntity
import com.ch999.jiujibase.util.DataCallback

/** The models of the finance contracts that name no API class of their own. */
class BaitiaoApi : BaitiaoRequest(), LoanContract.Model, AllBillContract.Loader, BankCardContract.Model,
    BankCardAddContract.Model, ConsumePaymentContract.Model, CurrentBillContract.Model, NearShopContract.Model,
    PaymentDetailContract.Model, PaymentRecordContract.Model, PririlixStageContract.Model,
    RepaymentDetailContract.Model, RepaymentSubsidiaryContract.Model, WhiteBillContract.Model {

    /**
     * GET with no parameters, tagged with the given context.
     */
    override fun loadLoan(context: Context, callback: DataCallback<String>) =
        get("loan/info/v1", context).execute(callback)

    /**
     * The pay code goes out under the name "payCode".
     */
    override fun checkLoan(context: Context, payCode: String?, callback: DataCallback<String>) =
        post("loan/check/v1", context, "payCode" to payCode).execute(callback)

    /**
     * The loan info arrives already serialized and is sent unchanged as the single "loanInfo"
     * parameter.
     */
    override fun applyLoan(context: Context, json: String?, callback: DataCallback<String>) =
        post("loan/apply/v1", context, "loanInfo" to json).execute(callback)

    /**
     * No context here, so the request carries a null tag.
     */
    override fun loadAllBills(callback: DataCallback<ArrayList<AllBillEntity>>) =
        get("bill/all/v1", null).execute(callback)

    override fun loadCards(callback: DataCallback<UserBankData>) = get("bank/cards/v1", null).execute(callback)

    /**
     * Sends the same four fields that bindCard sends, without the code.
     */
    override fun sendCode(
        bankCardNo: String?, certificateNo: String?, mobile: String?, realName: String?, callback: DataCallback<String>
    ) = post(
        "bank/sendCode/v1", null, "bankCardNo" to bankCardNo, "certificateNo" to certificateNo,
        "mobile" to mobile, "realName" to realName
    ).execute(callback)

    /**
     * Same four fields as sendCode plus the received code under "code".
     */
    override fun bindCard(
        bankCardNo: String?, certificateNo: String?, mobile: String?, realName: String?, code: String?,
        callback: DataCallback<String>
    ) = post(
        "bank/bind/v1", null, "bankCardNo" to bankCardNo, "certificateNo" to certificateNo,
        "mobile" to mobile, "realName" to realName, "code" to code
    ).execute(callback)

    override fun loadCode(context: Context, bankCode: String?, callback: DataCallback<String>) =
        post("bank/code/v1", context, "bankCode" to bankCode).execute(callback)

    /**
     * Uses parameter names of its own (identity, bankId, phone) rather than the certificateNo and
     * mobile names of bindCard.
     */
    override fun addCard(
        context: Context, cardNo: String?, realName: String?, identity: String?, bankId: String?, phone: String?,
        code: String?, callback: DataCallback<String>
    ) = post(
        "bank/add/v1", context, "cardNo" to cardNo, "realName" to realName, "identity" to identity,
        "bankId" to bankId, "phone" to phone, "code" to code
    ).execute(callback)

    /**
     * Both imei and no are sent as given; either may be null.
     */
    override fun queryPayment(imei: String?, no: String?, callback: DataCallback<ConsumePaymentEntity>) =
        get("consume/payment/v1", null, "imei" to imei, "no" to no).execute(callback)

    /**
     * Parameters are string pairs, so the int type is turned into text: type 2 goes out as "2".
     */
    override fun loadBill(type: Int, callback: DataCallback<CurrentBillEntity>) =
        get("bill/current/v1", null, "type" to type.toString()).execute(callback)

    /**
     * The ids are joined into one comma-separated value: ["a", "b"] gives "a,b", an empty array
     * gives an empty string, and a null array gives a null value.
     */
    override fun loadBillDetail(ids: Array<String>?, callback: DataCallback<String>) =
        post("bill/check/v1", null, "ids" to ids?.joinToString(",")).execute(callback)

    override fun requestShops(context: Context, callback: DataCallback<String>) =
        get("shop/near/v1", context).execute(callback)

    /**
     * Same endpoint as requestShops; the extra "refresh" = "1" is the only difference.
     */
    override fun requestRefreshShops(context: Context, callback: DataCallback<String>) =
        get("shop/near/v1", context, "refresh" to "1").execute(callback)

    override fun loadDetail(repayId: String?, callback: DataCallback<PaymentDetailEntity>) =
        get("repay/detail/v1", null, "repayId" to repayId).execute(callback)

    override fun loadConsume(callback: DataCallback<ArrayList<ConsumeRecordEntity>>) =
        get("record/consume/v1", null).execute(callback)

    override fun loadPayment(callback: DataCallback<ArrayList<PaymentRecordEntity>>) =
        get("record/payment/v1", null).execute(callback)

    override fun requestStage(callback: DataCallback<PririlixStageEntity>) = get("stage/v1", null).execute(callback)

    /**
     * requestDetail and requestSubsidiary send the same status and stagingId pair to different
     * endpoints.
     */
    override fun requestDetail(status: String?, stagingId: String?, callback: DataCallback<RepaymentDetailEntity>) =
        get("repay/staging/v1", null, "status" to status, "stagingId" to stagingId).execute(callback)

    override fun requestSubsidiary(
        status: String?, stagingId: String?, callback: DataCallback<ArrayList<RepaymentSubsidiaryEntity>>
    ) = get("repay/subsidiary/v1", null, "status" to status, "stagingId" to stagingId).execute(callback)

    override fun requestWhiteBills(callback: DataCallback<ArrayList<WhiteBillEntity>>) =
        get("bill/white/v1", null).execute(callback)
}
