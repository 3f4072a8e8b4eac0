/*
 * Declares the HTTP endpoints the client uses for accounts, lottery betting, chat, red packets,
 * agent reports, banker rooms, the Jiebei and Yeb features and game platforms, as a Retrofit
 * interface. Retrofit turns each method into one POST request. It puts basePath into the first
 * path segment, copies every entry of mapSN into the request headers and serializes the request
 * object as the JSON body. Each call returns a cold RxJava Observable of ApiResponse, so nothing
 * is sent until a subscriber arrives. The interface holds no state and imposes no order between
 * calls.
 */
package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.origin.entity.agent.AgentTeamItem;
import com.alpha.origin.entity.banker.BankerLotteryItem;
import com.alpha.origin.entity.banker.BankerRoom;
import com.alpha.origin.entity.betting.BettingOption2;
import com.alpha.origin.entity.betting.LotteryPlay;
import com.alpha.origin.entity.borrow.BorrowInfo;
import com.alpha.origin.entity.borrow.BorrowList;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.ConversationItem;
import com.alpha.origin.entity.chat.RedpacketInfo;
import com.alpha.origin.entity.chess.ChessPlayItem;
import com.alpha.origin.entity.chess.ChessTransformItem;
import com.alpha.origin.entity.game.GameListResult;
import com.alpha.origin.entity.game.PlatformGame;
import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.origin.entity.helpCenter.HelpCenterGuide;
import com.alpha.origin.entity.helpCenter.HelpCenterItem;
import com.alpha.origin.entity.homepage.BankFrom;
import com.alpha.origin.entity.homepage.HandsfeeResult;
import com.alpha.origin.entity.live.LiveRoom;
import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.lottery.LotteryItem;
import com.alpha.origin.entity.trend.OpenCodes;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation from these declarations. The Observable return type
 * needs an RxJava 3 call adapter factory on the Retrofit builder, and the body and result types
 * need a converter. Each path starts with a slash, so it resolves against the host of the base URL
 * and drops any path the base URL has: basePath "app" gives host + "/app/api/v2/user/sign". The
 * type argument of ApiResponse only decides how the converter reads the reply; changing it never
 * changes the request.
 */
public interface ApiService2 {

