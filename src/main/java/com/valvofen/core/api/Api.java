/*
 * Declares the Retrofit description of the server's HTTP endpoints, grouped by area: auth and app
 * config, hosts, conversations, the signed-in user's account, wallet and payments, calls,
 * notifications and tickets, favourites and blocks, reports, reels, and host onboarding, content
 * and earnings. Every method takes a Continuation as its last parameter and returns Object, which
 * is the shape Retrofit treats as a Kotlin suspend function, so callers invoke these from
 * coroutines and get the decoded body when the coroutine resumes. Paths have no leading slash, so
 * they resolve relative to the base URL set on the Retrofit instance. For these body-typed suspend
 * methods, Retrofit throws HttpException on a non-2xx status instead of returning.
 */
package com.valvofen.core.api;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import java.util.List;

/**
 * Definición Retrofit de los endpoints del servidor.
 */
public interface Api {

    //region Autentificación v1/auth

    @POST("v1/auth/google")
    public Object postAuthGoogle(@Body GoogleSignIn body, Continuation<? super AuthResult> cont);

    /**
     * Sends a Refresh body and decodes a Tokens value; no method in this interface declares an
     * Authorization header, so the interface itself attaches no credentials to this or any other
     * request.
     */
    @POST("v1/auth/refresh")
    public Object postAuthRefresh(@Body Refresh body, Continuation<? super Tokens> cont);

    @POST("v1/auth/logout")
    public Object postAuthLogout(Continuation<? super Unit> cont);

    @POST("v1/auth/step-up")
    public Object postAuthStepUp(@Body StepUpRequest body, Continuation<? super StepUpToken> cont);

    /**
     * Each query value is a nullable String and Retrofit leaves out a null one, so getConfig("x",
     * "android", null) requests v1/config?app=x&platform=android.
     */
    @GET("v1/config")
    public Object getConfig(@Query("app") String app, @Query("platform") String platform, @Query("version") String version, Continuation<? super AppConfig> cont);

    /**
     * Retrofit URL-encodes the slug into one path segment, so a slash or space in it cannot change
     * which route is hit.
     */
    @GET("v1/pages/{slug}")
    public Object getPagesBySlug(@Path("slug") String slug, Continuation<? super Page> cont);

    @GET("v1/faq")
    public Object getFaq(@Query("app") String app, Continuation<? super FaqList> cont);

    //endregion

    //region Hosts/Anfitriones v1/hosts

    @GET("v1/home")
    public Object getHome(Continuation<? super Home> cont);

    /**
     * Every filter is boxed, so any of them may be null and is then left out; values appear in
     * declaration order, e.g. section "top", language "hi", rateMin 100L and the rest null give
     * v1/hosts?section=top&language=hi&rate_min=100.
     */
    @GET("v1/hosts")
    public Object getHosts(@Query("section") String section, @Query("q") String q, @Query("language") String language, @Query("call_type") String callType, @Query("rate_min") Long rateMin, @Query("rate_max") Long rateMax, @Query("rating_min") Double ratingMin, @Query("online_only") Boolean onlineOnly, @Query("sort") String sort, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super HostList> cont);

    @GET("v1/hosts/{hostId}")
    public Object getHostsByHostId(@Path("hostId") String hostId, Continuation<? super HostProfile> cont);

    /**
     * Returns the same ReelFeed type as getReelsFeed, so one decoder and one paging flow (cursor
     * plus limit) can serve both a host's reels and the general feed.
     */
    @GET("v1/hosts/{hostId}/reels")
    public Object getHostsByHostIdReels(@Path("hostId") String hostId, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super ReelFeed> cont);

    //endregion

    //region Conversaciones v1/conversations y Mensajes v1/messages/

    @GET("v1/conversations")
    public Object getConversations(@Query("filter") String filter, @Query("q") String q, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super ConversationList> cont);

    /**
     * Creation returns the full Conversation, the same type the lookup by id returns, so the
     * caller can use the result directly without a follow-up fetch.
     */
    @POST("v1/conversations")
    public Object postConversations(@Body ConversationCreate body, Continuation<? super Conversation> cont);

