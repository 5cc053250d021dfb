/*
 * Turns the nullable configuration models from the toolbox config package into non-null DTOs. Each
 * field falls back to a default: an empty value of its type, false, zero, or a set number.
 * toEnvironmentDto is the entry point. For each optional section of the environment config, it
 * calls the matching per-section mapper below, or builds the DTO's no-argument constructor when
 * that section is null. The three style maps and the feature-flag map are wrapped as they are,
 * without per-entry defaults. None of the functions share state, so they can be called in any
 * order.
 */
package app.config2

import app.config.AdConfigDto
import app.config.AnalyticsConfigDto
import app.config.AppReviewConfigDto
import app.config.AppSchemesPackagesConfigDto
import app.config.ConcurrentPlaybackConfigDto
import app.config.ConfigMetaDto
import app.config.ConnectConfigDto
import app.config.ContentStylesConfigDto
import app.config.EnvironmentConfigDto
import app.config.ExcludedMultiWatchPermissionsConfigDto
import app.config.FeatureFlagsConfigDto
import app.config.HostsToDisplayInAppWebViewConfigDto
import app.config.LogoConfigDto
import app.config.MediaPlayerConfigDto
import app.config.ProfileDetailConfigDto
import app.config.QubApiConfigDto
import app.config.QubCdsConfigDto
import app.config.QubMobileConfigDto
import app.config.QubSearchConfigDto
import app.config.RealEstateConfigDto
import app.config.SlugConfigDto
import app.config.SocialConfigDto
import app.config.SocketConfigDto
import app.config.SourceStylesConfigDto
import app.config.StylesConfigDto
import app.config.UserConfigDto
import app.config.UserPreferencesConfigDto
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.toolbox.config.AdConfig
import com.sydarix.qub.toolbox.config.AnalyticsConfig
import com.sydarix.qub.toolbox.config.AppConfig
import com.sydarix.qub.toolbox.config.AppReviewConfig
import com.sydarix.qub.toolbox.config.AppSchemesPackagesConfig
import com.sydarix.qub.toolbox.config.ConcurrentPlaybackConfig
import com.sydarix.qub.toolbox.config.ConnectConfig
import com.sydarix.qub.toolbox.config.EnvironmentConfig
import com.sydarix.qub.toolbox.config.ExcludedMultiWatchPermissionsConfig
import com.sydarix.qub.toolbox.config.HostsToDisplayInAppWebViewConfig
import com.sydarix.qub.toolbox.config.LogosConfig
import com.sydarix.qub.toolbox.config.MediaPlayerConfig
import com.sydarix.qub.toolbox.config.ProfileDetailConfig
import com.sydarix.qub.toolbox.config.QubApiConfig
import com.sydarix.qub.toolbox.config.QubCdsConfig
import com.sydarix.qub.toolbox.config.QubMobileConfig
import com.sydarix.qub.toolbox.config.QubSearchConfig
import com.sydarix.qub.toolbox.config.RealEstateConfig
import com.sydarix.qub.toolbox.config.SlugConfig
import com.sydarix.qub.toolbox.config.SocialConfig
import com.sydarix.qub.toolbox.config.SocketConfig
import com.sydarix.qub.toolbox.config.UserConfig
import com.sydarix.qub.toolbox.config.UserPreferencesConfig

/**
 * A null url becomes an empty string, so callers check for emptiness rather than null.
 */
fun UserConfig.toUserDto() =
    UserConfigDto(url = url.orEmpty())

/**
 * Same null-to-empty rule as toUserDto, applied to the preferences endpoint.
 */
fun UserPreferencesConfig.toUserPreferencesDto() =
    UserPreferencesConfigDto(url = url.orEmpty())

/**
 * A missing unitNames gets a fresh HashMap on each call, so results never share one map instance.
 * The interstitial flags default to false. The minutes rate defaults to Int.MAX_VALUE (2147483647)
 * rather than zero. The display time and timeout default to 0 ms.
 */
fun AdConfig.toAdDto() = AdConfigDto(
    unitNames = unitNames ?: HashMap(),
    videoAdBaseUrl = videoAdBaseUrl.orEmpty(),
    radioBaseUrlParam = radioBaseUrlParam.orEmpty(),
    interstitialAdEnabled = interstitialAdEnabled ?: false,
    interstitialAdOverriddenByCode = interstitialAdOverriddenByCode ?: false,
    interstitialAdUnitId = interstitialAdUnitId.orEmpty(),
    interstitialAdFormatId = interstitialAdFormatId.orEmpty(),
    interstitialAdMinutesRate = interstitialAdMinutesRate ?: Int.MAX_VALUE,
    interstitialAdDisplayTimeInMs = interstitialAdDisplayTimeInMs ?: 0,
    interstitialAdTimeoutInMs = interstitialAdTimeoutInMs ?: 0,
)

