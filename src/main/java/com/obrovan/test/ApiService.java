/*
 * Describes to Retrofit how each screen call becomes an HTTP POST to /{basePath}/... on whatever
 * origin ApiClient's interceptor supplies. Each request carries the caller's headers from the
 * @HeaderMap and, where there is a body parameter, that body. Every method declared here except
 * getRegionList returns an Observable of the {code, msg, data} envelope. Nothing is sent until it
 * is subscribed, and each new subscription sends the request again. Many routes are declared more
 * than once, and the copies differ only in method name, body type or the class the data is read
 * into.
 */
package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.betting.LotteryPlay;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ConversationItem;
import com.alpha.origin.entity.chess.ChessGame;
import com.alpha.origin.entity.game.GameListResult;
import com.alpha.origin.entity.helpCenter.ApiLine;
import com.alpha.origin.entity.helpCenter.HelpCenterGuide;
import com.alpha.origin.entity.homepage.HomepageInfo;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.entity.trend.TrendResultEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The service the screens call (through ApiClient). Every method posts to one of the routes that
 * ApiService2 declares, under the name and with the request and reply types its callers use;
 * ApiService2's own methods (login, register, takeFee, ...) are inherited.
 */
public interface ApiService extends ApiService2 {

    /** Line lookup on a line host: {host}/lottery-opencode/api/app/getApiLine. */
    @POST
    @Headers({"enc: enc"})
    Observable<ApiResponse<List<ApiLine>>> getApiLine(@HeaderMap Map<String, String> headers,
            @Body ApiLineRequest request, @Url String url);

    /** Speed test of a line: {line}/{basePath}/api/v2/app/getApiLineRspTime. */
    @POST
    @Headers({"enc: enc"})
    Observable<ApiResponse<RspTimeResponse>> getApiLineRspTime(@HeaderMap Map<String, String> headers,
            @Url String url);

    /** Languages and regions (app/getLanguageConfig) as a plain list; see ApiFactory. */
    Single<List<RegionInfo>> getRegionList();

    @POST("/{basePath}/api/v2/chat/queryCheckChatRoomPwd")
    Observable<ApiResponse<RoomResult>> checkRoom(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RoomRequest request);