    @GET("v1/conversations/{conversationId}")
    public Object getConversationsByConversationId(@Path("conversationId") String conversationId, Continuation<? super Conversation> cont);

    @DELETE("v1/conversations/{conversationId}")
    public Object deleteConversationsByConversationId(@Path("conversationId") String conversationId, Continuation<? super Unit> cont);

    /**
     * Pages by sequence number instead of a cursor; beforeSeq and limit are boxed Longs, so
     * passing null leaves out before_seq or limit from the URL.
     */
    @GET("v1/conversations/{conversationId}/messages")
    public Object getConversationsByConversationIdMessages(@Path("conversationId") String conversationId, @Query("before_seq") Long beforeSeq, @Query("limit") Long limit, Continuation<? super MessageList> cont);


    @POST("v1/conversations/{conversationId}/messages")
    public Object postConversationsByConversationIdMessages(@Body MessageSend body, @Path("conversationId") String conversationId, Continuation<? super MessageSendResult> cont);

    @POST("v1/conversations/{conversationId}/read")
    public Object postConversationsByConversationIdRead(@Body ReadMark body, @Path("conversationId") String conversationId, Continuation<? super Unit> cont);

    /**
     * A body-less POST whose Unit result carries nothing back, so the caller gets only success or
     * an exception.
     */
    @POST("v1/conversations/{conversationId}/typing")
    public Object postConversationsByConversationIdTyping(@Path("conversationId") String conversationId, Continuation<? super Unit> cont);

    /**
     * Takes the same ReportInline body as the reel report call and returns the same Report, so the
     * two differ only in which path segment holds the target id.
     */
    @POST("v1/messages/{messageId}/report")
    public Object postMessagesByMessageIdReport(@Body ReportInline body, @Path("messageId") String messageId, Continuation<? super Report> cont);

    //endregion

    //region Mes v1/me

    @GET("v1/me")
    public Object getMe(Continuation<? super UserProfile> cont);

    /**
     * Sends a UserProfileUpdate and decodes the full UserProfile, the same type getMe returns, so
     * the caller can replace its cached profile with the result.
     */
    @PATCH("v1/me")
    public Object patchMe(@Body UserProfileUpdate body, Continuation<? super UserProfile> cont);

    /**
     * Decoded straight into a List instead of a wrapper with a cursor, so this endpoint takes no
     * paging parameters.
     */
    @GET("v1/me/sessions")
    public Object getMeSessions(Continuation<? super List<Session>> cont);

    @DELETE("v1/me/sessions/{sessionId}")
    public Object deleteMeSessionsBySessionId(@Path("sessionId") String sessionId, Continuation<? super Unit> cont);

    @POST("v1/me/sessions/revoke-others")
    public Object postMeSessionsRevokeOthers(Continuation<? super Unit> cont);

    @GET("v1/me/notification-prefs")
    public Object getMeNotificationPrefs(Continuation<? super NotificationPrefs> cont);

    /**
     * PUT sends a whole NotificationPrefs and gets the same type back, which the caller can keep
     * instead of refetching.
     */
    @PUT("v1/me/notification-prefs")
    public Object putMeNotificationPrefs(@Body NotificationPrefs body, Continuation<? super NotificationPrefs> cont);

    /**
     * ConsentAccept is the same body type used by postHostAgreementAccept.
     */
    @POST("v1/me/consents")
    public Object postMeConsents(@Body ConsentAccept body, Continuation<? super Unit> cont);

    @POST("v1/me/data-export")
    public Object postMeDataExport(Continuation<? super DataExport> cont);

    /**
     * Returns the same DataExport type as the creating POST, looked up by the exportId path value.
     */
    @GET("v1/me/data-export/{exportId}")
    public Object getMeDataExportByExportId(@Path("exportId") String exportId, Continuation<? super DataExport> cont);

