/*
 * Declares the app's Retrofit service: each method maps one server endpoint to a Call that the
 * caller executes, and each response body is parsed as BaseResult carrying the typed result. The
 * endpoints are grouped into sign-in, startup config, user and account, welfare tasks, income,
 * withdrawal and payout accounts, team and sharing, uploads and feedback, skit shares and orders,
 * and payment. Request bodies are Gson models, so their SerializedName keys and their EnumProperty
 * int values are what goes on the wire. Methods return Call rather than suspending, so each caller
 * chooses the thread and the error handling.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.z1

import com.bytedance.sdk.commonsdk.biz.proguard.a2.AppInitConfigBean
import com.bytedance.sdk.commonsdk.biz.proguard.checkcode.CheckCodeBean
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeRecord
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeSummary
import com.bytedance.sdk.commonsdk.biz.proguard.income.PointWithdrawRequest
import com.bytedance.sdk.commonsdk.biz.proguard.login.LoginResult
import vallelio.app.cone.http.BaseResult
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest
import com.bytedance.sdk.commonsdk.biz.proguard.model.SignInResult
import com.bytedance.sdk.commonsdk.biz.proguard.model.TaskRequest
import com.bytedance.sdk.commonsdk.biz.proguard.model.TaskResult
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccount
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccountConfigRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutRecordItemBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayResult
import com.bytedance.sdk.commonsdk.biz.proguard.realname.AssetItem
import com.bytedance.sdk.commonsdk.biz.proguard.realname.ClosureRequest
import com.bytedance.sdk.commonsdk.biz.proguard.realname.LevelTipsResult
import com.bytedance.sdk.commonsdk.biz.proguard.realname.RealNameAuthRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserClosureResult
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean
import com.bytedance.sdk.commonsdk.biz.proguard.request.FeedbackRequest
import com.bytedance.sdk.commonsdk.biz.proguard.share.FillInInvitationCodeResult
import com.bytedance.sdk.commonsdk.biz.proguard.share.InvitationCodeRequest
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareRequest
import com.bytedance.sdk.commonsdk.biz.proguard.share.ShareResult
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CanBuyShortPlayBean
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CreateOrderRequest
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.SkitOrder
import com.bytedance.sdk.commonsdk.biz.proguard.team.TeamResult
import com.bytedance.sdk.commonsdk.biz.proguard.upload.UploadFileBean
import com.bytedance.sdk.commonsdk.biz.proguard.withdrawal.WithdrawalInfo
import vallelio.app.cone.http.income.PointInfoResultBean
import vallelio.app.cone.http.welfareCenter.TaskData
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every call of the app's server. Each answer is the envelope BaseResult {code, result, message},
 * read through ApiResult (client/CallUtils); code 200 is success. All but getAuthToken, login and
 * appInitConfig need the Authorization header that AuthInterceptor adds.
 */
interface ConeApi {

    // 登录
    @GET("/api/auth/authToken")
    fun getAuthToken(): Call<BaseResult<String>>

    /**
     * Sends {"token", "inviteCode"} and answers with a LoginResult.
     */
    @POST("/api/auth/login")
    fun login(@Body request: LoginRequest): Call<BaseResult<LoginResult>>

    // 应用配置：开屏、播放页等广告开关与收益比例，启动时读取
    @GET("/api/app/initConfig")
    fun appInitConfig(): Call<BaseResult<AppInitConfigBean>>

    // 用户
    @GET("/api/user/info")
    fun userInfo(): Call<BaseResult<UserInfoBean>>

    /**
     * Answers with the current and next Level plus the experience figures of LevelTipsResult.
     */
    @GET("/api/user/levelTips")
    fun userLevelTips(): Call<BaseResult<LevelTipsResult>>

    /**
     * Posts the UserInfoBean.Notice being marked as read as the whole body.
     */
    @POST("/api/notice/read")
    fun readNotice(@Body notice: UserInfoBean.Notice): Call<BaseResult<Boolean>>

    @GET("/api/user/checkCode")
    fun getCheckCode(): Call<BaseResult<CheckCodeBean>>

    @POST("/api/user/realName")
    fun realNameAuth(@Body request: RealNameAuthRequestBean): Call<BaseResult<Boolean>>

    /**
     * The body is {"code": n}, with the code as an int, as InvitationCodeRequest declares it.
     */
    @POST("/api/user/invitationCode")
    fun fillInvitationCode(@Body request: InvitationCodeRequest): Call<BaseResult<FillInInvitationCodeResult>>