/**
 * Every field here is a string, so each null becomes an empty string and no numeric or boolean
 * defaults apply.
 */
fun AnalyticsConfig.toAnalyticsDto() = AnalyticsConfigDto(
    newRelicToken = newRelicToken.orEmpty(),
    url = url.orEmpty(),
    comscorePublisherId = comscorePublisherId.orEmpty(),
    comscoreClientName = comscoreClientName.orEmpty(),
    segmentConnectionPath = segmentConnectionPath.orEmpty(),
    facebookAppId = facebookAppId.orEmpty(),
    brightcoveAccountId = brightcoveAccountId.orEmpty(),
    brightcoveDomainName = brightcoveDomainName.orEmpty(),
    optableHost = optableHost.orEmpty(),
    optableApp = optableApp.orEmpty(),
    dmpUserName = dmpUserName.orEmpty(),
    dmpUserType = dmpUserType.orEmpty(),
    dmpApiKey = dmpApiKey.orEmpty(),
    dmpAppName = dmpAppName.orEmpty(),
    dmpQueryId = dmpQueryId.orEmpty(),
    dmpSiteId = dmpSiteId.orEmpty(),
    dmpSiteGroupId = dmpSiteGroupId.orEmpty(),
)

/**
 * Strings and other orEmpty fields become empty values of their own type. The three maps each get
 * a new HashMap, and dbUpdate defaults to false. contentRefDurationMs defaults to 300000 ms, which
 * is 5 minutes. contentRefreshDurationMs defaults to 3600000 ms, which is 1 hour. The image cache
 * window defaults to 24 hours. maxAccountProfiles defaults to 0 when absent.
 */
fun AppConfig.toAppConfigDto() = AppConfigDto(
    appId = appId.orEmpty(),
    helpCenterUrl = helpCenterUrl.orEmpty(),
    helpCenterMusicUrl = helpCenterMusicUrl.orEmpty(),
    privacyPolicyUrl = privacyPolicyUrl.orEmpty(),
    storeUrl = storeUrl.orEmpty(),
    tvaPlusStoreUrl = tvaPlusStoreUrl.orEmpty(),
    termsOfUseUrl = termsOfUseUrl.orEmpty(),
    videotronHelpUrl = videotronHelpUrl.orEmpty(),
    newsletterUrl = newsletterUrl.orEmpty(),
    rewardUrl = rewardUrl.orEmpty(),
    facebookUrl = facebookUrl.orEmpty(),
    instagramUrl = instagramUrl.orEmpty(),
    phoneNumber = phoneNumber.orEmpty(),
    emailAddress = emailAddress.orEmpty(),
    scheduleUrl = scheduleUrl.orEmpty(),
    radioScheduleUrl = radioScheduleUrl.orEmpty(),
    adventCalendarUrl = adventCalendarUrl.orEmpty(),
    moviesSlug = moviesSlug.orEmpty(),
    radioLiveSlug = radioLiveSlug.orEmpty(),
    livesSlug = livesSlug.orEmpty(),
    liveChannelSlug = liveChannelSlug.orEmpty(),
    liveChannelName = liveChannelName.orEmpty(),
    vodSlug = vodSlug.orEmpty(),
    showsSlug = showsSlug.orEmpty(),
    sectionSlug = sectionSlug.orEmpty(),
    regionSlug = regionSlug.orEmpty(),
    baladosSlug = baladosSlug.orEmpty(),
    videosSlug = videosSlug.orEmpty(),
    sportSlug = sportSlug.orEmpty(),
    seriesSlug = seriesSlug.orEmpty(),
    categoriesSlug = categoriesSlug.orEmpty(),
    contestSlug = contestSlug.orEmpty(),
    specialSlugs = specialSlugs.orEmpty(),
    moreMenuEmissionsSlug = moreMenuEmissionsSlug.orEmpty(),
    moreMenuFilmsSlug = moreMenuFilmsSlug.orEmpty(),
    moreMenuSportsSlug = moreMenuSportsSlug.orEmpty(),
    moreMenuConcoursSlug = moreMenuConcoursSlug.orEmpty(),
    resumePlayingSlug = resumePlayingSlug.orEmpty(),
    sponsorsTitle = sponsorsTitle.orEmpty(),
    storyUrl = storyUrl.orEmpty(),
    storyTestUrl = storyTestUrl.orEmpty(),
    resultsUrl = resultsUrl.orEmpty(),
    url = url.orEmpty(),
    accountUrl = accountUrl.orEmpty(),
    internalLinks = internalLinks ?: HashMap(),
    pageMarketingMusicSlug = pageMarketingMusicSlug.orEmpty(),
    contentRefDurationMs = contentRefDurationMs ?: 300000,
    contentRefreshDurationMs = contentRefreshDurationMs ?: 3600000,
    imageCacheInvalidationDurationHour = imageCacheInvalidationDurationHour ?: 24,
    webAuth = webAuth ?: HashMap(),
    webTestAuth = webTestAuth ?: HashMap(),
    dbUpdate = dbUpdate ?: false,
    hideSources = hideSources.orEmpty(),
    notificationTopics = notificationTopics.orEmpty(),
    appProfileIdentifier = appProfileIdentifier.orEmpty(),
    tenant = tenant.orEmpty(),
    maxAccountProfiles = maxAccountProfiles ?: 0,
    unlockLink = unlockLink.orEmpty(),
    concurrentPlaybackChannel = concurrentPlaybackChannel.orEmpty(),
    concurrentPlaybackPermissions = concurrentPlaybackPermissions.orEmpty(),
)