    @POST("v1/me/delete-request")
    public Object postMeDeleteRequest(@Body DeleteRequest body, Continuation<? super DeleteRequestResult> cont);

    /**
     * Body-less POST with a Unit result; it and the delete-request call above share the
     * v1/me/delete-request path prefix.
     */
    @POST("v1/me/delete-request/cancel")
    public Object postMeDeleteRequestCancel(Continuation<? super Unit> cont);

    //endregion

    //region Billetera v1/wallet
    @GET("v1/wallet")
    public Object getWallet(Continuation<? super Wallet> cont);

    /**
     * type, cursor and limit are all nullable, and each null one is left out of the query string.
     */
    @GET("v1/wallet/transactions")
    public Object getWalletTransactions(@Query("type") String type, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super WalletTxnList> cont);

    /**
     * Returns the updated Wallet rather than Unit, giving the caller the new balance state in the
     * same response.
     */
    @POST("v1/rewards/daily-check-in")
    public Object postRewardsDailyCheckIn(Continuation<? super Wallet> cont);

    //endregion

    //region Pagos v1/payments

    @GET("v1/coin-packages")
    public Object getCoinPackages(@Query("channel") String channel, Continuation<? super CoinPackageList> cont);

    @POST("v1/coupons/validate")
    public Object postCouponsValidate(@Body CouponValidate body, Continuation<? super CouponResult> cont);

    /**
     * Retrofit leaves out a header whose value is null, so a null idempotencyKey sends the order
     * with no Idempotency-Key; under the usual Idempotency-Key convention, a retry of one
     * operation reuses its key and each new operation gets a fresh one.
     */
    @POST("v1/payments/orders")
    public Object postPaymentsOrders(@Body OrderCreate body, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super Order> cont);

    @GET("v1/payments/orders")
    public Object getPaymentsOrders(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super OrderList> cont);

    @GET("v1/payments/orders/{orderId}")
    public Object getPaymentsOrdersByOrderId(@Path("orderId") String orderId, Continuation<? super Order> cont);

    /**
     * The Razorpay, Play and Apple verify calls all decode an Order and all carry an
     * Idempotency-Key header; only the body type and path differ.
     */
    @POST("v1/payments/razorpay/verify")
    public Object postPaymentsRazorpayVerify(@Body RazorpayVerify body, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super Order> cont);

    @POST("v1/payments/play/verify")
    public Object postPaymentsPlayVerify(@Body PlayVerify body, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super Order> cont);

    @POST("v1/payments/apple/verify")
    public Object postPaymentsAppleVerify(@Body AppleVerify body, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super Order> cont);

    @GET("v1/invoices/{orderId}")
    @Streaming
    public Object getInvoicesByOrderId(@Path("orderId") String orderId, Continuation<? super ResponseBody> cont);

    @GET("v1/referrals")
    public Object getReferrals(Continuation<? super Referral> cont);

    @GET("v1/gifts")
    public Object getGifts(Continuation<? super GiftList> cont);

    @GET("v1/stickers")
    public Object getStickers(Continuation<? super StickerList> cont);

    //endregion

    //region Host Sesión v1/calls

    @GET("v1/calls")
    public Object getCalls(@Query("outcome") String outcome, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super CallList> cont);

    /**
     * Call creation carries an Idempotency-Key and returns CallStart, the same type as accept and
     * rejoin.
     */
    @POST("v1/calls")
    public Object postCalls(@Body CallCreate body, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super CallStart> cont);

    /**
     * Takes no id: it reads the active call from the server and decodes it into a Call.
     */
    @GET("v1/calls/active")
    public Object getCallsActive(Continuation<? super Call> cont);

    @GET("v1/calls/{callId}")
    public Object getCallsByCallId(@Path("callId") String callId, Continuation<? super Call> cont);

    /**
     * Accept and rejoin return CallStart, while decline, cancel, events and end return Call.
     */
    @POST("v1/calls/{callId}/accept")
    public Object postCallsByCallIdAccept(@Path("callId") String callId, Continuation<? super CallStart> cont);