    @GET("/api/user/assets")
    fun queryAssets(): Call<BaseResult<List<AssetItem>>>

    /**
     * ClosureRequest.force decides whether the assets that queryAssets lists stop the closure.
     */
    @POST("/api/user/closure")
    fun closure(@Body request: ClosureRequest): Call<BaseResult<UserClosureResult>>

    // 福利、任务
    @GET("/api/welfare/tasks")
    fun welfareTasks(): Call<BaseResult<List<TaskData>>>

    @POST("/api/task/submit")
    fun submitTask(@Body request: TaskRequest): Call<BaseResult<TaskResult>>

    /**
     * POST without a body; the day's reward comes back as SignInResult.
     */
    @POST("/api/task/signIn")
    fun fetchSignIn(): Call<BaseResult<SignInResult>>

    // 收益：type 0 现金, 1 松果
    @GET("/api/income/summary")
    fun incomeSummary(): Call<BaseResult<IncomeSummary>>

    /**
     * type goes out as the query ?type=N, using the numbering in the section comment above.
     */
    @GET("/api/income/records")
    fun incomeRecords(@Query("type") type: Int): Call<BaseResult<List<IncomeRecord>>>

    @GET("/api/income/points")
    fun pointInfo(): Call<BaseResult<PointInfoResultBean>>

    @POST("/api/income/points/withdraw")
    fun withdrawPoints(@Body request: PointWithdrawRequest): Call<BaseResult<Boolean>>

    // 提现
    @GET("/api/withdrawal/info")
    fun fetchWithdrawalInfo(): Call<BaseResult<WithdrawalInfo>>

    /**
     * Requests a cash payout; the answer carries only a Boolean.
     */
    @POST("/api/withdrawal/payOut")
    fun payOut(@Body payOutRequestBean: PayOutRequestBean): Call<BaseResult<Boolean>>

    /** 提现记录 */
    @GET("/api/payout/records")
    fun P(): Call<BaseResult<List<PayOutRecordItemBean>>>

    /**
     * Lists the bound payout accounts that bindPayOutAccount creates or changes.
     */
    @GET("/api/payout/accounts")
    fun payOutAccounts(): Call<BaseResult<List<PayOutAccount>>>

    /** 绑定或修改提现账号 */
    @POST("/api/payout/account")
    fun bindPayOutAccount(@Body request: PayOutAccountConfigRequestBean): Call<BaseResult<Boolean>>

    // 团队、分享、反馈
    @GET("/api/team/info")
    fun teamInfo(): Call<BaseResult<TeamResult>>

    /**
     * ShareRequest's enums go out as their int values; the returned ShareResult is what sharing's
     * share() passes to the chooser.
     */
    @POST("/api/share")
    fun share(@Body request: ShareRequest): Call<BaseResult<ShareResult>>

    @Multipart
    @POST("/api/file/upload")
    fun upload(@Part file: MultipartBody.Part, @Query("isPublic") isPublic: Boolean): Call<BaseResult<UploadFileBean>>

    /**
     * Boolean answer; images in the body refer to files already sent through upload.
     */
    @POST("/api/feedback")
    fun postFeedback(@Body request: FeedbackRequest): Call<BaseResult<Boolean>>

    // 短剧份额与订单

    /** 可购买份额的短剧 */
    @GET("/api/shortplay/list")
    fun skitShares(): Call<BaseResult<List<CanBuyShortPlayBean>>>

    /**
     * Paged; SkitManager asks for page 1 with pageSize 1 only to learn whether any item exists.
     */
    @GET("/api/shortplay/mine")
    fun mySkits(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<BaseResult<PageResult<CanBuyShortPlayBean>>>

    /**
     * quantity is sent as a string; the returned SkitOrder carries the amount still to pay and a
     * PaymentStatus read from its int.
     */
    @POST("/api/shortplay/order")
    fun createOrder(@Body request: CreateOrderRequest): Call<BaseResult<SkitOrder>>

    /**
     * Lists the user's skit orders in the same SkitOrder form.
     */
    @GET("/api/shortplay/orders")
    fun skitOrders(): Call<BaseResult<List<SkitOrder>>>

    /** 支付下单：返回支付宝二维码内容；结果由 PaymentWaiter 等待 */
    @POST("/api/payment/pay")
    fun pay(@Body request: PayRequestBean): Call<BaseResult<PayResult>>
}
