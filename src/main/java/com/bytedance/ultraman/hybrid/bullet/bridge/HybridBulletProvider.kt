/*
 * Supplies the Bullet container with its bridges, Lynx global props and delegates, Rn kit
 * delegates and WebView setup by implementing four provider interfaces in one class. Most getters
 * either build a fresh anonymous object on each call or defer to an interface default through a
 * qualified super call. App details come from one AppInfo instance and the device id from a lazily
 * resolved tracker service; both feed the Lynx global props and the web user agent. The single
 * WebSettingsHolder is created with the provider and returned by every container holder the web
 * bundle makes, so all those containers share it.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.hybrid.xbridge.registry.XBridgeRegistry
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ies.bullet.base.BulletDependency
import com.bytedance.ies.bullet.base.kit.rn.DefaultRnKitDelegates
import com.bytedance.ies.bullet.core.KitManager
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.core.kit.KitLifecycleListener
import com.bytedance.ies.bullet.kit.bridge.BaseBridge
import com.bytedance.ies.bullet.kit.bridge.BridgeHandleUnit
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.core.kit.bridge.BridgeInterceptor
import com.bytedance.ies.bullet.core.kit.bridge.BridgeProvider
import com.bytedance.ies.bullet.kit.lynx.LynxGlobalPropsProvider
import com.bytedance.ies.bullet.kit.lynx.LynxKitDelegates
import com.bytedance.ies.bullet.kit.lynx.LynxKitInstance
import com.bytedance.ies.bullet.kit.lynx.depend.BaseLynxGlobalPropsProvider
import com.bytedance.ies.bullet.kit.lynx.depend.LynxKitProvider
import com.bytedance.ies.bullet.kit.rn.RnInstanceFactory
import com.bytedance.ies.bullet.kit.rn.RnKitDelegates
import com.bytedance.ies.bullet.kit.rn.RnKitSettings
import com.bytedance.ies.bullet.kit.rn.provider.RnKitProvider
import com.bytedance.ies.bullet.kit.web.WebKitConfig
import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.kit.web.WebKitFactoryBundle
import com.bytedance.ies.bullet.kit.web.WebSettingsConfigurator
import com.bytedance.ies.bullet.kit.web.base.DefaultWebKitBundle
import com.bytedance.ies.bullet.kit.web.base.DefaultWebSettingsConfigurator
import com.bytedance.ies.bullet.kit.web.base.WebKitContainerHolder
import com.bytedance.ies.bullet.kit.web.base.WebKitProviderFactory
import com.bytedance.ies.bullet.kit.web.config.WebKitBaseConfig
import com.bytedance.ies.bullet.service.schema.param.KitType
import com.bytedance.ies.bullet.service.schema.param.SchemaParams
import com.bytedance.ies.bullet.ui.common.view.ContainerViewProvider
import org.json.JSONObject
import java.util.Locale

/**
 * providerFactory is optional and is only read by the Rn instance factory lookup; every override
 * also receives its own container parameter with the same name, which shadows this property inside
 * those methods.
 */