/**
 * Both counters default to 0 and the feedback URL to an empty string when the remote values are
 * missing.
 */
fun AppReviewConfig.toAppReviewDto() = AppReviewConfigDto(
    maxViewedCount = maxViewedCount ?: 0,
    minAppOpenedCount = minAppOpenedCount ?: 0,
    feedbackUrl = feedbackUrl.orEmpty(),
)

/**
 * A missing schemesPackages map becomes a new empty HashMap, so lookups on the DTO do not need a
 * null check.
 */
fun AppSchemesPackagesConfig.toAppSchemesPackagesDto() = AppSchemesPackagesConfigDto(
    currentScheme = currentScheme.orEmpty(),
    schemesPackages = schemesPackages ?: HashMap(),
)

/**
 * A null url becomes an empty string.
 */
fun ConcurrentPlaybackConfig.toConcurrentPlaybackDto() = ConcurrentPlaybackConfigDto(
    url = url.orEmpty(),
)

/**
 * String endpoints and credentials fall back to empty strings and offlineDisconnectionDelayDays to
 * 0. The incentive fields differ from most booleans and numbers in this file.
 * incentiveConnectionEnabled defaults to true, incentiveConnectionNumberOfScreens to 2, and
 * incentiveConnectionTimingMs to 86400000 ms, which is 24 hours.
 */
fun ConnectConfig.toConnectDto() = ConnectConfigDto(
    authEndpoint = authEndpoint.orEmpty(),
    callback = callback.orEmpty(),
    clientId = clientId.orEmpty(),
    clientSecret = clientSecret.orEmpty(),
    disconnectCallback = disconnectCallback.orEmpty(),
    disconnectEndpoint = disconnectEndpoint.orEmpty(),
    disconnectUrl = disconnectUrl.orEmpty(),
    deleteProfileEndpoint = deleteProfileEndpoint.orEmpty(),
    guestClientId = guestClientId.orEmpty(),
    guestClientSecret = guestClientSecret.orEmpty(),
    guestTokenUrl = guestTokenUrl.orEmpty(),
    tokenEndpoint = tokenEndpoint.orEmpty(),
    url = url.orEmpty(),
    urlAndroidTV = urlAndroidTV.orEmpty(),
    urlAmazonTV = urlAmazonTV.orEmpty(),
    registerEndpoint = registerEndpoint.orEmpty(),
    theme = theme.orEmpty(),
    host = host.orEmpty(),
    subscriptionForm = subscriptionForm.orEmpty(),
    nativeWebviewQueryParam = nativeWebviewQueryParam.orEmpty(),
    logoutQueryParam = logoutQueryParam.orEmpty(),
    offlineDisconnectionDelayDays = offlineDisconnectionDelayDays ?: 0,
    identityProvider = identityProvider.orEmpty(),
    incentiveConnectionEnabled = incentiveConnectionEnabled ?: true,
    incentiveConnectionNumberOfScreens = incentiveConnectionNumberOfScreens ?: 2,
    incentiveConnectionTitle = incentiveConnectionTitle.orEmpty(),
    incentiveConnectionMessages = incentiveConnectionMessages.orEmpty(),
    incentiveConnectionTimingMs = incentiveConnectionTimingMs ?: 86400000,
)