    @POST("v1/calls/{callId}/decline")
    public Object postCallsByCallIdDecline(@Body CallDecline body, @Path("callId") String callId, Continuation<? super Call> cont);

    @POST("v1/calls/{callId}/cancel")
    public Object postCallsByCallIdCancel(@Path("callId") String callId, Continuation<? super Call> cont);

    @POST("v1/calls/{callId}/rejoin")
    public Object postCallsByCallIdRejoin(@Path("callId") String callId, Continuation<? super CallStart> cont);

    @POST("v1/calls/{callId}/events")
    public Object postCallsByCallIdEvents(@Body CallJoinEvent body, @Path("callId") String callId, Continuation<? super Call> cont);

    /**
     * Heartbeat returns Unit, so only failure surfaces, as an exception.
     */
    @POST("v1/calls/{callId}/heartbeat")
    public Object postCallsByCallIdHeartbeat(@Body CallHeartbeat body, @Path("callId") String callId, Continuation<? super Unit> cont);

    @POST("v1/calls/{callId}/capture-events")
    public Object postCallsByCallIdCaptureEvents(@Body CaptureEvent body, @Path("callId") String callId, Continuation<? super Unit> cont);

    /**
     * Gift sending is the one call method that combines a body, a path id and an Idempotency-Key
     * header.
     */
    @POST("v1/calls/{callId}/gifts")
    public Object postCallsByCallIdGifts(@Body GiftSend body, @Path("callId") String callId, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super GiftSendResult> cont);

    @POST("v1/calls/{callId}/end")
    public Object postCallsByCallIdEnd(@Body CallEnd body, @Path("callId") String callId, Continuation<? super Call> cont);

    @POST("v1/calls/{callId}/rating")
    public Object postCallsByCallIdRating(@Body CallRating body, @Path("callId") String callId, Continuation<? super Unit> cont);

    //endregion

    //region Seguridad & Notificaciones & Tickets v1/notifications / v1/tickets /

    @GET("v1/notifications")
    public Object getNotifications(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super NotificationList> cont);

    /**
     * Returns Unit, so the caller gets no updated unread state back from this call.
     */
    @POST("v1/notifications/read")
    public Object postNotificationsRead(@Body NotificationRead body, Continuation<? super Unit> cont);

    /**
     * PUT with a PushToken body and a Unit result.
     */
    @PUT("v1/devices/push-token")
    public Object putDevicesPushToken(@Body PushToken body, Continuation<? super Unit> cont);

    @POST("v1/tickets")
    public Object postTickets(@Body TicketCreate body, Continuation<? super Ticket> cont);

    @GET("v1/tickets")
    public Object getTickets(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super TicketList> cont);

    @GET("v1/tickets/{ticketId}")
    public Object getTicketsByTicketId(@Path("ticketId") String ticketId, Continuation<? super Ticket> cont);

    @POST("v1/tickets/{ticketId}/messages")
    public Object postTicketsByTicketIdMessages(@Body TicketReply body, @Path("ticketId") String ticketId, Continuation<? super TicketMessage> cont);

    /**
     * Returns an UploadTicket; the matching complete call below is keyed by an uploadId path value
     * and sends no body.
     */
    @POST("v1/uploads")
    public Object postUploads(@Body UploadCreate body, Continuation<? super UploadTicket> cont);

    @POST("v1/uploads/{uploadId}/complete")
    public Object postUploadsByUploadIdComplete(@Path("uploadId") String uploadId, Continuation<? super Unit> cont);

    //endregion

    //region Recientes & Favoritos & Amigos v1/favoutites / v1/blocks

    @GET("v1/favourites")
    public Object getFavourites(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super FavouriteList> cont);

    @PUT("v1/favourites/{hostId}")
    public Object putFavouritesByHostId(@Path("hostId") String hostId, Continuation<? super Unit> cont);

    @PATCH("v1/favourites/{hostId}")
    public Object patchFavouritesByHostId(@Body FavouriteUpdate body, @Path("hostId") String hostId, Continuation<? super Unit> cont);