    /**
     * Sends no body, so Retrofit posts an empty request body; basePath, the header map and the
     * constant enc header are the only inputs. The Observable is cold, so each new subscriber,
     * including one added by a retry operator, sends the sign request again.
     */
    @POST("/{basePath}/api/v2/user/sign")
    @Headers({"enc: enc"})
    Observable<ApiResponse<SignResult>> signUser(@Path("basePath") String basePath,
                                               @HeaderMap Map<String, String> mapSN);
    /**
     * Typed with BaseResponse as the request body, the same type many write endpoints here use as
     * their result payload; the converter serializes whatever fields the passed object carries.
     * Unlike the endpoints on either side, this one does not set the enc header.
     */
    @POST("/{basePath}/api/v2/lottery/dragon")
    Observable<ApiResponse<ListContainer<DragonBet>>> queryDragonLottery(@Path("basePath") String basePath,
                                                                       @HeaderMap Map<String, String> mapSN,
                                                                       @Body BaseResponse request);
    @POST("/{basePath}/api/v2/conduct/repaymentJiebei")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> repayJiebei(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body RepayRequest request);
    /**
     * Has no body and no enc header, so basePath and the header map fully determine the request:
     * two calls with the same map are identical on the wire.
     */
    @POST("/{basePath}/api/v2/conduct/permitJiebeiConduct")
    Observable<ApiResponse<BaseResponse>> permitJiebeiConduct(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN);
    @POST("/{basePath}/api/v2/user/setPayPwd")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> setPayPassword(@Path("basePath") String basePath,
                                                       @HeaderMap Map<String, String> mapSN,
                                                       @Body PayPasswordRequest request);
    /**
     * A read without a body or enc header; the rule list comes back as a LotteryRuleResponse
     * payload.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryTypeRuleList")
    Observable<ApiResponse<LotteryRuleResponse>> queryLotteryTypeRuleList(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN);
    /**
     * Posts a BorrowRequest with the enc header. Like the other Jiebei calls it reports only a
     * BaseResponse, so the new balance or loan state must be read back through getUserJiebeiInfo
     * or the list queries.
     */
    @POST("/{basePath}/api/v2/conduct/borrowFromJiebei")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> borrowFromJiebei(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN,
                                                         @Body BorrowRequest request);
    /**
     * Retrofit requires a non-null header map with no null keys or values, as for every mapSN
     * parameter. It checks this when it builds the request and fails the call if the check does
     * not pass. The trend query returns an OpenCodes object.
     */
    @POST("/{basePath}/api/v2/trend/queryOpencodes")
    Observable<ApiResponse<OpenCodes>> queryOpenCodes(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body OpenCodeQuery request);
    /**
     * One of three courtesy endpoints: this one sits under user/get and sends the enc header;
     * getActivityCourtesy and getCourtesyDetails use other paths, request types and results.
     */
    @POST("/{basePath}/api/v2/user/get/courtesy")
    @Headers({"enc: enc"})
    Observable<ApiResponse<CourtesyInfo>> getCourtesy(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body CourtesyRequest request);
    /**
     * Posts a FollowBettingRequest with the enc header and returns a FollowBettingResult. Each
     * subscription sends a new POST, so subscribing twice follows twice.
     */
    @POST("/{basePath}/api/v2/betting/follow")
    @Headers({"enc: enc"})
    Observable<ApiResponse<FollowBettingResult>> followBetting(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN,
                                                             @Body FollowBettingRequest request);
    /**
     * Belongs with addExpand, deleteExpand, randomExpand and queryUserExpandList. The add, modify
     * and delete calls send the enc header; the random and list calls do not.
     */
    @POST("/{basePath}/api/v2/user/modifyExpand")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> modifyExpand(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body ModifyExpandRequest request);
    /**
     * Agent-level balance details under the agent path; queryBalanceDetails reads the user-level
     * list with a different request and result type.
     */
    @POST("/{basePath}/api/v2/agent/queryAgentBalanceDetailList")
    Observable<ApiResponse<AgentBalanceDetails>> queryAgentBalanceDetails(@Path("basePath") String basePath,
                                                                        @HeaderMap Map<String, String> mapSN,
                                                                        @Body AgentBalanceQuery request);
    /**
     * queryRepaymentList, queryPaymentList and queryBorrowList take the same PagedQuery and parse
     * the same BorrowList, differing only in their path, so one paging object can drive all three
     * lists.
     */
    @POST("/{basePath}/api/v2/conduct/queryRepaymentList")
    Observable<ApiResponse<BorrowList>> queryRepaymentList(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN,
                                                         @Body PagedQuery request);
    /**
     * Shares SubuserReportQuery with getSubuserTeamReport; the path alone chooses the single-user
     * report over the team report, and each is parsed into its own result type.
     */
    @POST("/{basePath}/api/v2/agent/subuser/oneReport")
    Observable<ApiResponse<SubuserOneReport>> getSubuserOneReport(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body SubuserReportQuery request);
    /**
     * getUserHbInfo, queryHbStatus and receiveHbRedpacket all take an HbRequest. Only the receive
     * call sends the enc header, and only it changes state on the server.
     */
    @POST("/{basePath}/api/v2/hbgame/userHbGetInfo")
    Observable<ApiResponse<HbUserInfo>> getUserHbInfo(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body HbRequest request);
    /**
     * Shares WithdrawRequest with takeFee but posts to handsfeeRecharge and parses a
     * HandsfeeResult, while takeFee parses only a BaseResponse. Both send the enc header.
     */
    @POST("/{basePath}/api/v2/user/handsfeeRecharge")
    @Headers({"enc: enc"})
    Observable<ApiResponse<HandsfeeResult>> handsfeeRecharge(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body WithdrawRequest request);
    /**
     * Sends a red packet through the hbgame path with an HbRedpacketRequest; sendRedpacket posts
     * to the user path with a different request type and result.
     */
    @POST("/{basePath}/api/v2/hbgame/sendRedpacket")
    @Headers({"enc: enc"})
    Observable<ApiResponse<RedpacketSendResult>> sendHbRedpacket(@Path("basePath") String basePath,
                                                               @HeaderMap Map<String, String> mapSN,
                                                               @Body HbRedpacketRequest request);
    /**
     * Lists plays for a lottery from a PlayListRequest; no enc header.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryPlayList")
    Observable<ApiResponse<LotteryPlayList>> queryLotteryPlayList(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body PlayListRequest request);
    /**
     * Posts without a body and parses a PrizeList; queryChatPrizeList returns the same type from
     * its own path.
     */
    @POST("/{basePath}/api/v2/lottery/queryPrizeList")
    Observable<ApiResponse<PrizeList>> queryPrizeList(@Path("basePath") String basePath,
                                               @HeaderMap Map<String, String> mapSN);
    /**
     * Parses a list of DictItem like querySystemConfig, but reads from the cms path without the
     * enc header or a body.
     */
    @POST("/{basePath}/api/v2/cms/discountInternational")
    Observable<ApiResponse<List<DictItem>>> getDiscountInternational(@Path("basePath") String basePath,
                                                                   @HeaderMap Map<String, String> mapSN);
    /**
     * Sends a LoginRequest with the enc header. With the RxJava adapter and a typed body, a
     * non-2xx HTTP status reaches onError as an HttpException and network failures arrive as
     * IOException. A reply that parses emits one ApiResponse and completes.
     */
    @POST("/{basePath}/api/v2/user/login")
    @Headers({"enc: enc"})
    Observable<ApiResponse<LoginResult>> login(@Path("basePath") String basePath,
                                             @HeaderMap Map<String, String> mapSN,
                                             @Body LoginRequest request);
    /**
     * Creates an expand entry and returns an ExpandResult; modifyExpand and deleteExpand report
     * only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/user/addExpand")
    @Headers({"enc: enc"})
    Observable<ApiResponse<ExpandResult>> addExpand(@Path("basePath") String basePath,
                                                  @HeaderMap Map<String, String> mapSN,
                                                  @Body AddExpandRequest request);
    /**
     * The path literal cancleBettingRecord is matched exactly by the server, so it must stay
     * spelled as shown even though the method is named cancelBettingRecord.
     */
    @POST("/{basePath}/api/v2/betting/cancleBettingRecord")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> cancelBettingRecord(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body CancelBettingRequest request);
    /**
     * Looks up bank data from a BankQuery without the enc header and returns a BankFrom payload.
     */
    @POST("/{basePath}/api/v2/user/queryBankFrom")
    Observable<ApiResponse<BankFrom>> queryBankFrom(@Path("basePath") String basePath,
                                              @HeaderMap Map<String, String> mapSN,
                                              @Body BankQuery request);
    /**
     * Part of the banker-room calls under conduct. It takes its own RoomBankerQuery, while the
     * queue calls below use RoomRequest.
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomBankerInfo")
    Observable<ApiResponse<RoomBankerInfo>> queryRoomBankerInfo(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body RoomBankerQuery request);
    /**
     * Same request type as getSubuserOneReport; the response is parsed into TeamReport.
     */
    @POST("/{basePath}/api/v2/agent/subuser/teamReport")
    Observable<ApiResponse<TeamReport>> getSubuserTeamReport(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body SubuserReportQuery request);
    /**
     * Posts to the same smsYunXinPhone path and SmsRequest as sendSmsYunXinPhoneCode. The two
     * differ only in parsing: this one reads the payload as BaseResponse, the other as BindResult.
     */
    @POST("/{basePath}/api/v2/user/smsYunXinPhone")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> sendSmsYunXinPhone(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body SmsRequest request);
    /**
     * Sends a VerifyDigiccyRequest with the enc header and gets only a BaseResponse back.
     */
    @POST("/{basePath}/api/v2/user/verifyDigiccy")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> verifyDigiccy(@Path("basePath") String basePath,
                                                      @HeaderMap Map<String, String> mapSN,
                                                      @Body VerifyDigiccyRequest request);
    /**
     * Reads banker profit records from a BankerProfitQuery; no enc header.
     */
    @POST("/{basePath}/api/v2/conduct/queryBankerProfitRecord")
    Observable<ApiResponse<BankerProfitRecord>> queryBankerProfitRecord(@Path("basePath") String basePath,
                                                                      @HeaderMap Map<String, String> mapSN,
                                                                      @Body BankerProfitQuery request);
    /**
     * Same request and result types as queryRepaymentList and queryBorrowList, posted to
     * queryPaymentList.
     */
    @POST("/{basePath}/api/v2/conduct/queryPaymentList")
    Observable<ApiResponse<BorrowList>> queryPaymentList(@Path("basePath") String basePath,
                                                       @HeaderMap Map<String, String> mapSN,
                                                       @Body PagedQuery request);
    /**
     * Uses the party/v2 prefix instead of api/v2, as the game-platform endpoints do. basePath
     * still fills the first segment, so "app" gives "/app/party/v2/game/queryTypePlatforms".
     */
    @POST("/{basePath}/party/v2/game/queryTypePlatforms")
    Observable<ApiResponse<GameTypePlatforms>> queryGameTypePlatforms(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN,
                                                                    @Body PlatformQuery request);
    /**
     * Writes feedback with the enc header; queryCustomerFeedbackList reads it back with its own
     * query type.
     */
    @POST("/{basePath}/api/v2/user/addCustomerFeedback")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> addCustomerFeedback(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body CustomerFeedbackRequest request);
    /**
     * Has no body but still sends the enc header, so the header map is the only per-call input
     * besides basePath.
     */
    @POST("/{basePath}/api/v2/conduct/agreeYeb")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> agreeYeb(@Path("basePath") String basePath,
                                                 @HeaderMap Map<String, String> mapSN);
    /**
     * queryChatRoomComboBox, getLotteryChatRooms and queryChatRooms all take a ChatRoomQuery but
     * parse different results: a plain list of ChatRoom, a LotteryChatRoomList and a ChatRoomList.
     */
    @POST("/{basePath}/api/v2/chat/queryChatRoomComboBox")
    Observable<ApiResponse<List<ChatRoom>>> queryChatRoomComboBox(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body ChatRoomQuery request);
    /**
     * Registers an account under the chat path from a RongYunRegisterRequest; getRongYunToken
     * fetches a token from the rongyun path with the enc header and no body.
     */
    @POST("/{basePath}/api/v2/chat/registerRongYunAccount")
    Observable<ApiResponse<RongYunAccount>> registerRongYunAccount(@Path("basePath") String basePath,
                                                                 @HeaderMap Map<String, String> mapSN,
                                                                 @Body RongYunRegisterRequest request);
    /**
     * Reads a PasswordUserCode for a PasswordUserCodeRequest; no enc header.
     */
    @POST("/{basePath}/api/v2/user/passWordUserCode")
    Observable<ApiResponse<PasswordUserCode>> getPasswordUserCode(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body PasswordUserCodeRequest request);
    /**
     * The path literal is queryChatCustComerService and must match the server exactly. The request
     * is a RoomRequest, the same type the banker queue calls use.
     */
    @POST("/{basePath}/api/v2/chat/queryChatCustComerService")
    Observable<ApiResponse<List<ConversationItem>>> queryChatCustomerService(@Path("basePath") String basePath,
                                                                           @HeaderMap Map<String, String> mapSN,
                                                                           @Body RoomRequest request);
    /**
     * Returns a list of LiveItem; getLiveResponse reads a single LiveRoom from a LiveRequest.
     */
    @POST("/{basePath}/api/v2/chat/getLiveList")
    Observable<ApiResponse<List<LiveItem>>> getLiveList(@Path("basePath") String basePath,
                                                      @HeaderMap Map<String, String> mapSN,
                                                      @Body LiveListRequest request);
    /**
     * A body-less read that returns the red-packet chat configuration.
     */
    @POST("/{basePath}/api/v2/user/redpacketChatConfig")
    Observable<ApiResponse<RedpacketChatConfig>> getRedpacketChatConfig(@Path("basePath") String basePath,
                                                                      @HeaderMap Map<String, String> mapSN);
    /**
     * Searches games under party/v2 from a GameSearchRequest.
     */
    @POST("/{basePath}/party/v2/game/queryGameSearch")
    Observable<ApiResponse<GameSearchResult>> searchGames(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body GameSearchRequest request);
    /**
     * Has no body but sends the enc header; the token comes back in a RongYunToken payload.
     */
    @POST("/{basePath}/api/v2/rongyun/getToken")
    @Headers({"enc: enc"})
    Observable<ApiResponse<RongYunToken>> getRongYunToken(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN);
    /**
     * Fetches one activity from a DiscountActivityRequest; queryDiscountActivityList reads the
     * list with its own request type.
     */
    @POST("/{basePath}/api/v2/cms/queryDiscountActivityById")
    Observable<ApiResponse<DiscountActivity>> queryDiscountActivityById(@Path("basePath") String basePath,
                                                                      @HeaderMap Map<String, String> mapSN,
                                                                      @Body DiscountActivityRequest request);
    /**
     * Sends a VersionRequest with the enc header and returns VersionInfo.
     */
    @POST("/{basePath}/api/v2/app/getLatestVersion")
    @Headers({"enc: enc"})
    Observable<ApiResponse<VersionInfo>> getLatestVersion(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body VersionRequest request);
    /**
     * Places a bet from a BettingRequest with the enc header and parses the payload as a Double.
     * The Observable is cold, so a second subscription, a retry or a repeat posts the bet again.
     */
    @POST("/{basePath}/api/v2/lottery/betting")
    @Headers({"enc: enc"})
    Observable<ApiResponse<Double>> placeBet(@Path("basePath") String basePath,
                                           @HeaderMap Map<String, String> mapSN,
                                           @Body BettingRequest request);
    /**
     * Reads a list of UserChatRank for a UserChatRankRequest.
     */
    @POST("/{basePath}/api/v2/user/userChatRank")
    Observable<ApiResponse<List<UserChatRank>>> getUserChatRank(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body UserChatRankRequest request);
    /**
     * Reads a PrizeHistory for a PrizeHistoryRequest; no enc header.
     */
    @POST("/{basePath}/api/v2/lottery/queryPrizeHistoryList")
    Observable<ApiResponse<PrizeHistory>> queryPrizeHistoryList(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body PrizeHistoryRequest request);
    /**
     * Shares LotteryQuery with queryLotteryRecordList. This path parses BettingRecords, the other
     * BetRecordResponse, so the same query can feed either format.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordListV2")
    Observable<ApiResponse<BettingRecords>> queryLotteryRecordListV2(@Path("basePath") String basePath,
                                                                   @HeaderMap Map<String, String> mapSN,
                                                                   @Body LotteryQuery request);
    /**
     * User-path red packet sender with the enc header. getRedpacketList, receiveRedpacket and
     * getRedpacketStatus all take a RedpacketQuery instead of this RedpacketRequest.
     */
    @POST("/{basePath}/api/v2/user/sendRedpacket")
    @Headers({"enc: enc"})
    Observable<ApiResponse<RedpacketResult>> sendRedpacket(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN,
                                                         @Body RedpacketRequest request);
    /**
     * Posts no body and returns a RandomExpandResult. No enc header, unlike the add, modify and
     * delete expand calls.
     */
    @POST("/{basePath}/api/v2/user/randomExpand")
    Observable<ApiResponse<RandomExpandResult>> randomExpand(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN);
    /**
     * Reads one LiveRoom from a LiveRequest under the chat path.
     */
    @POST("/{basePath}/api/v2/chat/getLiveRsp")
    Observable<ApiResponse<LiveRoom>> getLiveResponse(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body LiveRequest request);
    /**
     * Shares RoomPasswordRequest with checkChatRoomPassword; both send the enc header and report
     * only a BaseResponse, but they post to different feature paths.
     */
    @POST("/{basePath}/api/v2/hbgame/checkRoomPassword")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> checkHbRoomPassword(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body RoomPasswordRequest request);
    /**
     * Shares HbRequest with getUserHbInfo and receiveHbRedpacket; it only reads status.
     */
    @POST("/{basePath}/api/v2/hbgame/hbStatus")
    Observable<ApiResponse<HbStatus>> queryHbStatus(@Path("basePath") String basePath,
                                                  @HeaderMap Map<String, String> mapSN,
                                                  @Body HbRequest request);
    /**
     * Reads an HbLiteResult for an HbLiteRequest.
     */
    @POST("/{basePath}/api/v2/hbgame/hbLite")
    Observable<ApiResponse<HbLiteResult>> getHbLite(@Path("basePath") String basePath,
                                                  @HeaderMap Map<String, String> mapSN,
                                                  @Body HbLiteRequest request);
    /**
     * Third member of the PagedQuery-to-BorrowList trio, posted to queryBorrowList.
     */
    @POST("/{basePath}/api/v2/conduct/queryBorrowList")
    Observable<ApiResponse<BorrowList>> queryBorrowList(@Path("basePath") String basePath,
                                                      @HeaderMap Map<String, String> mapSN,
                                                      @Body PagedQuery request);
    /**
     * Has no body but sends the enc header and parses an AccountInfo; queryLotUserBankInfo parses
     * the same type from a different path.
     */
    @POST("/{basePath}/api/v2/user/queryLotUserCodeQuantity")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> queryLotUserCodeQuantity(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN);
    /**
     * Sends a ModifyPasswordRequest with the enc header; resetLoginPassword uses its own
     * ResetPasswordRequest and path.
     */
    @POST("/{basePath}/api/v2/user/modifyPassword")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> modifyPassword(@Path("basePath") String basePath,
                                                       @HeaderMap Map<String, String> mapSN,
                                                       @Body ModifyPasswordRequest request);
    /**
     * Posts no body and parses a LotteryRoomStatus; queryCheckChatRoomPassword parses the same
     * type but posts a RoomRequest.
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomStatus")
    Observable<ApiResponse<LotteryRoomStatus>> queryLotteryRoomStatus(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN);
    /**
     * Body-less read of the platform types used by the expand calls.
     */
    @POST("/{basePath}/api/v2/user/queryExpandPlatformType")
    Observable<ApiResponse<ExpandPlatformTypes>> queryExpandPlatformTypes(@Path("basePath") String basePath,
                                                                        @HeaderMap Map<String, String> mapSN);
    /**
     * Shares ListRequest with queryAdvisoryEssayList; the path chooses between the video list and
     * the essay list.
     */
    @POST("/{basePath}/api/v2/chat/getLotChatVideoList")
    Observable<ApiResponse<LotChatVideoList>> getLotChatVideoList(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body ListRequest request);
    /**
     * updateName and updateNickName post to separate paths with separate request types; both send
     * the enc header and return BaseResponse.
     */
    @POST("/{basePath}/api/v2/user/updateName")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> updateName(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN,
                                                   @Body UpdateNameRequest request);
    /**
     * Posts no body and parses a RoomOpenTime; queryLotteryRoomNotice parses into the same type
     * from its own path.
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomOpenTime")
    Observable<ApiResponse<RoomOpenTime>> queryRoomOpenTime(@Path("basePath") String basePath,
                                                          @HeaderMap Map<String, String> mapSN);
    /**
     * Same result type as getDiscountInternational, but from the sysDict path with the enc header.
     */
    @POST("/{basePath}/api/v2/sysDict/querySystemConfig")
    @Headers({"enc: enc"})
    Observable<ApiResponse<List<DictItem>>> querySystemConfig(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN);
    /**
     * The only HbRequest call that sends the enc header; it reports only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/hbgame/receiveRedpacket")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> receiveHbRedpacket(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body HbRequest request);
    /**
     * Shares PlayFormRequest and the List of ChessPlayItem result with queryPlayIndex; only the
     * path differs.
     */
    @POST("/{basePath}/party/v2/game/queryPlayForm")
    Observable<ApiResponse<List<ChessPlayItem>>> queryPlayForm(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN,
                                                             @Body PlayFormRequest request);
    /**
     * Body-less read of a list of HeadImage.
     */
    @POST("/{basePath}/api/v2/cms/headImg")
    Observable<ApiResponse<List<HeadImage>>> getHeadImages(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN);
    /**
     * Body-less read of a list of AgentBonusRange.
     */
    @POST("/{basePath}/api/v2/agent/queryAgentBonusGroup")
    Observable<ApiResponse<List<AgentBonusRange>>> queryAgentBonusGroups(@Path("basePath") String basePath,
                                                                       @HeaderMap Map<String, String> mapSN);
    /**
     * Reads a RedpacketList with a RedpacketQuery, the same request type the receive and status
     * calls take.
     */
    @POST("/{basePath}/api/v2/user/redpacketList")
    Observable<ApiResponse<RedpacketList>> getRedpacketList(@Path("basePath") String basePath,
                                                          @HeaderMap Map<String, String> mapSN,
                                                          @Body RedpacketQuery request);
    /**
     * Sends an UpdatePhoneRequest with the enc header.
     */
    @POST("/{basePath}/api/v2/user/updatePhone")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> updatePhone(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body UpdatePhoneRequest request);
    /**
     * List counterpart of queryDiscountActivityById, with its own request and result types.
     */
    @POST("/{basePath}/api/v2/cms/queryDiscountActivityList")
    Observable<ApiResponse<DiscountActivityListResult>> queryDiscountActivityList(@Path("basePath") String basePath,
                                                                                @HeaderMap Map<String, String> mapSN,
                                                                                @Body DiscountActivityListRequest request);
    /**
     * Reads a HomepageList from an AnnounceEssayQuery under the cms path.
     */
    @POST("/{basePath}/api/v2/cms/queryAnnounceEssayList")
    Observable<ApiResponse<HomepageList>> queryAnnounceEssayList(@Path("basePath") String basePath,
                                                               @HeaderMap Map<String, String> mapSN,
                                                               @Body AnnounceEssayQuery request);
    /**
     * The path literal is isqueryUserMessage. It has no body and no enc header; queryUserMessage
     * posts a request with the enc header to a different path.
     */
    @POST("/{basePath}/api/v2/user/isqueryUserMessage")
    Observable<ApiResponse<UserMessageStatus>> queryUserMessageStatus(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN);
    /**
     * One of the betShare calls: shareTodayBetWin, checkAllowShare and shareRecord send the enc
     * header, as does getTodayBetWin, which has no body.
     */
    @POST("/{basePath}/api/v2/betShare/shareTodayBetWin")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> shareTodayBetWin(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN,
                                                         @Body ShareTodayRequest request);
    /**
     * Sends a GameTransformRequest with the enc header. Its result type, a list of
     * ChessTransformItem, is the same one queryLotUserAccount returns.
     */
    @POST("/{basePath}/party/v2/game/transform")
    @Headers({"enc: enc"})
    Observable<ApiResponse<List<ChessTransformItem>>> transformGameCoins(@Path("basePath") String basePath,
                                                                       @HeaderMap Map<String, String> mapSN,
                                                                       @Body GameTransformRequest request);
    /**
     * The path literal queryCurrencyExchangeByScur differs from the method name. It shares
     * ExchangeRateRequest and ExchangeRateResponse with queryCurrencyExchangeInfo.
     */
    @POST("/{basePath}/api/v2/user/queryCurrencyExchangeByScur")
    Observable<ApiResponse<ExchangeRateResponse>> queryCurrencyExchangeByScore(@Path("basePath") String basePath,
                                                                       @HeaderMap Map<String, String> mapSN,
                                                                       @Body ExchangeRateRequest request);
    /**
     * Has no body but sends the enc header; the header map is the only thing that sets the call
     * apart from any other logout.
     */
    @POST("/{basePath}/api/v2/user/loginOut")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> logout(@Path("basePath") String basePath,
                                               @HeaderMap Map<String, String> mapSN);
    /**
     * Sends an UnbindBankRequest with the enc header and returns only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/user/unBindBank")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> unbindBank(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN,
                                                   @Body UnbindBankRequest request);
    /**
     * Body-less read parsed into a QrsServiceEntity.
     */
    @POST("/{basePath}/api/v2/cms/queryQrcodesAndServicer")
    Observable<ApiResponse<QrsServiceEntity>> queryQrcodesAndServicer(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN);
    /**
     * Shares GameQuery with queryGameBettingList; both sit under party/v2.
     */
    @POST("/{basePath}/party/v2/game/queryTransformList")
    Observable<ApiResponse<TransformList>> queryTransformList(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body GameQuery request);
    /**
     * Posts a ShareCheckRequest with the enc header and parses a ShareCheckResult.
     */
    @POST("/{basePath}/api/v2/betShare/checkAllowShare")
    @Headers({"enc: enc"})
    Observable<ApiResponse<ShareCheckResult>> checkAllowShare(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body ShareCheckRequest request);
    /**
     * Shares AdvisoryRequest with queryAdvisoryEssayById, but this call parses a list of
     * HelpCenterGuide and the other a single HelpCenterArticle.
     */
    @POST("/{basePath}/api/v2/cms/queryHelpCenterByIdGuideList")
    Observable<ApiResponse<List<HelpCenterGuide>>> queryHelpCenterGuideById(@Path("basePath") String basePath,
                                                                          @HeaderMap Map<String, String> mapSN,
                                                                          @Body AdvisoryRequest request);
    /**
     * Reads a list of BetRecord for a BetPlanRequest under the plan path.
     */
    @POST("/{basePath}/api/v2/plan/queryBetplanBodys")
    Observable<ApiResponse<List<BetRecord>>> queryBetplanBodies(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body BetPlanRequest request);
    /**
     * Lists subusers from a SubuserListRequest. addSubuser and updateSubuser write with the enc
     * header, and listTeamSubusers reads a PagedResult.
     */
    @POST("/{basePath}/api/v2/agent/subuser/list")
    Observable<ApiResponse<SubuserList>> listSubusers(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body SubuserListRequest request);
    /**
     * Body-less read of a list of LotteryItem under the plan path; queryLotteries returns the same
     * type for a LotteryIdRequest.
     */
    @POST("/{basePath}/api/v2/plan/queryBetplanLotterys")
    Observable<ApiResponse<List<LotteryItem>>> queryBetplanLotteries(@Path("basePath") String basePath,
                                                                   @HeaderMap Map<String, String> mapSN);
    /**
     * Looks up a room from a LotteryRoomAreaRequest; queryRoomAreas lists the areas without a
     * body.
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomByAreaAndNo")
    Observable<ApiResponse<LotteryRoomByArea>> queryLotteryRoomByAreaAndNo(@Path("basePath") String basePath,
                                                                         @HeaderMap Map<String, String> mapSN,
                                                                         @Body LotteryRoomAreaRequest request);
    /**
     * Body-less read that parses a BorrowInfo for the Jiebei calls.
     */
    @POST("/{basePath}/api/v2/conduct/getUserJiebeiInfo")
    Observable<ApiResponse<BorrowInfo>> getUserJiebeiInfo(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN);
    /**
     * Sends a DeleteExpandRequest with the enc header and returns only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/user/deleteExpand")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> deleteExpand(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body DeleteExpandRequest request);
    /**
     * Shares TypeQuery with queryGameListTypes: this one reads a list of BankerLotteryItem from
     * conduct, the other a ListHolder from party/v2.
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomLotterys")
    Observable<ApiResponse<List<BankerLotteryItem>>> queryRoomLotteries(@Path("basePath") String basePath,
                                                                      @HeaderMap Map<String, String> mapSN,
                                                                      @Body TypeQuery request);
    /**
     * Reads a list of BettingOption2 for a LotteryNumberQuery.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryNumberByPeriod")
    Observable<ApiResponse<List<BettingOption2>>> queryLotteryNumbersByPeriod(@Path("basePath") String basePath,
                                                                            @HeaderMap Map<String, String> mapSN,
                                                                            @Body LotteryNumberQuery request);
    /**
     * Posts a RoomRequest with the enc header. queryExistInBankerQueue and queryRoomBankerQueue
     * post the same type without it.
     */
    @POST("/{basePath}/api/v2/conduct/giveUpBecomeBanker")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> giveUpBecomeBanker(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body RoomRequest request);
    /**
     * Reads a GameBettingList from a GameQuery under party/v2.
     */
    @POST("/{basePath}/party/v2/game/queryGameBettingList")
    Observable<ApiResponse<GameBettingList>> queryGameBettingList(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body GameQuery request);
    /**
     * Shares ChatQuery with queryChatPersons; one reads a ChatPeopleCount, the other a list of
     * ChatPerson.
     */
    @POST("/{basePath}/api/v2/chat/queryChatPeopleCount")
    Observable<ApiResponse<ChatPeopleCount>> queryChatPeopleCount(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body ChatQuery request);
    /**
     * Saves favorites from a FavoritesRequest with the enc header.
     */
    @POST("/{basePath}/api/v2/lotUserFavorites/save")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> saveLotUserFavorites(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN,
                                                             @Body FavoritesRequest request);
    /**
     * Posts a RedpacketQuery with the enc header and parses a RedpacketReceiveResult. Each
     * subscription sends a new receive request.
     */
    @POST("/{basePath}/api/v2/user/receiveRedpacket")
    @Headers({"enc: enc"})
    Observable<ApiResponse<RedpacketReceiveResult>> receiveRedpacket(@Path("basePath") String basePath,
                                                                   @HeaderMap Map<String, String> mapSN,
                                                                   @Body RedpacketQuery request);
    /**
     * Sends an UpdateUserImageRequest with the enc header.
     */
    @POST("/{basePath}/api/v2/user/updateUserImg")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> updateUserImage(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body UpdateUserImageRequest request);
    /**
     * Posts a ShareRecordRequest with the enc header and returns only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/betShare/shareRecord")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> shareRecord(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body ShareRecordRequest request);
    /**
     * Read counterpart of addCustomerFeedback, using a CustomerFeedbackQuery.
     */
    @POST("/{basePath}/api/v2/user/queryCustomerFeedbackList")
    Observable<ApiResponse<CustomerFeedbackList>> queryCustomerFeedbackList(@Path("basePath") String basePath,
                                                                          @HeaderMap Map<String, String> mapSN,
                                                                          @Body CustomerFeedbackQuery request);
    /**
     * Body-less read parsed into a PrizeRanking.
     */
    @POST("/{basePath}/api/v2/lottery/queryPrizeRankingList")
    Observable<ApiResponse<PrizeRanking>> queryPrizeRankingList(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN);
    /**
     * Sends a ResetPasswordRequest with the enc header.
     */
    @POST("/{basePath}/api/v2/user/resetLoginPwd")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> resetLoginPassword(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body ResetPasswordRequest request);
    /**
     * Posts a BanSpeakRequest with the enc header under the chat path.
     */
    @POST("/{basePath}/api/v2/chat/banUserSpeak")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> banUserSpeak(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body BanSpeakRequest request);
    /**
     * Shares LotteryIdRequest with queryBetplans: this one returns a list of LotteryItem, the
     * other a list of LotteryPlan.
     */
    @POST("/{basePath}/api/v2/lottery/queryLottery")
    Observable<ApiResponse<List<LotteryItem>>> queryLotteries(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body LotteryIdRequest request);
    /**
     * Posts an ActivityPrizeRequest with the enc header and parses an ActivityPrizeResult.
     */
    @POST("/{basePath}/api/v2/cms/confirmActivityPrize")
    @Headers({"enc: enc"})
    Observable<ApiResponse<ActivityPrizeResult>> confirmActivityPrize(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN,
                                                                    @Body ActivityPrizeRequest request);
    /**
     * Sends a UserMessageRequest with the enc header; the status-only call posts to
     * isqueryUserMessage with no body.
     */
    @POST("/{basePath}/api/v2/user/queryUserMessage")
    @Headers({"enc: enc"})
    Observable<ApiResponse<UserMessageResult>> queryUserMessage(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body UserMessageRequest request);
    /**
     * Activity courtesy read without the enc header, using a CourtesyActivityRequest.
     */
    @POST("/{basePath}/api/v2/user/activity/courtesy")
    Observable<ApiResponse<CourtesyActivityResult>> getActivityCourtesy(@Path("basePath") String basePath,
                                                                      @HeaderMap Map<String, String> mapSN,
                                                                      @Body CourtesyActivityRequest request);
    /**
     * Body-less read that parses UserYebInfo; queryUserYebInterest, queryYebTradeList and
     * yebTransform cover the other Yeb operations.
     */
    @POST("/{basePath}/api/v2/conduct/queryUserYebInfo")
    Observable<ApiResponse<UserYebInfo>> queryUserYebInfo(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN);
    /**
     * Body-less read that parses a list of PayTopType.
     */
    @POST("/{basePath}/api/v2/user/getUsablePayType")
    Observable<ApiResponse<List<PayTopType>>> getUsablePayTypes(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN);
    /**
     * queryChatAdmin, queryUnclaimedRedpacket and queryUserInfo all post a UserQuery to different
     * paths and parse different results.
     */
    @POST("/{basePath}/api/v2/chat/queryChatAdmin")
    Observable<ApiResponse<ChatAdmin>> queryChatAdmin(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body UserQuery request);
    /**
     * The path literal is balanceAdnSign and must match the server exactly. The call sends no body
     * and no enc header.
     */
    @POST("/{basePath}/api/v2/user/balanceAdnSign")
    Observable<ApiResponse<BalanceResponse>> balanceAndSign(@Path("basePath") String basePath,
                                                          @HeaderMap Map<String, String> mapSN);
    /**
     * Shares request and result types with queryCurrencyExchangeByScore, posted to
     * queryCurrencyExchangeInfo.
     */
    @POST("/{basePath}/api/v2/user/queryCurrencyExchangeInfo")
    Observable<ApiResponse<ExchangeRateResponse>> queryCurrencyExchangeInfo(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN,
                                                                    @Body ExchangeRateRequest request);
    /**
     * Sends an AddSubuserRequest with the enc header and returns only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/agent/addSubuser")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> addSubuser(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN,
                                                   @Body AddSubuserRequest request);
    /**
     * Body-less trend read parsed into AllLotterys; queryAllDisplays is its counterpart that takes
     * a request body.
     */
    @POST("/{basePath}/api/v2/trend/queryAllLotterys")
    Observable<ApiResponse<AllLotterys>> queryAllLotteries(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN);
    /**
     * Reads a list of CourtesyDetail for a CourtesyDetailRequest.
     */
    @POST("/{basePath}/api/v2/user/courtesy/getDetail")
    Observable<ApiResponse<List<CourtesyDetail>>> getCourtesyDetails(@Path("basePath") String basePath,
                                                                   @HeaderMap Map<String, String> mapSN,
                                                                   @Body CourtesyDetailRequest request);
    /**
     * Parses a BankerQueueState, the same type joinOrQuitBankerQueue returns, so one model
     * describes the queue state both before and after a change.
     */
    @POST("/{basePath}/api/v2/conduct/queryExistInBankerQueue")
    Observable<ApiResponse<BankerQueueState>> queryExistInBankerQueue(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN,
                                                                    @Body RoomRequest request);
    /**
     * Body-less read of a list of HbType.
     */
    @POST("/{basePath}/api/v2/hbgame/hbType")
    Observable<ApiResponse<List<HbType>>> getHbTypes(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN);
    @POST("/{basePath}/api/v2/user/queryUnclaimedRedpacket")
    Observable<ApiResponse<UnclaimedRedpacket>> queryUnclaimedRedpacket(@Path("basePath") String basePath,
                                                                      @HeaderMap Map<String, String> mapSN,
                                                                      @Body UserQuery request);
    /**
     * Reads a GameListResult from a GameListRequest under party/v2.
     */
    @POST("/{basePath}/party/v2/game/queryGameList")
    Observable<ApiResponse<GameListResult>> queryGameList(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body GameListRequest request);
    /**
     * Body-less read of a list of RoomArea under conduct.
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomAreas")
    Observable<ApiResponse<List<RoomArea>>> queryRoomAreas(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN);
    /**
     * Reads a BankerQueue for a RoomRequest.
     */
    @POST("/{basePath}/api/v2/conduct/queryRoomBankerQueue")
    Observable<ApiResponse<BankerQueue>> queryRoomBankerQueue(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body RoomRequest request);
    /**
     * Name-based counterpart of queryHelpCenterGuideById, with its own request and result types.
     */
    @POST("/{basePath}/api/v2/cms/queryHelpCenterByNameGuideList")
    Observable<ApiResponse<List<HelpCenterNameResult>>> queryHelpCenterGuideByName(@Path("basePath") String basePath,
                                                                                 @HeaderMap Map<String, String> mapSN,
                                                                                 @Body HelpCenterNameRequest request);
    /**
     * Reads a list of LotteryPlan for a LotteryIdRequest.
     */
    @POST("/{basePath}/api/v2/plan/queryBetplans")
    Observable<ApiResponse<List<LotteryPlan>>> queryBetplans(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body LotteryIdRequest request);
    /**
     * Same result type, enc header and missing body as queryLotUserCodeQuantity, posted to
     * queryLotUserBankInfo.
     */
    @POST("/{basePath}/api/v2/user/queryLotUserBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<AccountInfo>> queryLotUserBankInfo(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN);
    /**
     * Posts a YebTransformRequest with the enc header and returns only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/conduct/yebTransform")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> yebTransform(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body YebTransformRequest request);
    /**
     * Posts the same WithdrawRequest as handsfeeRecharge but parses only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/user/takeFee")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> takeFee(@Path("basePath") String basePath,
                                                @HeaderMap Map<String, String> mapSN,
                                                @Body WithdrawRequest request);
    @POST
    @Headers({"enc: enc"})
    Observable<ApiResponse<List<HelpCenterItem>>> fetchByUrl(@HeaderMap Map<String, String> mapSN,
                                                           @Body FetchRequest request,
                                                           @Url String url);
    /**
     * Posts a LotteryRoomCreateRequest with the enc header and parses the created BankerRoom.
     */
    @POST("/{basePath}/api/v2/conduct/createLotteryRoom")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BankerRoom>> createLotteryRoom(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body LotteryRoomCreateRequest request);
    /**
     * Takes a ChatRoomQuery like the other room-list calls but reads from the betShare path and
     * parses a LotteryChatRoomList.
     */
    @POST("/{basePath}/api/v2/betShare/getLotteryChatRooms")
    Observable<ApiResponse<LotteryChatRoomList>> getLotteryChatRooms(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body ChatRoomQuery request);
    /**
     * Posts a DictInfo with the enc header and parses a DictItemResult.
     */
    @POST("/{basePath}/api/v2/sysDict/queryItemList")
    @Headers({"enc: enc"})
    Observable<ApiResponse<DictItemResult>> queryItemList(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body DictInfo request);
    /**
     * Reads a list of ChatPerson for a ChatQuery.
     */
    @POST("/{basePath}/api/v2/chat/queryChatPersons")
    Observable<ApiResponse<List<ChatPerson>>> queryChatPersons(@Path("basePath") String basePath,
                                                                           @HeaderMap Map<String, String> mapSN,
                                                                           @Body ChatQuery request);
    /**
     * Body-less read that parses a PrizeList, like queryPrizeList but from queryChatPrizeList.
     */
    @POST("/{basePath}/api/v2/lottery/queryChatPrizeList")
    Observable<ApiResponse<PrizeList>> queryChatPrizeList(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN);

    /**
     * Body-less read that parses a PlayAccount.
     */
    @POST("/{basePath}/api/v2/user/getPlayAccount")
    Observable<ApiResponse<PlayAccount>> getPlayAccount(@Path("basePath") String basePath,
                                                      @HeaderMap Map<String, String> mapSN);
    /**
     * Shares AdvisoryRequest with queryHelpCenterGuideById and returns a single HelpCenterArticle.
     */
    @POST("/{basePath}/api/v2/cms/queryAdvisoryEssayById")
    Observable<ApiResponse<HelpCenterArticle>> queryAdvisoryEssayById(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN,
                                                                    @Body AdvisoryRequest request);
    /**
     * Shares PlatformQuery with queryGameTypePlatforms under party/v2 and parses a PlatformGame.
     */
    @POST("/{basePath}/party/v2/game/queryPlatformGames")
    Observable<ApiResponse<PlatformGame>> queryPlatformGames(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body PlatformQuery request);
    /**
     * user/bandingBankInfo 绑定银行
     */
    @POST("/{basePath}/api/v2/user/bandingBankInfo")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> bindBankInfo(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body BankInfoRequest request);
    /**
     * user/recharge 充值
     */
    @POST("/{basePath}/api/v2/user/recharge")
    @Headers({"enc: enc"})
    Observable<ApiResponse<RechargeResult>> recharge(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN,
                                                   @Body RechargeRequest request);
    /**
     * Body-less read that parses a YebInterest.
     */
    @POST("/{basePath}/api/v2/conduct/queryUserYebInterest")
    Observable<ApiResponse<YebInterest>> queryUserYebInterest(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN);
    /**
     * Reads a LotteryList from a LotteryTypeBean body.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryList")
    Observable<ApiResponse<LotteryList>> queryLotteryList(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body LotteryTypeBean request);
    /**
     * user/smsYunXinPhone
     */
    @POST("/{basePath}/api/v2/user/smsYunXinPhone")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BindResult>> sendSmsYunXinPhoneCode(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN,
                                                             @Body SmsRequest request);
    /**
     * Reads a PagedResult for a TeamSubusersRequest.
     */
    @POST("/{basePath}/api/v2/agent/listTeamSubusers")
    Observable<ApiResponse<PagedResult>> listTeamSubusers(@Path("basePath") String basePath,
                                                        @HeaderMap Map<String, String> mapSN,
                                                        @Body TeamSubusersRequest request);
    /**
     * Reads a RechargeListResult for a RechargeListRequest.
     */
    @POST("/{basePath}/api/v2/user/queryRechargeList")
    Observable<ApiResponse<RechargeListResult>> queryRechargeList(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body RechargeListRequest request);

    /**
     * Counterpart of queryAllLotteries that posts an AllDisplaysRequest and parses AllDisplays.
     */
    @POST("/{basePath}/api/v2/trend/queryAllDisplays")
    Observable<ApiResponse<AllDisplays>> queryAllDisplays(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN,
                                                             @Body AllDisplaysRequest request);
    /**
     * Reads a YebTradeList for a YebTradeRequest.
     */
    @POST("/{basePath}/api/v2/conduct/queryYebTradeList")
    Observable<ApiResponse<YebTradeList>> queryYebTradeList(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body YebTradeRequest request);
    /**
     * Shares RoomPasswordRequest with checkHbRoomPassword; this one posts to the chat path with
     * the enc header.
     */
    @POST("/{basePath}/api/v2/chat/checkChatRoomPassword")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> checkChatRoomPassword(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body RoomPasswordRequest request);
    /**
     * Reads a ChatRoomList from a ChatRoomQuery.
     */
    @POST("/{basePath}/api/v2/chat/queryChatRooms")
    Observable<ApiResponse<ChatRoomList>> queryChatRooms(@Path("basePath") String basePath,
                                                             @HeaderMap Map<String, String> mapSN,
                                                             @Body ChatRoomQuery request);
    /**
     * Reads a ListHolder from a TypeQuery under party/v2.
     */
    @POST("/{basePath}/party/v2/game/queryGameListTypes")
    Observable<ApiResponse<ListHolder>> queryGameListTypes(@Path("basePath") String basePath,
                                                          @HeaderMap Map<String, String> mapSN,
                                                          @Body TypeQuery request);

    /**
     * Body-less read that parses a list of LoginLog.
     */
    @POST("/{basePath}/api/v2/user/findUserLoginLog")
    Observable<ApiResponse<List<LoginLog>>> findUserLoginLogs(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN);
    @POST
    @Headers({"enc: enc"})
    Observable<ApiResponse<FetchUrlResponse>> fetchUrlResponse(@HeaderMap Map<String, String> mapSN,
                                                             @Url String url);
    /**
     * Posts a GameLoginRequest under party/v2 and parses a GameLoginResult.
     */
    @POST("/{basePath}/party/v2/game/loginGame")
    Observable<ApiResponse<GameLoginResult>> loginGame(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body GameLoginRequest request);
    /**
     * Posts a RoomRequest to queryCheckChatRoomPwd but parses the same LotteryRoomStatus type as
     * the body-less queryLotteryRoomStatus.
     */
    @POST("/{basePath}/api/v2/chat/queryCheckChatRoomPwd")
    Observable<ApiResponse<LotteryRoomStatus>> queryCheckChatRoomPassword(@Path("basePath") String basePath,
                                                                        @HeaderMap Map<String, String> mapSN,
                                                                        @Body RoomRequest request);
    /**
     * Same request and result types as queryPlayForm, posted to queryPlayIndex.
     */
    @POST("/{basePath}/party/v2/game/queryPlayIndex")
    Observable<ApiResponse<List<ChessPlayItem>>> queryPlayIndex(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body PlayFormRequest request);

    /**
     * Shares ListRequest with getLotChatVideoList and parses a ListResponse.
     */
    @POST("/{basePath}/api/v2/cms/queryAdvisoryEssayList")
    Observable<ApiResponse<ListResponse>> queryAdvisoryEssayList(@Path("basePath") String basePath,
                                                               @HeaderMap Map<String, String> mapSN,
                                                               @Body ListRequest request);
    /**
     * Single-record read with a BettingInfoRequest; queryBettingInfoList reads many records with
     * its own request type.
     */
    @POST("/{basePath}/api/v2/betting/queryBettingInfoById")
    Observable<ApiResponse<BettingInfo>> queryBettingInfoById(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body BettingInfoRequest request);
    /**
     * Posts a UserQuery and parses a UserBetInfo.
     */
    @POST("/{basePath}/api/v2/user/queryUserInfo")
    Observable<ApiResponse<UserBetInfo>> queryUserInfo(@Path("basePath") String basePath,
                                                     @HeaderMap Map<String, String> mapSN,
                                                     @Body UserQuery request);
    /**
     * Posts a BecomeBankerRequest with the enc header; giveUpBecomeBanker undoes it with a
     * RoomRequest.
     */
    @POST("/{basePath}/api/v2/conduct/becomeRoomBanker")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> becomeRoomBanker(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN,
                                                         @Body BecomeBankerRequest request);
    /**
     * The path ends in getLotteryDetailV2 while the method name does not; the call parses a
     * LotteryBetInfo.
     */
    @POST("/{basePath}/api/v2/lottery/getLotteryDetailV2")
    Observable<ApiResponse<LotteryBetInfo>> getLotteryDetail(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body LotteryDetailRequest request);

    /**
     * Sends an UpdateNickNameRequest with the enc header.
     */
    @POST("/{basePath}/api/v2/user/updateNickName")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> updateNickName(@Path("basePath") String basePath,
                                                       @HeaderMap Map<String, String> mapSN,
                                                       @Body UpdateNickNameRequest request);
    /**
     * Reads a LotteryPlay for a PlayLayoutRequest.
     */
    @POST("/{basePath}/api/v2/lottery/queryPlayLayoutByBettingId")
    Observable<ApiResponse<LotteryPlay>> queryPlayLayoutByBettingId(@Path("basePath") String basePath,
                                                                  @HeaderMap Map<String, String> mapSN,
                                                                  @Body PlayLayoutRequest request);
    /**
     * Reads an AgentBettingList for an AgentBettingQuery.
     */
    @POST("/{basePath}/api/v2/agent/queryAgentBettingList")
    Observable<ApiResponse<AgentBettingList>> queryAgentBettingList(@Path("basePath") String basePath,
                                                                  @HeaderMap Map<String, String> mapSN,
                                                                  @Body AgentBettingQuery request);
    /**
     * Has no body but sends the enc header and parses a TodayBetWin.
     */
    @POST("/{basePath}/api/v2/betShare/getTodayBetWin")
    @Headers({"enc: enc"})
    Observable<ApiResponse<TodayBetWin>> getTodayBetWin(@Path("basePath") String basePath,
                                                      @HeaderMap Map<String, String> mapSN);
    /**
     * Shares LotUserAccountRequest with loginGame's neighbor kickUser. It parses the same list of
     * ChessTransformItem that transformGameCoins returns.
     */
    @POST("/{basePath}/party/v2/game/queryLotUserAccount")
    Observable<ApiResponse<List<ChessTransformItem>>> queryLotUserAccount(@Path("basePath") String basePath,
                                                                        @HeaderMap Map<String, String> mapSN,
                                                                        @Body LotUserAccountRequest request);
    /**
     * User-level balance details, read from a BalanceQuery without the enc header.
     */
    @POST("/{basePath}/api/v2/user/queryBalanceDetailList")
    Observable<ApiResponse<BalanceDetails>> queryBalanceDetails(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body BalanceQuery request);
    /**
     * Reads a RedpacketInfo for a RedpacketQuery.
     */
    @POST("/{basePath}/api/v2/user/redpacketStatus")
    Observable<ApiResponse<RedpacketInfo>> getRedpacketStatus(@Path("basePath") String basePath,
                                                            @HeaderMap Map<String, String> mapSN,
                                                            @Body RedpacketQuery request);

    /**
     * Posts a RegisterRequest with the enc header and parses a RegisterResult.
     */
    @POST("/{basePath}/api/v2/user/register")
    @Headers({"enc: enc"})
    Observable<ApiResponse<RegisterResult>> register(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN,
                                                   @Body RegisterRequest request);
    /**
     * Posts a LotUserAccountRequest under party/v2 and returns only a BaseResponse.
     */
    @POST("/{basePath}/party/v2/game/kickUser")
    Observable<ApiResponse<BaseResponse>> kickUser(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body LotUserAccountRequest request);
    /**
     * Reads an HbRoomList for an HbRoomRequest.
     */
    @POST("/{basePath}/api/v2/hbgame/hbRoomList")
    Observable<ApiResponse<HbRoomList>> getHbRoomList(@Path("basePath") String basePath,
                                                    @HeaderMap Map<String, String> mapSN,
                                                    @Body HbRoomRequest request);
    /**
     * Reads a BettingInfoList for a BettingInfoListRequest.
     */
    @POST("/{basePath}/api/v2/betting/queryBettingInfoList")
    Observable<ApiResponse<BettingInfoList>> queryBettingInfoList(@Path("basePath") String basePath,
                                                                @HeaderMap Map<String, String> mapSN,
                                                                @Body BettingInfoListRequest request);
    /**
     * Posts a BankerQueueRequest with the enc header and parses the resulting BankerQueueState.
     */
    @POST("/{basePath}/api/v2/conduct/joinOrQuitBankerQueue")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BankerQueueState>> joinOrQuitBankerQueue(@Path("basePath") String basePath,
                                                                  @HeaderMap Map<String, String> mapSN,
                                                                  @Body BankerQueueRequest request);
    /**
     * Reads ExpandData for a UserExpandQuery.
     */
    @POST("/{basePath}/api/v2/user/queryUserExpandList")
    Observable<ApiResponse<ExpandData>> queryUserExpandList(@Path("basePath") String basePath,
                                                          @HeaderMap Map<String, String> mapSN,
                                                          @Body UserExpandQuery request);
    /**
     * Reads a list of AgentTeamItem for a TeamReportRequest.
     */
    @POST("/{basePath}/api/v2/agent/queryTeamReport")
    Observable<ApiResponse<List<AgentTeamItem>>> queryTeamReport(@Path("basePath") String basePath,
                                                               @HeaderMap Map<String, String> mapSN,
                                                               @Body TeamReportRequest request);
    /**
     * Shares LotteryQuery with queryLotteryRecordListV2 but parses a BetRecordResponse.
     */
    @POST("/{basePath}/api/v2/lottery/queryLotteryRecordList")
    Observable<ApiResponse<BetRecordResponse>> queryLotteryRecordList(@Path("basePath") String basePath,
                                                                    @HeaderMap Map<String, String> mapSN,
                                                                    @Body LotteryQuery request);
    /**
     * Body-less read that parses a HomeIndex.
     */
    @POST("/{basePath}/api/v2/home/index")
    Observable<ApiResponse<HomeIndex>> getHomeIndex(@Path("basePath") String basePath,
                                                  @HeaderMap Map<String, String> mapSN);
    /**
     * Body-less read under conduct that parses the same RoomOpenTime type as queryRoomOpenTime.
     */
    @POST("/{basePath}/api/v2/conduct/queryLotteryRoomNotice")
    Observable<ApiResponse<RoomOpenTime>> queryLotteryRoomNotice(@Path("basePath") String basePath,
                                                               @HeaderMap Map<String, String> mapSN);
    /**
     * Sends an UpdateSubuserRequest with the enc header and returns only a BaseResponse.
     */
    @POST("/{basePath}/api/v2/agent/updateSubuser")
    @Headers({"enc: enc"})
    Observable<ApiResponse<BaseResponse>> updateSubuser(@Path("basePath") String basePath,
                                                      @HeaderMap Map<String, String> mapSN,
                                                      @Body UpdateSubuserRequest request);
    /**
     * Has no body but sends the enc header and parses a list of RegionInfo.
     */
    @POST("/{basePath}/api/v2/app/getLanguageConfig")
    @Headers({"enc: enc"})
    Observable<ApiResponse<List<RegionInfo>>> getLanguageConfig(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN);
    /**
     * Reads a TakeFeeListResult for a TakeFeeListRequest.
     */
    @POST("/{basePath}/api/v2/user/queryTakeFeeList")
    Observable<ApiResponse<TakeFeeListResult>> queryTakeFeeList(@Path("basePath") String basePath,
                                                              @HeaderMap Map<String, String> mapSN,
                                                              @Body TakeFeeListRequest request);
    /**
     * The path literal is passWordBink. The call parses a BindResult, the same type
     * sendSmsYunXinPhoneCode returns.
     */
    @POST("/{basePath}/api/v2/user/passWordBink")
    Observable<ApiResponse<BindResult>> bindPassword(@Path("basePath") String basePath,
                                                   @HeaderMap Map<String, String> mapSN,
                                                   @Body PassWordBindRequest request);
    /**
     * Reads an HbGameInfo for an HbGameInfoRequest.
     */
    @POST("/{basePath}/api/v2/hbgame/hbCurrentGameInfo")
    Observable<ApiResponse<HbGameInfo>> getHbCurrentGameInfo(@Path("basePath") String basePath,
                                                           @HeaderMap Map<String, String> mapSN,
                                                           @Body HbGameInfoRequest request);
    /**
     * Reads a RebateResult for a RebateRequest under agent/subuser.
     */
    @POST("/{basePath}/api/v2/agent/subuser/rebate")
    Observable<ApiResponse<RebateResult>> getSubuserRebate(@Path("basePath") String basePath,
                                                         @HeaderMap Map<String, String> mapSN,
                                                         @Body RebateRequest request);
    /**
     * Posts a QiniuUploadRequest as serialized JSON, not as multipart, and parses a list of
     * QiniuUploadResult.
     */
    @POST("/{basePath}/api/v2/cms/qiniuUpload")
    Observable<ApiResponse<List<QiniuUploadResult>>> uploadQiniu(@Path("basePath") String basePath,
                                                               @HeaderMap Map<String, String> mapSN,
                                                               @Body QiniuUploadRequest request);
}