class HybridBulletProvider(val providerFactory: ServiceContainer? = null)
    : BulletDependency,
        LynxKitProvider,
        RnKitProvider,
        WebKitProviderFactory {

    /**
     * Taken once when the provider is built; every global props map and every user agent reads its
     * fields.
     */
    private val mivezoAppInfo = AppInfo.getInstatnce();
    /**
     * Resolved on first use rather than at construction; if it resolves to null, deviceId falls
     * back to an empty string in the Lynx props.
     */
    private val bdtrackerService by lazy {
        ServiceManager.getService(IBdtrackerService::class.java)
    }
    /**
     * One holder for the provider's whole lifetime, shared by all web containers; see
     * getContainerHolderFactory.
     */
    private val webSettingsHolder = WebSettingsHolder()

    companion object {}

    /**
     * Registers only the Test provider, built with the container passed to this call rather than
     * the constructor's one.
     */
    override fun getBridgeProviders(providerFactory: ServiceContainer): List<BridgeProvider> {
        return listOf(
                TestBridgeProvider(providerFactory)
        )
    }

    /**
     * Handlers are built by XBridgeRegistry against the container passed to this call.
     */
    override fun getBridges(providerFactory: ServiceContainer): List<BridgeHandler> {
        return XBridgeRegistry.createBridges(providerFactory)
    }

    /**
     * A new props provider is returned per call, and its map is rebuilt each time getGlobalProps
     * runs, so values such as the device id are read fresh every time.
     */
    override fun getLynxGlobalPropsProvider(providerFactory: ServiceContainer): LynxGlobalPropsProvider {
        return object : BaseLynxGlobalPropsProvider() {
            override fun getGlobalProps(instance: LynxKitInstance, providerFactory: ServiceContainer): Map<String, Any> {
                return mutableMapOf<String, Any>()
                        .apply {
                            // The map takes only non-null values, so a missing service or a null
                            // id becomes an empty string.
                            this["deviceId"] = bdtrackerService?.getDeviceId() ?: ""
                            this["channel"] = mivezoAppInfo.getChannel()
                            // region and os are fixed constants, not read from the device.
                            this["region"] = "cn"
                            this["os"] = "android"
                            this["osVersion"] = Build.VERSION.RELEASE
                            this["appName"] = mivezoAppInfo.appName
                            this["appVersion"] = mivezoAppInfo.ssVersionName
                            this["updateVersionCode"] = mivezoAppInfo.updateVersionCode
                            this["aid"] = mivezoAppInfo.aid

                            // Resolves the kit manager from the container passed to
                            // getGlobalProps, asks it for the Lynx kit service and reads its SDK
                            // version; a null at any of these steps yields an empty string.
                            this["lynxSdkVersion"] = ((providerFactory.resolve(KitManager::class.java)
                                    ?.getKitService(KitType.LYNX))?.getKitSDKVersion() ?: "")
                        }
            }
        }
    }

    /**
     * Custom Lynx element registration is handed to a new LynxBehaviorRegistry on each call.
     */
    override fun getLynxKitDelegates(providerFactory: ServiceContainer): LynxKitDelegates {
        return LynxBehaviorRegistry()
    }

    override fun getRnKitSettings(providerFactory: ServiceContainer): RnKitSettings {
        // The qualified super call selects the RnKitProvider default implementation.
        return super<RnKitProvider>.getRnKitSettings(providerFactory)
    }

    override fun getRnKitDelegates(providerFactory: ServiceContainer): RnKitDelegates {
        return object : DefaultRnKitDelegates() {
            // Prefers the factory registered in this provider's own container
            override fun getInstanceFactory(): RnInstanceFactory {
                // this@HybridBulletProvider is required because the parameter name shadows the
                // class property; when the constructor got null or its container holds no
                // RnInstanceFactory, a new RnProvider.RnContextFactory is created on each call.
                return this@HybridBulletProvider.providerFactory?.resolve(RnInstanceFactory::class.java)
                        ?: RnProvider.RnContextFactory()
            }

            /**
             * No lifecycle listener is supplied for Rn kits.
             */
            override fun getLifecycleListener(providerFactory: ServiceContainer): KitLifecycleListener? {
                return null
            }
        }
    }

    override fun getContainerHolderFactory(providerFactory: ServiceContainer): WebKitFactoryBundle {
        return object : DefaultWebKitBundle() {
            /**
             * Returns the same webSettingsHolder on every call instead of a new one, so each
             * container this bundle creates shares that holder.
             */
            override fun createContainerHolder(): WebKitContainerHolder {
                return webSettingsHolder
            }
        }
    }

    override fun getEngineFactory(providerFactory: ServiceContainer): WebSettingsConfigurator {
        return object : DefaultWebSettingsConfigurator() {
            override fun configureSettings(settings: WebSettings, webView: WebView) {
                // The default configuration runs first, so the cache mode and user agent set below
                // replace whatever it chose.
                super.configureSettings(settings, webView);
                settings.run{
                    // The WebView cache is not used; pages load from the network.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    // Appends app, network and locale info to the default user agent
                    val newUserAgent = (userAgentString + " " + "ky_" +
                            mivezoAppInfo.ssVersionName.toString() + " AppVersion/" + mivezoAppInfo.ssVersionName.toString() +
                            " JsSdk/2.0" +
                            " NetType/" + NetworkUtils.getNetworkAccessType(ViewUtils.getAppContext()).uppercase().toString() +
                            " Channel/" + mivezoAppInfo.channel.toString() +
                            " ByteLocale/" + Locale.CHINA.toString() +
                            " Webcast_ByteLocale/" + Locale.CHINA.language.toString() +
                            " Region/" + Locale.CHINA.country.toString() +
                            " App/ky")
                    val sufix = " AppTheme/light"
                    // The theme suffix goes last; for example, with ssVersionName 1.2.0, channel
                    // test and network type wifi, the default agent gains " ky_1.2.0
                    // AppVersion/1.2.0 JsSdk/2.0 NetType/WIFI Channel/test ByteLocale/zh_CN
                    // Webcast_ByteLocale/zh Region/CN App/ky AppTheme/light".
                    userAgentString = newUserAgent + sufix
                }
            }

            override fun createConfig(): WebKitConfig {
                // The web kit config is created with enabled set to false.
                return WebKitConfig(enabled = false)
            }

            override fun createBaseConfig(): WebKitBaseConfig {
                // The base config is a new WebKitProvider.WebJsBridgeFactory on each call.
                return WebKitProvider.WebJsBridgeFactory()
            }

            /**
             * No extra params are passed to web containers; an empty map is returned each time.
             */
            override fun createExtraParams(instance: WebKitContainerApi, providerFactory: ServiceContainer): Map<String, Any> {
                return mutableMapOf<String, Any>()
            }

        }
    }

    /**
     * Interceptors, view provider and bridge loader all come from the BulletDependency defaults
     * through qualified super calls.
     */
    override fun getBridgeInterceptors(providerFactory: ServiceContainer): List<BridgeInterceptor> {
        return super<BulletDependency>.getBridgeInterceptors(providerFactory)
    }

    /**
     * No schema params are contributed.
     */
    override fun getSchemaParams(providerFactory: ServiceContainer): List<SchemaParams> {
        return listOf()
    }

    override fun getViewProvider(providerFactory: ServiceContainer): ContainerViewProvider {
        return super<BulletDependency>.getViewProvider(providerFactory)
    }

    override fun getBridgeLoader(providerFactory: ServiceContainer): Loader<BridgeHandleUnit> {
        return super<BulletDependency>.getBridgeLoader(providerFactory)
    }

    /**
     * Bridge provider named Test with no sub providers and one handler, testJsBridge, which is
     * built from the container given at construction.
     */
    class TestBridgeProvider(val providerFactory: ServiceContainer) : BridgeProvider {

        override fun getName(): String {
            return "Test"
        }

        override fun getSubProviders(): (ServiceContainer) -> List<BridgeProvider> {
            return {
                emptyList()
            }
        }

        override fun getHandlers(): (ServiceContainer) -> List<BridgeHandler> {
            // Each call of the returned function builds a new handler list; the container it
            // receives is ignored in favour of the one captured by the provider.
            return {
                listOf(object : BaseBridge(providerFactory){
                    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
                    }

                    override val accessLevel: BridgeHandler.BridgeAccessLevel
                        get() = BridgeHandler.BridgeAccessLevel.PRIVATE

                    override val name: String
                        get() = "testJsBridge"

                    override fun initialize() {

                    }
                })
            }
        }

    }
}
