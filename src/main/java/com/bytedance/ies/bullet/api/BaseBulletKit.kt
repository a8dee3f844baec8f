/*
 * Base for an app's bullet factory: subclasses supply the builder setup and the creation for each
 * bid, and newBuilder hands them a fresh builder.
 */
package com.bytedance.ies.bullet.api

/**
 * Makes the bullets (one per bid) of an app from its [Depend]: each with the services
 * [configureServices] gives it.
 */
abstract class BaseBulletKit(private val depend: Depend) {
    open fun getDepend(): Depend = depend

    abstract fun configureServices(): Bullet.Builder

    abstract fun createBullet(bid: String): Bullet

    /**
     * A fresh builder on every call, so separate bullets never share one service registry.
     */
    protected fun newBuilder(): Bullet.Builder = Bullet.Builder()

    /** Changes a bullet once built, before its result is taken; none by default. */
    open fun hook(): Bullet.Hook? = null
}
