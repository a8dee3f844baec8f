/*
 * Combines kit, UI and package provider sources into one bundle contract.
 */
package com.bytedance.ies.bullet.hybrid

interface ExtendedKitApi : KitProviders, UiProviderSource, PackageProviderSource