    @DELETE("v1/favourites/{hostId}")
    public Object deleteFavouritesByHostId(@Path("hostId") String hostId, Continuation<? super Unit> cont);

    @GET("v1/blocks")
    public Object getBlocks(Continuation<? super BlockList> cont);

    @POST("v1/blocks")
    public Object postBlocks(@Body BlockCreate body, Continuation<? super Unit> cont);

    /**
     * Both path values are encoded as separate segments, so targetType "user" and targetId "abc"
     * give v1/blocks/user/abc, and a slash inside either value is encoded rather than adding a
     * segment.
     */
    @DELETE("v1/blocks/{targetType}/{targetId}")
    public Object deleteBlocksByTargetTypeByTargetId(@Path("targetType") String targetType, @Path("targetId") String targetId, Continuation<? super Unit> cont);

    //endregion

    //region System Alertas & Reportes & Config sistema v1/reels/ v1/reports

    @POST("v1/reels/{reelId}/report")
    public Object postReelsByReelIdReport(@Body ReportInline body, @Path("reelId") String reelId, Continuation<? super Report> cont);

    @POST("v1/reports")
    public Object postReports(@Body ReportCreate body, Continuation<? super Report> cont);

    @GET("v1/reports")
    public Object getReports(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super ReportList> cont);

    /**
     * Sends a whole EventBatch in one request; the Unit result carries no per-event outcome.
     */
    @POST("v1/events/batch")
    public Object postEventsBatch(@Body EventBatch body, Continuation<? super Unit> cont);

    //endregion

    //region Videos Reels v1/reels/ v1/reels/feed/
    @POST("v1/reels/{reelId}/share")
    public Object postReelsByReelIdShare(@Path("reelId") String reelId, Continuation<? super ShareLink> cont);

    @GET("v1/reels/feed")
    public Object getReelsFeed(@Query("mode") String mode, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super ReelFeed> cont);

    /**
     * Like and unlike use the same path, with PUT adding and DELETE removing, and neither has a
     * body.
     */
    @PUT("v1/reels/{reelId}/like")
    public Object putReelsByReelIdLike(@Path("reelId") String reelId, Continuation<? super Unit> cont);

    @DELETE("v1/reels/{reelId}/like")
    public Object deleteReelsByReelIdLike(@Path("reelId") String reelId, Continuation<? super Unit> cont);

    @GET("v1/reels/{reelId}")
    public Object getReelsByReelId(@Path("reelId") String reelId, Continuation<? super Reel> cont);

    //endregion

    //region Host Reels v1/host/reels
    @GET("v1/host/reels")
    public Object getHostReels(@Query("status") String status, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super HostReelList> cont);

    /**
     * Host reel creation returns HostReelUpload; upload-urls returns a MultipartUpload for the
     * same reelId, and complete takes a HostReelComplete and returns the resulting HostReel.
     */
    @POST("v1/host/reels")
    public Object postHostReels(@Body HostReelCreate body, Continuation<? super HostReelUpload> cont);

    @POST("v1/host/reels/{reelId}/upload-urls")
    public Object postHostReelsByReelIdUploadUrls(@Path("reelId") String reelId, Continuation<? super MultipartUpload> cont);

    @POST("v1/host/reels/{reelId}/complete")
    public Object postHostReelsByReelIdComplete(@Body HostReelComplete body, @Path("reelId") String reelId, Continuation<? super HostReel> cont);

    @GET("v1/host/reels/{reelId}")
    public Object getHostReelsByReelId(@Path("reelId") String reelId, Continuation<? super HostReel> cont);

    /**
     * PATCH with HostReelUpdate returns the updated HostReel, the same type as the lookup by id.
     */
    @PATCH("v1/host/reels/{reelId}")
    public Object patchHostReelsByReelId(@Body HostReelUpdate body, @Path("reelId") String reelId, Continuation<? super HostReel> cont);