/**
 * Wraps the map reference directly, with no copy and no filling of missing inner entries.
 */
fun Map<String, Map<String, String>>.toContentStyles() = ContentStylesConfigDto(
    this
)

/**
 * Pattern per section: a present section is mapped by its extension function. A null section, via
 * ?. then ?:, is replaced by that DTO's no-argument constructor, so defaults then come from the
 * DTO rather than the fallbacks in this file. For example, a null ad yields AdConfigDto(), while
 * an ad whose fields are all null goes through toAdDto and gets interstitialAdMinutesRate =
 * Int.MAX_VALUE. meta is not read from the config; it is passed through unchanged from
 * configMetaDto.
 */
fun EnvironmentConfig.toEnvironmentDto(
    configMetaDto: ConfigMetaDto
) = EnvironmentConfigDto(
    analytics = analytics?.toAnalyticsDto() ?: AnalyticsConfigDto(),
    app = app?.toAppConfigDto() ?: AppConfigDto(),
    socials = socials?.toSocialDtos() ?: emptyList(),
    connect = connect?.toConnectDto() ?: ConnectConfigDto(),
    qubApi = qubApi?.toQubApiDto() ?: QubApiConfigDto(),
    user = user?.toUserDto() ?: UserConfigDto(),
    userPreferences = userPreferences?.toUserPreferencesDto() ?: UserPreferencesConfigDto(),
    concurrentPlayback = concurrentPlayback?.toConcurrentPlaybackDto()
        ?: ConcurrentPlaybackConfigDto(),
    qubMobile = qubMobile?.toQubMobileDto() ?: QubMobileConfigDto(),
    qubCDS = qubCDS?.toQubCdsDto() ?: QubCdsConfigDto(),
    qubSearch = qubSearch?.toQubSearchDto() ?: QubSearchConfigDto(),
    realEstate = realEstate?.toRealEstateDto() ?: RealEstateConfigDto(),
    socket = socket?.toSocketDto() ?: SocketConfigDto(),
    mediaPlayer = mediaPlayer?.toMediaPlayerDto() ?: MediaPlayerConfigDto(),
    meta = configMetaDto,
    logos = logos?.toLogosDto() ?: LogoConfigDto(),
    featureFlags = featureFlags?.toFeatureFlags() ?: FeatureFlagsConfigDto(),
    contentStyles = contentStyles?.toContentStyles() ?: ContentStylesConfigDto(),
    sourceStyles = sourceStyles?.toSourceStyles() ?: SourceStylesConfigDto(),
    styles = styles?.toStyles() ?: StylesConfigDto(),
    ad = ad?.toAdDto() ?: AdConfigDto(),
    excludedMultiWatchPermissions = excludedMultiWatchPermissions?.toExcludedMultiWatchPermissionsDto()
        ?: ExcludedMultiWatchPermissionsConfigDto(),
    slug = slug?.toSlugDto() ?: SlugConfigDto(),
    appSchemesPackages = appSchemesPackages?.toAppSchemesPackagesDto()
        ?: AppSchemesPackagesConfigDto(),
    hostsToDisplayInAppWebView = hostsToDisplayInAppWebView?.toHostsToDisplayInAppWebViewDto()
        ?: HostsToDisplayInAppWebViewConfigDto(),
    appReview = appReview?.toAppReviewDto() ?: AppReviewConfigDto(),
    profileDetail = profileDetail?.toProfileDetailDto() ?: ProfileDetailConfigDto(),
)

/**
 * A null permissions value becomes an empty value of its type through orEmpty.
 */
fun ExcludedMultiWatchPermissionsConfig.toExcludedMultiWatchPermissionsDto() =
    ExcludedMultiWatchPermissionsConfigDto(
        permissions = permissions.orEmpty(),
    )

/**
 * Like the style mappers, this wraps the nested flag map as is, without copying it.
 */
fun Map<String, Map<String, Boolean>>.toFeatureFlags() =
    FeatureFlagsConfigDto(
        this
    )