    /**
     * The game routes sit under party/v2 rather than api/v2. The Gson that ApiClient builds
     * doesn't call serializeNulls, so null fields of the request are left out of the JSON body.
     */
    @POST("/{basePath}/party/v2/game/queryGameList")
    Observable<ApiResponse<GameListResult>> fetchGameList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body GameListRequest request);

    /**
     * Shares the party/v2 prefix; like the other game routes it declares no enc header.
     */
    @POST("/{basePath}/party/v2/game/loginGame")
    Observable<ApiResponse<GameUrlResponse>> fetchGameUrl(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body GameUrlRequest request);

    @POST("/{basePath}/party/v2/game/queryGameListTypes")
    Observable<ApiResponse<GameTypeList>> queryGameTypes(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body TypeQuery request);

    /**
     * Reads data as a JSON array of ChessGame objects.
     */
    @POST("/{basePath}/party/v2/game/queryPlatformGames")
    Observable<ApiResponse<List<ChessGame>>> fetchPlatformGames(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PlatformRequest request);

    @POST("/{basePath}/api/v2/user/queryLotUserCodeQuantity")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> getAccountInfo(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Takes the version query as its body, the only enc route among the app/ routes here.
     */
    @POST("/{basePath}/api/v2/app/getLatestVersion")
    @Headers({"enc: enc"})
    Observable<ApiResponse<VersionInfo>> getAppVersion(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body VersionRequest request);

    /**
     * getPaymentMethods and getWithdrawInfo declare this same route with the same header and reply
     * type, so all three send identical requests. AccountInfo is also the reply class of
     * queryLotUserCodeQuantity. Gson fills only the fields whose names appear in each reply and
     * leaves the rest at their defaults.
     */
    @POST("/{basePath}/api/v2/user/queryLotUserBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> getBankList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * The plan routes (this one, getBetRecords and getLotteries) declare no enc header.
     */
    @POST("/{basePath}/api/v2/plan/queryBetplans")
    Observable<ApiResponse<List<LotteryPlan>>> getBetPlans(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryIdRequest request);

    /**
     * Replies with a list of BetRecord from the betting entity package, filtered by the
     * BetPlanRequest body.
     */
    @POST("/{basePath}/api/v2/plan/queryBetplanBodys")
    Observable<ApiResponse<List<BetRecord>>> getBetRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body BetPlanRequest request);

    @POST("/{basePath}/api/v2/hbgame/hbCurrentGameInfo")
    Observable<ApiResponse<ChatLotteryStatus>> getBetStatus(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body BetStatusRequest request);

    /**
     * The V2 record list. queryCurrentPeriod posts to the same route and reads the same
     * BettingRecords, while the route without V2 is read as BetRecordResponse.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordListV2")
    Observable<ApiResponse<BettingRecords>> getBettingRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RecordRequest request);

    @POST("/{basePath}/api/v2/chat/queryChatRoomComboBox")
    Observable<ApiResponse<List<ChatRoom>>> getChatRooms(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body ChatRequest request);

    /**
     * Has no body, like the other enc routes that take only the basePath and headers.
     */
    @POST("/{basePath}/api/v2/rongyun/getToken")
    @Headers({"enc: enc"})
    Observable<ApiResponse<TokenResponse>> getChatToken(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Declares the same request as getAccountInfo, so either name can be used.
     */
    @POST("/{basePath}/api/v2/user/queryLotUserCodeQuantity")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> getCurrentAccount(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Three methods post the same DictInfo body to sysDict/queryItemList. This one and
     * getDictionary read the reply into DictItemList, and getDictList reads it into DictResponse.
     * Gson skips JSON fields with no matching member, so each class keeps only what it declares.
     */
    @POST("/{basePath}/api/v2/sysDict/queryItemList")
    @Headers({"enc: enc"})
    Observable<ApiResponse<DictItemList>> getDictItems(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body DictInfo request);

    @POST("/{basePath}/api/v2/sysDict/queryItemList")
    @Headers({"enc: enc"})
    Observable<ApiResponse<DictResponse>> getDictList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body DictInfo request);

    @POST("/{basePath}/api/v2/sysDict/queryItemList")
    @Headers({"enc: enc"})
    Observable<ApiResponse<DictItemList>> getDictionary(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body DictInfo request);

    @POST("/{basePath}/api/v2/trend/queryAllDisplays")
    Observable<ApiResponse<DispResponse>> getDisplayList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body DispRequest request);

    @POST("/{basePath}/api/v2/user/queryCurrencyExchangeInfo")
    Observable<ApiResponse<ExchangeRateResponse>> getExchangeRate(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body ExchangeRateRequest request);

    /**
     * Sends no body and no enc header; the session headers alone select what comes back.
     */
    @POST("/{basePath}/api/v2/home/index")
    Observable<ApiResponse<HomeData>> getHomeData(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Despite its name, this posts a BankNoRequest to user/queryBankFrom and reads the reply as
     * HomepageInfo.
     */
    @POST("/{basePath}/api/v2/user/queryBankFrom")
    Observable<ApiResponse<HomepageInfo>> getHomepageInfo(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body BankNoRequest request);

    /**
     * Reads the reply as a JSON array of LotteryItem from plan/queryBetplanLotterys, not from the
     * lottery routes.
     */
    @POST("/{basePath}/api/v2/plan/queryBetplanLotterys")
    Observable<ApiResponse<List<LotteryItem>>> getLotteries(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    @POST("/{basePath}/api/v2/lottery/queryChatPrizeList")
    Observable<ApiResponse<LotteryListResponse>> getLotteryList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    @POST("/{basePath}/api/v2/trend/queryAllLotterys")
    Observable<ApiResponse<OptionBallsResult>> getOptionBalls(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Posts to the same route that AnnounceEssayQuery describes, but with a PageRequest body. The
     * body's JSON is whatever PageRequest's fields hold.
     */
    @POST("/{basePath}/api/v2/cms/queryAnnounceEssayList")
    Observable<ApiResponse<PageResponse>> getPageList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PageRequest request);

    /**
     * Declares the same request as getBankList.
     */
    @POST("/{basePath}/api/v2/user/queryLotUserBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> getPaymentMethods(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    @POST("/{basePath}/api/v2/lottery/queryPrizeRankingList")
    Observable<ApiResponse<PrizeResponse>> getPrizeRanking(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * getUnclaimedRedPackets declares this same route, body type and reply type.
     */
    @POST("/{basePath}/api/v2/user/queryUnclaimedRedpacket")
    Observable<ApiResponse<RedPacketResponse>> getRedPackets(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RedPacketRequest request);

    @POST("/{basePath}/api/v2/chat/queryChatAdmin")
    Observable<ApiResponse<RoomInfo>> getRoomInfo(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RoomInfoRequest request);

    /**
     * Takes the same RoomRequest body type as checkRoom but posts to a different chat route.
     */
    @POST("/{basePath}/api/v2/chat/queryChatCustComerService")
    Observable<ApiResponse<List<ConversationItem>>> getRoomMembers(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RoomRequest request);

    @POST("/{basePath}/api/v2/hbgame/hbType")
    Observable<ApiResponse<List<RoomType>>> getRoomTypes(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    @POST("/{basePath}/api/v2/cms/queryQrcodesAndServicer")
    Observable<ApiResponse<QrsServiceEntity>> getServicer(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * The only sysDict route that reads its data as a list, in this case of SystemConfig.
     */
    @POST("/{basePath}/api/v2/sysDict/querySystemConfig")
    @Headers({"enc: enc"})
    Observable<ApiResponse<List<SystemConfig>>> getSystemConfig(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    @POST("/{basePath}/api/v2/trend/queryOpencodes")
    Observable<ApiResponse<TrendResultEntity>> getTrendData(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body TrendRequest request);

    /**
     * Declares the same request as getRedPackets.
     */
    @POST("/{basePath}/api/v2/user/queryUnclaimedRedpacket")
    Observable<ApiResponse<RedPacketResponse>> getUnclaimedRedPackets(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RedPacketRequest request);

    /**
     * The reply of user/getPlayAccount is read as UserInfo2.
     */
    @POST("/{basePath}/api/v2/user/getPlayAccount")
    Observable<ApiResponse<UserInfo2>> getUserInfo(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Declares the same request as getBankList.
     */
    @POST("/{basePath}/api/v2/user/queryLotUserBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> getWithdrawInfo(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * queryPeriods declares this same route with the same LotteryQuery body and reply.
     * queryChasePeriods sends a PeriodQuery body to it instead.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordList")
    Observable<ApiResponse<BetRecordResponse>> loadTrackRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryQuery request);

    @POST("/{basePath}/api/v2/agent/queryAgentBonusGroup")
    Observable<ApiResponse<List<AgentBonusRange>>> queryBonusRanges(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Reads the same BetRecordResponse as loadTrackRecords; only the body's type, and so its JSON
     * fields, differs.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordList")
    Observable<ApiResponse<BetRecordResponse>> queryChasePeriods(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PeriodQuery request);

    @POST("/{basePath}/api/v2/hbgame/hbRoomList")
    Observable<ApiResponse<ChatRoomPage>> queryChatRooms(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body ChatRoomPageRequest request);

    /**
     * Overloaded on the body type. Java picks the overload when compiling, from the argument's
     * declared type: a PeriodQuery variable calls this one and a LotteryQuery variable calls the
     * next. Gson then writes the body from that declared parameter type.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordListV2")
    Observable<ApiResponse<BettingRecords>> queryCurrentPeriod(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PeriodQuery request);

    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordListV2")
    Observable<ApiResponse<BettingRecords>> queryCurrentPeriod(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryQuery request);

    /**
     * Reads a JSON array of help-centre guides for the IdRequest body.
     */
    @POST("/{basePath}/api/v2/cms/queryHelpCenterByIdGuideList")
    Observable<ApiResponse<List<HelpCenterGuide>>> queryHelpCategories(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body IdRequest request);

    @POST("/{basePath}/api/v2/cms/queryAdvisoryEssayList")
    Observable<ApiResponse<ListResponse>> queryList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body ListRequest request);

    /**
     * The same route as queryLotteries, which reads the reply into Lottery rows instead of
     * LotteryItem.
     */
    @POST("/{basePath}/api/v2/lottery/queryLottery")
    Observable<ApiResponse<List<LotteryItem>>> queryLotteryList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryListRequest request);

    /** The user's gifts (GiftActivity). */
    @POST("/{basePath}/api/v2/user/courtesy/getDetail")
    Observable<ApiResponse<List<CourtesyDetail>>> getCourtesyDetails(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body CourtesyDetailRequest request);

    /** Claims one gift (GiftActivity). */
    @POST("/{basePath}/api/v2/user/get/courtesy")
    @Headers({"enc: enc"})
    Observable<ApiResponse<CourtesyInfo>> getCourtesy(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body CourtesyRequest request);

    /** The same list as rows of the lottery hall (LotteryListFragment). */
    @POST("/{basePath}/api/v2/lottery/queryLottery")
    Observable<ApiResponse<List<com.alpha.origin.entity.betting.Lottery>>> queryLotteries(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryListRequest request);

    @POST("/{basePath}/api/v2/lottery/getLotteryDetailV2")
    Observable<ApiResponse<LotteryBetInfo>> queryLotteryPlays(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body FormParams request);

    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordList")
    Observable<ApiResponse<BetRecordResponse>> queryPeriods(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryQuery request);

    /**
     * queryPlayDetail posts to this same route, but with a PlayDetailRequest body.
     */
    @POST("/{basePath}/api/v2/lottery/queryPlayLayoutByBettingId")
    Observable<ApiResponse<LotteryPlay>> queryPlayBetting(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PlayBettingQuery request);

    @POST("/{basePath}/api/v2/lottery/queryPlayLayoutByBettingId")
    Observable<ApiResponse<LotteryPlay>> queryPlayDetail(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PlayDetailRequest request);

    @POST("/{basePath}/api/v2/lottery/getLotteryDetailV2")
    Observable<ApiResponse<LotteryBetInfo>> queryPlayList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body LotteryQuery request);

    /**
     * queryPrizeResults declares this same route, body type and reply type, so the two send
     * identical requests.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryNumberByPeriod")
    Observable<ApiResponse<List<BettingOption2>>> queryPrizeNumbers(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PrizeQuery request);

    @POST("/{basePath}/api/v2/lottery/queryLotteryNumberByPeriod")
    Observable<ApiResponse<List<BettingOption2>>> queryPrizeResults(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body PrizeQuery request);

    @POST("/{basePath}/api/v2/user/queryRechargeList")
    Observable<ApiResponse<RechargeListResponse>> queryRechargeRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RechargeQueryBody request);

    /**
     * Despite its name, this reads the help-centre guide list, looked up by name, into
     * TransferListItem.
     */
    @POST("/{basePath}/api/v2/cms/queryHelpCenterByNameGuideList")
    Observable<ApiResponse<List<TransferListItem>>> queryTransferList(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body TransferListQuery request);

    /**
     * Reads the agent's sub-user page into PagedResult.
     */
    @POST("/{basePath}/api/v2/agent/listTeamSubusers")
    Observable<ApiResponse<PagedResult>> queryUserRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body UserRecordRequest request);

    /**
     * Wraps BaseResponse inside the envelope, so a reply's data is read into a BaseResponse nested
     * in ApiResponse.
     */
    @POST("/{basePath}/api/v2/agent/addSubuser")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> registerAgent(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body AgentRegisterBody request);

    @POST("/{basePath}/api/v2/chat/registerRongYunAccount")
    Observable<ApiResponse<RongYunUserResponse>> registerRongYunUser(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RongYunUserRequest request);

    /**
     * The SMS request, like the other account-changing routes below it, carries the enc header.
     */
    @POST("/{basePath}/api/v2/user/smsYunXinPhone")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> requestSmsCode(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body SmsRequest request);

    @POST("/{basePath}/api/v2/user/resetLoginPwd")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> resetPassword(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body ResetPasswordRequest request);

    /**
     * The sign-in call sends no body, so the server learns the user only from the session headers.
     */
    @POST("/{basePath}/api/v2/user/sign")
    @Headers({"enc: enc"})
    Observable<ApiResponse<SignInResult>> signIn(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);

    /**
     * Overloaded on the body type. An AccountRequest argument selects this one and a
     * BindCardRequest argument the next, and each is written from its own declared type.
     */
    @POST("/{basePath}/api/v2/user/bandingBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> submitAccount(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body AccountRequest request);

    /** An account with its uploaded picture: the body is written as BindCardRequest, imgUrl included. */
    @POST("/{basePath}/api/v2/user/bandingBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> submitAccount(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body BindCardRequest request);

    /**
     * Reads data as a Double. Gson accepts a JSON number or a numeric string, and a missing or
     * null data gives null, so unboxing it without a check can throw.
     */
    @POST("/{basePath}/api/v2/lottery/betting")
    @Headers({"enc: enc"})
    Observable<ApiResponse<Double>> submitBetting(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body BettingRequest request);

    @POST("/{basePath}/api/v2/user/addCustomerFeedback")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> submitFeedback(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body FeedbackRequest request);

    /**
     * withdraw declares this same route, body type and reply type.
     */
    @POST("/{basePath}/api/v2/user/takeFee")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> submitWithdraw(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body WithdrawRequest request);

    /**
     * Sends the same RechargeRequest body type as payOrder, but to conduct/yebTransform.
     */
    @POST("/{basePath}/api/v2/conduct/yebTransform")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> transferBalance(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RechargeRequest request);

    /**
     * A MultipartBody is a RequestBody, so Retrofit sends it as it is, bypassing Gson. The content
     * type, with its boundary, comes from the body itself.
     */
    @POST("/{basePath}/api/v2/cms/qiniuUpload")
    Observable<ApiResponse<List<UploadResult>>> uploadImages(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body okhttp3.MultipartBody request);

    /**
     * Declares the same request as submitWithdraw.
     */
    @POST("/{basePath}/api/v2/user/takeFee")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> withdraw(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body WithdrawRequest request);

    /** A channel deposit order on user/recharge, read as a pay order (how to pay and its content). */
    @POST("/{basePath}/api/v2/user/recharge")
    @Headers({"enc: enc"})
    Observable<ApiResponse<PayOrderResult>> payOrder(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body RechargeRequest request);

    /** One page of the user's withdrawal records, filtered by status and time (CashRecordFragment). */
    @POST("/{basePath}/api/v2/user/queryTakeFeeList")
    Observable<ApiResponse<TakeFeeListResult>> queryCashRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body CashQuery request);

    /** One page of the account's money flow, filtered by trade type and time (ScreenFragment). */
    @POST("/{basePath}/api/v2/user/queryBalanceDetailList")
    Observable<ApiResponse<BalanceDetails>> queryTradeRecords(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers,
            @Body TradeQuery request);
    /** A promotion code made up by the server (user/randomExpand), as AddExtensionPresenterImpl reads it. */
    @POST("/{basePath}/api/v2/user/randomExpand")
    Observable<ApiResponse<ExpandCodeInfo>> randomExpandCode(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);
    /** The platforms a promotion code can be bound to (user/queryExpandPlatformType). */
    @POST("/{basePath}/api/v2/user/queryExpandPlatformType")
    Observable<ApiResponse<List<PlatformItem>>> queryExpandPlatforms(@Path("basePath") String basePath,
            @HeaderMap Map<String, String> headers);
}