    @DELETE("v1/host/reels/{reelId}")
    public Object deleteHostReelsByReelId(@Path("reelId") String reelId, Continuation<? super Unit> cont);


    //endregion

    //region Onboarding y estado v1/host/onboarding & v1/host/status

    @GET("v1/host/me")
    public Object getHostMe(Continuation<? super HostOnboarding> cont);

    /**
     * HostProfileUpdate is also the body of postHostProfileChanges, which returns a
     * ProfileChangeList instead of HostOnboarding.
     */
    @PATCH("v1/host/onboarding/profile")
    public Object patchHostOnboardingProfile(@Body HostProfileUpdate body, Continuation<? super HostOnboarding> cont);

    @PUT("v1/host/pan")
    public Object putHostPan(@Body PanUpdate body, Continuation<? super Unit> cont);

    @GET("v1/host/agreement")
    public Object getHostAgreement(Continuation<? super Agreement> cont);

    @POST("v1/host/agreement/accept")
    public Object postHostAgreementAccept(@Body ConsentAccept body, Continuation<? super Unit> cont);

    @GET("v1/host/training")
    public Object getHostTraining(Continuation<? super Training> cont);

    @POST("v1/host/training/quiz")
    public Object postHostTrainingQuiz(@Body QuizSubmit body, Continuation<? super QuizResult> cont);

    /**
     * Body-less POST that returns HostOnboarding, the same type getHostMe and the profile PATCH
     * return.
     */
    @POST("v1/host/onboarding/submit")
    public Object postHostOnboardingSubmit(Continuation<? super HostOnboarding> cont);

    @GET("v1/host/status")
    public Object getHostStatus(Continuation<? super HostStatus> cont);

    /**
     * Status, availability and chat-availability updates all return HostStatus, so each gives back
     * the host's full status.
     */
    @PUT("v1/host/status")
    public Object putHostStatus(@Body HostStatusUpdate body, Continuation<? super HostStatus> cont);

    @PUT("v1/host/availability")
    public Object putHostAvailability(@Body AvailabilityUpdate body, Continuation<? super HostStatus> cont);

    @GET("v1/host/schedule")
    public Object getHostSchedule(Continuation<? super HostSchedule> cont);

    @PUT("v1/host/schedule")
    public Object putHostSchedule(@Body HostScheduleUpdate body, Continuation<? super HostSchedule> cont);

    @PUT("v1/host/chat-availability")
    public Object putHostChatAvailability(@Body Accepts body, Continuation<? super HostStatus> cont);

    //endregion

    //region Host Mision (Foto/Tarifas/Review) v1/host/quick-replies / v1/host/photos & v1/host/rate-card & rate-review
    @GET("v1/host/rate-card")
    public Object getHostRateCard(Continuation<? super RateCard> cont);

    /**
     * Both rate-review and quick-replies GETs decode bare lists with no paging parameters.
     */
    @GET("v1/host/rate-review")
    public Object getHostRateReview(Continuation<? super List<RateReview>> cont);

    @POST("v1/host/rate-review")
    public Object postHostRateReview(@Body RateReviewCreate body, Continuation<? super RateReview> cont);

    @GET("v1/host/quick-replies")
    public Object getHostQuickReplies(Continuation<? super List<QuickReply>> cont);

    @POST("v1/host/quick-replies")
    public Object postHostQuickReplies(@Body QuickReplyCreate body, Continuation<? super QuickReply> cont);

    @DELETE("v1/host/quick-replies/{replyId}")
    public Object deleteHostQuickRepliesByReplyId(@Path("replyId") String replyId, Continuation<? super Unit> cont);

    @GET("v1/host/photos")
    public Object getHostPhotos(Continuation<? super List<HostPhoto>> cont);

    /**
     * Reordering returns the whole photo list, not Unit, so the caller can adopt the server's
     * resulting order.
     */
    @PUT("v1/host/photos/order")
    public Object putHostPhotosOrder(@Body HostPhotoOrder body, Continuation<? super List<HostPhoto>> cont);