/**
 * hosts is passed positionally as the DTO's first constructor argument, with null turned into an
 * empty value.
 */
fun HostsToDisplayInAppWebViewConfig.toHostsToDisplayInAppWebViewDto() =
    HostsToDisplayInAppWebViewConfigDto(
        hosts.orEmpty(),
    )

/**
 * Maps each entry in order with toSocialDto, so the result has the same size and order as the
 * input. A null list is handled by the caller, which substitutes emptyList().
 */
fun List<SocialConfig>.toSocialDtos() = map { socialConfig ->
    socialConfig.toSocialDto()
}

/**
 * Only the base URL is carried over, as an empty string when missing.
 */
fun LogosConfig.toLogosDto() =
    LogoConfigDto(
        baseUrl = baseUrl.orEmpty(),
    )

/**
 * Keys and URLs default to empty strings. Both timing values, shouldContinueDelayMs and
 * nextVideoTiming, default to 0 when absent.
 */
fun MediaPlayerConfig.toMediaPlayerDto() =
    MediaPlayerConfigDto(
        brightcoveAccountId = brightcoveAccountId.orEmpty(),
        brightcoveKey = brightcoveKey.orEmpty(),
        jwpKey = jwpKey.orEmpty(),
        adsBaseUrl = adsBaseUrl.orEmpty(),
        castReceiverAppId = castReceiverAppId.orEmpty(),
        pauseAdsBaseUrl = pauseAdsBaseUrl.orEmpty(),
        shouldContinueDelayMs = shouldContinueDelayMs ?: 0,
        nextVideoTiming = nextVideoTiming ?: 0,
    )

/**
 * A null url or apiKey becomes an empty string. this.apiKey refers to the same receiver property
 * as a plain apiKey.
 */
fun ProfileDetailConfig.toProfileDetailDto() =
    ProfileDetailConfigDto(
        url = url.orEmpty(),
        apiKey = this.apiKey.orEmpty(),
    )

/**
 * The two service URLs each fall back to an empty string independently, so one can be set while
 * the other is empty.
 */
fun QubApiConfig.toQubApiDto() =
    QubApiConfigDto(
        libraryServiceUrl = libraryServiceUrl.orEmpty(),
        progressServiceUrl = progressServiceUrl.orEmpty()
    )

/**
 * url and apiKey each become an empty string when null.
 */
fun QubCdsConfig.toQubCdsDto() =
    QubCdsConfigDto(
        url = url.orEmpty(),
        apiKey = this.apiKey.orEmpty(),
    )

/**
 * Same url and apiKey null-to-empty mapping as the other API-key sections.
 */
fun QubMobileConfig.toQubMobileDto() =
    QubMobileConfigDto(
        url = url.orEmpty(),
        apiKey = apiKey.orEmpty(),
    )

/**
 * url and apiKey each become an empty string when null.
 */
fun QubSearchConfig.toQubSearchDto() = QubSearchConfigDto(
    url = url.orEmpty(),
    apiKey = apiKey.orEmpty(),
)

/**
 * A null url becomes an empty string.
 */
fun RealEstateConfig.toRealEstateDto() =
    RealEstateConfigDto(
        url = url.orEmpty(),
    )

/**
 * A null url becomes an empty string.
 */
fun SlugConfig.toSlugDto() =
    SlugConfigDto(
        url = url.orEmpty(),
    )

/**
 * Used element by element by toSocialDtos. Each of name, handle and url independently becomes an
 * empty string when null.
 */
fun SocialConfig.toSocialDto() = SocialConfigDto(
    name = name.orEmpty(),
    handle = handle.orEmpty(),
    url = url.orEmpty(),
)

/**
 * url and tokenPath default to empty strings. A null appChannels gets a new HashMap on each call.
 */
fun SocketConfig.toSocketDto() =
    SocketConfigDto(
        url = url.orEmpty(),
        tokenPath = tokenPath.orEmpty(),
        appChannels = appChannels ?: HashMap(),
    )

/**
 * The source style map is handed to the DTO unchanged, by reference.
 */
fun Map<String, Map<String, String>>.toSourceStyles() = SourceStylesConfigDto(
    this
)

/**
 * The general style map is handed to the DTO unchanged, by reference, like the content and source
 * style maps.
 */
fun Map<String, Map<String, String>>.toStyles() = StylesConfigDto(
    this
)