    @POST("v1/host/photos")
    public Object postHostPhotos(@Body HostPhotoAdd body, Continuation<? super HostPhoto> cont);

    @DELETE("v1/host/photos/{photoId}")
    public Object deleteHostPhotosByPhotoId(@Path("photoId") String photoId, Continuation<? super Unit> cont);

    //endregion

    //region Host Mision (Ganancias/Cuentas) & Solicitar Retiros v1/host/payouts & v1/host/payout
    @GET("v1/host/dashboard")
    public Object getHostDashboard(Continuation<? super HostDashboard> cont);

    @GET("v1/host/kyc")
    public Object getHostKyc(Continuation<? super KycStatus> cont);

    @POST("v1/host/kyc/submit")
    public Object postHostKycSubmit(@Body KycSubmit body, Continuation<? super KycStatus> cont);

    /**
     * period is a nullable String and is left out of the URL when null.
     */
    @GET("v1/host/earnings/kpis")
    public Object getHostEarningsKpis(@Query("period") String period, Continuation<? super HostKpis> cont);

    /**
     * from and to are sent as plain strings; any date format is left to the caller.
     */
    @GET("v1/host/earnings/summary")
    public Object getHostEarningsSummary(@Query("period") String period, @Query("from") String from, @Query("to") String to, Continuation<? super EarningsSummary> cont);

    @GET("v1/host/earnings/items")
    public Object getHostEarningsItems(@Query("source") String source, @Query("status") String status, @Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super EarningItemList> cont);

    @GET("v1/host/missed-calls")
    public Object getHostMissedCalls(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super MissedCallList> cont);

    @GET("v1/host/profile-changes")
    public Object getHostProfileChanges(Continuation<? super ProfileChangeList> cont);

    @POST("v1/host/profile-changes")
    public Object postHostProfileChanges(@Body HostProfileUpdate body, Continuation<? super ProfileChangeList> cont);

    @GET("v1/host/payout-accounts")
    public Object getHostPayoutAccounts(Continuation<? super PayoutAccountList> cont);

    @POST("v1/host/payout-accounts")
    public Object postHostPayoutAccounts(@Body PayoutAccountCreate body, Continuation<? super PayoutAccount> cont);

    @PUT("v1/host/payout-accounts/{accountId}/primary")
    public Object putHostPayoutAccountsByAccountIdPrimary(@Path("accountId") String accountId, Continuation<? super PayoutAccount> cont);

    @DELETE("v1/host/payout-accounts/{accountId}")
    public Object deleteHostPayoutAccountsByAccountId(@Path("accountId") String accountId, Continuation<? super Unit> cont);

    /**
     * amountPaise is a primitive long, unlike the boxed query values elsewhere, so it cannot be
     * null and is always sent: 50000 gives v1/host/payouts/preview?amount_paise=50000.
     */
    @GET("v1/host/payouts/preview")
    public Object getHostPayoutsPreview(@Query("amount_paise") long amountPaise, Continuation<? super PayoutPreview> cont);

    /**
     * Payout requests carry an Idempotency-Key; a null key leaves the header out.
     */
    @POST("v1/host/payouts")
    public Object postHostPayouts(@Body PayoutCreate body, @Header("Idempotency-Key") String idempotencyKey, Continuation<? super Payout> cont);

    @GET("v1/host/payouts")
    public Object getHostPayouts(@Query("cursor") String cursor, @Query("limit") Long limit, Continuation<? super PayoutList> cont);

    @GET("v1/host/payouts/{payoutId}")
    public Object getHostPayoutsByPayoutId(@Path("payoutId") String payoutId, Continuation<? super Payout> cont);

    /**
     * Streams the statement like getInvoicesByOrderId; month is a free-form string placed in the
     * path, and the caller must close the returned ResponseBody.
     */
    @GET("v1/host/statements/{month}")
    @Streaming
    public Object getHostStatementsByMonth(@Path("month") String month, Continuation<? super ResponseBody> cont);

    //endregion

}
